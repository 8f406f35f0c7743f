/*
 * Screen shown after a successful exchange, reusing SuccessActivity's views with two buttons.
 * "预定超值房源" opens MainActivity with param "1", and "购买换游币" opens BuyTravelMoneyActivity. Both
 * buttons finish this screen, so going back does not return to it.
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.controller.BuyTravelMoneyActivity;

/**
 * 兑换成功界面
 * 
 */
public class ExchangeSuccessActivity extends SuccessActivity {

    @Override
    public void onCreateProxy(final Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);
        hvHead.setTitle("兑换成功");
        ivMain.setImageResource(R.mipmap.pay_success_u);
        tvTitle1.setText("恭喜您，兑换成功\n成为我享通惠卡会员");
        btnOne.setText("预定超值房源");
        btnTwo.setText("购买换游币");
        btnTwo.setVisibility(View.VISIBLE);
        // With the detail text hidden, the first button gets an h_39 top margin to keep its
        // spacing.
        tvDetail.setVisibility(View.GONE);
        // The cast assumes btnOne sits inside a LinearLayout; any other parent layout throws a
        // ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btnOne.getLayoutParams();
        lp.topMargin = getResources().getDimensionPixelOffset(R.dimen.h_39);
        btnOne.setLayoutParams(lp);
        btnOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                final Bundle bundle = new Bundle();
                bundle.putString("param", "1");
                ActivityUtils.startNewActivity(context, MainActivity.class, bundle);
                // Finished after starting MainActivity, so this screen is not left on the back
                // stack.
                finish();
            }
        });
        btnTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                ActivityUtils.startNewActivity(context, BuyTravelMoneyActivity.class);
                finish();
            }
        });
    }
}
