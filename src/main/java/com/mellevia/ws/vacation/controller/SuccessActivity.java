/*
 * Shows the success layout. Its seven fields are filled by the view binder, and nothing here sets
 * their text, images or click handling.
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.widget.HeadView;

public class SuccessActivity extends WBaseActivity{

    /**
     * Package-private so the binder in the same package can assign these fields.
     */
    @Bind(R.id.iv_main)
    ImageView ivMain;
    @Bind(R.id.hv_head)
    HeadView hvHead;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.btn_one)
    TextView btnOne;
    @Bind(R.id.btn_two)
    TextView btnTwo;
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.tv_title2)
    TextView tvTitle2;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_success);
    }
}
