/*
 * Collects the details for an experience order and submits it as a mixed points-and-cash exchange
 * through the base confirmation flow. The call order in `onCreateProxy` matters: `orderInfo` comes
 * from the intent, then `initData` sets up the quantity picker, prices and phone, and then the
 * stay dates and usual contacts are requested. The `names` list is shared state. The quantity
 * picker resizes it, the contact and person-picker results replace it, and the edit adapter writes
 * into it in place. `getExchangeParams` and `onExchangeSuccess` both read it. A date chosen in the
 * popup is kept as `selectedDateIndex` into `dateInfos`, which holds only the enabled dates from
 * the schedule request.
 */
package com.mellevia.ws.mall.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.helper.ContactPicker;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.adapter.SingleEditAdapter;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.model.mall.DateInfo;
import com.mellevia.ws.model.mall.ExchangeType;
import com.mellevia.ws.model.mall.OrderDate;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.OrderPay.Contacts;
import com.mellevia.ws.model.mall.OrderPay.Exchange;
import com.mellevia.ws.model.mall.OrderPay.Exchange.CouponEntity;
import com.mellevia.ws.model.mall.OrderPay.Exchange.IntegralEntity;
import com.mellevia.ws.model.mall.OrderPay.Exchange.MoneyEntity;
import com.mellevia.ws.model.mall.OrderPay.Exchange.TypeEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.ListMenuPopup;
import com.mellevia.ws.widget.OnItemSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单/订单支付
 */

public class OrderExpConfirmActivity extends AbsOrderConfirmActivity {

    /**
     * Request code used when opening `SelectCheckInPersonActivity`; `onActivityResult` matches on
     * it to read back the edited names.
     */
    private static final int REQUEST_CODE_PERSON = 2;

    /**
     * Passed as `IKEY_ACT_TAG` so the person-selection screen can tell which caller opened it.
     */
    public static String orderExpTag = "ORDER_EXP_TAG";

    @Bind(R.id.aup_number)
    AddSubNumberPicker aup_number;

    @Bind(R.id.et_tel)
    EditText et_tel;

    @Bind(R.id.et_remark)
    EditText et_remark;

