/*
 * Shows the details of one exchanged order and lets the user pay while payment is still pending.
 * onCreateProxy reads either an order passed in the intent or a bare transaction number, shows a
 * loading dialog and calls loadOrderDetail. That method posts a signed request, parses a
 * successful reply into orderDetail and hands it to bindOrderDetail on the UI thread.
 * bindOrderDetail fills the bound views according to order status and productType, and starts a
 * payment countdown whose expiry marks the order cancelled on screen. OnClick routes taps by view
 * id to the cancel reason, payment, the hotline call or the product page, while subclasses supply
 * initView.
 */
package com.mellevia.ws.mall.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.StringUtils;
import com.core.common.utils.SystemUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.mall.adapter.TouristInfoAdapter;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.model.mall.OrderCancelEntity;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderStatus;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement initView, which onCreateProxy calls after the hotline text is set and
 * before the order is requested.
 */
public abstract class OrderExchangeDetailActivity extends WBaseActivity {

    //初始化界面
    abstract void initView();

    //商品类型
    public static final int PRODUCT_TYPE_HOUSE_EXPERIENCE = 1;
    /**
     * Compared with productType to pick quantity units, the payment type, the contacts shown,
     * coupon visibility and the product page to open.
     */
    public static final int PRODUCT_TYPE_ROUTE = 2;
    public static final int PRODUCT_TYPE_TICKET = 3;

    @Bind(R.id.hv_head)
    HeadView headView;//头部
    @Bind(R.id.tv_order_status)
    TextView orderStatusView;//订单状态显示
    @Bind(R.id.tv_cancel_reason)
    TextView cancelReasonView;//查看取消原因
    @Bind(R.id.tv_account_changes)
    TextView accountText;//账户变更文字，退款时显示
    @Bind(R.id.llflv_tourist_info)
    LinearLayoutForListView touristListView;//显示游客信息（路线）
    @Bind(R.id.ll_tourist_info)
    LinearLayout touristLinearLayout;//游客信息栏
    @Bind(R.id.rl_tourism_date)
    RelativeLayout tourismDateLayout;//游玩时间栏
    @Bind(R.id.ll_pay)
    LinearLayout payLayout;//待支付时，显示订单支付栏
    @Bind(R.id.v_pay_line)
    View payLine;//支付栏的间隔线
    @Bind(R.id.tv_amount_due)
    TextView amountDueView;//待支付栏中代付金额
    @Bind(R.id.tv_count_down)
    TimerTextView countDownView;//支付倒计时
    @Bind(R.id.tv_check_out_text)
    TextView checkOutText;//离店时间
    @Bind(R.id.tv_check_in_text)
    TextView checkInText;//入住时间
    @Bind(R.id.tv_hot_line)
    TextView hotLine;//客服热线

    //商品信息(名称，数量等)（收货人)（支付金额)（备注)
    @Bind({R.id.tv_order_name, R.id.tv_number, R.id.tv_price, R.id.tv_date, R.id.tv_total_tourism_day, R.id.tv_check_in_time, R.id.tv_check_out_time})
    List<TextView> scheduleInfo;
    @Bind({R.id.tv_order_total_money, R.id.tv_paid, R.id.tv_to_be_paid, R.id.tv_coupon_discount})
    List<TextView> payInfo;
    @Bind({R.id.tv_customer_title, R.id.tv_customer_name, R.id.tv_mobile_number, R.id.tv_id_card})
    List<TextView> customerInfo;
    @Bind({R.id.tv_remark_content, R.id.tv_order_number, R.id.tv_exchange_time})
    List<TextView> remarkAndOrderInfo;

    //游客信息列表
    TouristInfoAdapter touristAdapter;


