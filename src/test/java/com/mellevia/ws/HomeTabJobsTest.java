package com.mellevia.ws;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mellevia.ws.city.controller.CitySelectActivity;
import com.mellevia.ws.city.model.CityModel;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.home.controller.CustomerStoryActivity;
import com.mellevia.ws.home.controller.HotDestActivity;
import com.mellevia.ws.home.controller.HouseTypeDetailActivity;
import com.mellevia.ws.home.controller.NowHotActivity;
import com.mellevia.ws.home.controller.OrderConfirmActivity;
import com.mellevia.ws.home.view.Kanner;
import com.mellevia.ws.mine.controller.CashierDeskActivity;
import com.mellevia.ws.schedule.controller.SearchGuideActivity;
import com.mellevia.ws.schedule.controller.SearchResultV3Activity;
import com.mellevia.ws.tab2.TabHolidayFragment;
import com.mellevia.ws.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 0: home feed, stories, now-hot, hot destinations, keyword search, city choice, house-type deposit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest extends AppTestSupport {

    private static List<String> texts(Activity a) {
        return shownTexts(a.getWindow().getDecorView());
    }

    /** The app started on its home tab, with the feed loaded. */
    private static Activity home() throws Exception {
        Activity main = launchApp(null);
        waitFor(() -> texts(main).contains("三亚海棠湾度假屋"));
        return main;
    }

    private static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** Taps the shown text as a person would: its row in a list, or its nearest clickable ancestor. */
    private static void click(View root, String text) {
        View v = find(root, text);
        assertTrue("no view shows " + text + " in " + shownTexts(root), v != null);
        while (v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (v.hasOnClickListeners()) {
                tap(v);
                return;
            }
            if (parent instanceof AdapterView) {
                assertReachable(v);
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return;
            }
            v = parent;
        }
        throw new AssertionError("nothing clickable shows " + text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drawn down the view and let go. */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 1500; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 1500, 0));
    }

    /** The window shown last (a popup or dialog over the screen). */
    private static View topWindow() {
        List<View> views = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    private static int calls(String part) {
        int n = 0;
        for (String c : server.getCalls()) {
            n += c.contains(part) ? 1 : 0;
        }
        return n;
    }

    private static int readCount(String storyId) {
        return server.getStore().find("stories", "id", storyId).get("readCount").getAsInt();
    }

    private static Activity searchGuide() throws Exception {
        Activity main = home();
        tap(main.findViewById(R.id.tv_search));
        Activity guide = startedActivity(main);
        assertTrue(guide instanceof SearchGuideActivity);
        return guide;
    }

    private static Activity search(Activity guide, String keyword) {
        EditText box = (EditText) guide.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return guide;
    }

    private static String webUrl(Intent web) {
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        Object info = web.getExtras().get("IKEY_WEB_INFO");
        return info != null ? ((com.mellevia.ws.model.WebInfo) info).getUrl() : web.getStringExtra("param");
    }

    // ---- jobs

    @Test
    public void homeFeedShowsBannersHotItemsEstatesStoriesAndPullRefreshes() throws Exception {
        Activity main = home();
        assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList(
                "三亚海棠湾度假屋", "¥880起", "三亚湾景酒店", "度假屋", "门票", "在三亚找一片自己的海", "换游之旅", "三亚海景套房限时特惠")));
        // three banners, plus the wrap-around pages either side
        assertEquals(5, ((Kanner) main.findViewById(R.id.giv_main)).bannerView.getAdapter().getCount());
        int before = calls("indexV4");
        pullDown(main.findViewById(R.id.sv_home));
        waitFor(() -> calls("indexV4") > before);
    }

    @Test
    public void storyTileListsRecommendedStoriesAndOpensTheirPage() throws Exception {
        Activity main = home();
        tap(main.findViewById(R.id.ll_vip_parent4));
        Activity list = startedActivity(main);
        View recommended = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> shownTexts(recommended).contains("丽江古城的慢时光"));
        click(recommended, "丽江古城的慢时光");
        assertTrue(webUrl(shadowOf(list).getNextStartedActivity()).endsWith("/h5/story2.html"));
    }

    @Test
    public void keywordSearchRouteListsEstatesWithTheirTypeAndTags() throws Exception {
        Activity main = launchApp(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://weshare?moduleId=ID_Holidayhouse_Seach&param=")));
        Activity results = startedActivity(main);
        assertTrue(results instanceof com.mellevia.ws.city.controller.SearchResultActivity);
        waitFor(() -> texts(results).contains("三亚·三亚海棠湾度假屋"));
        assertTrue(texts(results).toString(), texts(results).containsAll(Arrays.asList("度假别墅", "海景·私家泳池")));
        // searching again offers the destinations first, the last of them opening the whole city list
        tap(results.findViewById(R.id.tv_search));
        Activity search = startedActivity(results);
        assertTrue(search instanceof com.mellevia.ws.city.controller.SearchActivity);
        android.widget.AbsListView cities = (android.widget.AbsListView) search.findViewById(R.id.mtv_grid_view);
        waitFor(() -> texts(search).containsAll(Arrays.asList("三亚", "杭州")));
        tapRow(cities, cities.getCount() - 1);
        Activity all = startedActivity(search);
        assertTrue(all instanceof CitySelectActivity);
        waitFor(() -> texts(all).contains("杭州"));
        assertFalse(texts(all).contains("更多"));
    }

    @Test
    public void searchAgainListsTheLatestTenKeywordsNewestFirst() throws Exception {
        Activity main = launchApp(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://weshare?moduleId=ID_Holidayhouse_Seach&param=")));
        Activity results = startedActivity(main);
        for (int i = 1; i <= 11; i++) {
            tap(results.findViewById(R.id.tv_search));
            final Activity search = startedActivity(results);
            waitFor(() -> texts(search).contains("三亚"));
            EditText box = (EditText) search.findViewById(R.id.et_search);
            box.setText("关键字" + i);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            results = startedActivity(search);
        }
        tap(results.findViewById(R.id.tv_search));
        final Activity search = startedActivity(results);
        View history = search.findViewById(R.id.llflv_search_history);
        waitFor(() -> !shownTexts(history).isEmpty());
        assertEquals(Arrays.asList("关键字11", "关键字10", "关键字9", "关键字8", "关键字7", "关键字6", "关键字5",
                "关键字4", "关键字3", "关键字2"), shownTexts(history));
    }

    @Test
    public void pastStoryOpensStoryPageAndShares() throws Exception {
        Activity main = home();
        tap(main.findViewById(R.id.ll_vip_parent4));
        Activity list = startedActivity(main);
        ((ViewPager) list.findViewById(R.id.vp_pager)).setCurrentItem(1);
        View past = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> shownTexts(past).contains("西湖边的一个周末"));
        click(past, "西湖边的一个周末");
        Activity story = startedActivity(list);
        assertTrue(story instanceof CustomerStoryActivity);
        waitFor(() -> texts(story).containsAll(Arrays.asList("西湖边的一个周末", "山居两日", "断桥残雪。")));
        assertTrue(texts(story).contains("下一篇：在三亚找一片自己的海"));
        tap(story.findViewById(R.id.iv_share));
        View share = topWindow();
        assertTrue(shownTexts(share).toString(), share.findViewById(R.id.tv_wechat_friend) != null);
        tap(share.findViewById(R.id.tv_wechat_friend));
        waitFor(() -> {
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return sent != null && sent.getComponent().getClassName().endsWith(".wxapi.WXEntryActivity");
        });
    }

    @Test
    public void homeStoryCardOpensItsPageAndCountsARead() throws Exception {
        Activity main = home();
        int before = readCount("1");
        tap(main.findViewById(R.id.iv_exchange_trip));
        assertTrue(webUrl(shadowOf(main).getNextStartedActivity()).endsWith("/h5/story1.html"));
        waitFor(() -> readCount("1") == before + 1);
    }

    @Test
    public void nowHotFromMemberTabShowsTypeTabsAndOpensAnActivity() throws Exception {
        Intent extras = new Intent();
        extras.putExtra("param", "2");
        Activity main = launchApp(extras);
        settle(500);
        tap(main.findViewById(R.id.ll_only_member_activities));
        Activity hot = startedActivity(main);
        assertTrue(hot instanceof NowHotActivity);
        waitFor(() -> texts(hot).containsAll(Arrays.asList("会员专享", "限时特惠")));
        ViewPager pager = (ViewPager) hot.findViewById(R.id.vp_pager);
        AdapterView<?> list = (AdapterView<?>) ((FragmentActivity) hot).getSupportFragmentManager().getFragments()
                .get(pager.getCurrentItem()).getView().findViewById(R.id.list);
        // header row, the ready and the going activity of type 1, then the footer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
        list.performItemClick(null, 1, 0);
        waitFor(() -> shadowOf(hot).peekNextStartedActivity() != null);
        assertTrue(webUrl(shadowOf(hot).getNextStartedActivity()).endsWith("/h5/ha2.html"));
    }

    @Test
    public void hotDestinationShowsItsStoriesAndHousesAndOpensAHouse() throws Exception {
        // reached by nothing in the app's current tabs: started with the extras its code reads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotDestActivity.class);
        intent.putExtra("IKEY_CITY_NAME", "三亚");
        intent.putExtra("IKEY_DEST_ID", "1");
        Activity dest = Robolectric.buildActivity(HotDestActivity.class, intent).setup().get();
        waitFor(() -> texts(dest).containsAll(Arrays.asList("在三亚找一片自己的海", "[三亚]三亚海棠湾度假屋", "[三亚]三亚湾景酒店")));
        click(dest, "[三亚]三亚海棠湾度假屋");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HouseDetailV3Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("param"));
        // a tap on the row around the card opens the row's estate too
        ViewGroup rows = (ViewGroup) dest.findViewById(R.id.lv_hotel);
        tap(rows.getChildAt(1));
        assertEquals("2", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("param"));
    }

    @Test
    public void keywordSearchFromHomeReachesHouseDetailAndIsKeptInHistory() throws Exception {
        Activity guide = searchGuide();
        waitFor(() -> texts(guide).containsAll(Arrays.asList("三亚", "丽江")));
        search(guide, "海棠湾");
        assertTrue(guide.isFinishing());
        Activity result = startedActivity(guide);
        assertTrue(result instanceof SearchResultV3Activity);
        waitFor(() -> texts(result).contains("三亚·三亚海棠湾度假屋"));
        assertFalse(texts(result).contains("三亚·三亚湾景酒店"));
        click(result, "三亚·三亚海棠湾度假屋");
        Activity detail = startedActivity(result);
        assertTrue(detail instanceof HouseDetailV3Activity);
        waitFor(() -> texts(detail).contains("推窗见海的私享度假屋"));

        Activity again = Robolectric.buildActivity(SearchGuideActivity.class).setup().get();
        assertTrue(texts(again).contains("海棠湾"));
    }

    @Test
    public void destinationListFromSearchGuideSearchesThatCity() throws Exception {
        Activity guide = searchGuide();
        tap(guide.findViewById(R.id.tv_more_destination));
        Activity dests = startedActivity(guide);
        waitFor(() -> texts(dests).containsAll(Arrays.asList("热门目的地", "H", "杭州")));
        click(dests, "杭州");
        Activity result = startedActivity(dests);
        assertTrue(result instanceof SearchResultV3Activity);
        assertEquals("杭州", ((TextView) result.findViewById(R.id.tv_holiday_search)).getText().toString());
        waitFor(() -> calls("keyword=%E6%9D%AD%E5%B7%9E") > 0);
        waitFor(() -> texts(result).contains("杭州·西湖山居"));
        assertTrue(new com.core.common.tool.Preferences(guide).getPrefStringList("PKEY_SEARCH_HISTORY").contains("杭州"));
    }

    @Test
    public void citySelectListsCitiesByPinyinAndOpensTheHolidayTab() throws Exception {
        Activity main = launchApp(null);
        // reached only from the older search screen: started with the list that screen hands it
        ArrayList<CityModel> cities = new ArrayList<>();
        cities.add(new CityModel("1", "三亚", "", 0, false));
        cities.add(new CityModel("3", "杭州", "", 0, false));
        cities.add(new CityModel("2", "丽江", "", 0, false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class);
        intent.putParcelableArrayListExtra("IKEY_SEARCH_CITY_LIST", cities);
        Activity select = Robolectric.buildActivity(CitySelectActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("H", "杭州", "L", "丽江", "S", "三亚"), texts(select));
        click(select, "丽江");
        assertTrue(select.isFinishing());
        settle(300);
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("1") instanceof TabHolidayFragment);
    }

    @Test
    public void houseTypeDepositIsOrderedAndShownAtTheCashierDesk() throws Exception {
        logIn();
        Activity detail = houseType();
        tap(detail.findViewById(R.id.btn_deposit_pay_deposit));
        Activity confirm = startedActivity(detail);
        waitFor(() -> texts(confirm).contains("王小明"));
        tap(confirm.findViewById(R.id.iv_add));
        settle(50); // ButterKnife takes the next tap once the main thread has run
        ((CheckBox) confirm.findViewById(R.id.cb_agree_agreement)).setChecked(true);
        int before = server.getStore().all("orders").size();
        tap(confirm.findViewById(R.id.tv_cashier_desk));
        waitFor(confirm::isFinishing);
        Activity desk = startedActivity(confirm);
        assertTrue(desk instanceof CashierDeskActivity);
        JsonObject order = server.getStore().all("orders").get(before);
        assertEquals("COTTAGE", order.get("orderType").getAsString());
        assertEquals(10000, order.get("payPrice").getAsInt());
        waitFor(() -> texts(desk).contains("订单号：" + order.get("transactionNo").getAsString()));
        assertTrue(texts(desk).contains("需支付订金：10000.0元"));
    }

    /** Submitted, then the page left and shown again before the order's answer comes, then submitted again: one order. */
    @Test
    public void houseTypeDepositSubmittedAgainAfterLeavingMakesOneOrder() throws Exception {
        logIn();
        Activity detail = houseType();
        tap(detail.findViewById(R.id.btn_deposit_pay_deposit));
        ActivityController<?> page = Robolectric.buildActivity(OrderConfirmActivity.class,
                parcelled(shadowOf(detail).getNextStartedActivity())).setup();
        Activity confirm = page.get();
        waitFor(() -> texts(confirm).contains("王小明"));
        ((CheckBox) confirm.findViewById(R.id.cb_agree_agreement)).setChecked(true);
        int before = server.getStore().all("orders").size();
        java.util.concurrent.CountDownLatch held = holdRequests();
        tap(confirm.findViewById(R.id.tv_cashier_desk));
        page.pause().resume();
        settle(50);
        tap(confirm.findViewById(R.id.tv_cashier_desk));
        held.countDown();
        waitFor(confirm::isFinishing);
        answerAll();
        assertEquals(before + 1, server.getStore().all("orders").size());
    }

    // ---- rules and branches the jobs rest on

    private static Activity houseType() {
        // reached by nothing: started with the extra its code reads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseTypeDetailActivity.class);
        intent.putExtra("IKEY_HOUSE_COTTAGE_ID", "1");
        Activity detail = Robolectric.buildActivity(HouseTypeDetailActivity.class, intent).setup().get();
        waitFor(() -> texts(detail).contains("¥5000.0"));
        return detail;
    }

    @Test
    public void depositWithoutTheAgreementTickedIsRefused() throws Exception {
        logIn();
        Activity detail = houseType();
        tap(detail.findViewById(R.id.btn_deposit_pay_deposit));
        Activity confirm = startedActivity(detail);
        waitFor(() -> texts(confirm).contains("王小明"));
        int before = calls("resortorder/createorder");
        tap(confirm.findViewById(R.id.tv_cashier_desk));
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shownTexts(prompt).contains("请您阅读并勾选《认购协议》，否则无法进行认购"));
        settle(300);
        assertEquals(before, calls("resortorder/createorder"));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void emptyKeywordStartsNoSearch() throws Exception {
        Activity guide = searchGuide();
        search(guide, "   ");
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
    }

    @Test
    public void keywordWithNoMatchShowsTheNoResultHead() throws Exception {
        Activity guide = searchGuide();
        search(guide, "无此地");
        Activity result = startedActivity(guide);
        waitFor(() -> calls("keyword=%E6%97%A0%E6%AD%A4%E5%9C%B0") > 0);
        settle(300);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_no_result_head).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.tv_recommend).getVisibility());
    }
}
