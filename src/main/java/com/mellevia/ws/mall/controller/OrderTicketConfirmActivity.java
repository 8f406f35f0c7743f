/*
 * Drives the confirmation screen for exchanging a ticket for points, or for points plus cash.
 * onCreateProxy reads the OrderInfo from the intent, derives per-unit prices, and limits the
 * quantity picker to 1–3, with the bottom total following the count. The visit date and ticket
 * holder come back through onActivityResult from the calendar and holder pickers. Tapping exchange
 * checks both before showing the inherited confirm dialog. The base class then calls
 * getExchangeParams to build the request, and calls onContinueExchange and onExchangeSuccess as
 * the order proceeds.
 */
package com.mellevia.ws.mall.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.calendar2.calendar.SingleCalendarActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.model.mall.ExchangeType;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.utils.KeyList;
import com.mellevia.ws.widget.AddSubNumberPicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 门票兑换确认页面.
 */
public class OrderTicketConfirmActivity extends AbsOrderConfirmActivity {

    /**
     * Request code for the calendar picker. onActivityResult uses it to tell the date result apart
     * from the holder result.
     */
    public static final int REQUEST_CODE_CHECK_IN_DATE = 12;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_type_title)
    TextView tv_type_title;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_holder_name)
    TextView tv_holder_name;//取票人
    @Bind(R.id.tv_holder_cardId)
    TextView tv_holder_cardId;//证件号
    @Bind(R.id.aup_number)
    AddSubNumberPicker aup_number;//兑换数量
    @Bind(R.id.ll_detail)
    LinearLayout ll_detail;
    @Bind(R.id.tv_holder_tel)
    TextView tv_holder_tel;
    @Bind(R.id.tv_hint)
    TextView tv_hint;
    @Bind(R.id.tv_tour_time)
    TextView tv_tour_time;
    @Bind(R.id.tv_bottom_integral_money)
    TextView tv_bottom_integral_money;//底部积分现金
    @Bind(R.id.et_remark)
    EditText et_remark;//备注

    /**
     * Mirrors the picker's count and is sent as the quantity. It starts at 1 to match
     * setDefaultNumber(1).
     */
    int ticketCount = 1;//默认为1

    /**
     * Per-ticket prices parsed once from orderInfo. moneyPerUnit stays 0 unless the exchange type
     * is MIXED.
     */
    double integralPerUnit = 0;
    double moneyPerUnit = 0;
    /**
     * -1 means no date has been picked yet. Both onActivityResult and getExchangeParams test for
     * that value.
     */
    long checkInTime = -1;//入住时间

    OrderInfo orderInfo;
    ExchangeType exchangeType;
    /**
     * Set only from the holder picker's result. It stays null until a holder is chosen.
     */
    ContactEntity ticketHolder;//领票人

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.order_ticket_confirm_activity);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderInfo = (OrderInfo) bundle.getSerializable("IKEY_ORDER_INFO");
        }

        // orderInfo's integral and money strings must be numeric, or parseDouble throws here.
        integralPerUnit = Double.parseDouble(orderInfo.getIntegral());
        if (orderInfo.getExchangeType() == ExchangeType.MIXED) {
            moneyPerUnit = Double.parseDouble(orderInfo.getMoney());
        }

        // The quantity is capped at 3 and floored at 1, so ticketCount never leaves 1–3.
        aup_number.setMaxLimit(3);
        aup_number.setMinLimit(1);
        aup_number.setDefaultNumber(1);
        aup_number.setCountChangeListner(new AddSubNumberPicker.CountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                // The total is per-unit times count. For example, 200 points and 15.5 cash per
                // unit at count 3 show 600 points and 46.5 cash. A non-MIXED order passes null for
                // the cash part.
                ticketCount = count;
                if (orderInfo.getExchangeType() == ExchangeType.MIXED) {
                    PriceTextBinder.bindCashAndPoints(tv_bottom_integral_money, "" + NumberUtils.formatDouble(integralPerUnit * ticketCount), "" + NumberUtils.formatDouble(moneyPerUnit * ticketCount));
                } else {
                    PriceTextBinder.bindCashAndPoints(tv_bottom_integral_money, "" + NumberUtils.formatDouble(integralPerUnit * ticketCount), null);
                }
            }
        });
        // Fills the initial single-ticket prices, which match the default count of 1.
        showOrderInfo();
    }

    private void showOrderInfo() {
        if (orderInfo != null) {
            tv_title.setText(orderInfo.getTitle());
            tv_type_title.setText(orderInfo.getSubTitle());

            // Caches the type and picks the binder: MIXED shows cash plus points, while any other
            // type shows points alone.
            exchangeType = orderInfo.getExchangeType();
            if (orderInfo.getExchangeType() == ExchangeType.MIXED) {
                PriceTextBinder.bindUnitPriceWithPoints(tv_price, NumberUtils.formatNumberString(orderInfo.getMoney()), NumberUtils.formatNumberString(orderInfo.getIntegral()));
                PriceTextBinder.bindCashAndPoints(tv_bottom_integral_money, NumberUtils.formatNumberString(orderInfo.getIntegral()), NumberUtils.formatNumberString(orderInfo.getMoney()));
            } else {
                PriceTextBinder.bindUnitPoints(tv_price, NumberUtils.formatNumberString(orderInfo.getIntegral()));
                PriceTextBinder.bindPointsRaw(tv_bottom_integral_money, NumberUtils.formatNumberString(orderInfo.getIntegral()));
            }
        }
    }

    @OnClick(R.id.btn_exchange)
    void onExchange() {
        // The date is checked first, then the holder. ll_detail only becomes visible once a
        // non-null holder has been returned, so GONE means none was chosen.
        if(TextUtils.isEmpty(tv_tour_time.getText().toString())){
            ToastUtils.show(context,"请选择游玩日期");
        }else if(ll_detail.getVisibility()== View.GONE){
            ToastUtils.show(context,"请选择取票人");
        }else {
            // The displayed bottom total is passed as the amount to confirm, along with the ticket
            // order method name.
            showConfirmDialog("payment.createOrderForTicket",tv_bottom_integral_money.getText().toString());
        }

    }

    /**
     * 选择领票人
     */
    @OnClick(R.id.ll_select_ticket)
    void onTicket() {
        Intent intent= new Intent(context,SelectTicketHolderActivity.class);
        intent.putExtra("IKEY_SELECTED_TICKET_HOLDER",(Serializable)ticketHolder);
        // IKEY_RQ_SELECT_TICKER_HOLDER ties this request to the holder branch in onActivityResult.
        // The current holder is passed along so the picker receives the existing choice.
        startActivityForResult(intent,KeyList.IKEY_RQ_SELECT_TICKER_HOLDER);
    }
    /**
     * 入住时间
     */
    @OnClick(R.id.ll_take_rebate)
    void onSelectDate(){
        Intent intent= new Intent(context,SingleCalendarActivity.class);
        // Passes the current choice (or -1) so the calendar can start from it.
        intent.putExtra("IKEY_CHECK_IN_TIME", checkInTime);
        startActivityForResult(intent, REQUEST_CODE_CHECK_IN_DATE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the previous holder and date are kept.
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==KeyList.IKEY_RQ_SELECT_TICKER_HOLDER){
                ticketHolder= (ContactEntity) data.getSerializableExtra("IKEY_SELECTED_TICKET_HOLDER");
                // A null holder leaves the details hidden, so onExchange still asks for one.
                if(ticketHolder!=null){
                    tv_hint.setHint("");
                    ll_detail.setVisibility(View.VISIBLE);
                    tv_holder_name.setText(ticketHolder.getName());
                    tv_holder_cardId.setText(ticketHolder.getCertificatesCode());//证件号
                    tv_holder_tel.setText(ticketHolder.getPhone());//手机号
                }
            }else if (requestCode == REQUEST_CODE_CHECK_IN_DATE) {
                // A result without the extra gives -1, and the displayed date is then left
                // unchanged.
                checkInTime = data.getLongExtra("IKEY_CHECK_IN_TIME", -1);
                if (checkInTime != -1) {
                    tv_tour_time.setText(DateUtils.formatDateChinese(checkInTime));
                }
            }
        }
    }
    @Override
    public ExchangeType getExchangeType() {
        // When orderInfo is missing, MIXED is reported.
        return orderInfo != null ? orderInfo.getExchangeType() : ExchangeType.MIXED;
    }

    @Override
    public List<NameValuePair> getExchangeParams() {
        List<NameValuePair> exchangeParams = new ArrayList<>();
        // Only the quantity scales with the count. The integral and money values below are the
        // per-unit strings from orderInfo.
        exchangeParams.add(new NameValuePair("productId", orderInfo.getId()));
        exchangeParams.add(new NameValuePair("quantity", "" + ticketCount));
        OrderPay.Exchange exchange = new OrderPay.Exchange();
        OrderPay.Exchange.CouponEntity coupon = new OrderPay.Exchange.CouponEntity();
        coupon.setQuantity(orderInfo.getFirstCouponNum());
        coupon.setValue(orderInfo.getFirstCouponMoney());

        exchange.setCoupon(coupon);
        OrderPay.Exchange.IntegralEntity integral = new OrderPay.Exchange.IntegralEntity();
        integral.setValue(orderInfo.getIntegral());
        exchange.setIntegral(integral);
        OrderPay.Exchange.TypeEntity type = new OrderPay.Exchange.TypeEntity();
        // Type "2" marks a MIXED order, which also carries a money entry. Type "1" is sent with
        // points only.
        if (orderInfo.getExchangeType() == ExchangeType.MIXED) {
            type.setValue("2");
            OrderPay.Exchange.MoneyEntity money = new OrderPay.Exchange.MoneyEntity();
            money.setValue(orderInfo.getMoney());
            exchange.setMoney(money);
        } else {
            type.setValue("1");
        }

        exchange.setType(type);
        String exchangeJson = GsonUtils.toJson(exchange);
        exchangeParams.add(new NameValuePair("exchange", exchangeJson));

        // With no date picked, today is used, and it is stored back into checkInTime, so later
        // calls send the same day.
        if (checkInTime == -1) {//没有选择入住日期
            checkInTime = System.currentTimeMillis();
        }
        String checkInDate = DateUtils.formatDateDash(checkInTime);

        exchangeParams.add(new NameValuePair("visitTime", checkInDate));


        // The holder's name, phone and certificate type and code are sent only when a holder
        // exists. Otherwise a toast appears, but the list is still returned without contact
        // fields.
        if(ticketHolder!=null){
            exchangeParams.add(new NameValuePair("contactName", ticketHolder.getName()));
            exchangeParams.add(new NameValuePair("contactPhone", ticketHolder.getPhone()));
            exchangeParams.add(new NameValuePair("cardType", ticketHolder.getCertificatesType()));
            exchangeParams.add(new NameValuePair("cardId", ticketHolder.getCertificatesCode()));
        }else {
            ToastUtils.show(context,"请选择取票人");
        }
        // The remark is always sent, as an empty string if nothing was typed.
        exchangeParams.add(new NameValuePair("customerMessage", et_remark.getText().toString()));

        return exchangeParams;
    }

    @Override
    public void onContinueExchange(String money, String integral) {
        // The updated money and integral replace those on orderInfo before the exchange is
        // performed again. getExchangeParams then reads these new values.
        orderInfo.setIntegral(integral);
        orderInfo.setMoney(money);
        performExchange("payment.createOrderForTicket");
    }

    @Override
    public void onPriceUpdated(String money, String integral) {

    }

    @Override
    public void onExchangeSuccess(int time, String status, OrderDetail orderDetail) {

        // The chosen holder and the first coupon count are attached so the next page can show
        // them.
        orderDetail.setContact(ticketHolder);
        orderDetail.setCouponNumber(orderInfo.getFirstCouponNum());

        // MIXED orders still need cash, so they go to the payment page. Points-only orders are
        // complete, so the ticket exchange records are opened.
        if (orderInfo.getExchangeType() == ExchangeType.MIXED) {
            openResultPage(OrderPayActivity.class, orderDetail);
        } else {
            ToastUtils.show(context, "兑换成功");
            Bundle bundle = new Bundle();
            bundle.putString(AppKeys.orderType, "TICKET");
            ActivityUtils.startNewActivity(context, ExchangeRecordActivity.class, bundle);
        }
    }
}
