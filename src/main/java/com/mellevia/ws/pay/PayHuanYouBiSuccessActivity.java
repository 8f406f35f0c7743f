/*
 * Success page after a huanyoubi payment. One button asks the main screen to switch tab and opens
 * it, another opens the user's huanyoubi screen, and a reward row is filled from a stored
 * preference.
 */
package com.mellevia.ws.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.mine.controller.TravelMoneyActivity;

/**
 * 支付换游币：支付成功页
 */
public class PayHuanYouBiSuccessActivity extends BaseSimplePaySuccessActivity {

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);

        setFirstButton("我享换住", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The broadcast asks for tab index 1 before MainActivity is started; unlike the
                // second button, this one does not finish the page.
                Intent intent = new Intent("AKEY_CHANGE_TAB");
                intent.putExtra("IKEY_TAB_INDEX", 1);
                sendBroadcast(intent);

                ActivityUtils.startNewActivity(context, MainActivity.class);

            }
        });

        setSecondButton("我的换游币", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startNewActivity(context, TravelMoneyActivity.class);
                finish();
            }
        });

        // When the formatted value is empty, showHuanyoubiInfo leaves the reward row as the layout
        // defines it.
        String huanyoubi = mPreferences.getPrefString("PKEY_PRODUCT_PLATFORM_MONEY");

        showHuanyoubiInfo("获赠", NumberUtils.formatNumberString(huanyoubi));

    }
}
