/*
 * Shows an order passed in by intent, checks the user's coin balance against the amount owed, and
 * either enables payment or shows the shortfall along with recharge and stored-card options.
 * onCreateProxy calls loadOrderInfo, which reads the order, starts the payment-deadline timer,
 * fills the labels and calls loadBalance(false) to check the balance for display only. When the
 * balance is too low, loadBalance greys out pay, records shortfall and calls loadStorageInfo. A
 * pay click calls loadBalance(true), which checks again and then calls startPayment. startPayment
 * posts parameters from buildPayParams and acts on the server's result code. The callbacks share
 * tourAmount, tourCoinBalance, shortfall and payAvailable.
 */
package com.mellevia.ws.schedule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.utils.HouseDescriptionFormatter;
import com.mellevia.ws.mine.controller.BuyTravelMoney2Activity;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.model.mall.OrderPay.Exchange;
import com.mellevia.ws.model.mall.PayOrderDetail;
import com.mellevia.ws.model.schedule.PayStorageEntity;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.widget.PromptDialog;
import com.mellevia.ws.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HolidayOrderPay2Activity extends WBaseActivity {

    @Bind(R.id.tv_order_code) TextView tv_order_code;//订单号
    @Bind(R.id.tv_house_name) TextView tv_house_name;//公寓名
    @Bind(R.id.tv_include) TextView tv_include;//包含xx
    @Bind(R.id.tv_time) TextView tv_time;//入住时间
    @Bind(R.id.tv_pay_money) TextView tv_pay_money;//支付金额
    @Bind(R.id.tv_timer) TimerTextView tv_timer;
    @Bind(R.id.tv_cha) TextView tv_cha;//还差
    @Bind(R.id.tv_my_u) TextView tv_my_u;//我的U币
    @Bind(R.id.tv_cha_u) TextView tv_cha_u;//差u
    @Bind(R.id.tv_recharge) TextView tv_recharge;//充值
    @Bind(R.id.tv_price) TextView tv_price;//价格显示
    @Bind(R.id.tv_pay) TextView tv_pay;//支付
    @Bind(R.id.tv_storage) TextView tv_storage;
    private PayOrderDetail payOrderDetail;

    /************** 订单数据 ****************/
    MyOrder order;
    ScheduleDetailEntity scheduleDetail;//项目，用于查询游币余额
    PayStorageEntity storageEntity;//储蓄卡信息
    /**
     * This is the server's string, kept unparsed. It is parsed to a double only for the comparison
     * in loadBalance and is sent unchanged as the tour-coin value in buildPayParams.
     */
    private String tourAmount = "0";//应付U币
    /**
     * Overwritten with the raw object value of each balance response. The recharge and storage
     * screens receive it as IKEY_MY_U.
     */
    private String tourCoinBalance = "0";//游币余额
    /**
     * Turned off when the countdown stops or the deadline has already passed. Only the pay click
     * reads it.
     */
    boolean payAvailable = true;//是否可以点击支付
    /**
     * Assigned only in the insufficient-balance branch of loadBalance. While it is 0, the recharge
     * and storage clicks do nothing.
     */
    private double shortfall = 0;//U币短缺


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_holiday_order_pay_2);
        loadOrderInfo();
    }

    /**
     * 显示订单信息
     */
    private void loadOrderInfo() {
        try {
            // Reads the order under IKEY_ORDER_INFO. A failed cast is only printed.
            order = (MyOrder) getIntent().getSerializableExtra("IKEY_ORDER_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must come after the order is read, because setupTimer takes its deadline from
        // order.getPayWaitingTime.
        setupTimer();
        tv_order_code.setText("订单号：" + order.getTransactionNo());
        tourAmount = order.getSumTourAmount();
        tv_house_name.setText(DisplayUtils.nullToEmpty(order.getTitle()));

        scheduleDetail = order.getScheduleEntity();
        if (scheduleDetail != null) {
            long checkinDate = scheduleDetail.getCheckInTime();
            long checkOutDate = scheduleDetail.getCheckOutTime();
            // Integer division drops a partial last day. For example, if ONE_DAY_MILLIS is
            // 86,400,000, a stay from 14:00 on one day to 12:00 two days later (46 hours) counts
            // as 1 night.
            int nights = (int) ((checkOutDate - checkinDate) / DateUtils.ONE_DAY_MILLIS);
            String rooms = HouseDescriptionFormatter.formatRooms(scheduleDetail.getRoomNum(),
                    scheduleDetail.getHallNum(), scheduleDetail.getWashroomNum());
            // Result looks like "<rooms>  <area>  2间/3晚": two-space separators, then quantity and
            // nights.
            String include = rooms + "  " + HouseDescriptionFormatter.formatArea(scheduleDetail.getArea()) + "  "
                    + order.getQuantity() + "间/" + nights + "晚";
            tv_include.setText(include);

            //入住时间
            String time = "入住:" + DateUtils.formatDateSlash(checkinDate) + "  退房:" + DateUtils.formatDateSlash(checkOutDate);
            tv_time.setText(time);
        }

        // The amount label and the price label both show the same formatted tourAmount.
        tv_pay_money.setText(NumberUtils.formatNumberString(tourAmount));
        tv_price.setText(NumberUtils.formatNumberString(tourAmount));
        // The loading indicator is dismissed in loadBalance on the fromPayClick ==
        // false path.
        showLoading();
        // false means this call only refreshes the balance display and never starts a payment.
        loadBalance(false);
    }


    /*****************************************************游币余额**************************************************************/

    /**
     * 查询游币余额
     */
    private void loadBalance(final boolean fromPayClick) {
        // Without schedule details there is no balance query: a pay click goes straight to
        // startPayment, and any other call just dismisses loading.
        if (scheduleDetail != null) {
            Map<String, String> params = new HashMap<>();
            params.put("beginDate", DateUtils.formatDateTime(scheduleDetail.getCheckInTime()));
            // Both beginDate and endDate are the check-in time.
            params.put("endDate", DateUtils.formatDateTime(scheduleDetail.getCheckInTime()));
            requestManager.request("excurrency.getCustomerCurrentAmount", Method.POST, ApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
                @Override
                public void onResult(int statusCode, String rawResult, String objectValue, ResultInfo resultInfo) {
                    // On the pay-click path, loading stays visible until the shortfall branch or
                    // startPayment dismisses it.
                    if (!fromPayClick)
                        dismissLoading();
                    tourCoinBalance = objectValue;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Double a = 0d;
                            Double b = 0d;
                            // A value that fails to parse stays 0. For example, amount "120" with
                            // balance "abc" gives a = 120, b = 0, so the shortfall branch runs
                            // with a shortfall of 120.
                            try {
                                a = Double.parseDouble(tourAmount);
                                b = Double.parseDouble(tourCoinBalance);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The comparison is strict, so a balance equal to the amount counts as
                            // enough. Amount 100 with balance 100 goes to payment or to the
                            // enabled layout.
                            if (a > b) {
                                dismissLoading();
                                if (fromPayClick)
                                    ToastUtils.show(context, "您的换游币不足，请先充值换游币");
                                tv_recharge.setVisibility(View.VISIBLE);

                                tv_cha.setVisibility(View.VISIBLE);
                                tv_cha_u.setVisibility(View.VISIBLE);
                                tv_my_u.setText(NumberUtils.formatDouble(b));
                                tv_my_u.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_black_u_s), null, null, null);
                                tv_my_u.setTextColor(context.getResources().getColor(R.color.gray_3));
                                // Example: amount 150, balance 120, shortfall 30. This value is
                                // shown in tv_cha_u and passed on to the recharge and storage
                                // screens.
                                shortfall = a - b;
                                tv_cha_u.setText(NumberUtils.formatDouble(shortfall));
                                tv_price.setTextColor(context.getResources().getColor(R.color.gray_c));
                                tv_price.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_gray_u), null, null, null);
                                tv_pay.setBackgroundColor(context.getResources().getColor(R.color.gray_c));
                                // Pay stops responding to clicks until a later check finds enough
                                // balance and calls setClickable(true).
                                tv_pay.setClickable(false);
                                // Whether the stored-card option appears depends on this second
                                // query.
                                loadStorageInfo();
                            } else if (fromPayClick) {
                                // Loading is deliberately left visible here; startPayment
                                // dismisses it when the request finishes.
                                startPayment();
                            } else {
                                dismissLoading();
                                tv_recharge.setVisibility(View.GONE);
                                // With no shortfall, the recharge, storage and shortfall labels
                                // are hidden.
                                tv_storage.setVisibility(View.GONE);
                                tv_cha.setVisibility(View.GONE);
                                tv_cha_u.setVisibility(View.GONE);
                                tv_my_u.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_u_min), null, null, null);
                                tv_my_u.setText(NumberUtils.formatDouble(b));
                                tv_my_u.setTextColor(context.getResources().getColor(R.color.color_price));

                                tv_price.setTextColor(context.getResources().getColor(R.color.color_price));
                                tv_price.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_u_min), null, null, null);
                                tv_pay.setBackgroundColor(context.getResources().getColor(R.color.main));
                                tv_pay.setClickable(true);
                            }
                        }
                    });
                }

                // This overload receives no object value. It only dismisses loading, so the labels
                // and the pay button keep their previous state and no payment starts.
                @Override
                public void onResult(int statusCode, String rawResult, ResultInfo resultInfo) {
                    dismissLoading();
                }
            });
        } else if (fromPayClick) {
            startPayment();
        } else {
            dismissLoading();
        }
    }


    /********************
     * 查看是否有银行卡或储蓄卡
     ********************/
    private void loadStorageInfo() {
        Map<String, String> params = new HashMap<>();
        // Cards are looked up by the value LoginState.getUser returns for the current login.
        params.put("wsUserMobile", LoginState.getUser(context));
        requestManager.request("ebk.selectListByParamsForAPPToOrder", Method.POST, ApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int statusCode, String rawResult, String objectValue, ResultInfo resultInfo) {
                // If parsing gives null, tv_storage keeps whatever visibility it already had.
                storageEntity = GsonUtils.fromJson(objectValue, PayStorageEntity.class);
                if (storageEntity != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The storage option is shown only when at least one debit card is
                            // listed.
                            if (storageEntity.getDebitCardListSize() > 0) {
                                tv_storage.setVisibility(View.VISIBLE);
                            } else {
                                tv_storage.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onResult(int statusCode, String rawResult, ResultInfo resultInfo) {
                // The overload without an object value always hides the storage option.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_storage.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /******************
     * 跳转游币支付结果页面
     *
     ********************/

    public void startPayment() {
        // buildPayParams is called twice, once for the signature and once for the body. Each call
        // also writes the transaction number to preferences.
        String sign = RequestSigner.signWithAuthToken(context, "payment.v2.choosePaymentChannel", buildPayParams());
        String body = RequestSigner.signAndBuildJson(context, "payment.v2.choosePaymentChannel", buildPayParams());
        // The signature goes into the RPC URL and the signed JSON goes in the body.
        requestManager.performRequest(Method.POST, ApiUrls.getRpcUrl("payment.v2.choosePaymentChannel", sign), body, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String content) {
                payOrderDetail = JsonUtils.getJsonObject("payment.v2.choosePaymentChannel", content, PayOrderDetail.class);
                if (payOrderDetail != null) {
                    // Code 7023 shows the server message in a confirm dialog. The return skips the
                    // dismissLoading at the end, which has already run.
                    if ("7023".equals(payOrderDetail.getCode())) {
                        dismissLoading();
                        showConfirmDialog(payOrderDetail.getMsg());
                        return;
                    } else if ("8003".equals(payOrderDetail.getCode())) {//支付失败，游币余额不足
                        dismissLoading();
                        ToastUtils.show(context, "您的换游币不足，请先充值换游币");
                        loadBalance(false);
                        return;
                    } else {
                        // For any other code, the success flag decides between the success screen
                        // (which closes this one) and a toast with the server message. Both then
                        // reach the dismissLoading below.
                        if (payOrderDetail.getIsSuccess()) {
                            ActivityUtils.startNewActivity(context, HolidayOrderPaySuccessActivity.class);
                            finish();
                        } else {
                            ToastUtils.show(context, payOrderDetail.getMsg());
                        }
                    }
                } else {
                    ToastUtils.show(context, "服务器返回空数据");
                    LogManager.e("服务器返回空数据");
                }
                dismissLoading();
            }

            @Override
            public void onFailure(int errorCode, String content, ErrorInfo errorInfo) {
                // A transport failure only dismisses loading and shows no message.
                dismissLoading();
            }
        });

    }


    /**
     * OK opens the order detail and stores PKEY_CONFIRM_PAY = true and PKEY_PAY_TYPE =
     * PAY_TYPE_HOLIDAY in preferences before closing this screen.
     */
    private void showConfirmDialog(final String msg) {
        // Called from the payment callback, so the dialog is created through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PromptDialog.create(context, msg).setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // openOrderDetail already calls finish. The preference writes below still
                        // run, because finish does not end the current method.
                        openOrderDetail();
                        mPreferences.setPrefBoolean("PKEY_CONFIRM_PAY", true);
                        mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_HOLIDAY);
                        finish();
                    }
                }).show();
            }
        });


    }

    /**
     * 打开订单详情页面
     */
    void openOrderDetail() {
        Intent intent = new Intent(context, HolidayOrderDetailActivity.class);
        // The order detail screen receives only the transaction number, under AppKeys.orderCode.
        intent.putExtra(AppKeys.orderCode, order.getTransactionNo());
        startActivity(intent);
        finish();
    }


    /**
     * description: 设置订单的最后支付时间
     */
    private void setupTimer() {
        // Remaining time to the order's pay deadline. A value of zero or less takes the expired
        // branch.
        long times = DateUtils.remainingMillis(order.getPayWaitingTime());
        if (times > 0) {
            // Any running countdown is stopped before restarting. onResume calls this method
            // again, and the restart uses the freshly computed remaining time.
            if (tv_timer != null)
                tv_timer.stop();
            // Reset to true so a resume before the deadline re-enables pay.
            payAvailable = true;
            tv_timer.setTimes(times);
            tv_timer.start();
            tv_timer.setStopListener(new TimerTextView.StopListener() {
                @Override
                public void onStop() {
                    // When the countdown ends, pay clicks show the expired toast instead of
                    // checking the balance.
                    payAvailable = false;
                }
            });
        } else {
            if (tv_timer != null)
                tv_timer.stop();
            // An expired order shows zero time left and can no longer be paid.
            tv_timer.setTimes(0);
            payAvailable = false;
        }
    }

    @OnClick({R.id.tv_storage, R.id.tv_pay, R.id.tv_recharge})
    void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_pay:
                // The deadline is checked before any loading or network call.
                if (!payAvailable) {
                    ToastUtils.show(context, "订单已超过支付时间");
                    break;
                }
                showLoading();
                // true makes loadBalance check the balance again and call startPayment if it is
                // enough.
                loadBalance(true);

                break;
            case R.id.tv_storage:
                // Stays inert until a balance check has found a shortfall.
                if (shortfall <= 0)//足够不充值
                    break;
                bundle = new Bundle();
                // The storage screen receives the shortfall, the balance, the parsed card info,
                // the transaction number and the full amount due.
                bundle.putDouble("param", shortfall);
                bundle.putString("IKEY_MY_U", tourCoinBalance);
                bundle.putSerializable("IKEY_STORAGE", storageEntity);
                bundle.putString("IKEY_TRANSACTION_NO", order.getTransactionNo());
                bundle.putString("IKEY_PAY_U", tourAmount);
                ActivityUtils.startNewActivity(context, PayStorageActivity.class, bundle);
                break;
            case R.id.tv_recharge:
                if (shortfall <= 0)//足够不充值
                    break;
                bundle = new Bundle();
                // Recharge receives only the shortfall and the balance string.
                bundle.putDouble("param", shortfall);
                bundle.putString("IKEY_MY_U", tourCoinBalance);
                ActivityUtils.startNewActivity(context, BuyTravelMoney2Activity.class, bundle);
                break;
        }
    }

    public List<NameValuePair> buildPayParams() {
        // Side effect: each call saves the transaction number to preferences under
        // AppKeys.holidayOrderCode.
        mPreferences.setPrefString(AppKeys.holidayOrderCode, order.getTransactionNo());

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("transaction_no", order.getTransactionNo()));
        params.add(new NameValuePair("appType", "APP"));

        // The exchange puts the whole amount on the platformmoneypay channel as tour coin.
        // Integral, money and coupon are all "0". It is serialized as JSON into the exchange
        // parameter.
        Exchange e = new Exchange();
        params.add(new NameValuePair("paymentChannelCode", "platformmoneypay"));
        Exchange.Value tourCoin = new Exchange.Value();
        tourCoin.setValue(tourAmount);
        e.setTourCoin(tourCoin);
        Exchange.IntegralEntity integral = new Exchange.IntegralEntity();
        integral.setValue("0");
        e.setIntegral(integral);
        Exchange.MoneyEntity money = new Exchange.MoneyEntity();
        money.setValue("0");
        e.setMoney(money);
        Exchange.CouponEntity coupon = new Exchange.CouponEntity();
        coupon.setValue("0");
        e.setCoupon(coupon);
        String exchangeJson = GsonUtils.toJson(e);
        params.add(new NameValuePair("exchange", exchangeJson));
        return params;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the timer from the deadline, so time spent away from the screen is counted
        // and payAvailable matches the remaining time.
        setupTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed, so its stop listener no longer changes
        // payAvailable on this activity.
        if (tv_timer != null)
            tv_timer.stop();
    }


}
