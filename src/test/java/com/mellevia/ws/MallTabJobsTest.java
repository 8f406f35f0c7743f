package com.mellevia.ws;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.TextView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.mellevia.ws.request.TokenManager;
import com.mellevia.ws.tab2.TabMallFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 9: tab 3, the mall, its orders, points and coupons, each job run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MallTabJobsTest extends AppTestSupport {

    @Before
    public void resetToken() {
        TokenManager.instance = null;
    }

    /** Launches the app and opens tab 3; returns the mall fragment's view. */
    private static View openMall(Activity main) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        settle(300);
        TabMallFragment mall = (TabMallFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        return mall.getView();
    }

    /** Clicks a view of the dialog shown last. */
    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    private static double userField(String field) {
        return server.getStore().find("users", "id", "1").get(field).getAsDouble();
    }

    private static boolean shows(View root, String text) {
        return shownTexts(root).contains(text);
    }

    @Test
    public void browseMallListsRoutesAndGifts() throws Exception {
        Activity main = launchApp(null);
        final View mall = openMall(main);
        waitFor(() -> shownTexts(mall).toString().contains("三亚五日游"));
        ViewPager pager = (ViewPager) mall.findViewById(R.id.vp_pager);
        pager.setCurrentItem(1);
        waitFor(() -> shownTexts(mall).toString().contains("旅行收纳套装"));
    }

    @Test
    public void exchangeGiftThroughLogInStoresOrderAndSpendsPoints() throws Exception {
        Activity main = launchApp(null);
        final View mall = openMall(main);
        ((ViewPager) mall.findViewById(R.id.vp_pager)).setCurrentItem(1);
        waitFor(() -> shownTexts(mall).toString().contains("旅行收纳套装"));
        AdapterView<?> grid = (AdapterView<?>) mall.findViewById(R.id.gv_gift);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        final Activity detail = startedActivity(main);
        waitFor(() -> shows(detail.getWindow().getDecorView(), "旅行收纳套装"));
        detail.findViewById(R.id.btn_exchange).performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        final Activity login = startedActivity(detail);
        ((TextView) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        final Activity confirm = startedActivity(login);
        assertEquals("OrderGiftConfirmActivity", confirm.getClass().getSimpleName());
        waitFor(() -> shows(confirm.getWindow().getDecorView(), "王小明"));
        double before = userField("point");
        confirm.findViewById(R.id.btn_exchange).performClick();
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(confirm::isFinishing);
        Activity records = startedActivity(confirm);
        assertEquals("ExchangeRecordActivity", records.getClass().getSimpleName());
        assertEquals(before - 300, userField("point"), 0.01);
    }
}
