/*
 * Shows the detail page for one scenic-area ticket, whose id arrives as the intent extra "param",
 * and starts its exchange flow. onCreateProxy inflates the detail layout into the pull scroll view
 * and calls loadTicket, which pull-to-refresh also triggers. A parsed response is stored in the
 * shared ticket field, and showTicket fills the views on the UI thread. Tapping exchange first
 * checks a remote config switch, then opens ExchangePopup, which writes the chosen payment mode
 * into the shared order. Confirming fills the rest of the order and opens the confirm screen
 * directly, or through login when the user is not signed in.
 */
package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.utils.ProductButtons;
import com.mellevia.ws.mall.view.ExchangePopup;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.mall.ExchangeType;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.TourTicket;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.PriceTextBinder;

public class TourTicketDetailActivity extends WBaseActivity {

    @Bind(R.id.sv_scroll)
    XMoveScrollView mXScrollView;

    @Bind(R.id.btn_exchange)
    Button exchangeButton;


    /**
     * detailView is inflated separately and handed to mXScrollView, and initViews looks up every
     * view field below inside it, so these fields stay null when onCreateProxy returns early.
     */
    View detailView;
    ImageView headImageView;
    TextView titleView;
    TextView ticketTypeView;
    TextView integralView;
    TextView priceIntegralView;
    TextView addressView;
    TextView timeView;
    TextView noticeView;
    View priceLineView;
    TextView originalPriceView;
    WebView introduceView;
    /**
     * Used only by stopRefreshing to delay the end of the refresh indicator.
     */
    Handler handler = new Handler();
    ProgressBar loadingBar;
    /**
     * Last successfully parsed ticket. It is null until the first good response and is read by
     * showTicket, onClickExchange and the popup listeners.
     */
    TourTicket ticket;
    String ticketId;

    ExchangePopup exchangeDialog;
    /**
     * One OrderInfo is kept for the activity's lifetime, so the fields set on it carry over
     * between popup openings.
     */
    OrderInfo order = new OrderInfo();

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {

        setContentView(R.layout.activity_tour_ticket);
        // Without this extra, the layout is shown empty, no views are looked up and nothing is
        // loaded.
        ticketId = getIntent().getStringExtra("param");
        if (TextUtils.isEmpty(ticketId)) {
            LogManager.w("id is null");
            return;
        }

        detailView = getLayoutInflater().inflate(R.layout.activity_tour_ticket_detail, null);
        // Must run after the inflate above, because it searches detailView.
        initViews();
        mXScrollView.setView(detailView);
        // Only pull-to-refresh is used, so load-more is disabled and its callback is empty.
        mXScrollView.setPullLoadEnable(false);
        mXScrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadTicket(ticketId);
            }

