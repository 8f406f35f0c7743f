/*
 * Shows one purchase order. It reads the order id from the intent extras and fetches the order
 * with an authenticated GET. The JSON reply is parsed into a SubscribeOrderEntity, and the bound
 * views are filled on the UI thread. The order status picks the header: 0 is cancelled, 1 awaits
 * payment with a countdown, and 2 to 4 each show fixed text and an icon. For status 1 the header's
 * right button offers cancellation through a DELETE request; for the other shown statuses it opens
 * a call dialog. orderEntity stays null until the first reply arrives, so everything that reads it
 * has to run after that.
 */
package com.mellevia.ws.mine.controller;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.home.view.DrawableTextView;
import com.mellevia.ws.mine.model.SubscribeOrderEntity;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

public class SubscribeOrderDetailActivity extends WBaseActivity {
    @Bind(R.id.hv_head)
    HeadView headView;
    /**
     * Holds name, mobile, email and address at indices 0 to 3.
     */
    @Bind({R.id.tv_linkman_name, R.id.tv_linkman_mobile, R.id.tv_linkman_email, R.id.tv_linkman_address})
    List<TextView> linkmanTextViews;
    /**
     * Holds quantity, invoice title, invoice state, order number and creation time at indices 0 to
     * 4.
     */
    @Bind({R.id.tv_order_number, R.id.tv_invoice_title, R.id.tv_invoice_state, R.id.tv_order_id, R.id.tv_place_an_order_time})
    List<TextView> orderViews;
    @Bind(R.id.tv_order_state_content)
    TextView stateContentView;
    /**
     * All three views show the same total amount.
     */
    @Bind({R.id.tv_amount_to, R.id.tv_order_total, R.id.tv_order_total_money})
    List<TextView> orderMoneyViews;
    @Bind({R.id.tv_cottage_name, R.id.tv_cottage_unit_info, R.id.tv_cottage_total_price})
    List<TextView> cottageViews;

    /**
     * 计时器
     */
    @Bind(R.id.ttv_timer)
    TimerTextView timerView;// timerview
    /**
     * 需要支付的钱
     */
    @Bind(R.id.ll_paying_money)
    LinearLayout payMoneyLayout;
    @Bind(R.id.ll_house_type_detail_deposit_info)// 优惠信息
            LinearLayout linearLayoutDepositInfo;//优惠信息
    @Bind(R.id.tv_deposit)
    TextView textViewDeposit;//订金
    @Bind(R.id.tv_deposit_total)
    TextView textViewDepositTotal;// 礼包总值
    /**
     * One view per gift pack entry, up to three; bindDepositInfo uses the gift list's index as the
     * index here.
     */
    @Bind({R.id.tv_deposit_discount, R.id.tv_deposit_fund, R.id.tv_deposit_integral})
    List<DrawableTextView> textViews;

    @Bind(R.id.tv_remark)
    TextView remarkView;// 备注

    @Bind(R.id.tv_subscribe_order_state)
    TextView stateTextView;//订单状态

    @Bind(R.id.sriv_cottage_image)
    SelectableRoundedImageView cottageImageView;

    @Bind(R.id.ll_invoices)
    LinearLayout invoicesLayout;

