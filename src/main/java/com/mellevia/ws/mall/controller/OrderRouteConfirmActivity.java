/*
 * Drives the confirm step for a route product paid with cash, points and coupons. onCreateProxy
 * takes an OrderInfo from the intent extras, requests the product's bookable dates, fills in
 * contact defaults and sizes the visitor list to a quantity picker limited to 1 to 3. Visitor data
 * is kept in two parallel lists, contacts and contactNames. Every path that changes them (the
 * quantity picker, the visitor screen result, usual contacts and inline edits) leaves them at
 * equal length and then rebuilds the list adapter. Tapping exchange validates the date, the
 * visitors and the phone, then calls showConfirmDialog. The getExchangeParams, onExchangeSuccess
 * and onContinueExchange overrides build the order request and handle its outcome.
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
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.helper.ContactPicker;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.adapter.SingleEditAdapter;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.model.mall.DateInfo;
import com.mellevia.ws.model.mall.ExchangeType;
import com.mellevia.ws.model.mall.OrderDate;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.ListMenuPopup;
import com.mellevia.ws.widget.OnItemSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认界面
 */
public class OrderRouteConfirmActivity extends AbsOrderConfirmActivity {
    /**
     * Kept distinct from ContactPicker.REQUEST_CODE_PICK_CONTACT, which onActivityResult treats as
     * a ContactPicker result.
     */
    private static final int REQUEST_CODE_VISITOR = 2;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_integral_money)
    TextView tv_price;
    @Bind(R.id.tv_date)
    TextView tv_date;
    /**底部的积分*/
    @Bind(R.id.tv_bottom_integral_money)
    TextView tv_bottom_integral_money;
    @Bind(R.id.lv_name)
    LinearLayoutForListView lv_name;
    @Bind(R.id.aup_number)
    AddSubNumberPicker aup_number;
    @Bind(R.id.et_contact_name)
    EditText et_contact_name;
    @Bind(R.id.et_contact_tel)
    EditText et_contact_tel;
    @Bind(R.id.et_remark)
    EditText et_remark;
    @Bind(R.id.order_hint)
    View order_hint;

    /**
     * A new adapter is created over contactNames on every initContactList call, so it reflects the
     * current list.
     */
    SingleEditAdapter contactAdapter;

    /**
     * Mirrors the quantity picker's value, from 1 to 3. It drives the totals, the size of the
     * visitor lists, the quantity parameter and the count passed to the visitor screen.
     */
    int checkInCount = 1;

    /**
     * 输入的游客姓名
     */
    ArrayList<String> contactNames = new ArrayList<>();
    /**
     * Parallel to contactNames: index i in both lists describes the same visitor, and the edit
     * listener in initContactList relies on that.
     */
    ArrayList<ContactEntity> contacts = new ArrayList<>();

    double integralPrice = 0;// 积分单价
    double moneyPrice = 0;// RMB单价

    List<DateInfo> dateInfos = new ArrayList<>();
    /**
     * An index into dateInfos, the filtered list, not into orderDates. It is -1 until the user
     * picks a date.
     */
    private int selectedDatePos = -1;

    /**
     * 服务器数据
     */
    List<OrderDate> orderDates;
    /**
     * Set from the IKEY_ORDER_INFO extra. loadOrderDates and initOrderInfo both read it, so they
     * run after the bundle block.
     */
    private OrderInfo orderInfo;

    @Override
    public void onCreateProxy(Bundle savedState) {
        setContentView(R.layout.order_tour_route_confirm_activity);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderInfo = (OrderInfo) bundle.getSerializable("IKEY_ORDER_INFO");
            // Both strings are reformatted before initOrderInfo passes them to Double.parseDouble,
            // which throws NumberFormatException on text it cannot read.
            orderInfo.setIntegral(NumberUtils.formatNumberString(orderInfo.getIntegral()));
            orderInfo.setMoney(NumberUtils.formatNumberString(orderInfo.getMoney()));
            // showWhenPriced decides whether order_hint is shown, using the first coupon count and
            // the coupon amount.
            showWhenPriced(order_hint, orderInfo.getFirstCouponNum(), orderInfo.getCouponAmount());
        }
        // The date request is issued before the views are filled. Until it succeeds, orderDates
        // stays null and showDatePicker asks again.
        loadOrderDates();
        initOrderInfo();
        initContactList();
    }

    @Override
    public void onUsualContactsLoaded(List<ContactEntity> entities) {
        super.onUsualContactsLoaded(entities);
        // Only the first usual contact is used, and it replaces any visitors already entered. Both
        // lists end with one entry while checkInCount is left unchanged. An empty list changes
        // nothing.
        if (!entities.isEmpty()) {
            ContactEntity entity = entities.get(0);

            contacts.clear();
            contacts.add(entity);

            contactNames.clear();
            contactNames.add(entity.getName());

            initContactList();
        }
    }

    private void initContactList() {
        // The edit listener writes the typed name into both lists at the same position, which
        // needs contacts to be at least as long as contactNames.
        contactAdapter = new SingleEditAdapter(context, true, true, contactNames);
        contactAdapter.setOnTextChangeListener(new SingleEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextEdited(int position, String text) {
                contacts.get(position).setName(text);
                contactNames.set(position, text);
                lv_name.refresh();
            }
        });
        lv_name.setAdapter(contactAdapter);
        lv_name.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Tapping any visitor row opens the same visitor screen as ll_tourist, passing the
                // wanted count and the current visitors. The result returns through
                // onActivityResult under REQUEST_CODE_VISITOR.
                Intent intent = new Intent(context, SelectVisitorActivity.class);
                intent.putExtra("IKEY_CHECK_IN_COUNT", checkInCount);
                intent.putParcelableArrayListExtra("IKEY_RETURN_LIST", contacts);
                startActivityForResult(intent, REQUEST_CODE_VISITOR);
            }
        });
    }

    private void initOrderInfo() {
        // The contact name and phone start from the logged-in account's stored values.
        et_contact_name.setText(LoginState.getUserInfo(context).getName());
        et_contact_tel.setText(LoginState.getUser(mPreferences));
        integralPrice = Double.parseDouble(orderInfo.getIntegral());
        moneyPrice = Double.parseDouble(orderInfo.getMoney());
        // The picker is limited to 1 to 3 and starts at 1, which matches the initial value of
        // checkInCount.
        aup_number.setMaxLimit(3);
        aup_number.setMinLimit(1);
        aup_number.setDefaultNumber(1);

        aup_number.setCountChangeListner(new AddSubNumberPicker.CountChangeListener() {

            @Override
            public void onCountChanged(int count) {
                // Totals are the unit price times the count. For example, moneyPrice 99.5 with
                // count 2 gives "¥" plus formatDouble(199.0); points are computed the same way.
                checkInCount = count;
                PriceTextBinder.bindCashPlusPoints(tv_bottom_integral_money, "¥" + NumberUtils.formatDouble(moneyPrice * checkInCount),
                        NumberUtils.formatDouble(integralPrice * checkInCount) + "");

                // apply is the change in visitor rows. Count 3 with one name gives 2, so two empty
                // entries are appended to both lists. Count 1 with three names gives -2, and the
                // loop from -2 to -1 removes the last entry twice. Zero takes the first branch and
                // adds nothing.
                int apply = count - contactNames.size();
                if (apply > -1) {
                    for (int i = 0; i < apply; i++) {
                        contactNames.add("");
                        contacts.add(new ContactEntity());
                    }
                } else {
                    for (int i = apply; i < 0; i++) {
                        contactNames.remove(contactNames.size() - 1);
                        contacts.remove(contacts.size() - 1);
                    }
                }
                initContactList();
            }
        });

        // Sets the title, the unit price and the initial bottom total, which equals one unit until
        // the picker reports a change.
        if (orderInfo != null) {
            tv_title.setText(orderInfo.getTitle());
            PriceTextBinder.bindUnitPriceWithPoints(tv_price, "¥" + orderInfo.getMoney(), orderInfo.getIntegral());
            PriceTextBinder.bindCashPlusPoints(tv_bottom_integral_money, "¥" + orderInfo.getMoney(), orderInfo.getIntegral());
        }
    }

    @OnClick({R.id.iv_add_contact, R.id.ll_tourist, R.id.ll_take_rebate, R.id.btn_exchange})
    void onViewClickItem(View v) {
        // The exchange case checks these conditions in order, and the first failure shows a toast
        // and returns. A date must be chosen, which is read from tv_date's text that only date
        // selection fills. At least one visitor must exist and every visitor needs a name. A
        // contact name must be given. The phone must be non-empty and exactly 11 characters.
        switch (v.getId()) {
            case R.id.iv_add_contact:// 添加联系人
                ContactPicker.pickContact(context);
                break;
            case R.id.ll_tourist:// 选择游客列表
                Intent intent = new Intent(context, SelectVisitorActivity.class);
                intent.putExtra("IKEY_CHECK_IN_COUNT", checkInCount);
                intent.putParcelableArrayListExtra("IKEY_RETURN_LIST", contacts);
                startActivityForResult(intent, REQUEST_CODE_VISITOR);
                break;
            case R.id.ll_take_rebate://选择游玩日期
                showDatePicker();
                break;
            case R.id.btn_exchange:// 兑换信息
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    ToastUtils.show(context, "请选择游玩日期");
                    return;
                }
                if (contactNames.isEmpty()) {
                    ToastUtils.show(context, "请选择足够的游客");
                    return;
                }
                for (int i = 0; i < contactNames.size(); i++) {
                    if (TextUtils.isEmpty(contactNames.get(i))) {
                        ToastUtils.show(context, "请选择足够的游客");
                        return;
                    }
                }
                if (TextUtils.isEmpty(et_contact_name.getText().toString())) {
                    ToastUtils.show(context, "请填写联系人");
                    return;
                }
                String phone = et_contact_tel.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(context, "请填写手机号");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.show(context, "请填写正确的联系手机");
                    return;
                }
                // Passes the bottom total text as displayed, together with the same route order
                // method name that onContinueExchange uses.
                showConfirmDialog("payment.createOrderForRoute", tv_bottom_integral_money.getText().toString());
                break;
        }
    }

    @Override
    public List<NameValuePair> getExchangeParams() {
        // Builds the create-order form: product id, quantity from checkInCount and origin, then
        // JSON for contacts and exchange, then the remark, and the date fields only when a date
        // has been picked.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("productId", orderInfo.getId()));
        params.add(new NameValuePair("quantity", checkInCount + ""));
        params.add(new NameValuePair("origin", orderInfo.getFromAddress()));

        List<OrderPay.Contacts> contactList = new ArrayList<>();
        // 产品联系人
        OrderPay.Contacts productContact = new OrderPay.Contacts();
        // The contacts JSON array starts with one "contact" entry taken from the form fields. It
        // is followed by one "visitor" entry per element of contacts, in list order, each with
        // name, certificate and phone.
        productContact.setContactType("contact");
        productContact.setContactPhone(et_contact_tel.getText().toString());
        productContact.setContactName(et_contact_name.getText().toString());
        contactList.add(productContact);// 添加联系人

        // 客人信息
        for (int i = 0; i < contacts.size(); i++) {
            OrderPay.Contacts visitor = new OrderPay.Contacts();
            visitor.setContactType("visitor");
            visitor.setContactName(contacts.get(i).getName());
            visitor.setCardId(contacts.get(i).getCertificatesCode());
            visitor.setCardType(contacts.get(i).getCertificatesType());
            visitor.setContactPhone(contacts.get(i).getPhone());
            contactList.add(visitor);// 添加游客信息
        }
        params.add(new NameValuePair("contacts", GsonUtils.toJson(contactList)));

        // 兑换类型
        OrderPay.Exchange exchange = new OrderPay.Exchange();
        // 优惠券
        OrderPay.Exchange.CouponEntity coupon = new OrderPay.Exchange.CouponEntity();
        // The exchange values are taken from orderInfo as stored, including any integral and money
        // replaced by onContinueExchange. They are not multiplied by quantity here.
        coupon.setQuantity(orderInfo.getFirstCouponNum());
        coupon.setValue(orderInfo.getFirstCouponMoney());
        exchange.setCoupon(coupon);
        // 积分
        OrderPay.Exchange.IntegralEntity integralEntity = new OrderPay.Exchange.IntegralEntity();
        integralEntity.setValue(orderInfo.getIntegral());
        exchange.setIntegral(integralEntity);
        // 金额
        OrderPay.Exchange.MoneyEntity money = new OrderPay.Exchange.MoneyEntity();
        money.setValue(orderInfo.getMoney());
        exchange.setMoney(money);

        OrderPay.Exchange.TypeEntity type = new OrderPay.Exchange.TypeEntity();
        type.setValue("2");
        exchange.setType(type);

        params.add(new NameValuePair("exchange", GsonUtils.toJson(exchange)));
        params.add(new NameValuePair("customerMessage", et_remark.getText().toString()));
        // Without a chosen date the three time fields are left out. The tv_date check in
        // onViewClickItem blocks that case for orders started from the exchange button.
        if(selectedDatePos!=-1){
            String timeStart = DateUtils.formatDateDash(dateInfos.get(selectedDatePos).getStartTime());
            String timeEnd = DateUtils.formatDateDash(dateInfos.get(selectedDatePos).getEndTime());
            params.add(new NameValuePair("checkingInTime", timeStart));
            params.add(new NameValuePair("checkOutTime", timeEnd));
            params.add(new NameValuePair("timeSchedulePordId", dateInfos.get(selectedDatePos).getId()));
        }
        return params;
    }

    void showDatePicker() {
        // orderDates stays null until a date request succeeds. In that case the tap re-issues the
        // request and shows a toast instead of opening the popup.
        if (orderDates == null) {
            ToastUtils.show(context, "正在获取日期");
            loadOrderDates();
            return;
        }

        ListMenuPopup listMenuPopup = new ListMenuPopup(context);
        listMenuPopup.setTitle("选择游玩日期");
        // The popup highlights the first entry when nothing has been chosen yet, and the previous
        // choice otherwise.
        if (selectedDatePos == -1) {
            listMenuPopup.setItems(dateInfos, 0);
        } else {
            listMenuPopup.setItems(dateInfos, selectedDatePos);
        }
        listMenuPopup.setSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(int pos) {
                // pos is stored even when dateInfos is empty, but tv_date is only filled when an
                // entry exists. The text puts the start and end dates on two lines.
                selectedDatePos = pos;
                LogManager.i("pos =" + pos);
                if (!dateInfos.isEmpty()) {
                    long timeStart = dateInfos.get(pos).getStartTime();
                    long timeEnd = dateInfos.get(pos).getEndTime();
                    String time = DateUtils.formatDateSlash(timeStart) + "出发" + "\n" + DateUtils.formatDateSlash(timeEnd) + "结束";
                    tv_date.setText(time);
                }
            }
        });
        listMenuPopup.showMenu();
    }

    void loadOrderDates() {
        requestManager.performRequest(Method.GET, WeshareApiUrls.getRouteLineTimeScheduleUrl(orderInfo.getId()), new RequestListener2() {
            @Override
            public void onSuccess(int code, String result) {
                // The date format lets Gson parse startDay and endDay into Date objects. Their
                // getTime values are stored in DateInfo as millisecond longs.
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                orderDates = gson.fromJson(result, new TypeToken<List<OrderDate>>() {}.getType());
                // The list is cleared first so that a repeated load does not duplicate entries.
                // Only enabled schedules become DateInfo entries, so positions in dateInfos do not
                // match positions in orderDates.
                dateInfos.clear();
                for (int i = 0; i < orderDates.size(); i++) {
                    boolean enabled = orderDates.get(i).isEnabled();// 是否有效的
                    if (enabled) {
                        OrderDate orderDate = orderDates.get(i);
                        DateInfo dateInfo = new DateInfo();
                        dateInfo.setId(orderDate.getId());
                        dateInfo.setStartTime(orderDate.getStartDay().getTime());
                        dateInfo.setEndTime(orderDate.getEndDay().getTime());
                        dateInfos.add(dateInfo);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, ErrorInfo error) {

            }
        });
    }

    @Override
    public void onPriceUpdated(String costOfMoney, String costOfPoint) {

    }

    @Override
    public void onExchangeSuccess(int code, String result, OrderDetail orderDetail) {
        // Fills the order detail with local form data before opening the payment page: the coupon
        // count, the contact name and phone, and the visitor list as JSON. Missing results and
        // product objects are created so the coupon amount can always be attached.
        orderDetail.setCouponNumber(orderInfo.getFirstCouponNum());
        orderDetail.setName(et_contact_name.getText().toString());
        orderDetail.setTel(et_contact_tel.getText().toString());
        orderDetail.setTourist(GsonUtils.toJson(contacts));
        OrderDetail.ResultsEntity resultsEntity = orderDetail.getResults();
        if (resultsEntity == null) {
            resultsEntity = new OrderDetail.ResultsEntity();
        }
        OrderDetail.ResultsEntity.ProductEntity product = resultsEntity.getProduct();
        if (product == null) {
            product = new OrderDetail.ResultsEntity.ProductEntity();
        }

        product.setCouponAmount(orderInfo.getCouponAmount());
        resultsEntity.setProduct(product);
        orderDetail.setResults(resultsEntity);
        openResultPage(OrderPayActivity.class, orderDetail);
    }

    @Override
    public void onContinueExchange(String reliedMoney, String reliedPoint) {
        // Replaces the stored point and money values with the ones passed in and sends the same
        // route order again. getExchangeParams then sends these new values.
        orderInfo.setIntegral(reliedPoint);
        orderInfo.setMoney(reliedMoney);
        performExchange("payment.createOrderForRoute");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results that carry data are used. A contact pick fills the contact name
        // and phone fields. A visitor result replaces both lists from the returned list in the
        // same order, which keeps them parallel, and then rebuilds the adapter.
        if (resultCode == RESULT_OK) {
            if (requestCode == ContactPicker.REQUEST_CODE_PICK_CONTACT) {
                if (data != null) {
                    ContactPicker.readContact(context, data, et_contact_name, et_contact_tel);
                }
            } else if (requestCode == REQUEST_CODE_VISITOR) {
                if (data != null) {
                    List<ContactEntity> contactList = (List<ContactEntity>) data.getSerializableExtra("IKEY_RETURN_LIST");
                    contacts.clear();
                    contacts.addAll(contactList);
                    contactNames.clear();
                    for (ContactEntity entity : contactList) {
                        contactNames.add(entity.getName());
                    }
                    initContactList();
                }
            }
        }
    }

    @Override
    public ExchangeType getExchangeType() {
        // Falls back to MIXED when no order info was passed in.
        return orderInfo != null ? orderInfo.getExchangeType() : ExchangeType.MIXED;
    }
}
