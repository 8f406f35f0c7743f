/*
 * Pays for a holiday order passed in through the intent, with either platform coins (HuanYouBi) or
 * WeChat. onCreateProxy fills the screen from the order, picks which pay options to show, and
 * starts a countdown; once the countdown ends, paying is refused. pay() routes the chosen option
 * to requestPayment. requestPayment posts payment.v2.choosePaymentChannel using the pairs from
 * getPairs. For WeChat it then hands the returned order info to weixinPayHelper. When the screen
 * resumes after that, pollHandler queries payment.getPaymentStatus once a second, up to MAX_POLL
 * times. The fields order, payType, payEnabled, waitingWeixinReturn and pollCount are shared
 * across these steps.
 */
package com.mellevia.ws.oldschedule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.controller.NameValuePairSource;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.PayStatus;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.mall.PayOrderDetail;
import com.mellevia.ws.model.mall.WeixinPayReq;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.wechat.WeChatShare;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;
import com.mellevia.ws.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are assigned by the generated ViewBinder. getPairs supplies the request
 * parameters for both the URL signature and the request body of the channel call.
 */
public class HolidayOrderPayActivity extends WBaseActivity implements NameValuePairSource {
    @Bind(R.id.tv_transactionNo)
    TextView tv_transactionNo;
    @Bind(R.id.tv_product_name)
    TextView tv_product_name;
    @Bind(R.id.tv_child_name)
    TextView tv_child_name;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_integral_money)
    TextView tv_integral_money;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.hv_head)
    HeadView hv_head;
    @Bind(R.id.tv_timer)
    TimerTextView tv_timer;
    @Bind(R.id.rg_group_pay)
    RadioGroup rg_group_pay;
    @Bind(R.id.rb_pay_hy)
    RadioButton rb_pay_hy;
    @Bind(R.id.rb_pay_wx)
    RadioButton rb_pay_wx;
    /**
     * Cleared by the countdown's stop listener, or at once in startTimer when no time remains.
     * Nothing sets it back to true, so once it is false the screen stays unpayable.
     */
    boolean payEnabled = true; // 支付倒计时结束 则不可以再支付了
    /**
     * This is only the starting value. initData and initPayType normally overwrite it by calling
     * selectCoinPay or selectWeixinPay.
     */
    private HolidayOrderPayActivity.Pay payType = HolidayOrderPayActivity.Pay.HuanYouBi; // 默认换游币支付
    LoadingDialog2 loadingDialog;
    /**
     * Set true only after the WeChat pay request has been handed to weixinPayHelper, and never
     * cleared. From then on, each onResume with WeChat selected starts a new polling round.
     */
    private boolean waitingWeixinReturn = false; // 已经跳转微信
    MyOrder order;
    WeChatShare weixinPayHelper;

    protected PromptDialog confirmDialog;

    /**
     * The call order matters. initData loads order, which both select methods and initPayType
     * read. initPayType runs last so that a pay type sent by the server can override the option
     * visibility chosen by initData.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.old_holiday_order_pay_activity);

        initListener();
        initData();
        initPayType();

    }

    private void initListener() {
        // Keeps payType and the displayed amounts in step with the radio button the user checks.
        rg_group_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_pay_hy) { // 游币支付
                    selectCoinPay();
                } else if (checkedId == R.id.rb_pay_wx) { // 微信支付
                    selectWeixinPay();
                }
            }
        });
        // The header's back arrow shows the same leave prompt as onBackPressed. Choosing "leave"
        // goes to the order detail page.
        hv_head.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptDialog.create(context, "您的支付未完成，\n是否离开当前页面？").setCancelText("取消").setOkText("离开").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goOrderDetail();
                    }
                }).show();
            }
        });
    }

    private void initData() { // 初始化数据
        weixinPayHelper = new WeChatShare(context);
        // If reading or casting the extra throws, order stays null and the whole block below is
        // skipped, leaving the labels unfilled.
        try {
            order = (MyOrder) getIntent().getSerializableExtra("IKEY_ORDER_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (order != null) {
            tv_product_name.setText(DisplayUtils.nullToEmpty(order.getTitle()));
            tv_child_name.setText(DisplayUtils.nullToEmpty(order.getChildTitle()));
            // The transaction number is inserted into the transaction_no string resource through
            // String.format.
            tv_transactionNo.setText(String.format(getString(R.string.transaction_no), order.getTransactionNo()));
            // 如果是免费的,即游币和人民币都没有,则直接显示微信支付,隐藏游币支付(点击支付时判断)
            if (TextUtils.isEmpty(order.getSumTourAmount()) && TextUtils.isEmpty(order.getSumPrice())) { // 免费
                // Here "free" means both amounts are empty in the TextUtils sense, that is null or
                // "". In that case only the WeChat option stays visible.
                rb_pay_hy.setVisibility(View.GONE);
                selectWeixinPay();
            } else { // 不免费
                // When the order is not free, each option whose amount is empty is hidden. An
                // order with only a coin amount therefore shows only the coin option.
                if (TextUtils.isEmpty(order.getSumTourAmount())) {
                    rb_pay_hy.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(order.getSumPrice())) {
                    rb_pay_wx.setVisibility(View.GONE);
                }
            }
            // Coins are preferred whenever they are visible. For example, with sumTourAmount "300"
            // and sumPrice "88" both options show and coin pay is selected; with only sumPrice
            // set, WeChat is selected.
            if (rb_pay_hy.getVisibility() == View.VISIBLE) { // 游币支付
                selectCoinPay();
            } else if (rb_pay_wx.getVisibility() == View.VISIBLE) { // 微信支付
                selectWeixinPay();
            }
            // The transaction number is stored under orderCode; getPairs separately writes it
            // under holidayOrderCode.
            mPreferences.setPrefString(AppKeys.orderCode, order.getTransactionNo());
            // The countdown starts here and is restarted on every onResume.
            startTimer();
            MyApplication.addActivity(this);
            // Reset to false on each visit to this screen. showPayResultDialog sets it to true
            // when its OK button is pressed.
            mPreferences.setPrefBoolean("PKEY_CONFIRM_PAY", false);
        }
    }

    /**
     * When the order carries a pay type, it replaces the visibility set in initData. "1" shows
     * only WeChat, "2" shows only coins, and any other non-empty value shows both with WeChat
     * selected. For example, payType "3" shows both options but selects WeChat, even where
     * initData had selected coins. An empty payType leaves initData's choice as it was.
     */
    private void initPayType() {
        String payType = order.getPayType();
        if (!TextUtils.isEmpty(payType)) {
            rb_pay_wx.setVisibility(View.GONE);
            rb_pay_hy.setVisibility(View.GONE);
            if ("1".equals(payType)) {//微信支付
                rb_pay_wx.setVisibility(View.VISIBLE);
                selectWeixinPay();//默认微信支付
            } else if ("2".equals(payType)) {//钱币支付
                rb_pay_hy.setVisibility(View.VISIBLE);
                selectCoinPay();
            } else {
                //支持全部(既有微信支付也有钱币支付)
                rb_pay_wx.setVisibility(View.VISIBLE);
                rb_pay_hy.setVisibility(View.VISIBLE);
                selectWeixinPay();
            }
        }
    }


    /**
     * The WeChat amount is sumPrice, formatted and prefixed with the yuan sign. The unit label is
     * cleared because the symbol already carries the currency.
     */
    private void selectWeixinPay() {// 微信支付
        rb_pay_wx.setChecked(true);
        rb_pay_hy.setChecked(false);
        payType = HolidayOrderPayActivity.Pay.Weixin;
        String price = NumberUtils.formatNumberString(order.getSumPrice());
        tv_integral_money.setText("￥" + price);
        tv_unit.setText("");
        PriceTextBinder.bindSymbolPrice(tv_total, "订单总额：", "￥", price, null);
        PriceTextBinder.bindSymbolPrice(tv_pay, "待付金额：", "￥", price, null);
    }

    /**
     * The coin amount is sumTourAmount, shown without a symbol and followed by the coin unit text,
     * both in the standalone label and in the total and due lines.
     */
    private void selectCoinPay() {  //游币支付
        rb_pay_wx.setChecked(false);
        rb_pay_hy.setChecked(true);
        payType = HolidayOrderPayActivity.Pay.HuanYouBi;
        String price = NumberUtils.formatNumberString(order.getSumTourAmount());
        tv_integral_money.setText(price);
        tv_unit.setText("换游币");
        PriceTextBinder.bindSymbolPrice(tv_total, "订单总额：", "", price, "换游币");
        PriceTextBinder.bindSymbolPrice(tv_pay, "待付金额：", "", price, "换游币");
    }

    /**
     * The remaining time is recomputed on each resume. If WeChat was launched and is still the
     * chosen option, any pending poll is replaced by an immediate one. pollCount is reset after
     * sendEmptyMessage, but the message is handled later on the handler's looper, so the first
     * poll already sees a count of 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
        if (waitingWeixinReturn && payType == HolidayOrderPayActivity.Pay.Weixin) {
            pollHandler.removeMessages(0);
            pollHandler.sendEmptyMessage(0);
        }
        pollCount = 0;
    }

    /**
     * 启动倒计时
     */
    private void startTimer() {
        /**
         * 倒计时时间的显示
         */
        long remainingMillis = DateUtils.remainingMillis(order.getPayWaitingTime());
        // A positive remaining time restarts the countdown: it is stopped first, given the newly
        // computed remaining time, then started. Its stop listener marks the screen unpayable when
        // it reaches zero.
        if (remainingMillis > 0) {
            if (tv_timer != null) {
                tv_timer.stop();
            }
            tv_timer.setTimes(remainingMillis);
            tv_timer.start();
            tv_timer.setStopListener(new TimerTextView.StopListener() {
                @Override
                public void onStop() {
                    payEnabled = false;
                }
            });
        } else {
            // When the wait time has already passed, the display is set to zero and paying is
            // blocked at once.
            if (tv_timer != null) {
                tv_timer.stop();
            }
            tv_timer.setTimes(0);
            payEnabled = false;
        }
    }

    /**
     * The transaction number is passed under the orderCode key so the detail page can identify the
     * order. finish() removes this screen from the back stack.
     */
    void goOrderDetail() {// 返回该订单的详情
        Intent intent = new Intent(context, HolidayOrderDetailActivity.class);
        intent.putExtra(AppKeys.orderCode, order.getTransactionNo());
        startActivity(intent);
        finish();
    }

    /**
     * Paying is refused with a toast once the countdown has ended. Coin pay always asks for
     * confirmation first. For WeChat, only the exact string "0" counts as a free order; it skips
     * the request and goes straight to the success page.
     */
    @OnClick(R.id.btn_pay)
    void pay() { // 支付
        if (payEnabled) {
            if (payType == HolidayOrderPayActivity.Pay.HuanYouBi) {
                confirmCoinPay(order.getSumTourAmount());
            } else {
                if ("0".equals(order.getSumPrice())) {//如果是免费的订单, 直接跳转支付成功页
                    ActivityUtils.startNewActivity(context, HolidayOrderPaySuccessActivity.class);
                    finish();
                } else {
                    requestPayment();
                }
            }
        } else {
            ToastUtils.show(context, "该订单已超时取消，请重新预定");
        }
    }

    /**
     * The dialog is kept in confirmDialog so onDestroy can dismiss it. Only its OK button sends
     * the payment request.
     */
    public void confirmCoinPay(String price) {
        confirmDialog = PromptDialog
                .create(context, "您是否确认消费"
                        + NumberUtils.formatNumberString(price)
                        + "换游币预订该度假屋?").setOkText("确认").setCancelText("取消").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { // 确定
                        requestPayment();
                    }
                });
        confirmDialog.show();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //游币支付
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void checkCoinBalance(String price) {
        // 比较所需换游币与用户持有的换游币
        String toutCoinCount = LoginState.getToutCoinCount(context);
        // Both values start at 0 and keep that value if parsing fails. For example, price "120"
        // with a balance of "abc" compares 120 against 0 and shows the not-enough dialog. Price
        // "abc" with a balance of "50" compares 0 against 50 and sends the request directly.
        double price_temp = 0;
        double toutCoinCount_temp = 0;
        try {
            price_temp = Double.parseDouble(price);
            toutCoinCount_temp = Double.parseDouble(toutCoinCount);
        } catch (Exception e) {

        }
        // When the price exceeds the balance, OK switches the screen to WeChat pay without sending
        // anything, and cancel goes back to the order detail page.
        if (price_temp > toutCoinCount_temp) {
            PromptDialog.create(context, "您的换游币不足，是否选择现金支付？")
                    .setCancelText("取消").setOkText("确认").setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 返回订单详情
                    goOrderDetail();
                }
            }).setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 使用现金支付
                    selectWeixinPay();
                }
            }).show();

        } else { // 足够 直接请求
            requestPayment();
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //获取微信支付需要的信息
    ////////////////////////////////////////////////////////////////////////////////////////////////
    PayOrderDetail payOrderDetail = null;

    /**
     * WeChat pay requires the WeChat app, so nothing is sent if it is missing. getPairs is called
     * twice: once to sign the URL parameters with the auth token, and once to build the signed
     * JSON body.
     */
    public void requestPayment() {
        if (payType == HolidayOrderPayActivity.Pay.Weixin && !weixinPayHelper.isWeChatInstalled()) { // 未安装微信
            ToastUtils.show(context, "未安装微信");
        } else {
            loadingDialog = LoadingDialog2.createDialog(context, "正在确认支付");
            loadingDialog.show();
            AuthHttpRequest request = new AuthHttpRequest(context);
            String params = RequestSigner.signWithAuthToken(context, "payment.v2.choosePaymentChannel", getPairs());
            String value = RequestSigner.signAndBuildJson(context, "payment.v2.choosePaymentChannel", getPairs());
            request.performRequest(Method.POST,
                    ApiUrls.getRpcUrl("payment.v2.choosePaymentChannel", params), value,
                    new RequestListener2() {
                        @Override
                        public void onSuccess(int statusCode, String content) {
                            // The response is parsed under the RPC method name. A null result
                            // means the body could not be turned into a PayOrderDetail.
                            payOrderDetail = JsonUtils.getJsonObject("payment.v2.choosePaymentChannel", content, PayOrderDetail.class);
                            if (payOrderDetail != null) {
                                // Two server codes are checked before isSuccess. 7023 shows the
                                // server's message in the result dialog, which leads to order
                                // detail. 8003 shows the fixed not-enough-coins dialog. Both
                                // dismiss the loader and return early.
                                if ("7023".equals(payOrderDetail.getCode())) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    showPayResultDialog(payOrderDetail.getMsg());
                                    return;
                                } else if ("8003".equals(payOrderDetail.getCode())) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    showCoinNotEnoughDialog(payOrderDetail.getMsg());
                                    return;
                                }
                                // On success, coin pay is already complete, so the success page
                                // opens. WeChat pay still has to be carried out in the WeChat app
                                // using the returned order info.
                                if (payOrderDetail.getIsSuccess()) {
                                    if (payType == HolidayOrderPayActivity.Pay.HuanYouBi) { // 游币支付成功 跳转支付成功页
                                        ActivityUtils.startNewActivity(context, HolidayOrderPaySuccessActivity.class);
                                        finish();
                                    } else {
                                        ToastUtils.show(context, "正在跳转微信支付");
                                        if (payOrderDetail.getResults() != null && payOrderDetail.getResults().getOrderInfo() != null) {
                                            WeixinPayReq req = new WeixinPayReq();
                                            // getOrderInfo holds a JSON string of its own, so it
                                            // is parsed a second time into OrderInfo before its
                                            // fields are copied into the WeChat request.
                                            PayOrderDetail.OrderInfo orderInfo = GsonUtils.fromJson(payOrderDetail.getResults().getOrderInfo(), PayOrderDetail.OrderInfo.class);
                                            req.setAppId(orderInfo.getAppid());
                                            req.setNonceStr(orderInfo.getNoncestr());
                                            req.setPackageValue(orderInfo.getPackageX());
                                            req.setPartnerId(orderInfo.getPartnerid());
                                            req.setSign(orderInfo.getSign());
                                            req.setTimeStamp(orderInfo.getTimestamp());
                                            req.setPrepayId(orderInfo.getPrepayid());
                                            LogManager.i("weixin pay = " + req.toString());
                                            weixinPayHelper.pay(req);
                                            // The pay type is recorded as PAY_TYPE_HOLIDAY, the
                                            // same value showPayResultDialog writes.
                                            mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_HOLIDAY);
                                            try {
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            // This flag is what onResume checks to start polling
                                            // the payment status after returning from WeChat.
                                            waitingWeixinReturn = true;
                                        } else {
                                            ToastUtils.show(context, "服务器没有返回支付信息");
                                        }
                                    }
                                } else {
                                    ToastUtils.show(context, payOrderDetail.getMsg());
                                }
                            } else {
                                ToastUtils.show(context, "服务器返回空数据");
                                LogManager.e("服务器返回空数据");
                            }
                            // Every path except the two early returns reaches this point, so the
                            // loader is closed once handling finishes.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String errorContent,
                                              ErrorInfo error) {
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Posted through runOnUiThread so the dialog is created on the UI thread whichever thread the
     * callback runs on. The text shown is fixed rather than taken from msg.
     */
    private void showCoinNotEnoughDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PromptDialog.create(context, "您的换游币不足，请先充值换游币")
                        .setOkText("我知道了").show();
            }
        });
    }

    /**
     * Used both for server code 7023 and for a successful poll. OK opens order detail, records the
     * confirm flag and the holiday pay type, then finishes this screen.
     */
    private void showPayResultDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PromptDialog.create(context, msg).setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goOrderDetail();
                        mPreferences.setPrefBoolean("PKEY_CONFIRM_PAY", true);
                        mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_HOLIDAY);
                        finish();
                    }
                }).show();
            }
        });
    }

    /**
     * For example, with WeChat selected and sumPrice "88", the list holds transaction_no, appType
     * "APP", paymentChannelCode "weixinpay", and an exchange JSON whose money entity has the value
     * "88". With coins selected, the tourCoin value holds sumTourAmount instead.
     */
    @Override
    public List<NameValuePair> getPairs() {
        // Every call also records the transaction number under holidayOrderCode.
        mPreferences.setPrefString(AppKeys.holidayOrderCode, order.getTransactionNo());
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("transaction_no", order.getTransactionNo()));
        params.add(new NameValuePair("appType", "APP"));
        OrderPay.Exchange exchange = new OrderPay.Exchange();
        if (payType == Pay.Weixin) { //微信支付
            params.add(new NameValuePair("paymentChannelCode", "weixinpay")); // 通道支付方式编码 微信支付
            OrderPay.Exchange.MoneyEntity moneyEntity = new OrderPay.Exchange.MoneyEntity();
            moneyEntity.setValue(order.getSumPrice());
            exchange.setMoney(moneyEntity);
        } else if (payType == Pay.HuanYouBi) { // 游币支付
            params.add(new NameValuePair("paymentChannelCode", "platformmoneypay")); // 通道支付方式编码 平台币
            OrderPay.Exchange.Value value = new OrderPay.Exchange.Value();
            value.setValue(order.getSumTourAmount());
            exchange.setTourCoin(value);
        }
        String json = GsonUtils.toJson(exchange);
        params.add(new NameValuePair("exchange", json)); // 兑换
        return params;
    }

    //点击返回键提示
    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly. Only choosing "leave"
        // does, by going to order detail.
        PromptDialog.create(context, "您的支付未完成，\n是否离开当前页面？").setCancelText("取消").setOkText("离开").setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOrderDetail();
            }
        }).show();
    }

    /**
     * Selects both the amounts shown and the paymentChannelCode sent in getPairs.
     */
    public enum Pay { // 支付方式
        HuanYouBi, Weixin
    }

    /**
     * Caps each polling round at five status requests.
     */
    static final int MAX_POLL = 5;
    int pollCount = 0;
    // 从微信返回后每秒查询一次支付状态，最多查询 MAX_POLL 次
    Handler pollHandler = new Handler() {
        // Each message either ends the round or sends one status request and schedules the next
        // message one second later. With pollCount starting at 0, five requests go out for counts
        // 0 to 4. The sixth message finds a count of 5 and clears the queue.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (pollCount == MAX_POLL) {
                pollHandler.removeCallbacksAndMessages(null);
            } else {
                // The next tick is scheduled before the request is sent, so polling continues even
                // when a request fails. A successful status removes the pending tick.
                pollHandler.sendEmptyMessageDelayed(0, 1000);
                AuthHttpRequest request = new AuthHttpRequest(context);
                // Failed polls stay silent instead of showing a toast every second.
                request.setShowErrorToast(false);
                String params = RequestSigner.signWithAuthToken(context,
                        "payment.getPaymentStatus", getPaymentStatusParams());
                String value = RequestSigner.signAndBuildJson(context, "payment.getPaymentStatus", getPaymentStatusParams());
                request.performRequest(Method.POST, ApiUrls.getRpcUrl("payment.getPaymentStatus", params),
                        value, new RequestListener2() {
                            @Override
                            public void onSuccess(int statusCode, String content) {
                                if (context != null) {
                                    PayStatus payStatus = JsonUtils.getJsonObject("payment.getPaymentStatus", content,
                                            PayStatus.class);
                                    // Only a response whose results report a true status ends
                                    // polling. Anything else waits for the next tick.
                                    if (payStatus != null
                                            && payStatus.getResults() != null && payStatus.getResults().getStatus()) { //成功
                                        pollHandler.removeCallbacksAndMessages(null);
                                        showPayResultDialog("支付成功");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String errorContent,
                                                  ErrorInfo error) {
                            }
                        });
                // The count goes up for each request sent, not for each response received, so slow
                // replies do not extend the round.
                pollCount++;
            }
        }
    };

    /**
     * The status query identifies the payment only by the order's transaction number.
     */
    public List<NameValuePair> getPaymentStatusParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("transaction_no", order.getTransactionNo()));
        return params;
    }


    /**
     * Stops the countdown, drops any queued poll messages so no status request is sent after
     * destruction, and closes any loading or confirm dialog still showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.removeActivity(this);
        if (tv_timer != null) {
            tv_timer.stop();
        }
        pollHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }
}
