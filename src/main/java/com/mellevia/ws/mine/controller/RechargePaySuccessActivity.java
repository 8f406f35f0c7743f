/*
 * Shows the recharge success layout. Both bound buttons reach onClick, whose switch has only a
 * default branch that returns.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;

public class RechargePaySuccessActivity extends WBaseActivity {

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.recharge_pay_success_activity);
    }

    @OnClick({R.id.tv_go_tab, R.id.tv_go_balance})
    void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
