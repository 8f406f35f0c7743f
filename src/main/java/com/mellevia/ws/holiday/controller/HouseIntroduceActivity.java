/*
 * Shows a project's highlights and remarks above a web view that switches between two pages, all
 * taken from a HolidayHotelDetail passed in the intent. onCreateProxy fills in the texts, adds two
 * tabs, loads the first URL, and wires the tabs and a scroll-to-top button. Nothing is set up if
 * the extra is missing.
 */
package com.mellevia.ws.holiday.controller;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.tool.LogManager;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.model.holiday.HolidayHotelDetail;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.view.BaseWebView;
import com.mellevia.ws.widget.HeadView;

public class HouseIntroduceActivity extends WBaseActivity {

    @Bind(R.id.tl_tabs)
    TabLayout tabLayout;
    @Bind(R.id.webView)
    BaseWebView webView;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.iv_float_top)
    ImageView iv_float_top;
    @Bind(R.id.head)
    HeadView head;
    @Bind(R.id.tv_light_point)
    TextView tvLightPoint;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    private HolidayHotelDetail hotelDetail;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_introduce);
            // A missing extra leaves hotelDetail null, so the title, texts, tabs and web view stay
            // empty and no listeners are set.
            hotelDetail = (HolidayHotelDetail) getIntent().getSerializableExtra("IKEY_PROJECT_DETAIL");
            if (hotelDetail != null) {
                LogManager.i("项目介绍 : " + hotelDetail.getStoryUrl());
                LogManager.i("周边攻略 : " + hotelDetail.getAroundUrl());
                // Reports the click event with the project title as its projectNameUser parameter.
                EventReporter.reportEventWithParam(context, TrackingIds.clickLiangdianCount,"projectNameUser", hotelDetail.getTitle());
                head.setTitle(hotelDetail.getTitle());
                tvLightPoint.setText(hotelDetail.getLightspot());
                tvInfo.setText(hotelDetail.getRemark());
                tabLayout.addTab(tabLayout.newTab().setText("项目介绍"));
                tabLayout.addTab(tabLayout.newTab().setText("周边攻略"));
                // The tabs are added before the listener is set, so the automatic selection of the
                // first tab triggers nothing; this call loads that tab's page directly.
                webView.loadUrl(hotelDetail.getStoryUrl());
                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Position 0 loads the story URL and any other position loads the around
                        // URL. Reselecting a tab does not reload the page.
                        if (tab.getPosition() == 0) {
                            webView.loadUrl(hotelDetail.getStoryUrl());
                        } else {
                            webView.loadUrl(hotelDetail.getAroundUrl());
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                iv_float_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // FOCUS_UP scrolls the ScrollView to its top.
                        mScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
    }
}
