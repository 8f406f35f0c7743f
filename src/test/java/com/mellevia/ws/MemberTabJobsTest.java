package com.mellevia.ws;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.support.design.widget.TabLayout;

import com.mellevia.ws.request.TokenManager;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.tab.controller.TabMemberFragment;
import com.mellevia.ws.tab2.TabHolidayFragment;
import com.mellevia.ws.tab2.TabMineV3Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: tab 2, the member centre and the card, coin, membership and rights screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MemberTabJobsTest extends AppTestSupport {

    @Before
    public void resetToken() {
        TokenManager.instance = null;
    }

    /** Launches the app, taps the member tab and waits for its blocks to load. */
    private static Fragment memberTab() throws Exception {
        Activity main = launchApp(null);
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        host.getTabWidget().getChildTabViewAt(2).performClick();
        settle(300);
        final Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        waitFor(() -> shownTexts(tab.getView()).contains("会员专享:海景房8折"));
        return tab;
    }

    private static List<String> texts(Activity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

    private static Fragment shownTab(Activity main) {
        settle(300);
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
    }

    @Test
    public void memberCentreLoadsItsBlocksAndReachesTabsOneAndFour() throws Exception {
        logIn();
        Fragment tab = memberTab();
        assertTrue(tab instanceof TabMemberFragment);
        List<String> texts = shownTexts(tab.getView());
        assertTrue(texts.contains("[三亚]三亚湾景酒店"));
        assertTrue(texts.contains("[杭州]西湖山居"));
        assertTrue(texts.contains("限时特惠"));
        assertTrue(texts.contains("海棠湾三日慢游"));
        Activity main = tab.getActivity();
        tab.getView().findViewById(R.id.ll_member_cheap_area).performClick();
        assertTrue(shownTab(main) instanceof TabHolidayFragment);

        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        shownTab(main).getView().findViewById(R.id.fl_head_image).performClick();
        assertTrue(shownTab(main) instanceof TabMineV3Fragment);
    }

    @Test
    public void browseHousesByFeatureAndCityToTheHouseDetail() throws Exception {
        Fragment tab = memberTab();
        tab.getView().findViewById(R.id.ll_worth_rights_hotsale).performClick();
        final Activity home = startedActivity(tab.getActivity());
        waitFor(() -> texts(home).contains("亲子"));
        ((GridView) home.findViewById(R.id.mgv_feature)).performItemClick(null, 1, 0);
        final Activity features = startedActivity(home);
        waitFor(() -> texts(features).contains("[三亚]三亚海棠湾度假屋"));
        TabLayout tabs = (TabLayout) features.findViewById(R.id.tl_tabs);
        assertEquals("亲子", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());

        home.findViewById(R.id.ll_more_city).performClick();
        final Activity city = startedActivity(home);
        waitFor(() -> texts(city).contains("[三亚]三亚海棠湾度假屋"));
        ListView projects = (ListView) city.findViewById(R.id.lv_project_list);
        ((ViewGroup) projects.getChildAt(1).findViewById(R.id.cd_card)).getChildAt(0).performClick();
        Activity detail = startedActivity(city);
        assertTrue(detail instanceof HouseDetailV3Activity);
        waitFor(() -> server.getCalls().toString().contains("holiday/newDetail"));
    }
}
