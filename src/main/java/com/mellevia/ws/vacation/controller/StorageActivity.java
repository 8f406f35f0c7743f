/*
 * Storage screen shown while the user has no activated vacation house. It sets the layout, then
 * fills the header title and the title and detail texts. It restyles the go view as an underlined
 * blue link on a white background. onClick receives taps from both text views through the
 * ViewBinder.
 */
package com.mellevia.ws.vacation.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.widget.HeadView;

public class StorageActivity extends WBaseActivity {
    @Bind(R.id.hv_head)
    HeadView hvHead;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.btn_to_active)
    TextView btnToActive;
    @Bind(R.id.btn_go)
    TextView btnGo;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_no_vocation_house);
        initViews();
    }

    private void initViews() {
        hvHead.setTitle("我要储存");
        tvTitle.setText("您暂无已激活度假屋");
        tvDetail.setText("认购完成后请先激活度假屋才可储存");
        // Html.fromHtml turns the u tag into an underline span, so the text shows underlined
        // without a separate style.
        btnGo.setText(Html.fromHtml("<u>什么是储存</u>"));
        btnGo.setTextColor(getResources().getColor(R.color.holiday_blue));
        btnGo.setBackgroundColor(Color.WHITE);
    }

    @OnClick({R.id.btn_to_active, R.id.btn_go})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_active:
                break;
            case R.id.btn_go:
                break;
        }
    }
}
