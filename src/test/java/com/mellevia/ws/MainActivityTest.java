package com.mellevia.ws;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.mellevia.ws.tab.controller.TabMemberFragment;
import com.mellevia.ws.tab2.Tab3HomeFragment;
import com.mellevia.ws.tab2.TabHolidayFragment;
import com.mellevia.ws.tab2.TabMallFragment;
import com.mellevia.ws.tab2.TabMineV3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    private static TabHost tabHost(Activity activity) {
        return (TabHost) activity.findViewById(android.R.id.tabhost);
    }

    private static Fragment shownTab(Activity activity) {
        settle(300);
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(tabHost(activity).getCurrentTabTag());
    }

    @Test
    public void startsOnTheHomeTabWithFiveTabs() throws Exception {
        Activity activity = launchApp(null);
        assertTrue(activity instanceof MainActivity);
        TabWidget tabs = tabHost(activity).getTabWidget();
        assertEquals(5, tabs.getTabCount());
        assertTrue(shownTab(activity) instanceof Tab3HomeFragment);
    }

    @Test
    public void tabClickSelectsThatTab() throws Exception {
        Activity activity = launchApp(null);
        tap(tabHost(activity).getTabWidget().getChildTabViewAt(3));
        assertTrue(shownTab(activity) instanceof TabMallFragment);
        tap(tabHost(activity).getTabWidget().getChildTabViewAt(2));
        assertTrue(shownTab(activity) instanceof TabMemberFragment);
    }

    /** Tabs switched while their requests are still out: the answers reach tabs the host has put away. */
    @Test
    public void aTourOfTheTabsWithLateAnswersLoggedOutAndIn() throws Exception {
        for (int round = 0; round < 2; round++) {
            Activity activity = launchApp(null);
            answerAll();
            java.util.concurrent.CountDownLatch held = holdRequests();
            for (int tab : new int[]{3, 4, 2, 0, 1, 3}) {
                tap(tabHost(activity).getTabWidget().getChildTabViewAt(tab));
                settle(50);
            }
            held.countDown();
            answerAll();
            assertTrue(shownTab(activity) instanceof TabMallFragment);
            if (round == 0) {
                logIn();
            }
        }
    }

    @Test
    public void paramExtraSelectsTab() throws Exception {
        Intent extras = new Intent();
        extras.putExtra("param", "4");
        Activity activity = launchApp(extras);
        assertTrue(shownTab(activity) instanceof TabMineV3Fragment);
    }

    @Test
    public void changeTabBroadcastSelectsTab() throws Exception {
        Activity activity = launchApp(null);
        Intent intent = new Intent("AKEY_CHANGE_TAB");
        intent.putExtra("IKEY_TAB_INDEX", 1);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        assertTrue(shownTab(activity) instanceof TabHolidayFragment);
    }

    @Test
    public void appLinkOpensTheRoutedScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://weshare?moduleId=ID_Login&param=&refid=7"));
        Activity activity = launchApp(link);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.mellevia.ws.login.controller.LoginActivity", started.getComponent().getClassName());
    }

    @Test
    public void appLinkWithoutAQueryOpensTheHomeScreen() throws Exception {
        Activity activity = launchApp(new Intent(Intent.ACTION_VIEW, Uri.parse("app://weshare")));
        assertTrue(activity instanceof MainActivity);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
