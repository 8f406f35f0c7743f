/*
 * Builds a two-tab record screen. Each tab holds its own RecordFragment, and the tabs are linked
 * to a view pager through TabAdapter. The titles and fragments lists are filled in the same order,
 * so index 0 pairs the first title with cardRecordFragment and index 1 pairs the second with
 * holidayRecordFragment.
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

public class SaveRecordActivity extends WBaseFragmentActivity
{

    @Bind(R.id.tl_tabs)
    TabLayout tl_tabs;
    @Bind(R.id.vp_pager)
    ViewPager vp_pager;

    private RecordFragment cardRecordFragment;
    private RecordFragment holidayRecordFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TabAdapter tabAdapter;

    @Override
    public void onCreateProxy(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_save_record);

        tl_tabs.setTabMode(TabLayout.MODE_FIXED);
        titles.add("我的酒店会员卡");
        titles.add("我的度假屋");

        cardRecordFragment = new RecordFragment();

        holidayRecordFragment = new RecordFragment();
        // Type 1 makes this fragment show only its empty view and load nothing, so it must be set
        // before the pager creates the fragment's view.
        holidayRecordFragment.setType(1);


        fragments.add(cardRecordFragment);
        fragments.add(holidayRecordFragment);

        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        vp_pager.setAdapter(tabAdapter);
        // setupWithViewPager builds the tabs from the pager adapter, so the adapter has to be
        // attached to the pager first.
        tl_tabs.setupWithViewPager(vp_pager);

    }
}
