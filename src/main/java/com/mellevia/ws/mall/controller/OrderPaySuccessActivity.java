/*
 * Shows the screen that follows a paid order. The head view's left action and the detail button
 * both open the order detail through OrderDetailNavigator and then close this screen. The go
 * button opens MainActivity instead and also closes this screen.
 */
package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.support.OrderDetailNavigator;
import com.mellevia.ws.widget.HeadView;

public class OrderPaySuccessActivity extends WBaseActivity {
    @Bind(R.id.hv_head)
    HeadView hv_head;

    @Override
    public void onCreateProxy(Bundle state) {
        setContentView(R.layout.order_pay_success_activity);

        hv_head.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSessionAndFinish();
            }
        });
    }

    /**
     * Opens the order detail using the stored preferences, then finishes this activity so Back
     * does not return to it.
     */
    private void clearSessionAndFinish() {
        OrderDetailNavigator.openOrderDetail(mPreferences, context);
        finish();
    }

    @OnClick({R.id.btn_detail, R.id.btn_go})
    void onButton(View v) {
        switch (v.getId()) {
            case R.id.btn_detail:
                clearSessionAndFinish();
                break;
            case R.id.btn_go:
                // Opens the main screen rather than the order detail, then finishes this screen.
                ActivityUtils.startNewActivity(context, MainActivity.class);
                finish();
                break;
        }
    }


}