    /**
     * Created in initData and used for the GET that loads the order and the DELETE that cancels
     * it.
     */
    AuthHttpRequest requestClient;
    /**
     * Comes from the "IKEY_PURCHASE_ORDER_ID" extra. It builds both request URLs and is passed on
     * to the cashier desk under the same key. It stays null when the extra is absent.
     */
    String purchaseOrderId;
    /**
     * Null until the first successful load; every reload replaces it.
     */
    private SubscribeOrderEntity orderEntity;
    /**
     * Kept in a field so the dialog's own OK and cancel listeners can dismiss it.
     */
    private PromptDialog confirmDialog;
    /**
     * Blocks a second tap from opening the house detail twice. The tap sets it false and onResume
     * sets it back to true when the user returns.
     */
    private boolean cottageClickable = true;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The layout is set before the request goes out, so the views exist when a reply fills
        // them.
        setContentView(R.layout.subscribe_order_detail_activity);
        initData();
    }

    /**
     * Without extras nothing is loaded. With extras the loading dialog is shown, and the request
     * is sent only when an order id is present.
     */
    private void initData() {
        requestClient = new AuthHttpRequest(context);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            purchaseOrderId = bundle.getString("IKEY_PURCHASE_ORDER_ID");
            LoadingDialog2.showDefault(context);
            if (null != purchaseOrderId)
                requestOrderDetail();
        }
    }

    private void requestOrderDetail() {
        // Both callbacks dismiss the loading dialog. View updates go through runOnUiThread so they
        // run on the main thread, whatever thread delivers the callback.
        requestClient.performRequest(Method.GET, ApiUrls.getOrderDetailUrl(purchaseOrderId), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String json) {
                LoadingDialog2.dismissDialog(context);
                // orderEntity is assigned before the UI runnable is posted, so showOrderDetail
                // sees the new order.
                orderEntity = GsonUtils.fromJson(json, SubscribeOrderEntity.class);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showOrderDetail();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String json, ErrorInfo error) {
                LoadingDialog2.dismissDialog(context);
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // A successful DELETE switches the screen to the cancelled look, matching status 0. A
        // failure reloads the order, which restarts the countdown.
        requestClient.performRequest(Method.DELETE, ApiUrls.getResortOrderUrl(purchaseOrderId), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same cancelled header as status 0 in showOrderDetail: the hotline number
                        // is appended to the fixed prompt.
                        showStateWithContent(R.string.order_cancel, R.mipmap.ic_order_cancel, "有任何疑问，请拨打客服热线" + CustomerServicePhone.getCustomerServicePhone(context));
                        // 取消订单后，右上角的拨号变不见
                        headView.setTextRightVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onFailure(int statusCode, String json, ErrorInfo error) {
                requestOrderDetail();
            }
        });
    }

    /**
     * Must run on the UI thread with orderEntity set. The switch only sets up the header.
     * Everything below it fills every other section for all statuses. An unknown status leaves the
     * header as laid out and sets no right-button listener.
     */
    private void showOrderDetail() {
        switch (orderEntity.getOrderstatus()) {
            case 0:// 取消
                showStateWithContent(R.string.order_cancel, R.mipmap.ic_order_cancel, "有任何疑问，请拨打客服热线" + CustomerServicePhone.getCustomerServicePhone(context));
                headView.setTextRightVisibility(View.GONE);
                break;
            case 1:// 待支付
                // Statuses 1 to 4 install a right-button action; status 0 hides the button
                // instead.
                setupHeadRightListener();
                timerView.setVisibility(View.VISIBLE);
                // A remaining time of zero or less counts as expired. For example, 0 hides the
                // timer, shows the overtime text and makes the pay layout invisible. A value of
                // 125 is handed to the timer, which starts counting, and the pay layout is shown.
                if (0 >= orderEntity.getRemaindtime()) {
                    timerView.setVisibility(View.GONE);
                    stateContentView.setText(getString(R.string.subscribe_order_overtime));
                    payMoneyLayout.setVisibility(View.INVISIBLE);
                } else {
                    timerView.setTimes(orderEntity.getRemaindtime());
                    timerView.start();
                    payMoneyLayout.setVisibility(View.VISIBLE);
                }
                // When the countdown ends, this listener applies the same expired look as the
                // zero-time branch above.
                timerView.setStopListener(new TimerTextView.StopListener() {
                    @Override
                    public void onStop() {
                        timerView.setVisibility(View.GONE);
                        stateContentView.setText(getString(R.string.subscribe_order_overtime));
                        payMoneyLayout.setVisibility(View.INVISIBLE);
                    }
                });
                // Status 1 sets its header directly instead of calling showState, because
                // showState would hide the timer and the pay layout.
                stateTextView.setText(getString(R.string.order_pay_money));
                stateTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().
                        getDrawable(R.mipmap.ic_order_money), null, null, null);
                break;
            case 2:// 待签约
                setupHeadRightListener();
                showState(R.string.order_contract, R.mipmap.ic_order_contract, R.string.order_contract_hint);
                break;
            case 3:// 待支付尾款
                setupHeadRightListener();
                showState(R.string.order_pay_house_money, R.mipmap.ic_order_money, R.string.order_contract_hint);
                break;
            case 4:// 已完成
                setupHeadRightListener();
                showState(R.string.order_ok, R.mipmap.ic_order_ok, R.string.order_ok_hint);
                break;
            default:
                break;
        }
        // The cottage and resort getters are dereferenced without checks, so a reply must contain
        // both objects.
        cottageViews.get(0).setText(DisplayUtils.nullToEmpty(orderEntity.getResort().getName()));
        StringBuffer cottageInfoBuffer = new StringBuffer();
        // Builds the cottage line. Name "A", unit "3室" and area "120" give "[A]  3室  120㎡". A null
        // name drops the bracketed part, and area "0" drops the area.
        cottageInfoBuffer.append(orderEntity.getCottage().getName() == null ? "" : ("[" + orderEntity.getCottage().getName() + "]  "))
                .append(DisplayUtils.nullToEmpty(orderEntity.getCottage().getUnit()) + "  ")
                .append(orderEntity.getCottage().getArea().equals("0") ? "" : (orderEntity.getCottage().getArea() + "㎡"));
        cottageViews.get(1).setText(cottageInfoBuffer);
        // A total price of exactly 0.0f shows "-"; any other value is passed to the string
        // resource's format.
        cottageViews.get(2)
                .setText(String.format(getString(R.string.cottage_total_price), orderEntity.getCottage().getTotalPrice() == 0.0f ? "-" : orderEntity.getCottage().getTotalPrice()));
        ImageLoaderUtils.loadImage(orderEntity.getCottage().getDefaultImage(), cottageImageView, R.drawable.house, true);

        // The quantity goes into the first order view through the subscribe_order_number format.
        orderViews.get(0).setText(String.format(getString(R.string.subscribe_order_number), orderEntity.getQuantity()));

        // A null ticketinfo hides the whole invoice block, so views 1 and 2 are not filled.
        // Otherwise ticketstatus 0 shows "未开具" and any other value shows "已开具".
        if (null == orderEntity.getTicketinfo()) {
            invoicesLayout.setVisibility(View.GONE);
        } else {
            orderViews.get(1).setText(String.format(getString(R.string.order_invoice_title), DisplayUtils.nullToEmpty(orderEntity.getTicketinfo())));
            if (0 == orderEntity.getTicketstatus())
                orderViews.get(2).setText(String.format(getString(R.string.order_invoice_state), "未开具"));
            else
                orderViews.get(2).setText(String.format(getString(R.string.order_invoice_state), "已开具"));
        }
        orderViews.get(3).setText(String.format(getString(R.string.order_id), DisplayUtils.nullToEmpty(orderEntity.getOrderno())));
        orderViews.get(4).setText(String.format(getString(R.string.place_an_order_time), DisplayUtils.nullToEmpty(orderEntity.getCreateDate())));

        linkmanTextViews.get(0).setText(DisplayUtils.nullToEmpty(orderEntity.getName()));
        linkmanTextViews.get(1).setText(DisplayUtils.nullToEmpty(orderEntity.getMobile()));
        linkmanTextViews.get(2).setText(DisplayUtils.nullToEmpty(orderEntity.getEmail()));
        linkmanTextViews.get(3).setText(DisplayUtils.nullToEmpty(orderEntity.getAddress()));

        remarkView.setText(orderEntity.getRemark());

        // The same total, formatted the same way, goes into all three money views.
        orderMoneyViews.get(0).setText(String.format(getString(R.string.order_total_money), orderEntity.getTotalamount()));
        orderMoneyViews.get(1).setText(String.format(getString(R.string.order_total_money), orderEntity.getTotalamount()));
        orderMoneyViews.get(2).setText(String.format(getString(R.string.order_total_money), orderEntity.getTotalamount()));

        // Deposit and gift pack details are filled last, after the order sections.
        bindDepositInfo();
    }

    /**
     * Used by statuses 2 to 4. It hides the timer, makes the pay layout INVISIBLE so it keeps its
     * space, and sets the title, icon and hint from resources.
     */
    private void showState(int stateId, int iconResId, int contentId) {
        timerView.setVisibility(View.GONE);
        payMoneyLayout.setVisibility(View.INVISIBLE);
        stateTextView.setText(getString(stateId));
        stateTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(iconResId), null, null, null);
        stateContentView.setText(getString(contentId));
    }

    /**
     * Same as showState, but the content is a literal string; it serves the cancelled state both
     * when loading and after a successful DELETE.
     */
    private void showStateWithContent(int stateId, int iconResId, String content) {
        timerView.setVisibility(View.GONE);
        payMoneyLayout.setVisibility(View.INVISIBLE);
        stateTextView.setText(getString(stateId));
        stateTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(iconResId), null, null, null);
        stateContentView.setText(content);
    }

    /**
     * Reads orderEntity, so it is only called from showOrderDetail after a load. Status 1 gets a
     * confirm-then-cancel action, and any other status gets the call dialog.
     */
    private void setupHeadRightListener() {
        if (orderEntity.getOrderstatus() == 1)
            headView.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog = PromptDialog.create(context, null, "您确定要放弃认购该度假屋吗？");
                    confirmDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The countdown is stopped before the DELETE goes out, so it does not
                            // keep running on an order being cancelled.
                            if (timerView != null)
                                timerView.stop();
                            cancelOrder();
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                }
            });
        else
            headView.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CallDialogHelper(context).showDefaultCallDialog();
                }
            });
    }

    @OnClick({R.id.iv_subscription_process,
            R.id.tv_hot_line_counseling,
            R.id.ll_cottage_info,
            R.id.tv_Cashier_Desk,
            R.id.ll_refund_detail})
    void onClick(View view) {
        // Chooses the action by the tapped view's id; an id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.iv_subscription_process:// 认购流程
                // WebViewActivity receives the page URL under "param" and the page title under its
                // title key.
                Bundle bundle_refund_agreement = new Bundle();
                bundle_refund_agreement.putString("param", ApiUrls.getBuyLinePageUrl());
                bundle_refund_agreement.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "认购流程");
                ActivityUtils.startNewActivity(SubscribeOrderDetailActivity.this, WebViewActivity.class, bundle_refund_agreement);
                break;
            case R.id.tv_hot_line_counseling:// 拨打热线
                new CallDialogHelper(SubscribeOrderDetailActivity.this).showDefaultCallDialog();
                break;
            case R.id.ll_cottage_info:// 跳转别墅详情页面
                // Works only once an order has loaded and while no earlier tap is pending. It
                // opens the house detail with the resort id, not the cottage id.
                if (cottageClickable && orderEntity != null) {
                    cottageClickable = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("param", orderEntity.getResort().getId());
                    ActivityUtils.startNewActivity(context, HouseDetailActivity.class, bundle);
                }
                break;
            case R.id.tv_Cashier_Desk:// 到达收银台
                Bundle bundles = new Bundle();
                bundles.putString("IKEY_PURCHASE_ORDER_ID", purchaseOrderId);
                ActivityUtils.startNewActivity(SubscribeOrderDetailActivity.this, CashierDeskActivity.class, bundles);
                // The activity finishes after opening the cashier desk, which receives the same
                // order id, so back navigation does not return here.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking after the screen is gone.
        if (timerView != null)
            timerView.stop();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the cottage row open the house detail again once the user is back on this screen.
        cottageClickable = true;
    }

    /**
     * A deposit of 0 shows "价格待定"; any other value is shown after the currency prefix string.
     */
    private void bindDepositInfo() {
        if (orderEntity.getCottage().getDeposit() != 0)
            textViewDeposit.setText(getString(R.string.house_type_detail_RMB) + orderEntity.getCottage().getDeposit());
        else
            textViewDeposit.setText("价格待定");
        // An empty or null gift amount hides the whole deposit info block, and the gift list is
        // not read.
        if (!TextUtils.isEmpty(orderEntity.getCottage().getGiftPackAmnt())) {
            String giftAmount = orderEntity.getCottage().getGiftPackAmnt();
            // "0" hides only the total line; the gift list below is still shown.
            if ("0".equals(giftAmount)) {
                textViewDepositTotal.setVisibility(View.GONE);
            } else {
                // The span covers "￥" plus the amount. If the text is "礼包总值￥500" and the amount is
                // "500", it starts at the ￥ and is 4 characters long. So the format string must
                // put ￥ directly before the amount.
                String text = String.format(getString(R.string.house_type_detail_deposit_one), giftAmount);
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                StyleSpan span = new StyleSpan(Typeface.BOLD); // 粗体
                // 设置前景色
                builder.setSpan(new ForegroundColorSpan(Color.BLACK), text.indexOf("￥"), text.indexOf("￥") + giftAmount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(span, text.indexOf("￥"), text.indexOf("￥") + giftAmount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewDepositTotal.setText(builder);
            }
            // The list may hold at most three entries, one per view in textViews. An empty entry
            // leaves its view as laid out.
            List<String> giftList = orderEntity.getCottage().getGiftPacks();
            if (null != giftList && !giftList.isEmpty()) {// json 返回数组有多少值就显示多少
                for (int i = 0; i < giftList.size(); i++) {
                    if (!TextUtils.isEmpty(giftList.get(i))) {
                        textViews.get(i).setVisibility(View.VISIBLE);
                        textViews.get(i).setText(giftList.get(i));
                    }
                }
            } else {
                // With no gift entries, all three gift views are hidden.
                for (DrawableTextView drawableTextView : textViews) {
                    drawableTextView.setVisibility(View.GONE);
                }
            }
        } else {
            linearLayoutDepositInfo.setVisibility(View.GONE);
        }
    }
}
