/*
 * Shows point records on two swipeable pages: the first is a PointsFragment for added points and
 * the second is one for spent points. Each fragment gets its type before the adapter receives it,
 * because the fragment reads that type when it builds its list and request. The titles are passed
 * in the same order as the fragment list, so title i labels page i. After setup, currentFragment
 * refers to the second (DEPLETE) fragment.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.core.common.adapter.CommonFragmentPagerAdapter;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.mine.model.PointsType;
import com.mellevia.ws.widget.SlidePager;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailActivity extends WBaseFragmentActivity{

    @Bind(R.id.sp_pager)
    SlidePager slidePager;

    PointsFragment currentFragment;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.points_detail_activity);

        List<Fragment> fragmentList = new ArrayList<>();

        //第一个界面显示增加积分
        currentFragment = new PointsFragment();
        currentFragment.setType(PointsType.ADD);

        fragmentList.add(currentFragment);

        currentFragment = new PointsFragment();
        currentFragment.setType(PointsType.DEPLETE);

        fragmentList.add(currentFragment);

        // This order must match fragmentList: add_points for page 0 and deplete_points for page 1.
        slidePager.setTitle(R.string.add_points,R.string.deplete_points);

        slidePager.getViewPager().setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
    }
}
