package com.mellevia.ws;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that go through the outside SDKs' stand-ins (WeChat, Umeng, JPush, Easemob, Baidu). */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest extends AppTestSupport {

    private static Activity tab(int index) throws Exception {
        Activity main = launchApp(null);
        tap(((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(index));
        settle(500);
        return main;
    }

    /** The activity an intent without a component (an app link) resolves to, created and shown. */
    private static Activity resolved(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, parcelled(intent)).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void coinsPayEndsCancelled() throws Exception {
        logIn();
        Activity main = tab(2);
        tap(main.findViewById(R.id.tv_purchase_tour_coin));
        Activity buy = startedActivity(main);
        Activity buy2 = startedActivity(buy);
        final LinearLayout list = (LinearLayout) buy2.findViewById(R.id.ll_u_list);
        waitFor(() -> list.getChildCount() > 0);
        LinearLayout picker = (LinearLayout) list.getChildAt(0).findViewById(R.id.asnp_picker);
        tap(picker.getChildAt(2));
        ((android.widget.CheckBox) buy2.findViewById(R.id.cb_select_clause)).setChecked(true);
        tap(buy2.findViewById(R.id.tv_buy));
        waitFor(() -> shadowOf(buy2).peekNextStartedActivity() != null);
        Activity pay = startedActivity(buy2);
        tap(pay.findViewById(R.id.pay_view).findViewById(R.id.btn_pay));
        waitFor(() -> pay.isFinishing());
        settle(300);
        Activity wx = resolved(nextStarted());
        assertEquals("支付取消", lastToast());
        assertTrue(wx.isFinishing());
    }

    @Test
    public void yearCardPayEndsCancelled() throws Exception {
        logIn();
        Activity main = tab(2);
        tap(main.findViewById(R.id.btn_one_key_purchase));
        final Activity card = startedActivity(main);
        waitFor(() -> ((TextView) card.findViewById(R.id.tv_tour_card_price)).getText().length() > 0);
        int before = server.getStore().all("orders").size();
        tap(card.findViewById(R.id.btn_purchase));
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        Activity pay = startedActivity(card);
        JsonObject order = server.getStore().all("orders").get(before);
        assertTrue(shownTexts(pay.getWindow().getDecorView()).toString().contains(order.get("transactionNo").getAsString()));
        tap(pay.findViewById(R.id.pay_view).findViewById(R.id.btn_pay));
        waitFor(() -> pay.isFinishing()); // handed to the WeChat stand-in, which cancels as in coinsPayEndsCancelled
        assertEquals("waitPay", order.get("status").getAsString());
    }

    @Test
    public void platformFeePayEndsCancelled() throws Exception {
        final com.core.common.tool.Preferences prefs = new com.core.common.tool.Preferences(RuntimeEnvironment.getApplication());
        Activity login = Robolectric.buildActivity(com.mellevia.ws.login.controller.LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_mobile)).setText("13900139000");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        prefs.setPrefString("PKEY_TOKEN_OBJECT", "");
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> login.isFinishing() && prefs.getPrefString("PKEY_TOKEN_OBJECT").length() > 0);
        Activity main = tab(2);
        settle(500);
        tap(main.findViewById(R.id.tv_offer_membership_fee));
        final Activity fee = startedActivity(main);
        final ListView cards = (ListView) fee.findViewById(R.id.mlv_list);
        waitFor(() -> cards.getAdapter() != null);
        int before = server.getStore().all("orders").size();
        tap(fee.findViewById(R.id.btn_purchase));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity pay = startedActivity(fee);
        JsonObject order = server.getStore().all("orders").get(before);
        assertTrue(shownTexts(pay.getWindow().getDecorView()).toString().contains("1999"));
        tap(pay.findViewById(R.id.pay_view).findViewById(R.id.btn_pay));
        waitFor(() -> pay.isFinishing()); // handed to the WeChat stand-in, which cancels as in coinsPayEndsCancelled
        assertEquals("waitPay", order.get("status").getAsString());
    }

    @Test
    public void mallOrderPollReadsNotPaid() throws Exception {
        logIn();
        Activity main = tab(3);
        final ListView routes = (ListView) main.findViewById(R.id.lv_list);
        tap(firstRow(routes).findViewById(R.id.ll_parent));
        final Activity detail = startedActivity(main);
        settle(500);
        tap(detail.findViewById(R.id.btn_exchange));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        final Activity confirm = startedActivity(detail);
        // the departure dates arrive with the confirm screen's requests
        answerAll();
        tap(confirm.findViewById(R.id.ll_take_rebate));
        settle(50);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView().findViewById(R.id.btn_confirm));
        settle(50);
        tap(confirm.findViewById(R.id.ll_tourist));
        final Activity picker = startedActivity(confirm);
        final android.widget.AdapterView<?> people = (android.widget.AdapterView<?>) picker.findViewById(R.id.lv_select_base_mall);
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() > 0);
        tapRow((android.widget.AbsListView) people, 0);
        if (!picker.isFinishing()) {
            tap(picker.findViewById(R.id.head_right));
        }
        returnResult(confirm, picker);
        int orders = server.getStore().all("orders").size();
        tap(confirm.findViewById(R.id.btn_exchange));
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok) != null);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        waitFor(confirm::isFinishing);
        org.robolectric.android.controller.ActivityController<?> pay = Robolectric.buildActivity(
                com.mellevia.ws.mall.controller.OrderPayActivity.class, shadowOf(confirm).getNextStartedActivity()).setup();
        // a person pays once the loading prompt has gone and the screen shows the order and its amount
        final String no = server.getStore().all("orders").get(orders).get("transactionNo").getAsString();
        waitFor(() -> shownTexts(pay.get().getWindow().getDecorView()).toString().contains(no));
        tap(pay.get().findViewById(R.id.btn_pay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity wx = resolved(nextStarted());
        assertEquals("支付取消", lastToast());
        settle(500); // the pay screen marks the WeChat result as awaited 200 ms after handing over
        int before = server.getCalls().size();
        pay.pause().resume();
        waitFor(() -> server.getCalls().subList(before, server.getCalls().size()).toString().contains("payment.getPaymentStatus"));
        settle(300);
        assertTrue(wx.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!pay.get().isFinishing());
        assertEquals("waitPay", server.getStore().all("orders").get(orders).get("status").getAsString());
    }

    /** Taps a share target in the share popup shown last. */
    private static void shareTo(int target) {
        settle(50);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(target));
        settle(300);
    }

    private static int shareCalls() {
        return server.getCalls().toString().split("shareAddPoint").length - 1;
    }

    @Test
    public void houseShareThroughWeChatAndUmengPostsPoints() throws Exception {
        logIn();
        Activity main = launchApp(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://weshare?moduleId=ID_Holidayhouse_Details&param=1")));
        Activity detail = startedActivity(main);
        settle(1500);
        int before = shareCalls();
        double points = server.getStore().find("users", "id", "1").get("point").getAsDouble();
        tap(detail.findViewById(R.id.ll_detail_share));
        shareTo(R.id.tv_wechat_friend);
        Activity wx = resolved(nextStarted());
        assertTrue(wx.isFinishing());
        waitFor(() -> shareCalls() == before + 1);
        tap(detail.findViewById(R.id.ll_detail_share));
        shareTo(R.id.tv_qq);
        waitFor(() -> shareCalls() == before + 2);
        assertTrue(server.getStore().find("users", "id", "1").get("point").getAsDouble() > points);
    }

    @Test
    public void orderShareThroughUmengPostsPoints() throws Exception {
        logIn();
        Activity main = tab(4);
        tap(main.findViewById(R.id.tv_m_all_order));
        Activity orders = startedActivity(main);
        final ListView list = (ListView) orders.findViewById(R.id.lv_content);
        View row = firstRow(list);
        assertTrue(shownTexts(row).toString().contains("[度假屋]三亚海棠湾度假屋海景一居室"));
        int before = shareCalls();
        tap(row.findViewById(R.id.tv_share));
        shareTo(R.id.tv_wechat_friend);
        assertTrue(resolved(nextStarted()).isFinishing());
        tap(row.findViewById(R.id.tv_share));
        shareTo(R.id.tv_qq);
        waitFor(() -> shareCalls() == before + 1);
    }

    @Test
    public void storyShareThroughWeChatReachesTheApp() throws Exception {
        Activity main = tab(0);
        tap(main.findViewById(R.id.ll_vip_parent4));
        Activity stories = startedActivity(main);
        ((android.support.design.widget.TabLayout) stories.findViewById(R.id.tl_tabs)).getTabAt(1).select();
        settle(300);
        View page = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) stories).getSupportFragmentManager().getFragments()) {
            page = f instanceof com.mellevia.ws.home.controller.StoryListFragment ? f.getView() : page;
        }
        final ListView history = (ListView) page.findViewById(R.id.lv_content);
        waitFor(() -> shownTexts(history).toString().contains("在三亚找一片自己的海"));
        tapRow((android.widget.AbsListView) history, history.getHeaderViewsCount());
        final Activity story = startedActivity(stories);
        waitFor(() -> shownTexts(story.getWindow().getDecorView()).toString().contains("清晨的海棠湾很安静。"));
        tap(story.findViewById(R.id.iv_share));
        shareTo(R.id.tv_wechat_friend);
        assertTrue(resolved(nextStarted()).isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().toString().contains("AKEY_SHARE_OK"));
    }

    @Test
    public void webPageShareCallsThePageBack() throws Exception {
        Activity main = tab(0);
        tap(main.findViewById(R.id.ll_vip_parent4));
        Activity stories = startedActivity(main);
        final ListView recommended = (ListView) stories.findViewById(R.id.lv_content);
        waitFor(() -> shownTexts(recommended).toString().contains("在三亚找一片自己的海"));
        tapRow((android.widget.AbsListView) recommended, recommended.getHeaderViewsCount());
        Activity web = startedActivity(stories);
        android.webkit.WebView page = (android.webkit.WebView) web.findViewById(R.id.wv_web);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/h5/story1.html"));
        // The page's script, which the stand-in WebView does not run, asks for the head share button.
        String[] titles = {"度假故事", "度假故事", "度假故事", "度假故事"};
        String[] images = new String[4];
        String[] links = new String[4];
        java.util.Arrays.fill(images, server.getUrl() + "/img/story1.png");
        java.util.Arrays.fill(links, server.getUrl() + "/h5/story1.html");
        ((com.mellevia.ws.web.JsBridge) shadowOf(page).getJavascriptInterface("WSBridge"))
                .showShareButton(titles, titles, images, links, "onShared");
        settle(100);
        tap(web.findViewById(R.id.iv_head_right));
        shareTo(R.id.tv_qq);
        assertEquals("javascript:onShared()", shadowOf(page).getLastLoadedUrl());
        page.loadUrl("about:blank");
        tap(web.findViewById(R.id.iv_head_right));
        shareTo(R.id.tv_wechat_friend);
        assertTrue(resolved(nextStarted()).isFinishing());
        settle(100);
        assertEquals("javascript:onShared()", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void rechargePayAsksNoPaymentAndChangesNoBalance() throws Exception {
        logIn();
        double balance = server.getStore().find("users", "id", "1").get("balance").getAsDouble();
        // Nothing but WXPayEntryActivity's paid branch opens the recharge screen: started by its own intent.
        Activity recharge = Robolectric.buildActivity(com.mellevia.ws.mine.controller.RechargeActivity.class).setup().get();
        tap(recharge.findViewById(R.id.tv_recharge));
        Activity pay = startedActivity(recharge);
        int calls = server.getCalls().size();
        tap(pay.findViewById(R.id.pay_view).findViewById(R.id.btn_pay));
        settle(300);
        assertTrue(!server.getCalls().subList(calls, server.getCalls().size()).toString().contains("payment."));
        assertEquals(balance, server.getStore().find("users", "id", "1").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void pushOpenedWithAppLinkOpensTheRoute() throws Exception {
        launchApp(null);
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"app\":\"moduleId=ID_Login&param=\"}");
        push.putExtra(JPushInterface.EXTRA_MSG_ID, "m1");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        settle(200);
        Activity main = resolved(nextStarted());
        assertTrue(main instanceof MainActivity);
        assertEquals("com.mellevia.ws.login.controller.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void pushOpenedWithH5OpensTheWebPage() throws Exception {
        launchApp(null);
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"h5\":\"" + server.getUrl() + "/h5/info1.html\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        settle(200);
        Intent web = nextStarted();
        assertEquals("com.mellevia.ws.web.WebViewActivity", web.getComponent().getClassName());
        assertEquals(server.getUrl() + "/h5/info1.html", web.getStringExtra("param"));
    }

    @Test
    public void logInBindsPushAliasAndReportsOneFix() throws Exception {
        int before = server.getStore().all("devices").size();
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), "", null);
        launchApp(null);
        logIn();
        waitFor(() -> server.getStore().all("devices").size() > before);
        assertEquals("13800138000", JPushInterface.getAlias());
        List<JsonObject> devices = server.getStore().all("devices");
        assertTrue(devices.get(devices.size() - 1).toString(), devices.get(devices.size() - 1).toString().contains("114.06,22.54"));
    }

    @Test
    public void customerServiceChatAfterLogIn() throws Exception {
        Activity main = tab(2);
        tap(main.findViewById(R.id.tv_mine_customer_service));
        final Activity login = startedActivity(main);
        ((TextView) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        final Activity loginChat = resolved(nextStarted());
        waitFor(() -> loginChat.isFinishing());
        Activity chat = startedActivity(loginChat);
        settle(300);
        assertTrue(shownTexts(chat.getWindow().getDecorView()).toString().contains("xiaoxiang: 我是我享度假客服"));
        ((EditText) findFirst(chat, EditText.class)).setText("想问一下退款");
        tap(findText(chat, "发送"));
        settle(200);
        assertTrue(shownTexts(chat.getWindow().getDecorView()).toString().contains(": 想问一下退款"));
        ListView list = (ListView) findFirst(chat, ListView.class);
        int last = list.getAdapter().getCount() - 1;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(last), last, last);
        Intent menuIntent = shadowOf(chat).peekNextStartedActivityForResult().intent;
        Activity menu = resolved(shadowOf(chat).getNextStartedActivityForResult().intent);
        tap(findText(menu, "删除"));
        assertTrue(menu.isFinishing());
        shadowOf(chat).receiveResult(menuIntent, shadowOf(menu).getResultCode(), null);
        settle(200);
        assertTrue(!shownTexts(chat.getWindow().getDecorView()).toString().contains("想问一下退款"));
        Activity home = tab(0);
        tap(home.findViewById(R.id.ll_message));
        LinearLayout services = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_pop_menu);
        tap(services.getChildAt(1));
        final Activity loginChatAgain = resolved(nextStarted());
        waitFor(() -> loginChatAgain.isFinishing());
        Activity chatAgain = startedActivity(loginChatAgain);
        settle(300);
        assertTrue(shownTexts(chatAgain.getWindow().getDecorView()).toString().contains("xiaoxiang: 我是我享度假客服"));
    }

    @Test
    public void houseMapShowsPositionAndInfoWindow() throws Exception {
        Activity main = tab(0);
        final LinearLayout cards = (LinearLayout) main.findViewById(R.id.ll_container);
        waitFor(() -> cards.getChildCount() > 1);
        tap(cards.getChildAt(0));
        Activity detail = startedActivity(main);
        settle(1500);
        tap(detail.findViewById(R.id.ll_address));
        Activity map = startedActivity(detail);
        settle(300);
        com.baidu.mapapi.map.BaiduMap baiduMap = ((com.baidu.mapapi.map.MapView) map.findViewById(R.id.mv_mapView)).getMap();
        assertEquals("[三亚海棠湾度假屋]", shownTexts(baiduMap.getInfoWindow().view).toString());
        assertEquals(18.25, baiduMap.getInfoWindow().position.latitude, 1e-9);
        assertEquals(109.5, baiduMap.getInfoWindow().position.longitude, 1e-9);
        assertTrue(shownTexts(map.getWindow().getDecorView()).contains("离机场距离：20公里"));
    }

    private static android.view.View findFirst(Activity a, Class<?> type) {
        return findFirst(a.getWindow().getDecorView(), type);
    }

    private static android.view.View findFirst(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = findFirst(g.getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static android.view.View findText(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text);
    }

    private static android.view.View findText(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = findText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
