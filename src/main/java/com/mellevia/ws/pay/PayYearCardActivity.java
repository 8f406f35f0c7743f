/*
 * Runs the payment page for the 我享通惠卡 card on top of a simpler shared pay layout. The PayCost from
 * the intent provides the transaction number and the amount shown. Tapping pay either opens the
 * success page for a zero amount or calls payNow. The shared pay flow then calls buildPayParams
 * and onPayResult.
 */
package com.mellevia.ws.pay;

import android.content.Intent;
import android.os.Bundle;

import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.pay.PayCost;
import com.mellevia.ws.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 我享通惠卡支付页面
 */
public class PayYearCardActivity extends BaseSimplePayActivity {

    /**
     * Every later method reads this after onCreateProxy has set it.
     */
    private PayCost payCost;


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The base setup runs first, so the setters called below have their views ready.
        super.onCreateProxy(savedInstanceState);

        payCost = (PayCost) getIntent().getSerializableExtra("IKEY_PAY_COST");
        // Without a PayCost the page shows a toast and finishes before any price or transaction
        // number is set.
        if (payCost == null) {
            ToastUtils.show(context, "没有支付信息");
            finish();
        } else {
            // The base class receives the transaction number separately from the params built
            // below.
            setTransactionNo(payCost.getTransactionNo());
            setRmbVisible(true);
            setPriceInfo("我享通惠卡", NumberUtils.formatNumberString(payCost.getPayMoney()));
            setPrice(NumberUtils.formatNumberString(payCost.getPayMoney()));
        }
    }

    @Override
    public void onPayClick() {
        // When isZeroAmount is true, no payment is requested and the success page opens directly.
        // Any other amount goes through payNow.
        if (isZeroAmount(payCost.getPayMoney())) {
            startActivity(new Intent(context, PayYearCardSuccessActivity.class));
            finish();
        } else {
            payNow();
        }
    }

    @Override
    public void onPayResult(boolean isSuccess) {
        // On success the page opens the success screen and finishes, so back does not return to
        // the payment page.
        if (isSuccess) {
            startActivity(new Intent(context, PayYearCardSuccessActivity.class));
            finish();
        } else {
            // A failed payment stores PAY_TYPE_YEAR_CARD under the key that the platform-cost flow
            // sets to PAY_TYPE_PLATFORM_COST.
            mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_YEAR_CARD);
        }
    }

    @Override
    public Map<String, String> buildPayParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("transaction_no", payCost.getTransactionNo());
        params.put("paymentChannelCode", "weixinpay");
        params.put("appType", "APP");
        OrderPay.Exchange exchange = new OrderPay.Exchange();
        OrderPay.Exchange.MoneyEntity money = new OrderPay.Exchange.MoneyEntity();
        money.setValue(payCost.getPayMoney());
        exchange.setMoney(money);
        String json = GsonUtils.toJson(exchange);
        params.put("exchange", json);
        return params;
    }

}