            @Override
            public void onLoadMore() {

            }
        });
        loadTicket(ticketId);
    }

    private void initViews() {

        headImageView = (ImageView) detailView.findViewById(R.id.iv_head_image);
        titleView = (TextView) detailView.findViewById(R.id.tv_big_title);
        ticketTypeView = (TextView) detailView.findViewById(R.id.tv_ticket);
        integralView = (TextView) detailView.findViewById(R.id.tv_integral);
        priceIntegralView = (TextView) detailView.findViewById(R.id.tv_price_integral);
        addressView = (TextView) detailView.findViewById(R.id.tv_address);
        timeView = (TextView) detailView.findViewById(R.id.tv_time);
        noticeView = (TextView) detailView.findViewById(R.id.tv_notice);
        originalPriceView = (TextView) detailView.findViewById(R.id.tv_originalPrice);
        priceLineView = detailView.findViewById(R.id.view_price_line);
        introduceView = (WebView) detailView.findViewById(R.id.wv_introduce);
        loadingBar = (ProgressBar) detailView.findViewById(R.id.pb_loading);
        WebViewHelper.bindLoadingBar(introduceView, loadingBar);
    }

    /**
     * 获取景区详情
     *
     * @param id 景区门票CodeID
     */
    private void loadTicket(String id) {

        // Both callbacks end by stopping the refresh indicator, so a pull never stays spinning. On
        // failure, the screen keeps whatever it showed before.
        requestManager.performRequest(Method.GET, ApiUrls.getTicketUrl(id), new RequestListener2() {

            @Override
            public void onSuccess(int code, String content) {

                // If parsing yields null, the previous ticket is kept and its content stays
                // on screen.
                TourTicket parsed = GsonUtils.fromJson(content, TourTicket.class);
                if (parsed != null) {
                    ticket = parsed;
                }
                // showTicket switches to the UI thread itself before it touches any view.
                showTicket();
                stopRefreshing();
            }

            @Override
            public void onFailure(int code, String content, ErrorInfo error) {

                stopRefreshing();
            }
        });
    }

    private void stopRefreshing() {

        // Runs the stop calls after 100 ms on the handler's thread. The null check covers a
        // mXScrollView that has already been cleared.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mXScrollView != null) {
                    mXScrollView.stopRefresh();
                    mXScrollView.stopLoadMore();
                }
            }
        }, 100);
    }

    /**
     * 显示景区信息
     */
    private void showTicket() {

        // Leaves the views untouched when no ticket has ever parsed.
        if (ticket != null) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ImageLoaderUtils.loadImage(ticket.getPicture(), headImageView, R.drawable.house, false);
                    String scenicName = ticket.getScenicName();
                    String scenicType = ticket.getScenicType();
                    // Example: name "X" with type "5A" becomes "X 5A级景区", while type "UNRATED"
                    // shows the name alone.
                    if (!"UNRATED".equals(scenicType)) {  //非"未定级"时，需要加上级别
                        scenicName = scenicName + " " + ticket.getScenicType() + "级景区";
                    }
                    titleView.setText(scenicName);
                    ticketTypeView.setText(ticket.getTicketType());

                    //原价
                    if (TextUtils.isEmpty(ticket.getOriginalPrice())) {  //如果原价为空
                        // The price line and the original price are hidden or shown together, so
                        // an empty original price leaves no stray line.
                        priceLineView.setVisibility(View.GONE);
                        originalPriceView.setVisibility(View.GONE);
                    } else {
                        priceLineView.setVisibility(View.VISIBLE);
                        originalPriceView.setVisibility(View.VISIBLE);
                        originalPriceView.setText("原价：" + ticket.getOriginalPrice());
                    }

                    //一级兑换
                    PriceTextBinder.bindPoints(integralView, ticket.getFirstIntegral());
                    //二级兑换
                    PriceTextBinder.bindPriceAndPoints(priceIntegralView, ticket.getSecMoney(),ticket.getSecIntegral());

                    addressView.setText(ticket.getAddress());
                    timeView.setText(ticket.getOpenTime());
                    noticeView.setText(ticket.getInstructions());

                    // The button state is recomputed from the product status on every reload.
                    ProductButtons.updateButtonState(context, ticket.getProdStatus(), exchangeButton);

                    WebViewHelper.loadHtmlIfNotEmpty(context, introduceView, ticket.getDetails());
                }
            });
        }
    }

    @OnClick(R.id.iv_ticker_back)
    void onClickBack() {

        beforeFinish();
        finish();
    }

    @OnClick(R.id.btn_exchange)
    void onClickExchange() {

        // Ignored until a ticket has loaded, because the popup and the order read from it.
        if (ticket != null) {

            //检查开关
            ConfigLoader.requestConfig(context, "pointshop.opentime", new ConfigLoader.ConfigCallback() {
                @Override
                public void onConfig(boolean isSuccess, CommonConfig config) {

                    // A failed config request does nothing and shows no message. Only the value
                    // "Y" opens the popup, and any other value shows a toast.
                    if (isSuccess) {
                        if ("Y".equals(config.getValue())) {
                            // The popup is created inside runOnUiThread, so it is built on the UI
                            // thread whichever thread delivers the config.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    showExchangeDialog();
                                }
                            });
                        } else {
                            ToastUtils.show(context, "很抱歉，暂不可兑换商品");
                        }
                    }
                }
            });
        }
    }

    private void showExchangeDialog() {

        // Each tap builds a new popup into this field, so onDestroy dismisses only the latest one.
        exchangeDialog = new ExchangePopup(context);
        final TextView integralText = exchangeDialog.getIntegralText();

        // The payment type picks the first mode. INTEGRAL_ONLY hides the mixed option, and
        // COMBINED_ONLY hides the integral option and preselects mixed. Any other value, null
        // included, leaves visibility unchanged and preselects integral.
        String payType = ticket.getPaymentType();
        if ("INTEGRAL_ONLY".equals(payType)) {
            exchangeDialog.setIntegralChecked(true);
            exchangeDialog.setIntegralAndCashVisible(false);
            order.setExchangeType(ExchangeType.INTEGRAL);
            PriceTextBinder.bindPointsIfPresent(integralText, ticket.getFirstIntegral());

        } else if ("COMBINED_ONLY".equals(payType)) {
            exchangeDialog.setIntegralOptionVisible(false);
            exchangeDialog.setIntegralAndCashChecked(true);
            PriceTextBinder.bindYuanAndPoints(integralText, ticket.getSecMoney(), ticket.getSecIntegral());
            order.setExchangeType(ExchangeType.MIXED);

        } else {
            exchangeDialog.setIntegralChecked(true);
            order.setExchangeType(ExchangeType.INTEGRAL);
            PriceTextBinder.bindPointsIfPresent(integralText, ticket.getFirstIntegral());
        }
        // Keeps the price text and the order's exchange type in step with the selection, and only
        // the isIntegralAndCashChecked flag decides the mode.
        exchangeDialog.setCheckedListener(new ExchangePopup.CheckedListener() {
            @Override
            public void onChecked(View view, boolean isChecked, boolean isIntegralAndCashChecked) {

                if (!isIntegralAndCashChecked) { //积分
                    PriceTextBinder.bindPointsIfPresent(integralText, ticket.getFirstIntegral());
                    order.setExchangeType(ExchangeType.INTEGRAL);

                } else {
                    PriceTextBinder.bindYuanAndPoints(integralText, ticket.getSecMoney(), ticket.getSecIntegral());
                    order.setExchangeType(ExchangeType.MIXED);
                }
            }
        });
        exchangeDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ticket != null) {
                    exchangeDialog.dismiss();

                    //填充参数
                    Bundle params = new Bundle();
                    order.setId(ticket.getId());
                    order.setTitle(ticket.getScenicName());
                    order.setSubTitle(ticket.getTicketType());
                    // Example: the mixed choice copies secIntegral and secMoney into the order,
                    // and the integral choice copies only firstIntegral.
                    if (order.getExchangeType() == ExchangeType.MIXED) {
                        order.setIntegral(ticket.getSecIntegral());
                        order.setMoney(ticket.getSecMoney());
                    } else {
                        order.setIntegral(ticket.getFirstIntegral());
                    }

                    params.putSerializable("IKEY_ORDER_INFO", order);
                    //是否已经登录
                    if (!LoginState.isLoginSucceed(mPreferences)) {
                        // When not logged in, the order goes to LoginActivity together with the
                        // confirm activity class under IKEY_ORDER_LOGIN_CLASS.
                        params.putSerializable("IKEY_ORDER_LOGIN_CLASS", OrderTicketConfirmActivity.class);
                        ActivityUtils.startNewActivity(context, LoginActivity.class, params);
                    } else {
                        ActivityUtils.startNewActivity(context, OrderTicketConfirmActivity.class, params);
                    }
                }

            }
        });

        exchangeDialog.show();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // exchangeDialog is null if the popup was never opened.
        if (exchangeDialog != null) {
            exchangeDialog.dismiss();
        }
        // Destroys the intro WebView that initViews bound to the loading bar.
        WebViewHelper.destroyWebView(introduceView);
    }
}
