/*
 * Confirms an order paid with points. onCreateProxy sets the layout, starts loading the saved
 * address list, reads the OrderInfo extra, registers a broadcast receiver for address refreshes
 * and fills in the product and price views. The address area shows the first saved address or an
 * add-address prompt, and onActivityResult replaces it with an address picked on another screen.
 * Clicks go through onAddAdress, where the exchange button opens the superclass's confirm dialog.
 * getExchangeParams builds the request from the shown texts together with quantity, while
 * onContinueExchange and onExchangeSuccess handle the later steps of the exchange.
 */
package com.mellevia.ws.mall.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.home.model.RegionEntity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.EditAddAddressActivity;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.model.mall.ExchangeType;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.utils.KeyList;
import com.mellevia.ws.widget.AddSubNumberPicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品－积分兑换订单确认
 */
public class OrderGiftConfirmActivity extends AbsOrderConfirmActivity {

    @Bind(R.id.tv_address_name)
    TextView tv_address_name;
    @Bind(R.id.tv_address_tel)
    TextView tv_address_tel;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_introduce)
    TextView tv_introduce;
    @Bind(R.id.tv_introduce2)
    TextView tv_introduce2;
    @Bind(R.id.tv_integral)
    TextView tv_integral;
    @Bind(R.id.tv_integral_money)
    TextView tv_integral_money;
    @Bind(R.id.tv_add_address)
    TextView tv_add_address;
    @Bind(R.id.et_remark)
    EditText et_remark;
    @Bind(R.id.aup_number)
    AddSubNumberPicker aup_number;
    @Bind(R.id.ll_address_detail)
    LinearLayout ll_address_detail;

    /**
     * Read from the intent extras; it stays null without extras, and then bindOrderInfo leaves the
     * views empty.
     */
    OrderInfo orderInfo;
    ExchangeType exchangeType;
    /**
     * Only set by onActivityResult; loadUsualAddress does not set it, so it stays null until a
     * picked address comes back.
     */
    ContactEntity receiveAddress;

    /**
     * Kept in step with the number picker by its listener and sent as the quantity parameter.
     */
    int quantity = 1;   //购买数量，默认为1个

    /**
     * On a refresh broadcast it fetches the address list again and, on success, shows the first
     * entry, so an address added elsewhere appears here.
     */
    BroadcastReceiver addressRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("AKEY_REFRESH_ADDRESS_LIST".equals(intent.getAction())) {    //地址刷新
                //请求地址列表，成功之后刷新地址显示
                LoginState.requestUsualAddress(context, new RequestListener2() {
                    @Override
                    public void onSuccess(int status, String message) {
                        loadUsualAddress();
                    }

                    @Override
                    public void onFailure(int status, String message, ErrorInfo errorInfo) {
                    }
                });
            }
        }
    };


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.order_gift_confirm_activity);

        //首先去请求收货地址列表
        LoginState.requestUsualAddress(context, new RequestListener2() {
            @Override
            public void onSuccess(int status, String message) {
                loadUsualAddress();
            }

            @Override
            public void onFailure(int status, String message, ErrorInfo errorInfo) {
            }
        });
        //初始化数据
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orderInfo = (OrderInfo) bundle.getSerializable("IKEY_ORDER_INFO");
            // The integral string is reformatted before bindOrderInfo parses it with
            // Double.parseDouble.
            orderInfo.setIntegral(NumberUtils.formatNumberString(orderInfo.getIntegral()));
        }
        //地址刷新广播接收器
        registerAddressReceiver();
        bindOrderInfo();
    }

    //注册地址刷新接收器
    public void registerAddressReceiver() {
        // Registered on context; onDestroy unregisters it.
        context.registerReceiver(addressRefreshReceiver, new IntentFilter("AKEY_REFRESH_ADDRESS_LIST"));
    }

    private void loadUsualAddress() {
        // Request callbacks reach this method, so the view changes are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<ContactEntity> list = LoginState.getUsualAddress(context);
                // This visibility choice is also what onAddAdress checks before it allows an
                // exchange.
                if (null == list || list.isEmpty()) {
                    // 如果没获取到数据，则显示【添加收货地址】
                    ll_address_detail.setVisibility(View.GONE);
                    tv_add_address.setVisibility(View.VISIBLE);
                } else {
                    // 获取到地址数据，默认获取第一个地址进行显示
                    ll_address_detail.setVisibility(View.VISIBLE);
                    tv_add_address.setVisibility(View.GONE);
                    // The first saved address is always the one shown.
                    ContactEntity addressEntity = list.get(0);
                    if (null != addressEntity) {
                        tv_address_name.setText(addressEntity.getName());
                        tv_address_tel.setText(ValidationUtils.formatPhoneSpaced(addressEntity.getPhone()));
                        RegionEntity location = addressEntity.getRegion();
                        // With no region, tv_address keeps its earlier text while the name and
                        // phone are updated.
                        if (null != location) {
                            tv_address.setText(ValidationUtils.removeCommas(location.getFullname()) + addressEntity.getAddress());
                        }
                    }
                }
            }
        });
    }

    private void bindOrderInfo() {
        if (orderInfo != null) {
            tv_introduce.setText(orderInfo.getTitle());     //绑定商品名称
            tv_introduce2.setText(orderInfo.getSubTitle()); //绑定商品说明
            exchangeType = orderInfo.getExchangeType();     //兑换方式
            PriceTextBinder.bindCashAndPoints(tv_integral, orderInfo.getIntegral(), orderInfo.getMoney());      //绑定购买所需积分
            PriceTextBinder.bindPointsRaw(tv_integral_money, orderInfo.getIntegral());

            // Per-unit points price; the picker listener multiplies it by the count.
            integralPrice = Double.parseDouble(orderInfo.getIntegral());  //记录积分价格

            // The quantity is limited to 1 to 5 and starts at 1, matching the default of quantity.
            aup_number.setMaxLimit(5);
            aup_number.setMinLimit(1);
            aup_number.setDefaultNumber(1);
            aup_number.setCountChangeListner(new AddSubNumberPicker.CountChangeListener() {
                @Override
                public void onCountChanged(int count) {
                    quantity = count;

                    // For example, integralPrice 200 and count 3 give formatDouble(600.0); that
                    // shown total is later passed to the confirm dialog.
                    String amount = NumberUtils.formatDouble(integralPrice * count);
                    PriceTextBinder.bindPointsRaw(tv_integral_money, amount);
                }
            });
            loadUsualAddress();
        }
    }

    // 添加收货地址或者修改地址或者提交订单
    @OnClick({R.id.ll_address_detail, R.id.tv_add_address, R.id.btn_exchange})
    void onAddAdress(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address://添加收货地址
                ActivityUtils.startNewActivity(context, EditAddAddressActivity.class);
                break;
            case R.id.ll_address_detail:
                Intent intent = new Intent(context, SelectReceiveAdressActivity.class);
                // receiveAddress may still be null here when no address has been picked yet.
                intent.putExtra("IKEY_RECEIVE_ADDRESS", (Serializable) receiveAddress);
                // This request code must match the case in onActivityResult.
                ActivityUtils.startActivityForResult(context, intent, KeyList.IKEY_RQ_RECEIVE_ADDRESS);
                break;
            case R.id.btn_exchange:
                // A hidden address area means the list was empty, so there is no contact to send.
                if (ll_address_detail.getVisibility() == View.GONE) {
                    ToastUtils.show(context, "请填写收货地址");
                    return;
                }
                // The same method name is used again by onContinueExchange.
                showConfirmDialog("payment.createOrderForGift", tv_integral_money.getText().toString());
                break;
        }
    }

    /**
     * 选择地址返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the shown address unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case KeyList.IKEY_RQ_RECEIVE_ADDRESS:
                    receiveAddress = (ContactEntity) data.getSerializableExtra("IKEY_RECEIVE_ADDRESS");
                    if (null != receiveAddress) {
                        tv_address_name.setText(receiveAddress.getName());
                        tv_address_tel.setText(ValidationUtils.formatPhoneSpaced(receiveAddress.getPhone()));
                        RegionEntity location = receiveAddress.getRegion();
                        if (null != location) {
                            tv_address.setText(ValidationUtils.removeCommas(location.getFullname()) + receiveAddress.getAddress());
                        }
                    }
                    break;
            }
        }

    }

    @Override
    public void onExchangeSuccess(int status, String message, OrderDetail result) {
        // The order's first coupon number is copied into the result before the pay page opens.
        result.setCouponNumber(orderInfo.getFirstCouponNum());
        openResultPage(OrderPayActivity.class, result);
    }

    /**
     * Price updates are ignored on this screen.
     */
    @Override
    public void onPriceUpdated(String money, String integral) {

    }

    double integralPrice = 0;

    @Override
    public List<NameValuePair> getExchangeParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("productId", orderInfo.getId()));
        params.add(new NameValuePair("quantity", "" + quantity));   //所需数量
        OrderPay.Exchange exchange = new OrderPay.Exchange();

        OrderPay.Exchange.IntegralEntity integralEntity = new OrderPay.Exchange.IntegralEntity();
        // The unit points price from orderInfo is sent, possibly as updated by onContinueExchange,
        // not the total times quantity.
        integralEntity.setValue(orderInfo.getIntegral());
        exchange.setIntegral(integralEntity);

        OrderPay.Exchange.TypeEntity typeEntity = new OrderPay.Exchange.TypeEntity();
        // This type value is fixed and does not depend on the exchangeType field.
        typeEntity.setValue("1");
        exchange.setType(typeEntity);

        // The whole exchange object is sent as one JSON string parameter.
        String json = GsonUtils.toJson(exchange);
        params.add(new NameValuePair("exchange", json));   //所需货币
        // The contact fields come from the shown texts, so whichever address was shown last, saved
        // or picked, is sent.
        params.add(new NameValuePair("contactName", tv_address_name.getText().toString()));
        // formatPhoneSpaced adds spaces for display, and they are stripped here, for example "138
        // 1234 5678" becomes "13812345678".
        params.add(new NameValuePair("contactPhone", removeSpaces(tv_address_tel.getText().toString())));
        params.add(new NameValuePair("contactAddress", tv_address.getText().toString()));
        params.add(new NameValuePair("customerMessage", et_remark.getText().toString()));
        return params;
    }

    // 移除所有空格
    private String removeSpaces(String phone){
        String value = "";
        // A null or empty phone gives "".
        if(null==phone|| "".equals(phone)){   //为空不处理
            return value;
        }
        value = phone.replaceAll(" ","");
        return value;
    }

    @Override
    public void onContinueExchange(String money, String integral) {
        // The values passed in replace the order's price before the same create-order call is sent
        // again.
        orderInfo.setIntegral(integral);
        orderInfo.setMoney(money);
        performExchange("payment.createOrderForGift");
    }

    @Override
    public ExchangeType getExchangeType() {
        // Always INTEGRAL for this screen.
        return ExchangeType.INTEGRAL;
    }

    //当该页面被销毁的时候
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in registerAddressReceiver.
        if (null != addressRefreshReceiver) {
            unregisterReceiver(addressRefreshReceiver);
        }
    }
}
