/*
 * Shows one holiday order, fetched by its transaction number, and lets the user pay, cancel, call
 * a number or open related screens. onCreateProxy reads the number from the intent and starts
 * loadOrderDetail, which parses the signed POST response into orderDetail; on success,
 * bindOrderDetail fills the bound views and sets their visibility by order status. results and
 * product cache that response for onResume, updateCountDown and onClick, which ignores clicks
 * until results is set. A cancel request reloads the detail whether or not the server accepts it.
 * The pay countdown is stopped before each restart and in onDestroy.
 */
package com.mellevia.ws.oldschedule.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.SystemUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.home.controller.HouseLocationActivity;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.RequestEntity;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderStatus;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound through the ButterKnife annotations below; each List field keeps the order of
 * its id array, and later code reads entries by that index.
 */
public class HolidayOrderDetailActivity extends WBaseActivity{
    @Bind({R.id.tv_holiday_name, R.id.tv_holiday_type, R.id.tv_number, R.id.tv_check_in_time, R.id.tv_check_out_time, R.id.tv_total_tourism_day})
    List<TextView> scheduleInfo;
    @Bind({R.id.tv_order_order_amount, R.id.tv_pay_way, R.id.tv_paid_money})
    List<TextView> payInfo;
    @Bind({R.id.tv_refund_money, R.id.tv_refund_type})
    List<TextView> refundInfo;
    @Bind({R.id.tv_home_name, R.id.tv_home_address, R.id.tv_home_mobile})
    List<TextView> homeInfo;
    @Bind({R.id.tv_tourist_name, R.id.tv_tourist_mobile, R.id.tv_order_number, R.id.tv_exchange_time})
    List<TextView> checkAndOrderInfo;
    @Bind(R.id.ll_pay_information)
    LinearLayout payInformationLayout;
    @Bind(R.id.ll_refund_information)
    LinearLayout refundInformationLayout;
    @Bind(R.id.tv_order_status)
    TextView orderStatusView;
    @Bind(R.id.ll_pay_time)
    LinearLayout payTimeLayout;
    @Bind(R.id.tv_cancel_reason)
    TextView cancelReasonView;
    @Bind(R.id.tv_count_down)
    TimerTextView countDownView;
    @Bind(R.id.tv_order_total_money)
    TextView orderTotalMoneyView;
    @Bind(R.id.tv_pay)
    TextView payView;
    @Bind(R.id.ll_pay)
    LinearLayout payLayout;
    @Bind(R.id.v_pay_line)
    View payLine;
    @Bind(R.id.tv_hot_line)
    TextView hotLine;
    /**
     * Order number taken from the launching intent; every request made here is keyed by it.
     */
    String transactionNo;
    OrderDetail orderDetail;
    /**
     * Cached from the last successful load; null until then, which onResume and onClick check for.
     */
    OrderDetail.ResultsEntity results;
    OrderDetail.ResultsEntity.ProductEntity product;
    /**
     * Number chosen by the last phone click, read later by the dialog's OK listener.
     */
    String dialNumber;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // hotLine is used right after setContentView, so the views must already be bound by this
        // point.
        setContentView(R.layout.old_holiday_order_detail_activity);
        transactionNo = getIntent().getStringExtra(AppKeys.orderCode);
        hotLine.setText("客服：" + CustomerServicePhone.getCustomerServicePhone(context));
        loadOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first successful load, results is null and there is no countdown to start;
        // later resumes restart the timer from the time remaining now.
        if(orderDetail != null && results != null){
            updateCountDown();
        }
    }

    private void loadOrderDetail(){
        // With no order number, no dialog is shown and no request is sent, so the screen stays
        // empty.
        if(transactionNo != null){
            final LoadingDialog2 loadingDialog = LoadingDialog2.createDialog(context, getString(R.string.default_loading));
            loadingDialog.show();
            List<NameValuePair> nvps = new ArrayList<>();
            nvps.add(new NameValuePair("transactionNo", transactionNo));
            // The same method name and parameter list are signed twice: once into the token placed
            // in the URL and once into the JSON body.
            String authToken = RequestSigner.signWithAuthToken(context, "orders.orderDetail", nvps);
            String orderDataJson = RequestSigner.signAndBuildJson(context, "orders.orderDetail", nvps);
            requestManager.performRequest(Method.POST, ApiUrls.getOrderDetailUrl(authToken), orderDataJson, new RequestListener2() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    // Parsing is done in the callback; only the view work is posted to the UI
                    // thread.
                    orderDetail = JsonUtils.getJsonObject("orders.orderDetail", content, OrderDetail.class);
                    if(orderDetail != null){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                                // A parsed response with isSuccess false only shows its message,
                                // so the views keep whatever they showed before.
                                if(!orderDetail.getIsSuccess()){
                                    ToastUtils.show(context, orderDetail.getMsg());
                                }else {
                                    bindOrderDetail();
                                }
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, String content, ErrorInfo error) {
                    // On failure the dialog is closed and nothing else changes.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }

                        }
                    });
                }
            });
        }
    }

    /**
     * Fills every section from orderDetail; it must run on the UI thread and does nothing if the
     * response has no results.
     */
    private void bindOrderDetail(){
        results = orderDetail.getResults();
        if(results != null){
            product = results.getProduct();
            // The server's status label is shown first; the status branches below may replace it
            // with a fixed text.
            orderStatusView.setText(results.getStatus().getValue());
            // The status checks are separate ifs, each testing a different status with ==, so at
            // most one of these blocks runs for a given order.
            if(results.getStatus() == OrderStatus.alreadyRefund){
                // A refunded order shows the cancel reason in the pay-time row with the countdown
                // hidden, or hides that row when the reason is null or empty.
                if(results.getCancelReason() == null || "".equals(results.getCancelReason())){
                    payTimeLayout.setVisibility(View.GONE);
                }else {
                    payTimeLayout.setVisibility(View.VISIBLE);
                    countDownView.setVisibility(View.GONE);
                    cancelReasonView.setText(DisplayUtils.nullToEmpty(results.getCancelReason()));
                }
                orderStatusView.setText("已取消");
                // refundInfo index 1 is the refund state, set to the finished-refund text here and
                // to the in-progress text for a cancelled order below.
                refundInfo.get(1).setText("已退款");
                refundInformationLayout.setVisibility(View.VISIBLE);
            }

            // A waiting-for-payment order shows the total, the countdown and the pay row;
            // updateCountDown hides the pay row again if the pay time has already run out.
            if(results.getStatus() == OrderStatus.waitPay){
                orderStatusView.setText("待支付");
                payTimeLayout.setVisibility(View.VISIBLE);
                cancelReasonView.setText("剩余支付时间：");
                orderTotalMoneyView.setVisibility(View.VISIBLE);
                countDownView.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.VISIBLE);
                payLine.setVisibility(View.VISIBLE);
                payView.setVisibility(View.VISIBLE);
            }

            if(results.getStatus() == OrderStatus.orderCancel){
                orderStatusView.setText("已取消");
                payLayout.setVisibility(View.GONE);
                payLine.setVisibility(View.GONE);
                if(results.getCancelReason() == null || "".equals(results.getCancelReason())){
                    payTimeLayout.setVisibility(View.GONE);
                }else {
                    payTimeLayout.setVisibility(View.VISIBLE);
                    countDownView.setVisibility(View.GONE);
                    cancelReasonView.setText(DisplayUtils.nullToEmpty(results.getCancelReason()));
                }
                orderTotalMoneyView.setVisibility(View.GONE);
                // payMoney is a String and is parsed here; an empty one counts as zero. The refund
                // block appears only if either amount is above zero.
                if(results.getPlatformMoney() > 0.0 || (!TextUtils.isEmpty(results.getPayMoney()) && Float.valueOf(results.getPayMoney()) > 0.0f)) {
                    refundInformationLayout.setVisibility(View.VISIBLE);
                }else {
                    refundInformationLayout.setVisibility(View.GONE);
                }
                refundInfo.get(1).setText("退款中");
            }

            if(results.getStatus() == OrderStatus.alreadySuccess){
                payInformationLayout.setVisibility(View.VISIBLE);
            }

            // Orders that are paid and in progress show their payment details and the pay row, but
            // never the countdown row.
            if(results.getStatus() == OrderStatus.waitVerify || results.getStatus() == OrderStatus.booking
                    || results.getStatus() == OrderStatus.scheduleSuccess){
                payInformationLayout.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.VISIBLE);
                payLine.setVisibility(View.VISIBLE);
                payTimeLayout.setVisibility(View.GONE);
            }
            // Runs after the visibility blocks so that an expired pay time can override the pay
            // row shown above.
            updateCountDown();

            // The name lines start with the origin in brackets, or empty, and the project and room
            // names are appended after it; for example, origin X, project P and room R give
            // "[X]PR".
            if(!TextUtils.isEmpty(results.getOrigin())) {
                scheduleInfo.get(0).setText("[" + results.getOrigin() + "]");
                homeInfo.get(0).setText("[" + results.getOrigin() + "]");
            }else {
                scheduleInfo.get(0).setText("");
                homeInfo.get(0).setText("");
            }
            if(product != null) {
                scheduleInfo.get(0).append(product.getProjectName());
                homeInfo.get(0).append(product.getProjectName());
                scheduleInfo.get(0).append(product.getHotailRoomName());
                homeInfo.get(0).append(product.getHotailRoomName());
                scheduleInfo.get(1).setText(product.getProductName());
                homeInfo.get(1).setText("地址：" + product.getAddress());
                // With both an area code and a number the line is 电话：code - tel; with only a
                // number it is 电话：tel; with no number it stays 电话： alone.
                String phoneText = "电话：";
                if(!TextUtils.isEmpty(results.getProduct().getTelCode()) && !TextUtils.isEmpty(results.getProduct().getTel())){
                    phoneText += results.getProduct().getTelCode() + " - " + results.getProduct().getTel();
                }else if(TextUtils.isEmpty(results.getProduct().getTelCode()) && !TextUtils.isEmpty(results.getProduct().getTel())){
                    phoneText += results.getProduct().getTel();
                }
                SpannableTextHelper.setColorFrom(context, homeInfo.get(2), phoneText, "：", R.color.holiday_blue);
            }
            SpannableTextHelper.setColorFrom(context, scheduleInfo.get(2), "数量：" + results.getQuantity() + " 套", "：", R.color.gray_3);
            scheduleInfo.get(3).setText(DateUtils.toDateSlash(results.getCheckingInTime()));
            scheduleInfo.get(4).setText(DateUtils.toDateSlash(results.getCheckOutTime()));
            // Nights are counted by calendar date, whatever the hours. For example, 14:00 in and
            // 12:00 out two days later gives 2.
            scheduleInfo.get(5).setText("共" + DateUtils.nightsBetween(DateUtils.parseTimeMillis(results.getCheckingInTime()), DateUtils.parseTimeMillis(results.getCheckOutTime())) + "晚");
            // A cash total is shown only for pay type "1" with a product price above zero;
            // otherwise the platform price is shown in 换游币. For example, a price of 100.0 with
            // quantity 2 shows a total of 200 元.
            if(results.getProductMoney() > 0.0 && "1".equals(results.getPayType())) {
                SpannableTextHelper.setColorAndSizeRange(context, orderTotalMoneyView, "订单总额：￥" + NumberUtils.formatDouble(results.getProductMoney() * results.getQuantity()) + " 元", "：", "元", R.color.color_price, 20);
            }else {
                SpannableTextHelper.setColorAndSizeRange(context, orderTotalMoneyView, "订单总额：" + NumberUtils.formatDouble(results.getProductPlatformMoney() * results.getQuantity()) + " 换游币", "：", "换游币", R.color.color_price, 20);
            }

            // Pay type "2" with a platform amount above zero fills all three payment texts and the
            // refund amount in 换游币; every other case uses the payMoney string with the 微信支付 label.
            if(results.getPlatformMoney() > 0.0 && "2".equals(results.getPayType())){
                SpannableTextHelper.setColorAndSizeRange(context, payInfo.get(0), NumberUtils.formatDouble(results.getPlatformMoney()) + " 换游币", null, "换游币", R.color.color_price, 18);
                payInfo.get(1).setText("换游币");
                SpannableTextHelper.setColorAndSizeRange(context, payInfo.get(2), "实付：" + NumberUtils.formatDouble(results.getPlatformMoney()) + " 换游币", "：", "换游币", R.color.color_price, 20);
                SpannableTextHelper.setColorAndSizeRange(context, refundInfo.get(0), "换游币：" + NumberUtils.formatDouble(results.getPlatformMoney()) + " 换游币", "：", " 换游币", R.color.color_price, 0);
            }else {
                SpannableTextHelper.setColorAndSizeRange(context, payInfo.get(0), "￥" + NumberUtils.formatNumberString(results.getPayMoney()) + " 元", null, "元", R.color.color_price, 18);
                payInfo.get(1).setText("微信支付");
                SpannableTextHelper.setColorAndSizeRange(context, payInfo.get(2), "实付：￥" + NumberUtils.formatNumberString(results.getPayMoney()) + " 元", "：", "元", R.color.color_price, 20);
                SpannableTextHelper.setColorAndSizeRange(context, refundInfo.get(0), "微信支付：￥" + NumberUtils.formatNumberString(results.getPayMoney()) + " 元", "：", "元", R.color.color_price, 0);
            }

            String userName = "";
            StringBuffer stringBuffer = new StringBuffer();
            String phoneNumber = "";
            // Check-in names are joined with a trailing 、 after each one; a contact entry sets the
            // phone, and a later contact entry replaces an earlier one.
            for(OrderDetail.ResultsEntity.OrderContactsEntity entity : results.getOrderContacts()){
                if("checkin".equals(entity.getContactType())){
                    stringBuffer.append(DisplayUtils.nullToEmpty(entity.getContactName()) + "、");
                }
                if("contact".equals(entity.getContactType())){
                    phoneNumber =  entity.getContactPhone();
                }
            }

            // Drops the final separator, so names A and B become "A、B"; with no check-in names,
            // index 0 keeps its previous text.
            if(stringBuffer.length() > 0){
                userName = stringBuffer.substring(0,stringBuffer.length() - 1);
                checkAndOrderInfo.get(0).setText(userName);
            }

            checkAndOrderInfo.get(1).setText(phoneNumber);
            checkAndOrderInfo.get(2).setText("订单号：" + DisplayUtils.nullToEmpty(results.getTransactionNo()));
            checkAndOrderInfo.get(3).setText("下单时间：" + DateUtils.toDateTimeSlashMinute(results.getCreateDatetime()));
        }
    }

    /**
     * Requires results to be non-null; callers guarantee this. Only an order waiting for payment
     * starts a timer, from the milliseconds left until its pay deadline.
     */
    private void updateCountDown(){
        if(results.getStatus() == OrderStatus.waitPay){
            if(DateUtils.remainingMillis(results.getPayWaitingTime()) > 0){
                if(countDownView != null){
                    // Stops any running timer first, since onResume calls this again and two
                    // timers would otherwise tick on the same view.
                    countDownView.stop();
                }
                countDownView.setTimes(DateUtils.remainingMillis(results.getPayWaitingTime()));
                countDownView.start();
                // When the countdown ends, the pay row and its divider are hidden so the order can
                // no longer be paid from this screen.
                countDownView.setStopListener(new TimerTextView.StopListener() {
                    @Override
                    public void onStop() {
                        payLayout.setVisibility(View.GONE);
                        payLine.setVisibility(View.GONE);
                    }
                });
            }else {
                // A deadline that has already passed hides the pay row at once, and no timer is
                // started.
                payLayout.setVisibility(View.GONE);
                payLine.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ll_home_name, R.id.ll_home_address, R.id.tv_home_mobile, R.id.tv_weshare_hot_line, R.id.tv_pay, R.id.tv_cancel_order})
    void onClick(View v){
        // Clicks before the detail has loaded are ignored, because every branch reads results.
        if(results == null)
            return;
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.ll_home_name:
                if(results.getProduct() != null){
                    bundle.putString("param", results.getProduct().getHotailRoomKindId());
                }
                // The type flag is false for pay type "1", true for "2", and left out of the
                // bundle for any other value.
                if("1".equals(results.getPayType())){
                    bundle.putBoolean("IKEY_WESHARE_TYPE", false);
                }else if("2".equals(results.getPayType())){
                    bundle.putBoolean("IKEY_WESHARE_TYPE", true);
                }
                ActivityUtils.startNewActivity(context, ScheduleDetailActivity.class, bundle);
                break;
            case R.id.ll_home_address:
                if(results.getProduct() != null) {
                    bundle.putString("IKEY_HOUSE_LOCATION_NAME", results.getProduct().getProjectName());
                    // Latitude comes from the Y coordinate and longitude from the X coordinate.
                    bundle.putDouble("IKEY_HOUSE_LOCATION_LATITUDE", results.getProduct().getCoordinatesY());
                    bundle.putDouble("IKEY_HOUSE_LOCATION_LONGITUDE", results.getProduct().getCoordinatesX());
                    ActivityUtils.startNewActivity(context, HouseLocationActivity.class, bundle);
                }
                break;
            case R.id.tv_home_mobile:
                if(results.getProduct() != null){
                    // Builds code-tel without spaces, unlike the displayed line; if there is no
                    // number at all, dialNumber keeps the value from an earlier click.
                    if(!TextUtils.isEmpty(results.getProduct().getTelCode()) && !TextUtils.isEmpty(results.getProduct().getTel())){
                        dialNumber = results.getProduct().getTelCode() + "-" + results.getProduct().getTel();
                    }else if(TextUtils.isEmpty(results.getProduct().getTelCode()) && !TextUtils.isEmpty(results.getProduct().getTel())){
                        dialNumber = results.getProduct().getTel();
                    }
                    if(!TextUtils.isEmpty(dialNumber)){
                        PromptDialog.create(context, null, "拨打" + dialNumber, false)
                                .setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SystemUtils.goToCall(context, dialNumber);
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.tv_weshare_hot_line:
                SystemUtils.goToCall(context, CustomerServicePhone.getCustomerServicePhone(context));
                break;
            case R.id.tv_pay:
                MyOrder myOrder = new MyOrder();
                myOrder.setTransactionNo(results.getTransactionNo());
                // The title is taken from the displayed name text, so it includes the origin
                // prefix and the appended names set in bindOrderDetail.
                myOrder.setTitle(scheduleInfo.get(0).getText().toString());
                if(product != null){
                    myOrder.setChildTitle(product.getProductName());
                }
                // Totals are price times quantity turned into strings by concatenation, so 100.0
                // times 2 is passed as "200.0".
                myOrder.setSumPrice("" + (results.getProductMoney() * results.getQuantity()));
                myOrder.setSumTourAmount("" + (results.getProductPlatformMoney() * results.getQuantity()));
                myOrder.setPayWaitingTime(results.getPayWaitingTime());
                myOrder.setPayType(results.getPayType());
                bundle.putSerializable("IKEY_ORDER_INFO", myOrder);
                ActivityUtils.startNewActivity(context, HolidayOrderPayActivity.class, bundle);
                break;
            case R.id.tv_cancel_order:
                // Unpaid or unverified orders can be cancelled after a confirm dialog; booked or
                // scheduled orders only show the cancellation rule text fetched from the config;
                // other statuses do nothing.
                if(results.getStatus() == OrderStatus.waitPay || results.getStatus() == OrderStatus.waitVerify){
                    PromptDialog.create(context, null, "确定取消订单吗？", false).setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestCancelOrder();
                        }
                    }).setCancelText("点错了").setOkText("取消订单").show();
                }else if(results.getStatus() == OrderStatus.booking || results.getStatus() == OrderStatus.scheduleSuccess){
                    ConfigLoader.requestConfig(context, "AppCaneleOrder.Rule", new ConfigLoader.ConfigCallback() {
                        @Override
                        public void onConfig(boolean isRet, final CommonConfig commonConfig) {
                            // The callback may arrive off the UI thread, so the dialog is posted
                            // with runOnUiThread; when isRet is false nothing is shown.
                            if(isRet){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PromptDialog.create(context, DisplayUtils.nullToEmpty(commonConfig.getValue())).show();
                                    }
                                });
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the cancel request under its own method name and parameter key, signed the same way as
     * the detail request.
     */
    private void requestCancelOrder(){
        if(transactionNo != null){
            List<NameValuePair> nvps = new ArrayList<>();
            nvps.add(new NameValuePair("transaction_no", transactionNo));
            String authToken = RequestSigner.signWithAuthToken(context, "payment.userCancelOrder", nvps);
            String orderDataJson = RequestSigner.signAndBuildJson(context, "payment.userCancelOrder", nvps);
            requestManager.performRequest(Method.POST, ApiUrls.getUserCancelOrderUrl(authToken), orderDataJson, new RequestListener2() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    cancelResult = JsonUtils.getJsonObject("payment.userCancelOrder", content, RequestEntity.class);
                    if(cancelResult != null){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A refused cancel shows the server message; an accepted one stops
                                // the countdown, so its stop listener can hide the pay row.
                                if(!cancelResult.isSuccess()){
                                    ToastUtils.show(context, cancelResult.getMsg());
                                }else {
                                    if(countDownView != null){
                                        countDownView.stop();
                                    }
                                }
                                // In both cases the detail is fetched again, so the status and
                                // sections reflect what the server now holds.
                                loadOrderDetail();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, String content, ErrorInfo error) {

                }
            });
        }
    }

    /**
     * Last parsed cancel response, read inside the runnable posted from the callback.
     */
    RequestEntity cancelResult = null;

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down so the timer does not keep ticking
        // on a destroyed view.
        if(countDownView != null){
            countDownView.stop();
        }
        super.onDestroy();
    }
}