    SingleEditAdapter contactAdapter;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_advice)
    TextView tv_advice;

    @Bind(R.id.tv_date)
    TextView tv_date;


    @Bind(R.id.tv_integral_money)
    TextView tv_integral_money;

    @Bind(R.id.tv_bottom_integral_money)
    TextView tv_bottom_integral_money;

    @Bind(R.id.lv_name)
    LinearLayoutForListView lv_name;
    @Bind(R.id.order_hint)
    View order_hint;

    /**
     * Mirrors the quantity picker's count; it starts at 1 to match the picker's default and is
     * sent as `quantity`.
     */
    int personCount = 1;
    /**
     * One entry per check-in person, possibly empty while unfilled; the adapter edits this same
     * list instance.
     */
    ArrayList<String> names = new ArrayList<>();

    OrderInfo orderInfo;
    /**
     * Per-unit values parsed once in `initData`; the count listener multiplies them to show the
     * total.
     */
    double integral = 0; //积分
    double money = 0;      //金额

    List<OrderDate> orderDates;
    /**
     * Enabled schedule entries converted to epoch milliseconds; popup positions and
     * `selectedDateIndex` index into this list, not into `orderDates`.
     */
    List<DateInfo> dateInfos = new ArrayList<>();

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.order_exp_confirm_activity);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            // `orderInfo` must be set before `initData` and `loadOrderDates`, since both read its
            // fields.
            orderInfo = (OrderInfo) data.getSerializable("IKEY_ORDER_INFO");
            showWhenPriced(order_hint, orderInfo.getFirstCouponNum(), orderInfo.getCouponAmount());
        }
        initData();
        loadOrderDates();
        loadUsualContacts();
    }

    @Override
    public void onUsualContactsLoaded(List<ContactEntity> usualContacts) {
        super.onUsualContactsLoaded(usualContacts);
        // Replaces whatever names were present with just the first usual contact, so the list
        // holds one entry until the count or person picker changes it.
        if (!usualContacts.isEmpty()) {
            ContactEntity contactEntity = usualContacts.get(0);
            names.clear();
            names.add(contactEntity.getName());
            refreshNameList();
        }
    }

    @OnClick({R.id.iv_select_tel, R.id.iv_add_man, R.id.ll_date_parent, R.id.btn_exchange})
    void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_date_parent:
                //选择日期
                showDatePicker();

                break;

            case R.id.iv_select_tel:
                //选择联系人手机
                ContactPicker.pickContact(context);

                break;

            case R.id.iv_add_man:
                //添加联系人/入住的人
                Intent intentPerson = new Intent(context, SelectCheckInPersonActivity.class);
                intentPerson.putExtra("IKEY_CHECK_IN_COUNT", personCount);
                intentPerson.putExtra("IKEY_ACT_TAG", orderExpTag);
                intentPerson.putStringArrayListExtra("IKEY_RETURN_LIST", names);
                startActivityForResult(intentPerson, REQUEST_CODE_PERSON);
                break;

            case R.id.btn_exchange:

                // Checks run in a fixed order and stop at the first failure: date shown, at least
                // one name, no blank name, phone present, phone exactly 11 characters. For
                // example, "1381234567" has 10 characters and is rejected by the last check.
                if (TextUtils.isEmpty(tv_date.getText().toString())) {

                    ToastUtils.show(context, "请选择入离日期");
                    return;
                }

                if (names.isEmpty()) {
                    ToastUtils.show(context, "每套度假屋需填写1位入住人");
                    return;
                }

                for (int i = 0; i < names.size(); i++) {
                    if (TextUtils.isEmpty(names.get(i))) {
                        ToastUtils.show(context, "每套度假屋需填写1位入住人");
                        return;
                    }
                }

                String tel = et_tel.getText().toString();
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.show(context, "请填写联系手机");
                    return;
                }

                if (tel.length() != 11) {
                    ToastUtils.show(context, "请填写正确的联系手机");
                    return;
                }

                // `tv_date` is only filled after a date is picked, so an empty label means no
                // usable date was chosen. The shown total is passed on for the confirmation
                // dialog.
                showConfirmDialog("payment.createOrderForExperienced", tv_bottom_integral_money.getText().toString());
                break;
        }

    }

    public void initData() {

        // Throws `NumberFormatException` if either string is not numeric, because these values are
        // parsed without a guard.
        integral = Double.parseDouble(orderInfo.getIntegral());
        money = Double.parseDouble(orderInfo.getMoney());

        aup_number.setMaxLimit(3);
        aup_number.setMinLimit(1);
        aup_number.setDefaultNumber(1);
        // With unit money 100 and integral 500, a count of 3 shows "300.0" and "1500.0", since
        // `String.valueOf(double)` is used here rather than `formatNumberString`.
        aup_number.setCountChangeListner(new AddSubNumberPicker.CountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                personCount = count;
                PriceTextBinder.bindCashPlusPoints(tv_bottom_integral_money,
                        String.valueOf(money * personCount), String.valueOf(integral * personCount));
                // Grows or shrinks `names` to match the count. Going from 1 to 3 gives size 2, so
                // two blank entries are appended. Going from 3 to 1 gives size -2, so the loop
                // runs for i = -2 and -1 and removes the last two entries.
                int size = count - names.size();
                if (size > -1) {
                    for (int i = 0; i < size; i++)
                        names.add("");
                } else {
                    for (int i = size; i < 0; i++)
                        names.remove(names.size() - 1);
                }
                refreshNameList();
            }
        });

        if (orderInfo != null) {
            tv_title.setText(orderInfo.getTitle());
            tv_advice.setText(orderInfo.getSubTitle());

            PriceTextBinder.bindUnitPriceWithPoints(tv_integral_money,
                    orderInfo.getMoney(), NumberUtils.formatNumberString(orderInfo.getIntegral()));

            // The bottom total starts as the single-unit price, which matches the picker's default
            // count of 1.
            PriceTextBinder.bindCashPlusPoints(tv_bottom_integral_money,
                    orderInfo.getMoney(), NumberUtils.formatNumberString(orderInfo.getIntegral()));
        }
        et_tel.setText(LoginState.getUser(mPreferences));
        refreshNameList();
    }

    private void refreshNameList() {
        // A new adapter is built over the same `names` list each time, so the rows always show the
        // list's current length.
        contactAdapter = new SingleEditAdapter(context, true, names);
        contactAdapter.setOnTextChangeListener(new SingleEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextEdited(int position, String text) {
                // Writes the edit straight into `names` so that validation and `getExchangeParams`
                // see typed names without a separate save step.
                names.set(position, text);
                lv_name.refresh();
            }
        });
        lv_name.setAdapter(contactAdapter);
    }

    @Override
    public ExchangeType getExchangeType() {
        return ExchangeType.MIXED;
    }

    @Override
    public List<NameValuePair> getExchangeParams() {
        // Builds the form fields for the order request. Contacts are serialized as one JSON array:
        // one "contact" entry carrying the phone, then one "checkin" entry per non-blank name.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("productId", orderInfo.getId()));
        params.add(new NameValuePair("quantity", "" + personCount));

        //联系人
        List<Contacts> contactList = new ArrayList<Contacts>();
        Contacts contacts = new Contacts();
        contacts.setContactType("contact");
        contacts.setContactPhone(et_tel.getText().toString());
        contactList.add(contacts);

        //多个入住人
        for (int i = 0; i < names.size(); i++) {
            if (!TextUtils.isEmpty(names.get(i))) {
                Contacts checkInContact = new Contacts();
                checkInContact.setContactType("checkin");
                checkInContact.setContactName(names.get(i));
                contactList.add(checkInContact);
            }
        }

        String json = GsonUtils.toJson(contactList);
        params.add(new NameValuePair("contacts", json));

        /**
         * 积分积分 start
         */
        Exchange exchange = new Exchange();
        // The coupon, points and cash amounts are read from `orderInfo`, so values stored there by
        // `onContinueExchange` are what get sent.
        CouponEntity couponEntity = new CouponEntity();
        couponEntity.setQuantity(orderInfo.getFirstCouponNum());
        couponEntity.setValue(orderInfo.getFirstCouponMoney());
        exchange.setCoupon(couponEntity);

        IntegralEntity integralEntity = new IntegralEntity();//积分
        integralEntity.setValue(orderInfo.getIntegral());
        exchange.setIntegral(integralEntity);

        MoneyEntity moneyEntity = new MoneyEntity();
        moneyEntity.setValue(orderInfo.getMoney());
        exchange.setMoney(moneyEntity);

        TypeEntity typeEntity = new TypeEntity();
        typeEntity.setValue("2");
        exchange.setType(typeEntity);

        params.add(new NameValuePair("exchange", GsonUtils.toJson(exchange)));

        /**
         * 积分积分 end
         */

        params.add(new NameValuePair("customerMessage", et_remark.getText().toString()));

        // The stay dates and schedule id are only added once a date has been picked in the popup.
        if (selectedDateIndex != -1) {
            String startDate = DateUtils.formatDateDash(dateInfos.get(selectedDateIndex).getStartTime());
            String endate = DateUtils.formatDateDash(dateInfos.get(selectedDateIndex).getEndTime());

            params.add(new NameValuePair("checkingInTime", startDate));
            params.add(new NameValuePair("checkOutTime", endate));

            params.add(new NameValuePair("timeSchedulePordId", dateInfos.get(selectedDateIndex).getId()));
        }
        return params;
    }

    @Override
    public void onContinueExchange(String money, String integral) {
        // Stores the amounts handed back by the base flow on `orderInfo` before resubmitting,
        // because `getExchangeParams` reads them from there.
        orderInfo.setIntegral(integral);
        orderInfo.setMoney(money);
        performExchange("payment.createOrderForExperienced");
    }

    @Override
    public void onExchangeSuccess(int code, String message, OrderDetail data) {
        StringBuilder sb = new StringBuilder();
        // Joins the names with "、", so ["A", "B"] becomes "A、B" and a single name gets no
        // separator.
        for (int i = 0; i < names.size(); i++) {
            sb.append(names.get(i));
            if (i != names.size() - 1) {
                sb.append("、");
            }
        }

        data.setName(sb.toString());
        data.setTel(et_tel.getText().toString());
        data.setCouponNumber(orderInfo.getFirstCouponNum());
        openResultPage(OrderPayActivity.class, data);
    }


    /**
     * Price updates from the base flow are not shown; the displayed totals come only from
     * `initData` and the count listener.
     */
    @Override
    public void onPriceUpdated(String money, String integral) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored. ContactPicker.REQUEST_CODE_PICK_CONTACT
        // copies the picked contact's number into et_tel.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ContactPicker.REQUEST_CODE_PICK_CONTACT:
                    if (data != null) {
                        ContactPicker.readContact(context, data, null, et_tel);
                    }
                    break;
                case REQUEST_CODE_PERSON:
                    // The returned list fully replaces `names`, which may change its length
                    // relative to `personCount`.
                    ArrayList<String> personNames = data.getStringArrayListExtra("IKEY_RETURN_LIST");
                    names.clear();
                    names.addAll(personNames);
                    refreshNameList();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 时间：
     * start time 入住时间   string(time)
     * - end time 退房时间 string（time）
     */

    private int selectedDateIndex = -1;

    /**
     * Falls back to re-requesting the schedule when `orderDates` is still null, meaning no request
     * has succeeded yet. Otherwise it opens a list popup preselected on the previous choice or on
     * position 0.
     */
    void showDatePicker() {

        if (orderDates == null) {
            ToastUtils.show(context, "正在获取日期");
            loadOrderDates();
            return;
        }

        //没有选择过，默认滑到选第一天
        ListMenuPopup mMenuPopup = new ListMenuPopup(context);
        mMenuPopup.setTitle("选择入离日期");

        if (selectedDateIndex == -1) {
            mMenuPopup.setItems(dateInfos, 0);
        } else {
            mMenuPopup.setItems(dateInfos, selectedDateIndex);
        }

        mMenuPopup.setSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(int pos) {
                // The position is stored even when `dateInfos` is empty, but then `tv_date` stays
                // blank and the exchange button still rejects the order.
                selectedDateIndex = pos;
                LogManager.i("pos =" + pos);
                if (!dateInfos.isEmpty()) {
                    long startTime = dateInfos.get(pos).getStartTime();
                    long endTime = dateInfos.get(pos).getEndTime();
                    String content = "入住：" + DateUtils.formatDateSlash(startTime)
                            + "\n离店：" + DateUtils.formatDateSlash(endTime);
                    tv_date.setText(content);
                }
            }
        });

        mMenuPopup.showMenu();
    }


    void loadOrderDates() {
        // Fetches the schedule for this product. On success it rebuilds `dateInfos` from enabled
        // entries only. On failure nothing is stored, so `orderDates` stays null and the next tap
        // on the date row retries.
        requestManager.performRequest(Method.GET, ApiUrls.getExperiencedTimeScheduleUrl(orderInfo.getId()),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String responseString) {
                        // Sets the date pattern Gson uses to parse the start and end day fields
                        // into Date objects, which are then converted to milliseconds.
                        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                        orderDates = gson.fromJson(responseString, new TypeToken<List<OrderDate>>() {
                        }.getType());
                        // Cleared before refilling so a repeated load does not duplicate entries.
                        dateInfos.clear();

                        for (int i = 0; i < orderDates.size(); i++) {

                            if (orderDates.get(i).isEnabled()) {
                                OrderDate mOrderDate = orderDates.get(i);

                                DateInfo mDateInfo = new DateInfo();
                                mDateInfo.setId(mOrderDate.getId());
                                mDateInfo.setStartTime(mOrderDate.getStartDay().getTime());
                                mDateInfo.setEndTime(mOrderDate.getEndDay().getTime());
                                dateInfos.add(mDateInfo);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String reason, ErrorInfo error) {
                    }
                });
    }

}
