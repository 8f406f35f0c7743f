/*
 * Runs the recharge payment screen on top of BasePayActivity. onCreateProxy inflates the layout
 * and then attaches the listeners, so the bound views exist before they are used. The header's
 * back button asks for confirmation before leaving. buildPayParams and onPayResult override
 * base-class hooks: the first packs payCost into request parameters, and the second either opens
 * the success screen or records the recharge pay type.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.third.GsonUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.pay.PayCost;
import com.mellevia.ws.pay.BasePayActivity;
import com.mellevia.ws.pay.view.PayView;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;
import com.mellevia.ws.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

public class RechargePayActivity extends BasePayActivity {

    @Bind(R.id.hv_head)
    HeadView hv_head;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_present_money)
    TextView tv_present_money;
    @Bind(R.id.pay_view)
    PayView pay_view;

    /**
     * Cost of the pending recharge. buildPayParams and checkPaymentResult both dereference it, so
     * it must be set before either runs.
     */
    private PayCost payCost;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.recharge_pay_activity);

        initListeners();

    }

    private void initListeners() {
        hv_head.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's back button does not leave directly. Only the dialog's OK button
                // dismisses it and finishes the activity; cancel keeps the page open.
                final PromptDialog dialog = PromptDialog.create(context, "您的支付未完成，\n是否离开当前页面？");
                dialog.setCancelText("取消").setOkText("离开").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
            }
        });
        // A click on the pay view opens the success screen and finishes this activity without
        // calling payNow.
        pay_view.setOnPayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RechargePaySuccessActivity.class));
                finish();
            }
        });
    }

    private void checkPaymentResult() {
        // A zero pay amount skips the payment channel and goes straight to the success screen; any
        // other amount calls payNow.
        if (isZeroAmount(payCost.getPayMoney())) {
            startActivity(new Intent(context, RechargePaySuccessActivity.class));
            finish();
        } else {
            payNow();
        }
    }

    @Override
    public Map<String, String> buildPayParams() {
        // Sends the transaction number, a fixed channel code and app type, plus the pay amount
        // wrapped in an OrderPay.Exchange and serialized to JSON under "exchange".
        Map<String, String> params = new HashMap<>();
        params.put("transaction_no", payCost.getTransactionNo());
        params.put("paymentChannelCode", "weixinpay");
        params.put("appType", "APP");

        OrderPay.Exchange exchange = new OrderPay.Exchange();
        OrderPay.Exchange.MoneyEntity moneyEntity = new OrderPay.Exchange.MoneyEntity();
        moneyEntity.setValue(payCost.getPayMoney());
        exchange.setMoney(moneyEntity);
        params.put("exchange", GsonUtils.toJson(exchange));
        return params;
    }

    @Override
    public void onPayResult(boolean result) {
        if (result) {
            startActivity(new Intent(context, RechargePaySuccessActivity.class));
            finish();
        } else {
            // A failed payment keeps this screen open and stores PAY_TYPE_RECHARGE in preferences.
            mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_RECHARGE);
        }
    }
}
