/*
 * Sets up a fragment whose layout holds a list and a no-result panel, and shows that panel with
 * the no-information message when its view is created.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.base.BaseFragment;
import com.mellevia.ws.R;

public class WeshareOrationFragment extends BaseFragment {

    @Bind(R.id.rl_no_result)
    RelativeLayout relativeLayoutNoResutl;
    @Bind(R.id.tv_no_result)
    TextView textViewNoResult;
    @Bind(R.id.lv_oration_list)
    ListView listViewOration;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setContentView(R.layout.message_weshare_oration_fragment);
        // Called unconditionally after the layout is set, so each time the view is created the
        // panel is visible and its text comes from message_no_information.
        showNoResult();
    }

    /** 展示无信息界面 */
    private void showNoResult() {
        relativeLayoutNoResutl.setVisibility(View.VISIBLE);
        textViewNoResult.setText(context.getText(R.string.message_no_information));
    }

}
