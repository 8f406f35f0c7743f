/*
 * Shows a two-tab message screen. setupPager creates a NoticeFragment and a
 * WeshareOrationFragment, gives the SlidePager two tab titles in the same order, and attaches a
 * fragment pager adapter over that list to the pager's ViewPager.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.Bind;

import com.core.common.adapter.CommonFragmentPagerAdapter;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.widget.SlidePager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends WBaseFragmentActivity {
    @Bind(R.id.sp_pager)
    SlidePager slidePager;

    NoticeFragment noticeFragment;
    WeshareOrationFragment weshareOrationFragment;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.mine_message_activity);

        setupPager();
    }

    private void setupPager() {
        // ViewPager上的Fragment
        List<Fragment> fragments = new ArrayList<Fragment>();
        noticeFragment = new NoticeFragment();
        fragments.add(noticeFragment);

        weshareOrationFragment = new WeshareOrationFragment();
        fragments.add(weshareOrationFragment);

        // Tab标题
        String noticeTitle = getString(R.string.message_notice_title1);
        String orationTitle = getString(R.string.message_weshare_oration_title_1);

        // The titles must follow the fragment list order, so that tab 0 labels the notice fragment
        // and tab 1 labels the other.
        slidePager.setTitle(noticeTitle, orationTitle);

        // The fragments come from the support library, so the adapter needs the support fragment
        // manager rather than the platform one.
        FragmentManager fragmentManager = getSupportFragmentManager();
        slidePager.getViewPager().setAdapter(
                new CommonFragmentPagerAdapter(fragmentManager, fragments));
    }
}
