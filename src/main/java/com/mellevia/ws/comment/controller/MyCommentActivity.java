/*
 * Hosts two pages, orders awaiting a comment and orders already commented, in a ViewPager linked
 * to a TabLayout. The activity listens on EventBus from creation until destruction. Whenever a
 * CommentNumberEntity arrives, it rewrites the count shown in the matching tab.
 */
package com.mellevia.ws.comment.controller;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.mall.adapter.TabAdapter;
import com.mellevia.ws.model.comment.CommentNumberEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCommentActivity extends WBaseFragmentActivity {
    @Bind(R.id.vp_pager)
    ViewPager mViewPager;
    @Bind(R.id.tl_tabs)
    TabLayout tabLayout;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    ToCommentFragment toCommentFragment;
    AlreadyCommentFragment alreadyCommentFragment;
    TabAdapter pagerAdapter;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_comment);
        // This registration pairs with the unregister in onDestroy, which stops count events from
        // reaching the activity once it is destroyed.
        EventBus.getDefault().register(this);
        initPagerTitles();



        toCommentFragment = new ToCommentFragment();
        alreadyCommentFragment = new AlreadyCommentFragment();
        // The add order fixes the page positions: index 0 is pending and index 1 is already
        // commented, the same indexes the event handler writes to.
        fragments.add(toCommentFragment);
        fragments.add(alreadyCommentFragment);

        pagerAdapter = new TabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(mViewPager);
    }

    private void initPagerTitles() {
        // Both tabs start at zero until a count event replaces the number.
        tabTitles.add("待点评(0)");
        tabTitles.add("已点评(0)");
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread. ToCommentFragment posts
     * from inside a UI-thread runnable.
     */
    @Subscribe
    public void onReciverEventBus(CommentNumberEntity entity) {
        if(tabLayout == null) {
            return;
        }
        // isAlready picks the tab. True with count 4 sets tab 1 to "已点评(4)", while false sets tab
        // 0. getTabAt returns null for a missing position, hence the checks.
        if(entity.isAlready()){
            if(tabLayout.getTabAt(1) != null) {
                tabLayout.getTabAt(1).setText("已点评("+ entity.getCount()+")");
            }
        }else{
           if(tabLayout.getTabAt(0) != null) {
               tabLayout.getTabAt(0).setText("待点评("+ entity.getCount()+")");
           }
        }
    }

}
