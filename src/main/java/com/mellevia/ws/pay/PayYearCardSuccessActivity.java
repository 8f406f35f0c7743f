/*
 * Fills the shared payment-success layout for the 我享通惠卡 card. It adds two follow-up buttons, one
 * opening MainActivity with "param" set to "1" and one opening the coin purchase page, and both
 * finish this page. It also shows a bonus coin amount read from the same preference key that the
 * coin success screen uses.
 */
package com.mellevia.ws.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.mine.controller.BuyTravelMoneyActivity;

/**
 * 我享通惠卡支付成功页面
 */
public class PayYearCardSuccessActivity extends BaseSimplePaySuccessActivity {

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // Base setup runs first so the button and info setters have their views ready.
        super.onCreateProxy(savedInstanceState);
        setFirstButton("预定超值房源", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in
                // the task instead of stacking a new copy on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("param", "1");
                startActivity(intent);
                finish();
            }
        });
        setSecondButton("购买换游币", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityUtils.startNewActivity(context, BuyTravelMoneyActivity.class);
                finish();
            }
        });

        // The bonus amount comes from the PKEY_PRODUCT_PLATFORM_MONEY preference, not from the
        // payment itself.
        showHuanyoubiInfo("额外获赠", NumberUtils.formatNumberString(mPreferences.getPrefString("PKEY_PRODUCT_PLATFORM_MONEY")));
    }
}
