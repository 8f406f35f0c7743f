/*
 * Hosts a hotel subscription screen. The header title and param come from intent extras, and a
 * WsHotelSubscribeFragment given that param is placed in fl_container. onClickItem is reached from
 * the two bound views. The subscribe button opens SaleNewActivity with the same param and the
 * IKEY_HOTEL_SALE flag set, and the consult view shows the default call dialog. param is read once
 * in onCreateProxy and reused on every subscribe tap.
 */
package com.mellevia.ws.holiday.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.home.controller.SaleNewActivity;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.HeadView;

public class WsHotelSubscribeActivity extends WBaseFragmentActivity {

    @Bind(R.id.hv_head)
    HeadView headView;

    String param;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.hotel_sub_activity);

        String headTitle = getIntent().getStringExtra("IKEY_TITLE");
        param = getIntent().getStringExtra("param");

        headView.setTitle(headTitle);

        WsHotelSubscribeFragment fragment = new WsHotelSubscribeFragment();
        // The param is handed over before the transaction is committed, so the fragment already
        // holds it when the transaction runs.
        fragment.setParam(param);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @OnClick({R.id.tv_tel_consult, R.id.btn_subscribe})
    void onClickItem(View view) {
        // Any other view id falls through the switch without action.
        switch (view.getId()) {
            case R.id.btn_subscribe:
                Intent intent = new Intent(context, SaleNewActivity.class);
                intent.putExtra("param", param);
                intent.putExtra("IKEY_HOTEL_SALE", true);
                startActivity(intent);

                break;

            case R.id.tv_tel_consult:
                new CallDialogHelper(context).showDefaultCallDialog();

                break;
        }
    }
}
