/*
 * Runs the platform-fee payment page. The PayCost passed in the intent supplies the amount, the
 * time and the transaction number. Tapping pay either goes straight to the success page when the
 * amount is zero, or calls payNow. The shared pay flow asks this class for its request parameters
 * through buildPayParams and reports back through onPayResult. Leaving before payment asks the
 * user to confirm in a dialog.
 */
package com.mellevia.ws.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.pay.PayCost;
import com.mellevia.ws.pay.view.PayView;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;
import com.mellevia.ws.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台费支付页面
 */
public class PayPlatformCostActivity extends BasePayActivity {

    /**
     * Set once in onCreateProxy. The pay listener, buildPayParams and onPayResult all read it, and
     * all of them are only reached after the non-null branch has run.
     */
    private PayCost payCost;
    @Bind(R.id.hv_head)
    HeadView hv_head;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.pay_view)
    PayView payView;
    @Bind(R.id.tv_money)
    TextView tvMoney;


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_platform_cost_pay);

        payCost = (PayCost) getIntent().getSerializableExtra("IKEY_PAY_COST");
        // Without a PayCost the page shows a toast and closes. No listeners are attached, so
        // payCost is never read afterwards.
        if (payCost == null) {
            ToastUtils.show(context, "没有支付信息");
            finish();
        } else {
            // The header's back arrow goes through onBackPressed, so it shows the same leave
            // dialog as the system back key.
            hv_head.setLeftListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The header amount and the pay button show the same formatted amount.
            tvMoney.setText(NumberUtils.formatNumberString(payCost.getPayMoney()));
            tv_time.setText(payCost.getTime());
            payView.setPrice(NumberUtils.formatNumberString(payCost.getPayMoney()));

            payView.setOnPayListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // When isZeroAmount is true, no payment is requested and the success page
                    // opens directly. Any other amount goes through payNow.
                    if (isZeroAmount(payCost.getPayMoney())) {
                        startActivity(new Intent(context, PayPlatformCostSuccessActivity.class));
                        finish();
                    }else{
                        payNow();
                    }
                }
            });
        }
    }

    /**
     * Back never leaves the page on its own. Only the dialog's "离开" button dismisses the dialog
     * and finishes the activity, while "取消" keeps the page open.
     */
    @Override
    public void onBackPressed() {
        // 未付款，提示离开
        final PromptDialog dialog = PromptDialog.create(context, "您的支付未完成，\n是否离开当前页面？");
        dialog.setCancelText("取消").setOkText("离开").setOkListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    /**
     * Sends the transaction number, a fixed WeChat channel code and app type, plus the amount
     * wrapped as Exchange.money.value and serialized to JSON under "exchange".
     */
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

    @Override
    public void onPayResult(boolean isSuccess) {
        // On success the page opens the success screen and finishes, so back does not return to
        // the paid order.
        if (isSuccess) {
            startActivity(new Intent(context, PayPlatformCostSuccessActivity.class));
            finish();
        } else {
            // A failed payment stores PAY_TYPE_PLATFORM_COST. The year-card page stores
            // PAY_TYPE_YEAR_CARD under the same key, which tells the two flows apart.
            mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_PLATFORM_COST);
        }
    }
}
