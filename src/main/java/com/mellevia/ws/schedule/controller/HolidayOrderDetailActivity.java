/*
 * Shows one holiday booking order, identified by an order code from the launching intent, and lets
 * the user pay, call, cancel or open the booked house. onCreateProxy sets the layout and starts
 * two independent requests. The first is the order detail, whose parsed result is kept in
 * orderDetail, results and product and drawn by bindOrderDetail on the UI thread. The second is a
 * recommended-members list, shown in a horizontal list. A pay countdown is driven by
 * updateCountDown from bindOrderDetail and onResume, and hides the pay bar when time runs out.
 * onClick and cancelOrder read the stored results, so they act only after the detail has been
 * drawn, and a parsed cancel response reloads the detail.
 */
package com.mellevia.ws.schedule.controller;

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
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.SystemUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.home.controller.HouseLocationActivity;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.mine.adapter.RecommendAdapter;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.RequestEntity;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderStatus;
import com.mellevia.ws.model.mine.RecommendEntity;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 *
 */
public class HolidayOrderDetailActivity extends WBaseActivity {
    @Bind({R.id.tv_holiday_name, R.id.tv_holiday_type, R.id.tv_number, R.id.tv_check_in_time, R.id.tv_check_out_time, R.id.tv_total_tourism_day})
    List<TextView> scheduleInfo;//预订信息
    @Bind({R.id.tv_order_order_amount, R.id.tv_pay_way, R.id.tv_paid_money})
    List<TextView> payInfo;//付款信息
    @Bind({R.id.tv_refund_money, R.id.tv_refund_type})
    List<TextView> refundInfo;//退款信息
    @Bind(R.id.tv_order_status)
    TextView orderStatusView;
    @Bind({R.id.tv_tourist_name, R.id.tv_tourist_mobile, R.id.tv_order_number, R.id.tv_exchange_time})
    List<TextView> checkAndOrderInfo;
    @Bind(R.id.ll_pay_time)
    LinearLayout payTimeLayout;
    @Bind(R.id.tv_count_down)
    TimerTextView countDownView;//倒计时
    @Bind(R.id.tv_order_total_money)
    TextView orderTotalMoneyView;
    @Bind(R.id.tv_pay)
    TextView payView;//支付按钮
    @Bind({R.id.tv_home_name, R.id.tv_home_address, R.id.tv_home_mobile})
    List<TextView> homeInfo;//酒店信息
    @Bind(R.id.ll_pay)
    LinearLayout payLayout;//支付按钮
    @Bind(R.id.ll_pay_information)
    LinearLayout payInformationLayout;//付款信息
    @Bind(R.id.ll_refund_information)
    LinearLayout refundInformationLayout;//退款信息
    @Bind(R.id.v_pay_line)
    View payLine;
    @Bind(R.id.tv_cancel_reason)
    TextView cancelReasonView;
    @Bind(R.id.tv_hot_line)
    TextView hotLine;//热线
    @Bind(R.id.v_line)
    View v_line;//推荐商家分割线
    @Bind(R.id.ll_recommend)
    LinearLayout ll_recommend;//推荐商家布局
    @Bind(R.id.shlv_recommend)
    ScrollHorizontalListView shlv_recommend;

    /**
     * orderCode comes from the intent extra and is the transaction number sent in both the detail
     * and cancel requests; when it is null neither request is sent.
     */
    String orderCode;
    /**
     * callNumber is a field because the confirm dialog's OK listener reads it after onClick has
     * returned.
     */
    String callNumber;
    /**
     * orderDetail is set on the callback thread when a response parses. results and product are
     * set only in bindOrderDetail, so they stay null until a successful response has been drawn.
     */
    OrderDetail orderDetail;
    OrderDetail.ResultsEntity results;
    OrderDetail.ResultsEntity.ProductEntity product;
    /**
     * Holds the last parsed cancel response, read by the UI-thread Runnable in cancelOrder.
     */
    RequestEntity cancelEntity = null;
    RecommendAdapter recommendAdapter;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The layout must be set before hotLine and shlv_recommend are used below.
        setContentView(R.layout.holiday_order_detail_activity);
        orderCode = getIntent().getStringExtra(AppKeys.orderCode);
        // The hot line label is set once here from CustomerServicePhone; the tv_weshare_hot_line
        // click dials the same number.
        hotLine.setText("客服：" + CustomerServicePhone.getCustomerServicePhone(context));
        // The detail and recommendation requests run independently; neither waits for the other,
        // and their callbacks may arrive in either order.
        loadOrderDetail();
        loadRecommend();
        //热门商家
        shlv_recommend.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Items are null-checked before the cast; a non-null item must be a
                // RecommendEntity, whose value is opened as a link.
                if (item != null) {
                    WebViewHelper.openLink(((RecommendEntity) item).getValue(), context);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each return to the foreground the countdown is restarted from a freshly computed
        // remaining time. This happens only once a detail has been drawn, since updateCountDown
        // requires results to be non-null.
        if (orderDetail != null && results != null) {
            updateCountDown();
        }
    }

