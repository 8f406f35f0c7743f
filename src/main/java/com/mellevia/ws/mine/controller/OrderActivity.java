/*
 * Shows two order tabs in a SlidePager: holiday orders at index 0 and play orders at index 1. Tab
 * titles come from string resources, and the pages are served by a CommonFragmentPagerAdapter over
 * the support fragment manager. The launching intent's IKEY_ORDER_FLAG extra picks the starting
 * tab and sets a flag on that tab's fragment: setRefreshing on the holiday fragment or
 * setShowProgress on the play fragment.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import butterknife.Bind;

import com.core.common.adapter.CommonFragmentPagerAdapter;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.widget.SlidePager;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends WBaseFragmentActivity {

    @Bind(R.id.sp_pager)
    SlidePager slidePager;

    PlayOrderFragment playOrderFragment;

    HolidayOrderFragment holidayOrderFragment;

    /*
     * @see
     * com.mellevia.ws.WBaseFragmentActivity#onCreateProxy(android.os.Bundle)
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.mine_order_activity);
        initViewPager();
    }

    private void initViewPager() {
        // The order of this list sets the tab index. The holiday fragment must stay first and the
        // play fragment second, or the setCurrentItem calls below select the wrong tab.
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        holidayOrderFragment = new HolidayOrderFragment();
        fragmentList.add(holidayOrderFragment);
        playOrderFragment = new PlayOrderFragment();
        fragmentList.add(playOrderFragment);

        String orderTitle = getString(R.string.holiday_order);
        String playTitle = getString(R.string.play_order);
        slidePager.setTitle(orderTitle, playTitle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        slidePager.getViewPager().setAdapter(new CommonFragmentPagerAdapter(fragmentManager, fragmentList));
        // Precondition: the starting intent carries extras. The flag inside may be absent, empty
        // or unknown, and then no flag is set and the pager stays on its default page.
        Bundle bundle = getIntent().getExtras();
        String action = bundle.getString("IKEY_ORDER_FLAG");
        if (!TextUtils.isEmpty(action)) {
            if ("IKEY_PURCHASE_ORDER".equals(action)) {
                holidayOrderFragment.setRefreshing(true);
                slidePager.getViewPager().setCurrentItem(0);
            }
            if ("IKEY_PLAY_ORDER".equals(action)) {
                playOrderFragment.setShowProgress(true);
                slidePager.getViewPager().setCurrentItem(1);
            }
        }
    }

}