    /**
     * Copied onto the freshly parsed orderDetail in loadOrderDetail, then overwritten in
     * bindOrderDetail with a payment method name chosen by productType.
     */
    String orderType;//订单类型
    OrderDetail intentOrderDetail;//从上一级传递过来的订单信息，用于取出订单号
    OrderDetail orderDetail;//本次查询的订单详情
    /**
     * Set first from the intent's order, if there is one, then replaced by the server's results in
     * bindOrderDetail. onResume and startPayCountDown read it.
     */
    OrderDetail.ResultsEntity results;//商品详情信息

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The layout is set before anything touches a bound view, because the hotline text below
        // already writes to one.
        setContentView(R.layout.activity_order_exchange_detail);
        // The same extra key is used when OnClick passes the loaded order on to OrderPayActivity.
        intentOrderDetail = (OrderDetail) getIntent().getSerializableExtra("IKEY_ORDER_INFO");
        // This number is only a fallback: loadOrderDetail replaces it with the transaction number
        // of the intent's order whenever that order has results.
        transactionNo = getIntent().getStringExtra(AppKeys.orderCode);
        hotLine.setText("客服：" + CustomerServicePhone.getCustomerServicePhone(context));
        initView();
        loadingDialog = LoadingDialog2.createDialog(context, getString(R.string.default_loading));
        loadingDialog.show();
        loadOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //回到当前界面且订单信息已经加载出来时，重新开始支付倒计时
        if (orderDetail != null && results != null) {
            startPayCountDown();
        }
    }

    String orderNumber;

    /**
     * Any value other than 1, 2 or 3 gets the ticket-style handling in the else branches of
     * bindOrderDetail but opens no product page in OnClick.
     */
    int productType;

    String transactionNo;

    LoadingDialog2 loadingDialog;

    OrderCancelEntity cancelReasonEntity;
    /**
     * Starts empty. It holds either the fixed auto-cancel text from showAutoCancelled or the last
     * reason fetched by loadCancelReason.
     */
    String cancelReasonText = "";

    /**
     * When true, tapping the cancel-reason view shows cancelReasonText at once instead of asking
     * the server.
     */
    boolean autoCancelled = false;//是否获取cancelReason来判断取消状态，true为未获取cancelReason，由规定时间自动取消订单

    //加载订单详情
    void loadOrderDetail() {
        // The intent's order wins over the bare extra. For example, an intent with both a code
        // extra and an order whose results carry a transaction number requests that order's
        // number.
        if (intentOrderDetail != null) {
            orderType = intentOrderDetail.getType();
            results = intentOrderDetail.getResults();
            if (results != null) {
                transactionNo = results.getTransactionNo();
            }
        }

        // With no transaction number from either source, no request is sent and nothing is bound.
        if (transactionNo == null) return;
        List<NameValuePair> values = new ArrayList<>();
        // This local shadows the field of the same name, so the field is read through this.
        NameValuePair transactionNo = new NameValuePair("transactionNo", this.transactionNo);
        values.add(transactionNo);
        // The URL token and the JSON body are both signed with the same method name and
        // parameters.
        String authUrl = RequestSigner.signWithAuthToken(context, "orders.orderDetail", values);
        String jsonBody = RequestSigner.signAndBuildJson(context, "orders.orderDetail", values);
        requestManager.performRequest(Method.POST, ApiUrls.getOrderDetailRpcUrl(authUrl), jsonBody, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                // A reply that does not parse into an order leaves the screen unfilled and shows
                // no message.
                orderDetail = JsonUtils.getJsonObject("orders.orderDetail", responseString, OrderDetail.class);
                if (orderDetail != null) {
                    orderDetail.setType(orderType);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A parsed reply that reports failure only shows the server's message
                            // as a toast; the views keep their layout defaults.
                            if (!orderDetail.getIsSuccess()) {
                                ToastUtils.show(context, orderDetail.getMsg());
                            } else {
                                bindOrderDetail();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, ErrorInfo error) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
    }

    //商品信息界面显示
    private void bindOrderDetail() {
        results = orderDetail.getResults();
        if (results != null) {
            // The status text is written first. The pending-confirmation status overwrites it a
            // few lines later, and an expired countdown can replace it later on.
            orderStatusView.setText(results.getStatus().getValue());//必然在进详情的第一时间显示
            if (results.getStatus() == OrderStatus.alreadyRefund) {
                accountText.setVisibility(View.VISIBLE);
            } else {
                accountText.setVisibility(View.GONE);
            }
            if (results.getStatus() == OrderStatus.orderCancel) {
                cancelReasonView.setVisibility(View.VISIBLE);
                cancelReasonView.setText("取消原因");
            } else cancelReasonView.setVisibility(View.GONE);
            // This method only ever hides the pay bar. Only the waitPay status leaves it at its
            // layout default, and startPayCountDown may still hide it if the time is already up.
            if (results.getStatus() != OrderStatus.waitPay) {
                payLine.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
            }
            if (results.getStatus() == OrderStatus.procureDispose) {
                orderStatusView.setText("待确认");
            }
            startPayCountDown();
            scheduleInfo.get(0).setText(results.getProductName());
            // Every label call passes the full length of its prefix as end, so the whole prefix is
            // gray and the value appended after it keeps the default colour.
            scheduleInfo.get(1).setText(buildGrayLabel("数量：", 3));

            if (productType == PRODUCT_TYPE_HOUSE_EXPERIENCE) {
                // The type set here travels with orderDetail to OrderPayActivity when the pay
                // button is tapped.
                orderDetail.setType("payment.createOrderForExperienced");
                scheduleInfo.get(1).append(results.getQuantity() + "套");
            } else if (productType == PRODUCT_TYPE_ROUTE) {
                orderDetail.setType("payment.createOrderForRoute");
                scheduleInfo.get(1).append(results.getQuantity() + "人");
            } else {//门票
                orderDetail.setType("payment.createOrderForTicket");
                // A ticket with type name T and quantity 2 shows "T×2". Without a type name, the
                // fixed adult-ticket label is used.
                if (!"".equals(results.getProductTicketType()) && results.getProductTicketType() != null)//是否有成人票，儿童票区分
                    scheduleInfo.get(1).append(results.getProductTicketType() + "×" + results.getQuantity());
                else
                    scheduleInfo.get(1).append("成人票×" + results.getQuantity());

            }
            scheduleInfo.get(2).setText(buildGrayLabel("单价：", 3));
            // Money and points are each shown only when positive and joined by "+" when both are.
            // A price of 0 and 0 points leaves the label on its own.
            if (results.getProductMoney() > 0) {
                scheduleInfo.get(2).append(NumberUtils.formatDouble(results.getProductMoney()) + "元");
            }
            if (results.getProductIntegral() > 0) {
                if (results.getProductMoney() > 0)
                    scheduleInfo.get(2).append("+");
                scheduleInfo.get(2).append(NumberUtils.formatDouble(results.getProductIntegral()) + "积分");
            }
            // Only tickets fill the date row. For other types it keeps whatever the layout or a
            // subclass put there.
            if (productType == PRODUCT_TYPE_TICKET) {
                scheduleInfo.get(3).setText(buildGrayLabel("游玩日期：", 5));
                scheduleInfo.get(3).append(DateUtils.toDateChinese(results.getVisitTime()));
            }

            String start = results.getCheckingInTime();
            String end = results.getCheckOutTime();
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                // Nights are counted by calendar date, whatever the hours. A check-in at 14:00 on
                // day 1 and a check-out at 12:00 on day 3 gives 2 nights. If either date is empty,
                // the row keeps its current visibility.
                int days = DateUtils.nightsBetween(DateUtils.parseTimeMillis(start), DateUtils.parseTimeMillis(end));
                LogManager.e("days" + days);
                // Zero or negative nights hide the row, so same-day or reversed dates show no
                // night count.
                if (days <= 0) {
                    scheduleInfo.get(4).setVisibility(View.GONE);
                } else {
                    scheduleInfo.get(4).setVisibility(View.VISIBLE);
                    scheduleInfo.get(4).setText("共" + days + "晚");
                }
            }
            scheduleInfo.get(5).setText(DateUtils.formatDateSlashAlt(DateUtils.parseTimeMillis(start)));
            scheduleInfo.get(6).setText(DateUtils.formatDateSlashAlt(DateUtils.parseTimeMillis(end)));


            List<OrderDetail.ResultsEntity.OrderContactsEntity> contactList = results.getOrderContacts();
            String contactName, contactPhone;
            StringBuffer buffer = new StringBuffer();
            contactName = contactPhone = "";
            OrderDetail.ResultsEntity.OrderContactsEntity takeTicketEntity = new OrderDetail.ResultsEntity.OrderContactsEntity();
            List<ContactEntity> contactEntityList = new ArrayList<>();
            // Each contact is sorted by type. Visitors go to the tourist list, check-in names are
            // joined with a separator, and for the plain contact and take-ticket types the last
            // matching entry wins.
            for (OrderDetail.ResultsEntity.OrderContactsEntity entity : contactList) {
                if ("visitor".equals(entity.getContactType())) {
                    ContactEntity contactEntity = new ContactEntity();
                    contactEntity.setName(entity.getContactName());
                    contactEntity.setPhone(entity.getContactPhone());
                    contactEntity.setCertificatesCode(entity.getCardId());
                    contactEntityList.add(contactEntity);
                }
                if ("checkin".equals(entity.getContactType())) {
                    buffer.append(entity.getContactName() + "、");
                }
                if ("contact".equals(entity.getContactType())) {
                    contactName = entity.getContactName();
                    contactPhone = entity.getContactPhone();
                }
                if ("take_ticket".equals(entity.getContactType())) {
                    takeTicketEntity.setContactName(entity.getContactName());
                    takeTicketEntity.setContactPhone(entity.getContactPhone());
                    takeTicketEntity.setCardId(entity.getCardId());
                }
            }
            if (productType == PRODUCT_TYPE_ROUTE) {
                touristAdapter = new TouristInfoAdapter(context, contactEntityList);
                touristListView.setAdapter(touristAdapter);
            }
            if (productType == PRODUCT_TYPE_HOUSE_EXPERIENCE) {
                // The trailing separator is cut off, so names A and B give "A、B". With no check-in
                // names the row is left unchanged.
                if (buffer.length() > 0)
                    customerInfo.get(1).setText(buffer.substring(0, buffer.length() - 1));
                customerInfo.get(2).setText(contactPhone);
            } else if (productType == PRODUCT_TYPE_ROUTE) {
                customerInfo.get(1).setText(contactName);
                customerInfo.get(2).setText(contactPhone);
            } else {
                customerInfo.get(1).setText(StringUtils.getValue(takeTicketEntity.getContactName()));
                customerInfo.get(2).setText(StringUtils.getValue(takeTicketEntity.getContactPhone()));
                customerInfo.get(3).setText(StringUtils.getValue(takeTicketEntity.getCardId()));
            }

            payInfo.get(0).setText(buildGrayLabel("订单总额：", 5));
            if (results.getProductMoney() > 0) {
                // Totals are unit price times quantity. A unit price of 50 money with quantity 3
                // shows a total of 150.
                double totalMoney = results.getProductMoney() * results.getQuantity();
                payInfo.get(0).append(NumberUtils.formatDouble(totalMoney) + "元");
            }
            if (results.getProductIntegral() > 0) {
                if (results.getProductMoney() > 0)
                    payInfo.get(0).append("+");
                double totalPoints = results.getProductIntegral() * results.getQuantity();
                payInfo.get(0).append(NumberUtils.formatDouble(totalPoints) + "积分");
            }
            // While payment is pending, the second row is labelled as a points deduction and the
            // third shows the amount payable. Otherwise the second row is the amount paid and the
            // third is hidden.
            if (results.getStatus() == OrderStatus.waitPay){
                payInfo.get(1).setText(buildGrayLabel("积分抵扣：", 5));
                payInfo.get(2).setVisibility(View.VISIBLE);
                payInfo.get(2).setText("应付金额：" + NumberUtils.formatNumberString(results.getPayPrice()) + "元");
            }else {
                payInfo.get(1).setText(buildGrayLabel("实付：", 3));
                payInfo.get(2).setVisibility(View.GONE);
            }
            if (Float.valueOf(results.getPayMoney()) > 0) {
                payInfo.get(1).append(NumberUtils.formatNumberString(results.getPayMoney()) + "元");
            }
            // As with the price, the paid money and points each appear only when positive and are
            // joined by "+" when both are.
            if (Float.valueOf(results.getIntegral()) > 0) {
                if (Float.valueOf(results.getPayMoney()) > 0)
                    payInfo.get(1).append("+");
                payInfo.get(1).append(NumberUtils.formatNumberString(results.getIntegral()) + "积分");
            }

            double coupon;
            // Any parse failure, including a missing discount, counts as no discount.
            try {
                coupon = Double.parseDouble(results.getDiscountPrice());
            } catch (Exception e) {
                e.printStackTrace();
                coupon = 0;
            }
            // Coupon discounts are never shown for tickets, even when positive.
            if (coupon > 0 && productType != PRODUCT_TYPE_TICKET) {
                payInfo.get(3).setVisibility(View.VISIBLE);
                payInfo.get(3).setText(buildGrayLabel("优惠券折扣：", 6));
                payInfo.get(3).append(NumberUtils.formatDouble(coupon) + "元");
            } else {
                payInfo.get(3).setVisibility(View.GONE);
            }
            remarkAndOrderInfo.get(0).setText(results.getCustomerMessage());
            remarkAndOrderInfo.get(1).setText(buildGrayLabel("订单号：", 4));
            remarkAndOrderInfo.get(1).append(results.getTransactionNo());
            remarkAndOrderInfo.get(2).setText(buildGrayLabel("兑换时间：", 5));
            remarkAndOrderInfo.get(2).append(DateUtils.toDateTimeSlashMinute(results.getCreateDatetime()));
            // The pay bar shows the same payPrice as the amount-payable row, prefixed with the
            // currency sign.
            amountDueView.setText("￥" + NumberUtils.formatNumberString(results.getPayPrice()));

        }
    }


    /**
     * This colours the first end characters of label with gray_6, so end must not exceed label.length().
     */
    public SpannableString buildGrayLabel(String label, int end) {
        return SpannableTextHelper.createColorSpan(context, label, 0, end, R.color.gray_6);
    }

    private void startPayCountDown() {
        // Only orders waiting for payment get a countdown. For other statuses this method does
        // nothing.
        if (results.getStatus() == OrderStatus.waitPay) {
            // The remaining time comes from the order's payment deadline. With time left, any
            // running timer is stopped and restarted from the fresh value, so repeated calls from
            // onResume do not stack timers.
            if (DateUtils.remainingMillis(results.getPayWaitingTime()) > 0) {
                if (countDownView != null)
                    countDownView.stop();
                countDownView.setTimes(DateUtils.remainingMillis(results.getPayWaitingTime()));
                countDownView.start();

                // When the timer runs out, the screen switches to the auto-cancelled state without
                // contacting the server.
                countDownView.setStopListener(new TimerTextView.StopListener() {
                    @Override
                    public void onStop() {
                        showAutoCancelled();
                    }
                });
            } else {
                // A deadline already passed hides the pay bar but does not change the status text
                // or set autoCancelled.
                payLine.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Changes the status text, hides all payment rows and shows the cancel-reason view.
     * autoCancelled makes a later tap on that view show the local reason instead of a server
     * request.
     */
    void showAutoCancelled() {
        orderStatusView.setText("订单取消");
        payLine.setVisibility(View.GONE);
        payLayout.setVisibility(View.GONE);
        payInfo.get(2).setVisibility(View.GONE);
        cancelReasonView.setVisibility(View.VISIBLE);
        autoCancelled = true;
        cancelReasonText = "规定时间内未支付，自动取消";
    }

    //加载取消原因
    void loadCancelReason() {
        // Needs results for the transaction number. Before an order has been bound this sends
        // nothing.
        if (results != null) {
            List<NameValuePair> values = new ArrayList<>();
            NameValuePair transactionNo = new NameValuePair("transactionNo", results.getTransactionNo());
            values.add(transactionNo);
            String authUrl = RequestSigner.signWithAuthToken(context, "orders.cancelReason", values);
            String jsonBody = RequestSigner.signAndBuildJson(context, "orders.cancelReason", values);
            requestManager.performRequest(Method.POST, ApiUrls.getCancelReasonUrl(authUrl), jsonBody, new RequestListener2() {
                @Override
                public void onSuccess(int statusCode, String responseString) {
                    cancelReasonEntity = JsonUtils.getJsonObject("orders.cancelReason", responseString, OrderCancelEntity.class);
                    if (cancelReasonEntity != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed reply shows the server message. A successful one stores
                                // the reason and shows it in a dialog.
                                if (!cancelReasonEntity.isSuccess()) {
                                    ToastUtils.show(context, cancelReasonEntity.getMsg());
                                } else {
                                    cancelReasonText = StringUtils.getValue(cancelReasonEntity.getResults());
                                    PromptDialog.create(context, "订单取消原因", cancelReasonText, true)
                                            .show();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, String responseString, ErrorInfo error) {

                }
            });
        }
    }

    @OnClick({R.id.tv_cancel_reason, R.id.tv_pay, R.id.ll_order_detail, R.id.tv_weshare_hot_line})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_reason:
                // The fetched reason is stored but not reused here. Unless the order was
                // auto-cancelled, every tap fetches it again.
                if (autoCancelled) {
                    PromptDialog.create(context, "订单取消原因", cancelReasonText, true)
                            .show();
                } else
                    loadCancelReason();
                break;
            case R.id.tv_pay:
                // Before any reply has been bound, orderDetail is null and the pay button does
                // nothing.
                if (orderDetail != null) {
                    Intent intent = new Intent(context, OrderPayActivity.class);
                    //将代金券也带过去
                    if (orderDetail.getResults() != null && orderDetail.getResults().getProduct() != null)
                        orderDetail.setCouponNumber(orderDetail.getResults().getProduct().getCouponNum() + "");
                    // This screen closes once the payment screen is started, so coming back does
                    // not return to the old details.
                    orderDetail.setOtherPay(true);
                    intent.putExtra("IKEY_ORDER_INFO", orderDetail);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_weshare_hot_line:
                SystemUtils.goToCall(context, CustomerServicePhone.getCustomerServicePhone(context));
                break;
            case R.id.ll_order_detail:
                // The product id goes under the "param" key and is left out when no order has been
                // loaded. The target screen is still opened.
                Bundle bundle=new Bundle();
                if(results!=null) {
                    bundle.putString("param", results.getProductId());
                }
                // Only the three PRODUCT_TYPE values open a screen; any other productType makes
                // the tap do nothing.
                switch (productType) {
                    case PRODUCT_TYPE_HOUSE_EXPERIENCE:
                        ActivityUtils.startNewActivity(context, HouseExperienceDetailActivity.class, bundle);
                        break;
                    case PRODUCT_TYPE_ROUTE:
                        ActivityUtils.startNewActivity(context, RouteDetailActivity.class,bundle);
                        break;
                    case PRODUCT_TYPE_TICKET:
                        ActivityUtils.startNewActivity(context, TourTicketDetailActivity.class, bundle);
                        break;
                }


        }
    }


    @Override
    protected void onDestroy() {
        // The timer is stopped and the dialog dismissed before the activity is torn down, so
        // neither outlives the screen.
        if (countDownView != null)
            countDownView.stop();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        super.onDestroy();
    }
}
