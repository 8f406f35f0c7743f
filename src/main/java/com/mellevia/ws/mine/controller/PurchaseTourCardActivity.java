/*
 * Shows the user's card term and account name, loads the card price from a remote config entry,
 * and creates a card order that leads to the payment screen. onCreateProxy starts the price
 * request and fills the name from locally stored login data, while onResume fetches fresh user
 * info each time the screen returns. Both network callbacks write shared fields (price, card
 * dates, membership flag) that later feed buildOrderParams and onClick. The purchase tap posts
 * orderParams, which stay empty until the price has arrived, and passes the returned transaction
 * number with the price to PayYearCardActivity.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.pay.PayCost;
import com.mellevia.ws.pay.PayYearCardActivity;
import com.mellevia.ws.request.ApiNames;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.web.WebViewActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PurchaseTourCardActivity extends WBaseActivity {
    @Bind(R.id.tv_expiry_date)
    TextView tvExpiryDate;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_tour_card_price)
    TextView tvTourCardPrice;
    @Bind(R.id.iv_tour_coin)
    ImageView ivTourCoin;
    @Bind(R.id.ll_account)
    LinearLayout llAccount;
    @Bind(R.id.btn_purchase)
    TextView btnPurchase;
    /**
     * Card term strings from the latest user-info reply; null until refreshUserInfo succeeds, with
     * yearCardMember false until then.
     */
    private String yearCardBeginTime;
    private String yearCardEndTime;
    private boolean yearCardMember;
    /**
     * Price text from the config entry, shown in tvTourCardPrice, sent as the order's exchange
     * money and passed on as the pay amount.
     */
    private String tourCardPrice;
    /**
     * Order request body; filled by buildOrderParams once the price arrives and empty before that.
     */
    private Map<String, String> orderParams = new HashMap<>();
    /**
     * Start and end of the card term sent with the order, both set in buildOrderParams.
     */
    private String checkInDate = null;
    private String checkOutDate = null;


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchase_tour_card);
        // In this class the loading indicator is dismissed only in updateExpiryDisplay, which runs
        // only after a user-info reply parses to a non-null UserInfo.
        showLoading();
        loadPrice();
        showAccountName();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the card dates and the purchase or renew label are fetched again
        // whenever the screen comes back.
        refreshUserInfo();

    }

    private void loadPrice() {
        ConfigLoader.requestConfig(context, "ExchangeCardConf.Price", new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean success, CommonConfig config) {
                // tvTourCardPrice is null after the view binder's unbind, so a late reply does
                // nothing. On failure the price stays unset and the order params are never built.
                if (success && tvTourCardPrice != null) {
                    tourCardPrice = config.getValue();
                    // The view update is posted to the UI thread because the callback is not
                    // assumed to run there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTourCardPrice.setText(tourCardPrice);
                        }
                    });
                    // Reads yearCardEndTime as it stands now; if the user-info reply has not
                    // arrived yet, the term starts today.
                    buildOrderParams();
                }

            }
        });
    }

    private void refreshUserInfo() {
        LoginState.requestLoginInfo(context, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                // Skips the reply once the views are unbound. A failed request leaves the earlier
                // values and the loading indicator in place.
                if (tvAccount != null) {
                    UserInfo userInfo = GsonUtils.fromJson(responseString, UserInfo.class);
                    if (userInfo != null) {
                        saveYearCardInfo(userInfo);
                        updateExpiryDisplay();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * Copies the card term and member flag into fields and into preferences, so the stored copy
     * follows the latest server reply.
     */
    private void saveYearCardInfo(UserInfo userInfo) {
        yearCardBeginTime = userInfo.getYearCardMenberBeginTime();
        yearCardEndTime = userInfo.getYearCardMenberEndTime();
        yearCardMember = userInfo.isYearCardMenber();
        mPreferences.setPrefString("PKEY_YEAR_CARD_BEGIN", yearCardBeginTime);
        mPreferences.setPrefString("PKEY_YEAR_CARD_END", yearCardEndTime);
        mPreferences.setPrefBoolean("PKEY_IS_YEAR_CARD", yearCardMember);
    }

    private void updateExpiryDisplay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 显示年卡有效期
                if (!TextUtils.isEmpty(yearCardBeginTime) && !TextUtils.isEmpty(yearCardEndTime)) {
                    // A null from remainingDays counts as expired and gives the purchase label.
                    // Otherwise the text must parse as an int, and the screen shows the days left
                    // with the renew label and the selected coin icon.
                    String remainingDays = DateUtils.remainingDays(yearCardEndTime);
                    if (remainingDays == null) {
                        SpannableTextHelper.setColorFromObject(context, tvExpiryDate, "通惠卡：" + DateUtils.toDateDot(yearCardBeginTime) + "-" + DateUtils.toDateDot(yearCardEndTime) + "(已过期)", "(");
                        btnPurchase.setText("购买");
                    } else {
                        int days = Integer.parseInt(remainingDays);
                        SpannableTextHelper.setColorFromObject(context, tvExpiryDate, "通惠卡：" + DateUtils.toDateDot(yearCardBeginTime) + "-" + DateUtils.toDateDot(yearCardEndTime) + "(还剩" + days + "天)", "(");
                        ivTourCoin.setImageResource(R.mipmap.ic_rights_travel_coin_select);
                        btnPurchase.setText("续费");
                    }
                } else {
                    // With either date missing, the expiry line is hidden and the account row is
                    // set to the h_50 height to close the gap.
                    tvExpiryDate.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = llAccount.getLayoutParams();
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.h_50);
                    llAccount.setLayoutParams(layoutParams);
                    btnPurchase.setText("购买");
                }
                dismissLoading();
            }
        });
    }

    private void showAccountName() {
        String name;
        UserInfo userInfo;
        // Falls back to an empty UserInfo when no login data is stored, so the name chain below
        // can reach LoginState.getUser.
        if (LoginState.getUserInfo(context)==null){
            userInfo = new UserInfo();
        }else {
            userInfo = LoginState.getUserInfo(context);
        }
        // Starts from the layout's label text; the insert below needs at least three characters
        // there or it throws StringIndexOutOfBoundsException.
        StringBuilder stringBuilder = new StringBuilder(tvAccount.getText().toString());
        // The name is the first non-null of real name, nickname, then the stored user value. If
        // all are null, the label keeps its plain text.
        if (userInfo.getName() != null) {
            name = userInfo.getName();
        } else if (userInfo.getNickname() != null) {
            name = userInfo.getNickname();
        } else {
            name = LoginState.getUser(context);
        }
        if (name != null) {
            // htmlEncode escapes characters such as < and & before Html.fromHtml parses the
            // string, so the name appears literally inside the bold orange font tag.
            stringBuilder.insert(3, "<font color=\"#FFAA00\"><strong>" + TextUtils.htmlEncode(name) + "</strong></font>");
            Spanned accountSpan = Html.fromHtml(stringBuilder.toString());
            tvAccount.setText(accountSpan);
        }
    }


    /**
     * One handler for all six bound ids. The price text and more-privilege ids have no case, so
     * taps on them do nothing.
     */
    @OnClick({R.id.tv_tour_card_price, R.id.btn_purchase, R.id.tv_card_imformation, R.id.ll_purchase_tour_coin, R.id.tv_more_privilege, R.id.btn_exchange_tour_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_purchase:
                // Posts orderParams as built so far. The reply is parsed into an order detail
                // whose transaction number starts the payment screen.
                requestManager.request("payment.createOrderForCardYear", Method.POST, ApiUrls.getApiCenterSecondaryUrl(), orderParams, new ResultCallback() {
                    @Override
                    public void onResult(int statusCode, String responseString, String response, ResultInfo resultInfo) {
                        if (tvAccount != null) {
                            OrderDetail.ResultsEntity orderDetail = GsonUtils.fromJson(response, OrderDetail.ResultsEntity.class);
                            // 保存平台费用
                            if (orderDetail.getProductPlatformMoney() > 0) {
                                mPreferences.setPrefString("PKEY_PRODUCT_PLATFORM_MONEY", orderDetail.getProductPlatformMoney() + "");
                            } else {
                                mPreferences.setPrefString("PKEY_PRODUCT_PLATFORM_MONEY", null);
                            }
                            PayCost payCost = new PayCost();
                            payCost.setTransactionNo(orderDetail.getTransactionNo());
                            // The pay amount is the config price string, not a value from the
                            // order reply.
                            payCost.setPayMoney(tourCardPrice);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("IKEY_PAY_COST", payCost);
                            ActivityUtils.startNewActivity(context, PayYearCardActivity.class, bundle);
                        }
                    }

                    // This second ResultCallback overload does nothing.
                    @Override
                    public void onResult(int statusCode, String responseString, ResultInfo resultInfo) {

                    }
                });

                break;
            case R.id.tv_card_imformation:
                Bundle bundle = new Bundle();
                bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", getResources().getString(R.string.card_imformation));
                bundle.putString("param", ApiUrls.getYearCardRulesPageUrl());
                ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
                break;
            case R.id.ll_purchase_tour_coin:
                // yearCardMember is false until a user-info reply says otherwise, so this tap does
                // nothing before then.
                if (yearCardMember) { // 有通惠卡
                    ActivityUtils.startNewActivity(context, BuyTravelMoneyActivity.class);
                }
                break;
            case R.id.btn_exchange_tour_card:
                ActivityUtils.startNewActivity(context, ExchangeTourCardActivity.class);
                break;
        }
    }

    /**
     * Computes a one-year term and the fixed order fields. If the card's end time is one that
     * remainingDays accepts, the new term starts on that end date; otherwise it starts today.
     * Example: a card with days left and end date E gives checkingInTime E and checkOutTime E plus
     * one year.
     */
    private void buildOrderParams() {
        // 开始时间

        Calendar calendar = Calendar.getInstance();
        Date date;
        if (yearCardEndTime != null && DateUtils.remainingDays(yearCardEndTime) != null) {
            checkInDate = DateUtils.toDateDash(yearCardEndTime);
            date = DateUtils.parseDateTime(yearCardEndTime);
        } else {
            checkInDate = DateUtils.formatDateDash(System.currentTimeMillis());
            date = new Date(System.currentTimeMillis());
        }
        calendar.setTime(date);
        // Adds one year by setting YEAR. Calendar's default leniency turns a day missing in the
        // target year into the matching day of the next month.
        calendar.set(Calendar.YEAR, (calendar.get(Calendar.YEAR) + 1));
        checkOutDate = DateUtils.formatDate(calendar.getTime());
        orderParams.put("checkingInTime", checkInDate);
        orderParams.put("checkOutTime", checkOutDate);
        OrderPay.Exchange exchange = new OrderPay.Exchange();
        OrderPay.Exchange.MoneyEntity money = new OrderPay.Exchange.MoneyEntity();
        money.setValue(tourCardPrice);
        exchange.setMoney(money);
        // The price is sent as the JSON of an exchange object that holds a money entity.
        orderParams.put("exchange", GsonUtils.toJson(exchange));
        // The quantity comes from ApiNames' single-quantity string, and the product id is fixed.
        orderParams.put("quantity", ApiNames.getSingleQuantityString() + "");
        orderParams.put("productId", "1");

    }


}
