/*
 * Reusable order payment screen built on BasePayActivity. It inflates the pay layout, routes the
 * pay view's click to the subclass's onPayClick, and routes the header's back button to
 * onBackPressed. Leaving goes through a confirm dialog whose leave button dismisses it and
 * finishes the page. The setters let subclasses fill in the price name and value, the transaction
 * number, the total shown on the pay view and an optional year card row.
 */
package com.mellevia.ws.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.pay.view.PayView;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;

/**
 * 复用支付页面
 */
public abstract class BaseSimplePayActivity extends BasePayActivity {

    @Bind(R.id.pay_view)
    PayView mPayView;

    @Bind(R.id.tv_transactionNo)
    TextView tv_transactionNo;

    @Bind(R.id.tv_card_price)
    TextView tv_price_value;

    @Bind(R.id.hv_head)
    HeadView hv_head;

    @Bind(R.id.tv_price_name)
    TextView tvPriceName;

    @Bind(R.id.tv_rmb)
    TextView tvRmb;

    @Bind(R.id.tv_year_card_price)
    TextView tvYearCardPrice;

    @Bind(R.id.ll_year_card)
    RelativeLayout yearCardLayout;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {

        setContentView(R.layout.activity_base_simple_pay_activity);

        mPayView.setOnPayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayClick();
            }
        });

        hv_head.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from the header goes through the same confirm dialog as the system back
                // key.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so the page only closes when the leave button runs
        // finish.
        final PromptDialog dialog = PromptDialog.create(context, "您的支付未完成，\n是否离开当前页面？");
        dialog.setCancelText("取消").setOkText("离开")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    public void setRmbVisible(boolean visible) {
        tvRmb.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * name and price go to two separate text views; the total on the pay view is set separately
     * through setPrice.
     */
    public void setPriceInfo(String name, String price) {

        tvPriceName.setText(name);
        tv_price_value.setText(price);

    }

    public void setTransactionNo(String transactionNo) {
        // The transaction_no string must hold one format placeholder, which receives transactionNo.
        tv_transactionNo.setText(String.format(getString(R.string.transaction_no), transactionNo));
    }

    public void setPrice(String price) {
        mPayView.setPrice(price);
    }

    /**
     * Called on each tap of the pay view; the subclass decides whether to call payNow.
     */
    public abstract void onPayClick();

    public void setYearCardVisible(boolean visible) {
        yearCardLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setYearCardPrice(String price) {
        tvYearCardPrice.setText(price);
    }

}
