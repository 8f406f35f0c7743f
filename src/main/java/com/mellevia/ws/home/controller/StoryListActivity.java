/*
 * Story list screen with two tabs: recommended stories and past issues, each backed by its own
 * fragment in a ViewPager. Titles and fragments go into parallel lists, which are handed together
 * to TabAdapter. setupWithViewPager then links the tab bar to the pager.
 */
package com.mellevia.ws.home.controller;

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

/**
 * 故事列表
 */

public class StoryListActivity extends WBaseFragmentActivity {
    @Bind(R.id.tl_tabs)
    TabLayout tabLayout;
    @Bind(R.id.vp_pager)
    ViewPager mViewPager;

    TabAdapter pagerAdapter;

    /**
     * Parallel to fragments: the entry at each index pairs with the fragment at the same index, so
     * both lists are filled in the same order.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    NewStoryListFragment recommendFragment;
    StoryListFragment historyFragment;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.story_list_activity);
        tabTitles.add("优选推荐");
        tabTitles.add("往期回顾");
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        recommendFragment = new NewStoryListFragment();
        historyFragment = new StoryListFragment();

        fragments.add(recommendFragment);
        fragments.add(historyFragment);
        pagerAdapter = new TabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);

        // Runs after the adapter is set, so the tab bar is linked to a pager that already has its
        // pages.
        tabLayout.setupWithViewPager(mViewPager);

    }

}
