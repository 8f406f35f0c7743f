/*
 * Runs the order payment screen: it shows the order passed in the intent, lets the user apply
 * coupons of one face value, works out the amount still due, and asks the server to open a WeChat
 * payment or complete a zero-amount one. onCreateProxy takes one of two paths: an order flagged as
 * other-pay is bound straight from its server results, otherwise the wallet is fetched and
 * showCouponList hands over to initPayInfo, which sets up the coupon picker. The fields
 * selectedCouponIndex, selectedCouponMoney, orderPrice and payAmount are shared by the picker
 * handlers and by getPairs, which builds the payment request. After WeChat is launched, each
 * resume polls the payment status up to five times, a second apart.
 */
package com.mellevia.ws.mall.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.OrderDetailNavigator;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.PayStatus;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.mall.PayOrderDetail;
import com.mellevia.ws.model.mall.WalletEntity;
import com.mellevia.ws.model.mall.WeixinPayReq;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.OnItemSelectListener;
import com.mellevia.ws.widget.PromptDialog;
import com.mellevia.ws.widget.SingleListPopup;
import com.mellevia.ws.wechat.WeChatShare;
import com.mellevia.ws.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付
 */
public class OrderPayActivity extends WBaseActivity implements
        NameValuePairSource {

    /**
     * These view fields are filled by the generated view binder and set back to null by its
     * unbind; they are package-private because the binder assigns them directly.
     */
    @Bind(R.id.aup_number)
    AddSubNumberPicker mAddSubView;
    @Bind(R.id.tv_transactionNo)
    TextView tv_transactionNo;
    @Bind(R.id.tv_product_name)
    TextView tv_product_name;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_integral_money)
    TextView tv_integral_money;
    @Bind(R.id.hv_head)
    HeadView hv_head;
    @Bind(R.id.tv_timer)
    TimerTextView tv_timer;
    @Bind(R.id.tv_coupon_info)
    TextView tv_coupon_info;
    @Bind(R.id.tv_select_coupon)
    TextView tv_select_coupon;
    @Bind(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @Bind(R.id.tv_discount_money)
    TextView tv_discount_money;

    /**
     * Only created by requestWalletInfo, so it stays null on the other-pay path; dismissLoading
     * checks for that.
     */
    private LoadingDialog2 loadingDialog;

    /**
     * 优惠券剩余可用总额
     */
    private double couponAsset = 0;
    /**
     * 待使用优惠券总面值
     */
    private double productCouponAmount = 0;
    /**
     * Face value string of the chosen coupon, as the server sent it; getPairs sends it as the
     * coupon value and selectStoredCouponIndex compares it numerically against the wallet's
     * summaries.
     */
    private String selectedCouponMoney;

    /**
     * Read from the IKEY_ORDER_INFO intent extra in onCreateProxy; its results supply the
     * transaction number, prices and payment deadline used throughout.
     */
    OrderDetail orderDetail;

    /**
     * Index into wallet.getCouponSummary(); because showCouponList builds couponTexts from those
     * summaries in order, it also indexes couponTexts. It starts at 0, matching the first summary
     * that showCouponList preselects.
     */
    private int selectedCouponIndex;

    /**
     * Coupon holdings from the wallet request, or LoginState's cached total asset when that
     * request fails or the other-pay path needs it.
     */
    private WalletEntity wallet;

    /**
     * 待付金额（积分抵扣后）
     */
    private double payAmount;
    /**
     * 待付金额(积分抵扣前)
     */
    private double orderPrice;

    /**
     * 是否仍在支付时限内
     */
    boolean payable = true;

    /**
     * Sets the layout and creates the WeChat helper that startPayment needs, then lets the order
     * from the intent pick the path.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.order_pay_activity);

        // The header's back control asks before leaving, just as onBackPressed does; only
        // confirming calls openOrderDetail, which opens the order's detail screen and finishes
        // this one.
        hv_head.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptDialog.create(context,
                        "您的支付未完成，\n是否离开当前页面？")
                        .setCancelText("取消")
                        .setOkText("离开")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openOrderDetail();
                            }
                        })
                        .show();

            }
        });

        weixinPayManager = new WeChatShare(context);

        orderDetail = (OrderDetail) getIntent()
                .getSerializableExtra("IKEY_ORDER_INFO");
        // bindOtherPayInfo returns false for a normal order and also for a first other-pay attempt
        // with no discount; both then go through the wallet request and initPayInfo.
        boolean isOtherPay = bindOtherPayInfo();
        if (!isOtherPay)
            requestWalletInfo();

    }

    /**
     * 绑定其他支付
     */
    private boolean bindOtherPayInfo() {

        // Only an other-pay order with results is bound here; when its results are null nothing is
        // shown, yet the method still returns true and no wallet request follows.
        if (orderDetail.isOtherPay()) {
            if (orderDetail.getResults() != null) {
                // The transaction number and order type are kept in preferences so that
                // openOrderDetail can later pick the right detail screen.
                mPreferences.setPrefString(AppKeys.orderCode, orderDetail.getResults().getTransactionNo());
                mPreferences.setPrefString(AppKeys.orderType, orderDetail.getType());
                String discountPrice = orderDetail.getResults()
                        .getDiscountPrice();
                double priceDouble = Double.parseDouble(discountPrice);
                // The discount is truncated to whole units before the coupon test: "12.8" gives 12
                // and shows coupons, while "0.5" gives 0 and counts as no discount.
                int priceInt = (int) priceDouble;
                // A repeat attempt shows the coupon the server already applied but locks it: the
                // selector is made unclickable and the picker is set unclickable at the server's
                // count.
                if (hasLastPayment()) {// 非首次支付
                    if (priceInt > 0) {// 且有优惠券
                        ll_coupon.setVisibility(View.VISIBLE);
                        tv_coupon_info.setVisibility(View.VISIBLE);
                        selectedCouponMoney = orderDetail.getResults()
                                .getCouponMoney();
                        tv_select_coupon.setText(selectedCouponMoney + "元优惠券");
                        tv_select_coupon.setClickable(false);
                        int couponCount = orderDetail.getResults()
                                .getCouponCount();
                        // A failed parse leaves couponAsset at its previous value, which is 0 on
                        // first use; on this path the figure only feeds the info text.
                        try {
                            couponAsset = Double.parseDouble(LoginState
                                    .getTotalAsset(context).getCoupon());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            productCouponAmount = Double.parseDouble(orderDetail
                                    .getResults().getProduct()
                                    .getCouponAmount());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // There is no wallet request on this path, so the cached total asset
                        // supplies the coupon summaries that the next two calls read.
                        if (wallet == null)
                            wallet = LoginState.getTotalAsset(context);
                        // The index must match the server's coupon money before the maximum is
                        // computed, because getMaxUsableCouponCount reads the summary at
                        // selectedCouponIndex.
                        selectStoredCouponIndex();
                        mAddSubView.setMaxLimit(getMaxUsableCouponCount());
                        mAddSubView.setDefaultNumber(couponCount);
                        mAddSubView.setUnClick();
                        tv_coupon_info.setText(String.format(
                                getString(R.string.order_coupon_use),
                                NumberUtils.formatDouble(couponAsset),
                                NumberUtils.formatDouble(productCouponAmount)));
                    } else {
                        ll_coupon.setVisibility(View.GONE);
                        tv_coupon_info.setVisibility(View.GONE);
                    }
                } else {
                    // A first attempt with a discount shows the same coupon data but leaves the
                    // selector and the picker usable.
                    if (priceInt > 0) {// 且有优惠券
                        ll_coupon.setVisibility(View.VISIBLE);
                        tv_coupon_info.setVisibility(View.VISIBLE);
                        selectedCouponMoney = orderDetail.getResults()
                                .getCouponMoney();
                        tv_select_coupon.setText(selectedCouponMoney + "元优惠券");
                        int couponCount = orderDetail.getResults()
                                .getCouponCount();
                        try {
                            couponAsset = Double.parseDouble(LoginState
                                    .getTotalAsset(context).getCoupon());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            productCouponAmount = Double.parseDouble(orderDetail
                                    .getResults().getProduct()
                                    .getCouponAmount());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (wallet == null)
                            wallet = LoginState.getTotalAsset(context);
                        selectStoredCouponIndex();
                        mAddSubView.setMaxLimit(getMaxUsableCouponCount());
                        mAddSubView.setDefaultNumber(couponCount);
                        tv_coupon_info.setText(String.format(
                                getString(R.string.order_coupon_use), NumberUtils
                                        .formatDouble(couponAsset),
                                NumberUtils.formatDouble(productCouponAmount)));
                    } else {
                        // A first attempt without a discount returns false, so onCreateProxy falls
                        // back to the wallet request and the normal initPayInfo screen.
                        return false;
                    }
                }

                if (orderDetail.getResults().getProduct() != null)
                    tv_product_name.setText(orderDetail.getResults()
                            .getProduct().getProductName());
                // The discount label uses the truncated value, so a discount price of 12.8 shows
                // as ¥12.
                tv_discount_money.setText(String.format(getString(R.string.order_discount_money),
                        "¥" + priceInt));
                // Both figures come from the server's pay price, so on this path the amount due is
                // the server's figure with no local coupon subtraction.
                payAmount = Double.parseDouble(orderDetail
                        .getResults().getPayPrice());
                orderPrice = payAmount;
                tv_transactionNo.setText(String.format(
                        getString(R.string.transaction_no), orderDetail
                                .getResults().getTransactionNo()));

                // The order total is unit money times quantity, e.g. 50.0 × 3 = 150.0; it fills
                // both the total and pending lines, while the amount-due line shows the server's
                // pay price.
                double priceMoney = orderDetail.getResults()
                        .getProductMoney()
                        * orderDetail.getResults().getQuantity();
                PriceTextBinder.bindLabeledCashAndPoints(
                        tv_total,
                        "订单总额：",
                        NumberUtils.formatNumberString(orderDetail.getResults()
                                .getIntegral()),
                        "¥" + NumberUtils.formatDouble(priceMoney));
                PriceTextBinder
                        .bindLabeledPrice(tv_pay, "待付金额：", "¥"
                                + NumberUtils.formatDouble(priceMoney));
                PriceTextBinder.bindAmountDue(tv_integral_money,
                        "¥" + NumberUtils.formatDouble(orderPrice));
            }
        }
        return orderDetail.isOtherPay();
    }

    /**
     * Renders the normal path once the wallet is known. The amount due and the discount are reset
     * to ¥0 first, so they stay at ¥0 if the order has no results; otherwise the prices, coupon
     * row, picker and countdown are set up in that order.
     */
    private void initPayInfo() {

		/*
         * 积分抵扣后金额
		 */
        PriceTextBinder.bindAmountDue(tv_integral_money, "¥0");
        tv_discount_money.setText(String.format(getString(R.string.order_discount_money),
                "¥0"));

        if (orderDetail.getResults() != null) {
            mPreferences.setPrefString(AppKeys.orderCode, orderDetail.getResults().getTransactionNo());
            mPreferences.setPrefString(AppKeys.orderType, orderDetail.getType());
            // orderPrice is the base for every later discount and payAmount starts equal to it; a
            // bad price string leaves both at their earlier values, 0 on first use.
            try {
                orderPrice = Double.parseDouble(orderDetail.getResults().getPayPrice());
                payAmount = orderPrice;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                couponAsset = Double.parseDouble(LoginState.getTotalAsset(context)
                        .getCoupon());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A missing product makes this throw and leaves productCouponAmount at 0, which
                // hides the coupon row below.
                productCouponAmount = Double
                        .parseDouble(orderDetail.getResults().getProduct().getCouponAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogManager.i("可用优惠券: " + couponAsset + "||可用优惠券总额: "
                    + productCouponAmount);

            if (orderDetail.getResults().getProduct() != null) {
                tv_product_name.setText(orderDetail.getResults().getProduct().getProductName());
            }
            tv_transactionNo.setText(String.format(
                    getString(R.string.transaction_no), orderDetail.getResults().getTransactionNo()));
            PriceTextBinder.bindLabeledCashAndPoints(
                    tv_total, "订单总额：", NumberUtils.formatNumberString(orderDetail
                            .getResults().getIntegral()), "¥" + NumberUtils
                            .formatDouble(orderPrice));
            PriceTextBinder.bindLabeledPrice(tv_pay, "待付金额：", "¥"
                    + NumberUtils.formatDouble(orderPrice));
            PriceTextBinder.bindAmountDue(tv_integral_money, "¥"
                    + NumberUtils.formatDouble(orderPrice));

            // The coupon row appears only when the user holds coupons and the product allows some;
            // for example, couponAsset 30 with productCouponAmount 0 hides it. getPairs sends
            // coupon data only while the row is visible.
            if (couponAsset <= 0 || productCouponAmount <= 0) {
                ll_coupon.setVisibility(View.GONE);
                tv_coupon_info.setVisibility(View.GONE);
            } else {

                ll_coupon.setVisibility(View.VISIBLE);
                tv_coupon_info.setVisibility(View.VISIBLE);
                tv_coupon_info.setText(String.format(getString(R.string.order_coupon_use),
                        NumberUtils.formatDouble(couponAsset),
                        NumberUtils.formatDouble(productCouponAmount)));
                // Runs only when the row is shown, so the picker's limits and the initial discount
                // are set only for orders that can use coupons.
                bindCouponPicker();
            }

            // The countdown is also started from onResume; startCountdown stops any running timer
            // first.
            startCountdown();
        }
        // The activity is added to the application's activity list here and removed in onDestroy.
        MyApplication.addActivity(this);
        // Clears the confirm flag that showResultDialog sets to true when the user leaves after a
        // result message.
        mPreferences.setPrefBoolean("PKEY_CONFIRM_PAY", false);

    }

    /**
     * 获得单面值最大使用数量
     */
    private int getMaxUsableCouponCount() {
        // Reads the total count and face value of the selected summary, truncated to whole
        // numbers; any failure, such as a null wallet or an index past the end of the list, leaves
        // both at 0 and the result at 0.
        int couponMaxCount = 0;
        int couponMaxCountWeb = 0;
        int couponPrice = 0;
        try {
            couponMaxCountWeb = (int) Double
                    .parseDouble(wallet.getCouponSummary()
                            .get(selectedCouponIndex).getCouponTotal());
            couponPrice = (int) Double.parseDouble(wallet.getCouponSummary()
                    .get(selectedCouponIndex).getCouponPrice());
        } catch (Exception e) {
            e.printStackTrace();

        }
        LogManager.i("||优惠券面值=" + couponPrice + "优惠券数量: "
                + couponMaxCountWeb);
        // Finds the fewest coupons whose face value covers productCouponAmount, capped at the
        // number held. With amount 25 and face value 10, the amounts left are 15, then 5, then -5,
        // giving 3; holding only 2 ends the loop at 2. A zero face value never covers a positive
        // amount, so the whole count is returned.
        for (int i = 0; i < couponMaxCountWeb; i++) {
            double remaining = productCouponAmount - (i + 1) * couponPrice;
            if (remaining <= 0) {
                couponMaxCount = i + 1;
                break;
            } else {
                couponMaxCount = couponMaxCountWeb;
            }
        }
        return couponMaxCount;
    }

    /**
     * Points selectedCouponIndex at the first summary whose face value equals selectedCouponMoney
     * as a number, so "10" matches "10.00". Entries that fail to parse are skipped, and with no
     * match the index keeps its previous value.
     */
    private void selectStoredCouponIndex() {
        if (wallet == null || wallet.getCouponSummary() == null)
            return;
        for (int i = 0; i < wallet.getCouponSummary().size(); i++) {
            try {
                if (Double.parseDouble(wallet.getCouponSummary().get(i).getCouponPrice())
                        == Double.parseDouble(selectedCouponMoney)) {
                    selectedCouponIndex = i;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Labels shown in the coupon popup, one per wallet summary in the same order; selectCoupon
     * does nothing while the list is empty, as on the other-pay path, where it is never filled.
     */
    private List<String> couponTexts = new ArrayList<>();

    /**
     * 请求优惠券信息
     */
    private void requestWalletInfo() {
        // Shows a loading dialog and fetches the wallet. Success caches the raw response under
        // PKEY_TOTAL_ASSET and parses it; failure falls back to LoginState's cached total asset.
        // Either way, showCouponList continues the setup.
        loadingDialog = LoadingDialog2.createDialog(context,"正在请求数据");
        loadingDialog.show();
        requestManager.setShowErrorToast(true);
        requestManager.performRequest(Method.GET, ApiUrls.getWalletUrl(),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String responseString) {
                        // Returns early when context is null, skipping all later screen work.
                        if (context == null)
                            return;

                        dismissLoading();

                        mPreferences.setPrefString("PKEY_TOTAL_ASSET",
                                responseString);

                        wallet = GsonUtils.fromJson(
                                responseString, WalletEntity.class);
                        showCouponList();
                    }

                    @Override
                    public void onFailure(int errorCode, String responseString,
                                          ErrorInfo errorInfo) {
                        if (context == null)
                            return;

                        dismissLoading();

                        wallet = LoginState.getTotalAsset(context);
                        showCouponList();

                    }
                });

    }

    /**
     * 显示优惠券列表
     */
    private void showCouponList() {
        // With a null wallet nothing happens here, so initPayInfo never runs and the screen keeps
        // its layout defaults.
        if (wallet != null) {
            final List<WalletEntity.CouponSummary> summaries = wallet.getCouponSummary();
            if (summaries != null && !summaries.isEmpty()) {
                // Labels are built in summary order; for example, a face value of 10 gives a label
                // of the form 10元优惠券.
                couponTexts.clear();
                for (WalletEntity.CouponSummary summary : summaries) {
                    String text = NumberUtils.formatNumberString(summary
                            .getCouponPrice()) + "元优惠券";
                    couponTexts.add(text);
                }
            }

            // The view updates are posted with runOnUiThread because this runs from the request
            // callback; the first summary becomes the default choice, matching selectedCouponIndex
            // 0.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!couponTexts.isEmpty()) {
                        tv_select_coupon.setText(couponTexts.get(0));
                        selectedCouponMoney = summaries.get(0).getCouponPrice();
                    }
                    postInitPayInfo();
                }
            });
        }
    }

    /**
     * runOnUiThread runs the task at once when the caller is already on the UI thread and posts it
     * otherwise.
     */
    private void postInitPayInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initPayInfo();
            }
        });
    }

    /**
     * Posted to the UI thread because it is called from request callbacks; it does nothing when no
     * loading dialog was created.
     */
    public void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume restarts the countdown from the order's payment deadline.
        if (orderDetail != null && orderDetail.getResults() != null)
            startCountdown();

        // Once WeChat has been launched, returning here restarts status polling: pending poll
        // messages are dropped and a fresh one is sent. pollCount is reset after the send, but the
        // reset still takes effect first because the message is handled later on the main thread,
        // so each resume allows five more polls.
        if (waitingWeixinResult) {
            pollHandler.removeMessages(0);
            pollHandler.sendEmptyMessage(0);
        }
        pollCount = 0;
    }

    /**
     * 开始计时
     */
    private void startCountdown() {
        // The remaining time comes from the order's payment waiting time; zero or less marks the
        // order unpayable at once without starting the timer.
        long millis = DateUtils.remainingMillis(orderDetail.getResults()
                .getPayWaitingTime());
        if (millis > 0) {
            if (tv_timer != null) {
                // Stopping first means a repeated call restarts the timer rather than starting it
                // again while it runs.
                tv_timer.stop();
            }
            tv_timer.setTimes(millis);
            tv_timer.start();
            // When the timer runs out, payable turns false and pay then only shows the expiry
            // toast.
            tv_timer.setStopListener(new TimerTextView.StopListener() {
                @Override
                public void onStop() {
                    payable = false;
                }
            });
        } else
            payable = false;
    }

    /**
     * 跳转到订单详情
     */
    private void openOrderDetail() {
        // Routes by the order type stored in preferences to one of four detail screens, passing
        // the stored order code; an unknown or missing type opens nothing, and this screen
        // finishes in every case.
        final String code = mPreferences.getPrefString(AppKeys.orderCode);
        String type = mPreferences.getPrefString(AppKeys.orderType);
        LogManager.i("详情 ：" + type + "||" + code);
        Intent intent = null;
        if ("payment.createOrderForExperienced".equals(type)) {
            intent = new Intent(context, OrderExperienceDetailActivity.class);
        } else if ("payment.createOrderForGift".equals(type)) {
            intent = new Intent(context, OrderGiftDetailActivity.class);
        } else if ("payment.createOrderForRoute".equals(type)) {
            intent = new Intent(context, OrderTourDetailActivity.class);
        } else if ("payment.createOrderForTicket".equals(type)) {
            intent = new Intent(context, OrderTicketDetailActivity.class);

        }

        if (intent != null) {
            intent.putExtra(AppKeys.orderCode, code);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 优惠券数量变化
     */
    private void bindCouponPicker() {
        // Applies the picker's starting count at once, then recomputes the discount on every count
        // change. Both steps read the selected summary, so the wallet must already be set.
        if (orderDetail.getResults() != null) {
            setupCouponPicker();
            int initialCount = mAddSubView.getCount();
            updateDiscount(initialCount);
            mAddSubView.setCountChangeListner(new AddSubNumberPicker.CountChangeListener() {

                @Override
                public void onCountChanged(int count) {
                    updateDiscount(count);
                }
            });
        }
    }

    /**
     * 非首次支付
     */
    private boolean hasLastPayment() {
        // A numeric last payment id above 0 marks a repeat attempt: "123" gives true and "0" gives
        // false. Empty or non-numeric ids leave isFirstPayment as it was, and once it is set false
        // this class never sets it back.
        try {
            String lastPaymentId = orderDetail.getResults().getLastPaymentId();
            if (!TextUtils.isEmpty(lastPaymentId)) {
                boolean hasLastPay = Long.parseLong(lastPaymentId) > 0;
                if (hasLastPay)
                    isFirstPayment = false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return !isFirstPayment;
    }

    private boolean isFirstPayment = true;

    /**
     * Bounds the picker from 0 to the computed maximum and preselects one coupon, or zero when
     * none can be used; it runs again on each coupon selection.
     */
    private void setupCouponPicker() {

        int maxCount = getMaxUsableCouponCount();
        mAddSubView.setMinLimit(0);
        mAddSubView.setMaxLimit(maxCount);
        if (maxCount == 0) {
            mAddSubView.setDefaultNumber(0);
        } else {
            mAddSubView.setDefaultNumber(1);
        }
    }

    /**
     * 优惠券使用后折扣更新
     *
     * @param count 优惠券数量
     */
    private void updateDiscount(int count) {

        // The discount is face value times count, capped at productCouponAmount. With face value
        // 10, count 3, a cap of 25 and orderPrice 100, the 30 becomes 25 and payAmount becomes 75.
        // A count of 0 or a failed lookup gives no discount, so payAmount equals orderPrice.
        double discount = 0;
        if (count != 0) {
            try {
                double couponPrice = Double.parseDouble(wallet
                        .getCouponSummary().get(selectedCouponIndex)
                        .getCouponPrice());
                discount = couponPrice * count;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (discount > productCouponAmount) {
            discount = productCouponAmount;
        }

        payAmount = subtractNonNegative(orderPrice, discount);
        if (payAmount < 0) {
            payAmount = 0;
        }
        PriceTextBinder.bindAmountDue(tv_integral_money, "¥"
                + NumberUtils.formatDouble(payAmount));
        tv_discount_money.setText(String.format(getString(R.string.order_discount_money),
                "¥" + NumberUtils.formatDouble(discount)));

    }

    /**
     * 一种减法 保证结果>=0
     *
     * @return 如果a-b>=0,返回a-b,否则返回0
     */
    private double subtractNonNegative(double a, double b) {
        // 扩大10倍数，实现小数相减
        double ret = 0.0;
        // 转换为String
        String aStr = a + "";
        String bStr = b + "";
        // 取较长字符串的长度作为放大位数
        double len = aStr.length() > bStr.length() ? aStr.length()
                : bStr.length();
        LogManager.i("len = " + len);
        // Both values are scaled by 10 to the power of the longer string's length before
        // subtracting. For 100.0 and 25.0 the lengths are 5 and 4, so the scale is 100000, and
        // 10000000 − 2500000 gives 75.0 after scaling back; a negative difference returns 0.
        double scale = Math.pow(10, len);
        BigDecimal scaledA = new BigDecimal(a * scale);
        BigDecimal scaledB = new BigDecimal(b * scale);
        ret = scaledA.subtract(scaledB).doubleValue() / scale;
        return ret < 0 ? 0 : ret;
    }


    /**
     * 去支付
     */
    @OnClick(R.id.btn_pay)
    void pay() {
        // Payment starts only while payable is true; once the countdown has ended, a toast reports
        // that the payment time has passed.
        if (payable)
            startPayment();
        else
            ToastUtils.show(context,"已经超过支付时间");

    }

    /**
     * 选择优惠券
     */
    @OnClick(R.id.tv_select_coupon)
    void selectCoupon() {
        // Opens a popup of the coupon labels at the current index. A choice updates the index,
        // label and face value, then resets the picker and recomputes the discount, so the count
        // starts over for the new face value.
        if (!couponTexts.isEmpty()) {
            SingleListPopup popup = new SingleListPopup(context);
            popup.setSelectListener(new OnItemSelectListener() {

                @Override
                public void onItemSelected(int index) {
                    selectedCouponIndex = index;
                    tv_select_coupon.setText(couponTexts
                            .get(selectedCouponIndex));
                    selectedCouponMoney = wallet.getCouponSummary()
                            .get(selectedCouponIndex).getCouponPrice();
                    setupCouponPicker();
                    int initialCount = mAddSubView.getCount();
                    updateDiscount(initialCount);
                }
            });
            popup.setTitle("选择优惠券");
            popup.setData(couponTexts, selectedCouponIndex);

            popup.show();
        }
    }

    private PayOrderDetail payOrderDetail = null;

    WeChatShare weixinPayManager;

    /**
     * 微信开始支付
     */
    public void startPayment() {
        // The WeChat install check applies only when money is due; a zero amount goes ahead
        // without it.
        if (payAmount > 0) {
            if (!weixinPayManager.isWeChatInstalled()) {
                ToastUtils.show(context,"未安装微信");
                return;
            }
        }
        // Stores the order code and type again so that the order detail screens opened after
        // payment can find this order.
        mPreferences.setPrefString(AppKeys.orderCode, orderDetail.getResults().getTransactionNo());
        mPreferences.setPrefString(AppKeys.orderType, orderDetail.getType());
        final LoadingDialog2 dialog = LoadingDialog2.createDialog(context,"正在确认支付");
        dialog.show();
        AuthHttpRequest httpRequest = new AuthHttpRequest(context);
        String apiMethod = "payment.v2.choosePaymentChannel";
        // The signature and the body are built from separate getPairs calls; both read the same
        // fields, so they match as long as nothing changes between the two calls.
        String sign = RequestSigner.signWithAuthToken(context, apiMethod,
                getPairs());
        String content = RequestSigner.signAndBuildJson(context, apiMethod,
                getPairs());
        httpRequest.performRequest(Method.POST, ApiUrls.getRpcUrl(
                apiMethod, sign), content, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseString) {

                try {
                    payOrderDetail = JsonUtils.getJsonObject(
                            "payment.v2.choosePaymentChannel", responseString,
                            PayOrderDetail.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (payOrderDetail != null) {
                    // A response code of 7023 locks the coupons and shows the server's message in
                    // a dialog whose button leads to the order detail; it returns before the
                    // success check.
                    if ("7023".equals(payOrderDetail.getCode())) {
                        disableCouponSelection();
                        showResultDialog(payOrderDetail.getMsg());
                        dialog.dismiss();
                        return;
                    }
                    if (payOrderDetail.getIsSuccess()) {
                        disableCouponSelection();

                        // With nothing left to pay, the server's acceptance completes the order,
                        // so the success screen opens and this one finishes.
                        if (payAmount <= 0) {// 零元支付
                            startActivity(new Intent(context, OrderPaySuccessActivity.class));
                            dialog.dismiss();
                            finish();
                        } else {
                            ToastUtils.show(context,"正在跳转微信支付");
                            if (payOrderDetail.getResults() != null
                                    && payOrderDetail.getResults()
                                    .getOrderInfo() != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAddSubView.setUnClick();
                                    }
                                });
                                // orderInfo is a JSON string that is parsed again into the fields
                                // the WeChat request needs.
                                WeixinPayReq weixinPayReq = new WeixinPayReq();
                                PayOrderDetail.OrderInfo order = GsonUtils.fromJson(
                                        payOrderDetail.getResults()
                                                .getOrderInfo(),
                                        PayOrderDetail.OrderInfo.class);
                                weixinPayReq.setAppId(order.getAppid());
                                weixinPayReq.setNonceStr(order.getNoncestr());
                                weixinPayReq.setPackageValue(order.getPackageX());
                                weixinPayReq.setPartnerId(order.getPartnerid());
                                weixinPayReq.setSign(order.getSign());
                                weixinPayReq.setTimeStamp(order.getTimestamp());
                                weixinPayReq.setPrepayId(order.getPrepayid());
                                LogManager.i("weixin pay = "
                                        + weixinPayReq.toString());
                                weixinPayManager.pay(weixinPayReq);

                                // Stores the order pay type under PKEY_PAY_TYPE, the same value
                                // that showResultDialog stores.
                                mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_ORDER);
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // From here on, onResume polls the payment status each time the
                                // user comes back.
                                waitingWeixinResult = true;
                            } else {
                                ToastUtils.show(context,"服务器没有返回支付信息");
                            }
                        }
                    } else {
                        // When isSuccess is false, the server's message is shown; the loading
                        // dialog is closed below in every branch except 7023, which closes it and
                        // returns.
                        ToastUtils.show(context, payOrderDetail.getMsg());
                    }
                } else {
                    ToastUtils.show(context,"服务器返回空数据");
                    LogManager.e("服务器返回空数据");
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(int errorCode, String responseString,
                                  ErrorInfo errorInfo) {
                // A failed request only closes the loading dialog; the coupon choice stays
                // unlocked for another try.
                dialog.dismiss();

            }
        });

    }

    /**
     * Set once WeChat is launched and never reset in this class, so every later resume restarts
     * polling.
     */
    private boolean waitingWeixinResult = false;

    /**
     * Locks the coupon selector and picker after the server has taken the exchange, so the coupon
     * choice that was sent can no longer change on screen.
     */
    private void disableCouponSelection() {
        if (tv_select_coupon != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    tv_select_coupon.setClickable(false);
                    mAddSubView.setUnClick();
                }
            });
        }
    }

    /**
     * Shows a message whose button opens the order detail through OrderDetailNavigator, sets
     * PKEY_CONFIRM_PAY to true, stores the order pay type and finishes; it is used for the 7023
     * response and for a confirmed payment.
     */
    private void showResultDialog(String text) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                PromptDialog.create(context, text)
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OrderDetailNavigator.openOrderDetail(mPreferences, context);
                                mPreferences.setPrefBoolean("PKEY_CONFIRM_PAY", true);
                                mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_ORDER);
                                finish();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Builds the payment request parameters: the transaction number, a fixed WeChat channel and
     * app type, and an exchange JSON holding the order's points, the coupon when one applies, and
     * payAmount as a string such as "75.0".
     */
    @Override
    public List<NameValuePair> getPairs() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("transaction_no", orderDetail.getResults()
                .getTransactionNo()));
        pairs.add(new NameValuePair("paymentChannelCode", "weixinpay"));
        pairs.add(new NameValuePair("appType", "APP"));
        OrderPay.Exchange exchange = new OrderPay.Exchange();
        OrderPay.Exchange.IntegralEntity integral = new OrderPay.Exchange.IntegralEntity();
        integral.setValue(orderDetail.getResults().getIntegral());
        exchange.setIntegral(integral);
        // Coupon data is sent only while the row is visible, so an order whose row was hidden pays
        // with no coupon even if the picker holds a count.
        if (ll_coupon.getVisibility() == View.VISIBLE) {
            OrderPay.Exchange.CouponEntity coupon = new OrderPay.Exchange.CouponEntity();
            coupon.setValue(selectedCouponMoney);
            coupon.setQuantity("" + mAddSubView.getCount());
            exchange.setCoupon(coupon);
        }

        OrderPay.Exchange.MoneyEntity money = new OrderPay.Exchange.MoneyEntity();
        money.setValue("" + payAmount);
        exchange.setMoney(money);
        String exchangeJson = GsonUtils.toJson(exchange);
        pairs.add(new NameValuePair("exchange", exchangeJson));
        return pairs;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly, since super is not called; only confirming the prompt
        // leaves, through openOrderDetail.
        PromptDialog.create(context, "您的支付未完成，\n是否离开当前页面？")
                .setCancelText("取消")
                .setOkText("离开")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openOrderDetail();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and clears all poll messages so that no status request is scheduled
        // after the screen is gone.
        super.onDestroy();
        MyApplication.removeActivity(this);
        if (tv_timer != null)
            tv_timer.stop();
        dismissLoading();
        pollHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 查询支付状态的参数
     */
    public List<NameValuePair> buildPaymentStatusParams() {
        // A status query needs only the transaction number.
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("transaction_no", orderDetail.getResults().getTransactionNo()));
        return pairs;
    }


    /**
     * 微信轮询
     */
    int pollCount = 0;
    /**
     * Created on the main thread along with the activity, so its messages are handled there. Each
     * message either stops at pollCount 5, or schedules the next message a second later, sends one
     * status request and counts it, so pollCount values 0 to 4 send five requests per resume.
     */
    Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (pollCount == 5) {
                pollHandler.removeCallbacksAndMessages(null);
            } else {
                // The next poll is scheduled before the request, so polling goes on whether or not
                // the request answers.
                pollHandler.sendEmptyMessageDelayed(0, 1000);
                AuthHttpRequest httpRequest = new AuthHttpRequest(context);
                httpRequest.setShowErrorToast(false);
                String apiMethod = "payment.getPaymentStatus";
                String sign = RequestSigner.signWithAuthToken(context, apiMethod,
                        buildPaymentStatusParams());
                String content = RequestSigner.signAndBuildJson(context, apiMethod,
                        buildPaymentStatusParams());
                httpRequest.performRequest(Method.POST, ApiUrls
                                .getRpcUrl(apiMethod, sign), content,
                        new RequestListener2() {
                            @Override
                            public void onSuccess(int statusCode, String responseString) {
                                if (context == null)
                                    return;

                                PayStatus status = JsonUtils.getJsonObject(
                                        "payment.getPaymentStatus",
                                        responseString, PayStatus.class);
                                // A confirmed payment stops polling and shows the success dialog;
                                // any other answer, or a failure, lets the next poll run.
                                if (status != null && status.getResults() != null) {
                                    if (status.getResults().getStatus()) {
                                        pollHandler.removeCallbacksAndMessages(null);
                                        showResultDialog("支付成功");
                                    }
                                }

                            }

                            @Override
                            public void onFailure(int errorCode,
                                                  String responseString, ErrorInfo errorInfo) {
                            }
                        });

                pollCount++;

            }
        }
    };
}
