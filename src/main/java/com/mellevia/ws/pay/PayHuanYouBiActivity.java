/*
 * Payment screen for buying huanyoubi on an order that has already been submitted. It reads a
 * PayCost from the intent and shows the price, less any year card price, and the transaction
 * number. On the pay tap it either goes straight to a success page for a zero amount or starts
 * WeChat pay with params built from that PayCost. A 7023 answer from the server opens
 * PayHuanYouBiSuccessActivity, while a launched WeChat payment records the pay type in
 * preferences.
 */
package com.mellevia.ws.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.pay.PayCost;
import com.mellevia.ws.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付换游币：已提交订单
 */
public class PayHuanYouBiActivity extends BaseSimplePayActivity {


    private PayCost payCost;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);

        // super.onCreateProxy has already inflated the layout, so the setters below can reach
        // their views.
        payCost = (PayCost) getIntent().getSerializableExtra("IKEY_PAY_COST");

        // Without a PayCost, the page shows a toast and closes at once.
        if (payCost == null) {

            ToastUtils.show(context, "没有支付信息");
            finish();
            return;
        }


        if (!TextUtils.isEmpty(payCost.getYearCardPrice())) {

            setYearCardVisible(true);
            setYearCardPrice(NumberUtils.formatNumberString(payCost.getYearCardPrice()));

            double price = 0.0;
            try {
                // The shown price is payMoney minus yearCardPrice, e.g. "100" and "30" give 70.0;
                // if either value fails to parse, the price stays 0.0.
                price = Double.parseDouble(payCost.getPayMoney()) - Double.parseDouble(payCost.getYearCardPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            setPriceInfo("我享换游币", NumberUtils.formatDouble(price));

        } else {

            setPriceInfo("我享换游币", NumberUtils.formatNumberString(payCost.getPayMoney()));

        }

        setRmbVisible(true);
        setTransactionNo(payCost.getTransactionNo());
        // The pay view shows the full payMoney, while the price row above excludes the year card
        // part whenever one is set.
        setPrice(NumberUtils.formatNumberString(payCost.getPayMoney()));

    }

    @Override
    public void onPayClick() {

        // A zero amount skips the server call and opens PayHuanYouBiSuccessV2Activity, not the
        // success page used after a 7023 answer.
        if (isZeroAmount(payCost.getPayMoney())) {

            startActivity(new Intent(context, PayHuanYouBiSuccessV2Activity.class));
            finish();

        } else {
            payNow();
        }

    }

    @Override
    public Map<String, String> buildPayParams() {

        Map<String, String> params = new HashMap<>();

        params.put("transaction_no", payCost.getTransactionNo());
        params.put("paymentChannelCode", "weixinpay");
        params.put("appType", "APP");

        // The amount is sent as JSON of an Exchange holding a money entity, stored under the
        // exchange key beside the flat fields.
        OrderPay.Exchange exchangeInfo = new OrderPay.Exchange();

        OrderPay.Exchange.MoneyEntity moneyEntity = new OrderPay.Exchange.MoneyEntity();
        moneyEntity.setValue(payCost.getPayMoney());

        exchangeInfo.setMoney(moneyEntity);

        String json = GsonUtils.toJson(exchangeInfo);

        params.put("exchange", json);

        return params;

    }

    @Override
    public void onPayResult(boolean isFinish) {

        if (isFinish) {

            startActivity(new Intent(context, PayHuanYouBiSuccessActivity.class));
            finish();

        } else {

            // Only stores PAY_TYPE_HUANYOUBI under PKEY_PAY_TYPE; BasePayActivity finishes this
            // page shortly after the call returns.
            mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_HUANYOUBI);

        }

    }

}
