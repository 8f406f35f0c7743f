/*
 * Shows two tabs, one for travel-money additions and one for travel-money consumption, each backed
 * by its own fragment in a view pager. initTabs builds the titles and fragments and lets the tab
 * strip follow the pager.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.mall.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewTravelMoneyDetailActivity extends WBaseFragmentActivity {

    @Bind(R.id.tl_tabs)
    TabLayout tl_tabs;
    @Bind(R.id.vp_pager)
    ViewPager vp_pager;

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    TabAdapter pagerAdapter;

    TravelMoneyDetailFragment addFragment;
    TravelMoneyDetailFragment minusFragment;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_travel_money_detail);
        initTabs();
    }

    private void initTabs(){
        // Titles and fragments are added in the same order because the adapter pairs them by
        // index: title 0 with addFragment and title 1 with minusFragment.
        tabTitles.add("换游币增加");
        tabTitles.add("换游币消耗");
        for (String title : tabTitles) {
            tl_tabs.addTab(tl_tabs.newTab().setText(title));
        }
        addFragment = new TravelMoneyAddFragment();
        minusFragment = new TravelMoneyMinusFragment();
        fragments.add(addFragment);
        fragments.add(minusFragment);
        pagerAdapter = new TabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp_pager.setAdapter(pagerAdapter);
        // setupWithViewPager repopulates the tabs from the pager's adapter and keeps tab selection
        // and page swipes in step.
        tl_tabs.setupWithViewPager(vp_pager);

    }

}