    //获取订单详情
    private void loadOrderDetail() {
        // A null orderCode sends nothing and leaves the screen at its layout defaults.
        if (orderCode != null) {
            // The loading dialog is closed on every outcome, whether a parsed response, an
            // unparsed one or a failure, each time on the UI thread.
            final LoadingDialog2 loadingDialog = LoadingDialog2.createDialog(context, getString(R.string.default_loading));
            loadingDialog.show();
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new NameValuePair("transactionNo", orderCode));
            // The same method name and parameter list feed both calls: the signature goes into the
            // request URL and the signed JSON is the POST body.
            String sign = RequestSigner.signWithAuthToken(context, "orders.orderDetail", pairs);
            String body = RequestSigner.signAndBuildJson(context, "orders.orderDetail", pairs);
            requestManager.performRequest(Method.POST, WeshareApiUrls.getOrderDetailRpcUrl(sign), body, new RequestListener2() {
                @Override
                public void onSuccess(int statusCode, final String response) {
                    // The response is parsed on the callback thread and stored before posting to
                    // the UI thread. A null parse result only closes the loading dialog.
                    orderDetail = JsonUtils.getJsonObject("orders.orderDetail", response, OrderDetail.class);
                    if (orderDetail != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // A parsed response whose isSuccess is false shows the server
                                // message as a toast and leaves the views unchanged.
                                if (!orderDetail.getIsSuccess()) {
                                    ToastUtils.show(context, orderDetail.getMsg());
                                } else {
                                    bindOrderDetail();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, String message, ErrorInfo errorInfo) {
                    // A failed request only closes the dialog; no message is shown and nothing is
                    // retried.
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

    //推荐商家数据加载
    private void loadRecommend() {
        // A failed or empty recommendation response is ignored, leaving v_line and ll_recommend at
        // the visibility the layout gives them.
        requestManager.performRequest(Method.GET, WeshareApiUrls.getRecommendMemberHotUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, final String response) {
                final List<RecommendEntity> recommendEntityList = GsonUtils.fromJson(response, new TypeToken<List<RecommendEntity>>() {
                }.getType());
                // Parsing happens on the callback thread; only the view changes and the adapter
                // creation are posted to the UI thread.
                if (recommendEntityList != null && recommendEntityList.size() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            v_line.setVisibility(View.VISIBLE);
                            ll_recommend.setVisibility(View.VISIBLE);
                            recommendAdapter = new RecommendAdapter(context, recommendEntityList);
                            shlv_recommend.setAdapter(recommendAdapter);
                        }
                    });

                }
            }

            @Override
            public void onFailure(int statusCode, String message, ErrorInfo errorInfo) {

            }
        });
    }

    //绑定数据
    private void bindOrderDetail() {
        // The fields are set from the parsed response here, so results and product describe
        // whichever order was drawn last, including after a reload from cancelOrder.
        results = orderDetail.getResults();
        if (results != null) {
            product = results.getProduct();
            // The status's own value is shown first, then the blocks below replace it with fixed
            // text for alreadyRefund, waitPay and orderCancel.
            orderStatusView.setText(results.getStatus().getValue());
            if (results.getStatus() == OrderStatus.alreadyRefund) {
                // A non-empty cancel reason reuses the pay-time row: the countdown is hidden and
                // the reason text takes the label's place. Without a reason the whole row is
                // hidden.
                if (results.getCancelReason() != null && !"".equals(results.getCancelReason())) {
                    payTimeLayout.setVisibility(View.VISIBLE);
                    countDownView.setVisibility(View.GONE);
                    cancelReasonView.setText(DisplayUtils.nullToEmpty(results.getCancelReason()));
                } else {
                    payTimeLayout.setVisibility(View.GONE);
                }
                orderStatusView.setText("已取消");
                // refundInfo.get(1) is the refund-type line; it reads 已退款 here and 退款中 for
                // orderCancel.
                refundInfo.get(1).setText("已退款");
                refundInformationLayout.setVisibility(View.VISIBLE);
            }
            if (results.getStatus() == OrderStatus.waitPay) {
                orderStatusView.setText("待支付");
                payTimeLayout.setVisibility(View.VISIBLE);
                // For unpaid orders the same label view shows the remaining-time caption next to
                // the countdown that updateCountDown starts.
                cancelReasonView.setText("剩余支付时间：");
                orderTotalMoneyView.setVisibility(View.VISIBLE);
                countDownView.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.VISIBLE);
                payLine.setVisibility(View.VISIBLE);
                payView.setVisibility(View.VISIBLE);
            }
            if (results.getStatus() == OrderStatus.orderCancel) {
                orderStatusView.setText("已取消");
                payLayout.setVisibility(View.GONE);
                payLine.setVisibility(View.GONE);
                if (results.getCancelReason() != null && !"".equals(results.getCancelReason())) {
                    payTimeLayout.setVisibility(View.VISIBLE);
                    countDownView.setVisibility(View.GONE);
                    cancelReasonView.setText(DisplayUtils.nullToEmpty(results.getCancelReason()));
                } else {
                    payTimeLayout.setVisibility(View.GONE);
                }
                orderTotalMoneyView.setVisibility(View.GONE);
                // The || short-circuits, so getPayMoney() is parsed only when platform money is 0
                // or less. An empty or missing one counts as zero; other text must be numeric,
                // because Float.valueOf throws on it.
                if (results.getPlatformMoney() > 0 || (!TextUtils.isEmpty(results.getPayMoney()) && Float.valueOf(results.getPayMoney()) > 0)) {
                    refundInformationLayout.setVisibility(View.VISIBLE);
                } else {
                    refundInformationLayout.setVisibility(View.GONE);
                }
                refundInfo.get(1).setText("退款中");
            }
            if (results.getStatus() == OrderStatus.alreadySuccess) {
                payInformationLayout.setVisibility(View.VISIBLE);
            }
            // Orders waiting for verification, booking or scheduled show the payment info and the
            // action bar, and hide the pay-time row.
            if (results.getStatus() == OrderStatus.waitVerify || results.getStatus() == OrderStatus.booking || results.getStatus() == OrderStatus.scheduleSuccess) {
                payInformationLayout.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.VISIBLE);
                payLine.setVisibility(View.VISIBLE);
                payTimeLayout.setVisibility(View.GONE);
            }
            // This runs after the visibility changes above so that, for an unpaid order already
            // past its deadline, the pay bar made visible earlier is hidden again.
            updateCountDown();

            if (!TextUtils.isEmpty(results.getOrigin())) {
                // The title is built as "[origin]" followed by project name and room name, with no
                // separators. Origin "A", project "P" and room "R" give "[A]PR". Without an
                // origin, the title starts empty.
                scheduleInfo.get(0).setText("[" + results.getOrigin() + "]");
                homeInfo.get(0).setText("[" + results.getOrigin() + "]");
            } else {
                // Both titles are reset here because the product block below appends to them; a
                // reload would otherwise add to the previous title.
                scheduleInfo.get(0).setText("");
                homeInfo.get(0).setText("");
            }
            if (product != null) {
                scheduleInfo.get(0).append(DisplayUtils.nullToEmpty(product.getProjectName()));
                homeInfo.get(0).append(DisplayUtils.nullToEmpty(product.getProjectName()));

                scheduleInfo.get(0).append(DisplayUtils.nullToEmpty(product.getHotailRoomName()));
                homeInfo.get(0).append(DisplayUtils.nullToEmpty(product.getHotailRoomName()));

                scheduleInfo.get(1).setText(DisplayUtils.nullToEmpty(product.getProductName()));
                homeInfo.get(1).setText("地址：" + DisplayUtils.nullToEmpty(product.getAddress()));

                String tel = "";
                // The hotel phone line joins code and number with " - ": code "010" and tel "1234"
                // give "电话：010 - 1234". A code without a number falls through to the last branch
                // and shows only the label.
                if (!TextUtils.isEmpty(results.getProduct().getTelCode()) && !TextUtils.isEmpty(results.getProduct().getTel())) {
                    tel = "电话：" + results.getProduct().getTelCode() + " - " + results.getProduct().getTel();
                } else if (TextUtils.isEmpty(results.getProduct().getTelCode()) && !TextUtils.isEmpty(results.getProduct().getTel())) {
                    tel = "电话：" + results.getProduct().getTel();
                } else {
                    tel = "电话：";
                }
                SpannableTextHelper.setColorFrom(context, homeInfo.get(2),
                        tel,
                        "：",
                        R.color.holiday_blue);
            }
            // Quantity is shown as "数量：" plus the count and " 套", so a quantity of 2 gives "数量：2
            // 套".
            SpannableTextHelper.setColorFrom(context, scheduleInfo.get(2),
                    "数量：" + results.getQuantity() + " 套",
                    "：",
                    R.color.gray_3);
            // Check-in and check-out are shown as dates only; the same raw values are parsed to
            // milliseconds for the night count and for the pay screen.
            scheduleInfo.get(3).setText(DateUtils.toDateSlash(results.getCheckingInTime()));
            scheduleInfo.get(4).setText(DateUtils.toDateSlash(results.getCheckOutTime()));
            // Nights are counted by calendar date, whatever the hours: 14:00 in and 12:00 out two
            // days later shows "共2晚".
            scheduleInfo.get(5).setText("共" + DateUtils.nightsBetween(DateUtils.parseTimeMillis(results.getCheckingInTime()), DateUtils.parseTimeMillis(results.getCheckOutTime())) + "晚");

            //订单总额
            if (results.getProductMoney() > 0 && "1".equals(results.getPayType())) {
                SpannableTextHelper.setColorAndSizeRange(context, orderTotalMoneyView,
                        "订单总额：￥" + NumberUtils.formatDouble(results.getProductMoney() * results.getQuantity()) + " 元",
                        "：",
                        "元",
                        R.color.color_price, 20);
            } else {
                SpannableTextHelper.setColorAndSizeRange(context, orderTotalMoneyView,
                        "订单总额：" + NumberUtils.formatDouble(results.getProductPlatformMoney() * results.getQuantity()) + " 换游币",
                        "：",
                        "换游币",
                        R.color.color_price, 20);
            }
            //支付方式
            if (results.getPlatformMoney() > 0 && "2".equals(results.getPayType())) {
                SpannableTextHelper.setColorAndSizeRange(context, payInfo.get(0),
                        NumberUtils.formatDouble(results.getPlatformMoney()) + " 换游币",
                        null,
                        "换游币",
                        R.color.color_price, 18);
                payInfo.get(1).setText("换游币");
                SpannableTextHelper.setColorAndSizeRange(context, payInfo.get(2),
                        "实付：" + NumberUtils.formatDouble(results.getPlatformMoney()) + " 换游币",
                        "：",
                        "换游币",
                        R.color.color_price, 20);
                SpannableTextHelper.setColorAndSizeRange(context, refundInfo.get(0),
                        "换游币：" + NumberUtils.formatDouble(results.getPlatformMoney()) + " 换游币",
                        "：",
                        " 换游币",
                        R.color.color_price, 0);
            } else {
                SpannableTextHelper.setColorAndSizeRange(context, payInfo.get(0),
                        "￥" + NumberUtils.formatNumberString(results.getPayMoney()) + " 元",
                        null,
                        "元",
                        R.color.color_price, 18);
                payInfo.get(1).setText("微信支付");
                SpannableTextHelper.setColorAndSizeRange(context, payInfo.get(2),
                        "实付：￥" + NumberUtils.formatNumberString(results.getPayMoney()) + " 元",
                        "：",
                        "元",
                        R.color.color_price, 20);
                SpannableTextHelper.setColorAndSizeRange(context, refundInfo.get(0),
                        "微信支付：￥" + NumberUtils.formatNumberString(results.getPayMoney()) + " 元",
                        "：",
                        "元",
                        R.color.color_price, 0);
            }
            //入住人和联系人
            StringBuffer names = new StringBuffer();
            String phone = "";
            for (OrderDetail.ResultsEntity.OrderContactsEntity orderContactsEntity : results.getOrderContacts()) {
                if ("checkin".equals(orderContactsEntity.getContactType())) {
                    names.append(DisplayUtils.nullToEmpty(orderContactsEntity.getContactName()) + "、");
                }
                if ("contact".equals(orderContactsEntity.getContactType())) {
                    phone = orderContactsEntity.getContactPhone();
                }
            }
            // With no check-in names the first line keeps whatever text it already had, including
            // text from an earlier bind.
            if (names.length() > 0)
                checkAndOrderInfo.get(0).setText(names.substring(0, names.length() - 1));
            checkAndOrderInfo.get(1).setText(phone);
            checkAndOrderInfo.get(2).setText("订单号：" + DisplayUtils.nullToEmpty(results.getTransactionNo()));
            checkAndOrderInfo.get(3).setText("下单时间：" + DateUtils.toDateTimeSlashMinute(results.getCreateDatetime()));
        }
    }

    /**
     * 倒计时
     */
    private void updateCountDown() {
        // Only unpaid orders use the timer; other statuses leave the timer and the pay bar as they
        // are.
        if (results.getStatus() == OrderStatus.waitPay) {
            if (DateUtils.remainingMillis(results.getPayWaitingTime()) > 0) {
                // Any countdown already running is stopped before the view is given a new time and
                // started again.
                if (countDownView != null) {
                    countDownView.stop();
                }
                countDownView.setTimes(DateUtils.remainingMillis(results.getPayWaitingTime()));
                countDownView.start();
                // When TimerTextView reports a stop, the pay bar and its line are hidden, the same
                // as the else branch does for an order already past its pay deadline.
                countDownView.setStopListener(new TimerTextView.StopListener() {
                    @Override
                    public void onStop() {
                        payLayout.setVisibility(View.GONE);
                        payLine.setVisibility(View.GONE);
                    }
                });
            } else {
                payLayout.setVisibility(View.GONE);
                payLine.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_pay, R.id.ll_home_name, R.id.ll_home_address, R.id.tv_home_mobile, R.id.tv_weshare_hot_line, R.id.tv_cancel_order})
    void onClick(View view) {
        // Clicks before the detail has been drawn are ignored, since every branch reads results.
        if (results != null) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.tv_pay://去支付
                    // The pay screen receives a MyOrder built from results. The sums are price
                    // times quantity turned into strings, and the title is the text already shown
                    // in scheduleInfo.get(0), so it includes the origin prefix.
                    MyOrder myOrder = new MyOrder();
                    myOrder.setTransactionNo(results.getTransactionNo());
                    myOrder.setTitle(scheduleInfo.get(0).getText().toString());
                    myOrder.setSumPrice(results.getProductMoney() * results.getQuantity() + "");
                    myOrder.setSumTourAmount(results.getProductPlatformMoney() * results.getQuantity() + "");
                    myOrder.setPayWaitingTime(results.getPayWaitingTime());
                    myOrder.setPayType(results.getPayType());
                    myOrder.setQuantity(results.getQuantity());
                    ScheduleDetailEntity scheduleDetailEntity = new ScheduleDetailEntity();
                    scheduleDetailEntity.setCheckInTime(DateUtils.parseTimeMillis(results.getCheckingInTime()));
                    scheduleDetailEntity.setCheckOutTime(DateUtils.parseTimeMillis(results.getCheckOutTime()));
                    if (product != null) {
                        myOrder.setChildTitle(product.getProductName());
                        scheduleDetailEntity.setHallNum(product.getHallNum());
                        scheduleDetailEntity.setArea(product.getArea());
                        scheduleDetailEntity.setWashroomNum(product.getWashroomNum());
                        scheduleDetailEntity.setRoomNum(product.getRoomNum());
                    }
                    myOrder.setScheduleEntity(scheduleDetailEntity);

                    bundle.putSerializable("IKEY_ORDER_INFO", myOrder);
                    // The pay screen reads the order from the IKEY_ORDER_INFO key.
                    ActivityUtils.startNewActivity(context, HolidayOrderPay2Activity.class, bundle);
                    break;
                case R.id.tv_weshare_hot_line: //客服电话
                    SystemUtils.goToCall(context, CustomerServicePhone.getCustomerServicePhone(context));
                    break;
                case R.id.ll_home_name://酒店
                    // Without a product the house screen still opens, with no param in the bundle.
                    if (results.getProduct() != null) {
                        bundle.putString("param", results.getProduct().getEstateId());
                    }
                    ActivityUtils.startNewActivity(context, HouseDetailV3Activity.class, bundle);
                    break;
                case R.id.ll_home_address://酒店位置
                    // Coordinates map Y to latitude and X to longitude; without a product nothing
                    // is opened.
                    if (results.getProduct() != null) {
                        bundle.putString("IKEY_HOUSE_LOCATION_NAME", results.getProduct().getProjectName());
                        bundle.putDouble("IKEY_HOUSE_LOCATION_LATITUDE", results.getProduct().getCoordinatesY());
                        bundle.putDouble("IKEY_HOUSE_LOCATION_LONGITUDE", results.getProduct().getCoordinatesX());
                        ActivityUtils.startNewActivity(context, HouseLocationActivity.class, bundle);
                    }
                    break;
                case R.id.tv_home_mobile://拨打酒店电话
                    if (results.getProduct() != null) {
                        // The dialed number joins code and number with a plain hyphen, as in
                        // "010-1234", unlike the spaced form on the phone line. When neither
                        // branch matches, callNumber is left as it was.
                        if (!TextUtils.isEmpty(results.getProduct().getTelCode()) && !TextUtils.isEmpty(results.getProduct().getTel())) {
                            callNumber = results.getProduct().getTelCode() + "-" + results.getProduct().getTel();
                        } else if (TextUtils.isEmpty(results.getProduct().getTelCode()) && !TextUtils.isEmpty(results.getProduct().getTel())) {
                            callNumber = results.getProduct().getTel();
                        }
                        if (!TextUtils.isEmpty(callNumber)) {
                            // The call is placed only after the user confirms the dialog that
                            // shows the number.
                            PromptDialog.create(context, null, "拨打" + callNumber, false).setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SystemUtils.goToCall(context, callNumber);
                                }
                            }).show();
                        }
                    }
                    break;
                case R.id.tv_cancel_order://取消订单
                    // Unpaid or unverified orders get a confirm dialog that cancels on OK. Booking
                    // or scheduled orders instead show the cancel-rule text loaded from config,
                    // and other statuses do nothing.
                    if (results.getStatus() == OrderStatus.waitPay || results.getStatus() == OrderStatus.waitVerify) {
                        PromptDialog.create(context, null, "确定取消订单吗？", false).setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cancelOrder();
                            }
                        }).setCancelText("点错了").setOkText("取消订单").show();
                    } else if (results.getStatus() == OrderStatus.booking || results.getStatus() == OrderStatus.scheduleSuccess) {
                        //获取取消订单规则配置
                        ConfigLoader.requestConfig(context, "AppCaneleOrder.Rule", new ConfigLoader.ConfigCallback() {
                            @Override
                            public void onConfig(boolean success, final CommonConfig config) {
                                // An unsuccessful config load shows nothing.
                                if (success) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PromptDialog.create(context, DisplayUtils.nullToEmpty(config.getValue())).show();
                                        }
                                    });
                                }
                            }
                        });
                    }
                    break;
            }
        }

    }

    //取消订单
    private void cancelOrder() {
        if (orderCode != null) {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            // The parameter key differs between calls: transaction_no here, transactionNo in the
            // detail request.
            pairs.add(new NameValuePair("transaction_no", orderCode));
            String sign = RequestSigner.signWithAuthToken(context, "payment.userCancelOrder", pairs);
            String body = RequestSigner.signAndBuildJson(context, "payment.userCancelOrder", pairs);

            requestManager.performRequest(Method.POST, WeshareApiUrls.getUserCancelOrderUrl(sign), body, new RequestListener2() {
                @Override
                public void onSuccess(int statusCode, final String response) {
                    cancelEntity = JsonUtils.getJsonObject("payment.userCancelOrder", response, RequestEntity.class);
                    if (cancelEntity != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A refused cancel shows the server message and an accepted one
                                // stops the countdown. Either way the detail is reloaded, so the
                                // status and bars follow the server's state.
                                if (!cancelEntity.isSuccess()) {
                                    ToastUtils.show(context, cancelEntity.getMsg());
                                } else {
                                    if (countDownView != null) {
                                        countDownView.stop();
                                    }
                                }
                                loadOrderDetail();
                            }
                        });
                    }
                }

                // A failed request changes nothing on screen, and a response that does not parse
                // is likewise ignored above.
                @Override
                public void onFailure(int statusCode, String message, ErrorInfo errorInfo) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before super.onDestroy so the countdown is not left running once
        // the activity is destroyed.
        if (countDownView != null) {
            countDownView.stop();
        }
        super.onDestroy();
    }
}
