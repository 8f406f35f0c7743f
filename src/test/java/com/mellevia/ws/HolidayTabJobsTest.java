package com.mellevia.ws;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.mellevia.ws.model.schedule.DestEntity;
import com.mellevia.ws.calendar.CalendarActivity;
import com.mellevia.ws.holiday.controller.HotelIntroduceActivity;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.home.controller.HouseLocationActivity;
import com.mellevia.ws.schedule.controller.CommentActivity;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.schedule.controller.HolidayOrderDetailActivity;
import com.mellevia.ws.schedule.controller.HolidayOrderPay2Activity;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.schedule.controller.HolidayOrderPaySuccessActivity;
import com.mellevia.ws.schedule.controller.PayStorageActivity;
import com.mellevia.ws.schedule.controller.StoragePaySuccessActivity;
import com.mellevia.ws.schedule.controller.ScheduleDetailActivity;
import com.mellevia.ws.schedule.controller.ScheduleOrderConfirmActivity;
import com.mellevia.ws.schedule.controller.SearchResultActivity;
import com.mellevia.ws.widget.CardView;
import com.mellevia.ws.home.ResourceActivity;
import com.mellevia.ws.mine.controller.OrderActivity;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.schedule.controller.HolidayOrderPayActivity;
import com.mellevia.ws.home.controller.SaleNewActivity;
import com.mellevia.ws.holiday.controller.WsHotelSubscribeActivity;
import com.mellevia.ws.holiday.controller.WsSubscribeActivity;
import com.mellevia.ws.model.WebInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The holiday tab's jobs, each run from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HolidayTabJobsTest extends AppTestSupport {

    @Before
    public void resetStock() {
        // each booking takes one from the stock of the sub kind the tests book
        server.getStore().find("subRoomKinds", "id", "1").addProperty("stock", 5);
    }

    /** Launches the app and selects tab 1 (holiday); returns the main activity. */
    private static Activity openHolidayTab() throws Exception {
        Activity main = launchApp(null);
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        tap(host.getTabWidget().getChildTabViewAt(1));
        settle(200);
        return main;
    }

    private static View holidayView(Activity main) {
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        return tab.getView();
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void searchByDestinationAndDatesOpensTheEstate() throws Exception {
        Activity main = openHolidayTab();
        View tab = holidayView(main);
        waitFor(() -> "三亚".equals(text(tab, R.id.tv_city)));

        tap(tab.findViewById(R.id.tv_city));
        Activity dest = startedActivity(main);
        ListView dests = (ListView) dest.findViewById(R.id.lv_dest_list);
        waitFor(() -> dests.getAdapter() != null);
        clickRow(dests, "丽江");
        assertTrue(dest.isFinishing());
        returnResult(main, dest);
        assertEquals("丽江", text(tab, R.id.tv_city));

        tap(tab.findViewById(R.id.ll_check_time));
        Activity calendar = startedActivity(main);
        ListView months = (ListView) calendar.findViewById(R.id.lv_calendar);
        waitFor(() -> months.getAdapter() != null);
        clickRow((GridView) shownRow(months, 1).findViewById(R.id.gv_calendar_layout), "10");
        clickRow((GridView) shownRow(months, 1).findViewById(R.id.gv_calendar_layout), "12");
        tap(calendar.findViewById(R.id.btn_save));
        returnResult(main, calendar);
        assertEquals("共2晚", text(tab, R.id.tv_number));

        tap(tab.findViewById(R.id.tv_search));
        Activity results = startedActivity(main);
        assertTrue(results instanceof SearchResultActivity);
        assertEquals("2", ((DestEntity) results.getIntent().getSerializableExtra("param")).getId());
        ListView list = (ListView) results.findViewById(R.id.lv_search);
        waitFor(() -> list.getAdapter().getCount() > 2 && !shownTexts(shownRow(list, 1)).isEmpty());
        View card = shownRow(list, 1);
        assertTrue(shownTexts(card).contains("[丽江]丽江古城客栈"));
        tap(((CardView) card.findViewById(R.id.card_view)).cardLayout);
        Activity detail = startedActivity(results);
        assertTrue(detail instanceof HouseDetailV3Activity);
        long checkIn = shadowOf(calendar).getResultIntent().getLongExtra("IKEY_CHECK_IN_TIME", 0);
        assertEquals(checkIn, detail.getIntent().getLongExtra("IKEY_CHECK_IN_TIME", 0));
        waitFor(() -> text(detail, R.id.tv_name).contains("丽江古城客栈"));
        // the estate keeps the dates chosen on the tab, on screen and in its room request
        assertTrue(text(detail, R.id.tv_check_in_time).startsWith(new java.text.SimpleDateFormat("MM月dd").format(checkIn)));
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(checkIn);
        waitFor(() -> server.getCalls().toString().contains(day));
    }

    @Test
    public void roomKindDetailShowsFacilitiesShareAndSubKindsThenBooks() throws Exception {
        logIn();
        Activity main = launchApp(new Intent(Intent.ACTION_VIEW, Uri.parse("app://weshare?moduleId=ID_Holidayhouse_BookDetails&param=1")));
        Activity detail = startedActivity(main);
        assertTrue(detail instanceof ScheduleDetailActivity);
        waitFor(() -> text(detail, R.id.tv_title).contains("海景一居室"));

        tap(detail.findViewById(R.id.ll_matching_set));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        GridView roomElectric = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_electric);
        assertTrue(shownTexts(roomElectric.getAdapter().getView(0, null, roomElectric)).contains("智能电视"));
        tap(detail.findViewById(R.id.ll_detail_share));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        tap(detail.findViewById(R.id.ll_go_buy));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView kinds = (ListView) popup.getContentView().findViewById(R.id.lv_child_house_type);
        waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 2);
        View row = shownRow(kinds, 0);
        assertTrue(shownTexts(row).contains("海景一居室(标准价)"));
        tap(row.findViewById(R.id.btn_schedule));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity confirm = startedActivity(detail);
        assertTrue(confirm instanceof ScheduleOrderConfirmActivity);
    }

    /** Opens an estate's detail through the app link the app routes (ID_Resort_Details). */
    private static Activity openEstate(String id) throws Exception {
        Activity main = launchApp(new Intent(Intent.ACTION_VIEW, Uri.parse("app://weshare?moduleId=ID_Resort_Details&param=" + id)));
        Activity estate = startedActivity(main);
        assertTrue(estate instanceof HouseDetailV3Activity);
        ExpandableListView rooms = (ExpandableListView) estate.findViewById(R.id.celv_list);
        waitFor(() -> rooms.getExpandableListAdapter().getGroupCount() > 0);
        return estate;
    }

    /** On the estate's room list, picks the first sub kind of the first room and books it in the popup. */
    private static Activity bookFirstSubKind(Activity estate) throws Exception {
        ExpandableListView rooms = (ExpandableListView) estate.findViewById(R.id.celv_list);
        int flat = rooms.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        tapRow(rooms, flat);
        settle(100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.tv_subscribe));
        waitFor(() -> shadowOf(estate).peekNextStartedActivity() != null);
        return startedActivity(estate);
    }

    @Test
    public void estateDetailOpensItsPartsAndBooks() throws Exception {
        logIn();
        Activity estate = openEstate("1");
        waitFor(() -> text(estate, R.id.tv_name).contains("三亚海棠湾度假屋"));
        tap(estate.findViewById(R.id.ll_facilities));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        GridView electric = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_electric);
        assertTrue(shownTexts(electric.getAdapter().getView(0, null, electric)).contains("智能电视"));
        // 海景两居室 lists its own two prices only (not 海景一居室's ¥1012)
        ExpandableListView rooms = (ExpandableListView) estate.findViewById(R.id.celv_list);
        StringBuilder twoRooms = new StringBuilder();
        for (int i = 0; i < rooms.getExpandableListAdapter().getChildrenCount(1); i++) {
            twoRooms.append(shownTexts(rooms.getExpandableListAdapter().getChildView(1, i, false, null, rooms)));
        }
        assertEquals(twoRooms.toString(), 2, rooms.getExpandableListAdapter().getChildrenCount(1));
        assertTrue(twoRooms.toString(), twoRooms.toString().contains("¥1380") && twoRooms.toString().contains("¥1587"));
        tap(estate.findViewById(R.id.ll_time));
        assertTrue(startedActivity(estate) instanceof CalendarActivity);
        tap(estate.findViewById(R.id.ll_detail));
        assertTrue(startedActivity(estate) instanceof HotelIntroduceActivity);
        tap(estate.findViewById(R.id.ll_address));
        assertTrue(startedActivity(estate) instanceof HouseLocationActivity);
        tap(estate.findViewById(R.id.ll_comment_on));
        Activity comments = startedActivity(estate);
        assertTrue(comments instanceof CommentActivity);

        Activity confirm = bookFirstSubKind(estate);
        assertTrue(confirm instanceof ScheduleOrderConfirmActivity);
        assertTrue(shownTexts(confirm.getWindow().getDecorView()).toString().contains("三亚海棠湾度假屋"));
    }

    /** The first booking after log-in, the person picker opened before the confirm screen's contact list answers. */
    @Test
    public void bookingPicksACheckInPersonAndStoresTheOrder() throws Exception {
        logIn();
        Activity estate = openEstate("1");
        java.util.concurrent.CountDownLatch held = holdRequests();
        Activity confirm = bookFirstSubKind(estate);
        tap(confirm.findViewById(R.id.iv_add_man));
        Activity persons = startedActivity(confirm);
        held.countDown();
        ListView list = (ListView) persons.findViewById(R.id.lv_select_base_mall);
        waitFor(() -> list.getAdapter().getCount() > 0);
        clickRow(list, "王小明");
        tap(persons.findViewById(R.id.head_right));
        returnResult(confirm, persons);
        assertEquals("王小明", text(confirm, R.id.et_checkin));

        int before = server.getStore().all("orders").size();
        tap(confirm.findViewById(R.id.btn_exchange));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity pay = startedActivity(confirm);
        assertTrue(pay instanceof HolidayOrderPay2Activity);
        JsonObject order = server.getStore().all("orders").get(before);
        assertEquals("HOTAILROOMKIND", order.get("orderType").getAsString());
        assertEquals("waitPay", order.get("status").getAsString());
        assertTrue(text(pay, R.id.tv_order_code).endsWith(order.get("transactionNo").getAsString()));
    }

    /** A user with no contacts adds one in the picker, goes back, and picks it on the next visit. */
    @Test
    public void aCheckInPersonAddedInThePickerIsOfferedTheNextTime() throws Exception {
        JsonObject only = server.getStore().find("contacts", "customerId", "1");
        only.addProperty("customerId", "none");
        try {
            logIn();
            Activity confirm = bookFirstSubKind(openEstate("1"));
            answerAll();
            tap(confirm.findViewById(R.id.iv_add_man));
            Activity persons = startedActivity(confirm);
            answerAll();
            tap(persons.findViewById(R.id.tv_add_select_base));
            Activity edit = startedActivity(persons);
            ((TextView) edit.findViewById(R.id.et_name)).setText("赵小林");
            tap(edit.findViewById(R.id.btn_save));
            waitFor(edit::isFinishing);
            answerAll();
            persons.onBackPressed();

            tap(confirm.findViewById(R.id.iv_add_man));
            Activity again = startedActivity(confirm);
            ListView list = (ListView) again.findViewById(R.id.lv_select_base_mall);
            waitFor(() -> list.getAdapter().getCount() == 1);
            clickRow(list, "赵小林");
            tap(again.findViewById(R.id.head_right));
            returnResult(confirm, again);
            assertEquals("赵小林", text(confirm, R.id.et_checkin));
        } finally {
            only.addProperty("customerId", "1");
        }
    }

    /** The check-in name typed on the confirm screen before its contact list answers. */
    @Test
    public void aCheckInNameTypedBeforeTheContactsAnswerIsTaken() throws Exception {
        logIn();
        Activity estate = openEstate("1");
        ExpandableListView rooms = (ExpandableListView) estate.findViewById(R.id.celv_list);
        tapRow(rooms, rooms.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)));
        settle(100);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_subscribe));
        waitFor(() -> shadowOf(estate).peekNextStartedActivity() != null);
        java.util.concurrent.CountDownLatch held = holdRequests();
        Activity confirm = startedActivity(estate);
        ((TextView) confirm.findViewById(R.id.et_checkin)).setText("赵小林");
        assertEquals("赵小林", text(confirm, R.id.et_checkin));
        held.countDown();
        answerAll();
        assertTrue(!confirm.isFinishing());
    }

    @Test
    public void bookingWithoutACheckInPersonIsRefused() throws Exception {
        logIn();
        Activity confirm = bookFirstSubKind(openEstate("1"));
        waitFor(() -> text(confirm, R.id.et_checkin).length() > 0);
        ((TextView) confirm.findViewById(R.id.et_checkin)).setText("");
        int before = server.getStore().all("orders").size();
        tap(confirm.findViewById(R.id.btn_exchange));
        assertEquals("入住人姓名为空，请填写完整", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getStore().all("orders").size());
    }

    /** Logs in with the given coins, books the estate's first sub kind and submits: the pay screen. */
    private static Activity bookAndOpenPay(int coins) throws Exception {
        return startedActivity(bookAndSubmit(coins));
    }

    /** Logs in with the given coins, books the estate's first sub kind and submits: the confirm screen, done. */
    private static Activity bookAndSubmit(int coins) throws Exception {
        logIn();
        server.getStore().find("users", "id", "1").addProperty("tourCoin", coins);
        Activity confirm = bookFirstSubKind(openEstate("1"));
        waitFor(() -> text(confirm, R.id.et_checkin).length() > 0);
        tap(confirm.findViewById(R.id.btn_exchange));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        return confirm;
    }

    private static JsonObject order(String transactionNo) {
        return server.getStore().find("orders", "transactionNo", transactionNo);
    }

    @Test
    public void payingAHolidayOrderWithCoinsSettlesIt() throws Exception {
        Activity pay = bookAndOpenPay(1000);
        String no = text(pay, R.id.tv_order_code).replace("订单号：", "");
        double due = order(no).get("payPrice").getAsDouble();
        assertEquals(text(pay, R.id.tv_price), NumberUtils.formatNumberString(String.valueOf((int) due)));
        waitFor(() -> pay.findViewById(R.id.tv_pay).isClickable());
        tap(pay.findViewById(R.id.tv_pay));
        waitFor(pay::isFinishing);
        assertTrue(startedActivity(pay) instanceof HolidayOrderPaySuccessActivity);
        assertEquals("scheduleSuccess", order(no).get("status").getAsString());
        assertEquals(1000 - due, server.getStore().find("users", "id", "1").get("tourCoin").getAsDouble(), 0.001);
        Activity detail = orderDetail(no);
        waitFor(() -> "预订成功".equals(text(detail, R.id.tv_order_status)));
        assertEquals("换游币", text(detail, R.id.tv_pay_way));
        assertEquals("实付：" + NumberUtils.formatDouble(due) + " 换游币", text(detail, R.id.tv_paid_money));
    }

    @Test
    public void shortOfCoinsTheDebitCardPaysTheRest() throws Exception {
        Activity pay = bookAndOpenPay(20);
        String no = text(pay, R.id.tv_order_code).replace("订单号：", "");
        double due = order(no).get("payPrice").getAsDouble();
        waitFor(() -> server.getCalls().toString().contains("selectListByParamsForAPPToOrder"));
        settle(500);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_storage).getVisibility());
        assertEquals(NumberUtils.formatDouble(due - 20), text(pay, R.id.tv_cha_u));
        JsonObject card = server.getStore().find("cards", "id", "2");
        double cardBefore = card.get("balance").getAsDouble();
        tap(pay.findViewById(R.id.tv_storage));
        Activity storage = startedActivity(pay);
        assertTrue(storage instanceof PayStorageActivity);
        tap(storage.findViewById(R.id.tv_pay));
        waitFor(() -> shadowOf(storage).peekNextStartedActivity() != null);
        assertTrue(startedActivity(storage) instanceof StoragePaySuccessActivity);
        assertEquals("scheduleSuccess", order(no).get("status").getAsString());
        assertEquals(cardBefore - (due - 20), card.get("balance").getAsDouble(), 0.001);
        assertEquals(0, server.getStore().find("users", "id", "1").get("tourCoin").getAsDouble(), 0.001);
    }

    /** The order's detail screen, started with the intent the order lists send. */
    private static Activity orderDetail(String no) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HolidayOrderDetailActivity.class);
        intent.putExtra(AppKeys.orderCode, no);
        return Robolectric.buildActivity(HolidayOrderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void orderDetailCancelsAnUnpaidOrderAndReadsTheStateBack() throws Exception {
        Activity pay = bookAndOpenPay(1000);
        String no = text(pay, R.id.tv_order_code).replace("订单号：", "");
        Activity detail = orderDetail(no);
        waitFor(() -> "待支付".equals(text(detail, R.id.tv_order_status)));
        tap(detail.findViewById(R.id.tv_cancel_order));
        Dialog mistake = ShadowDialog.getLatestDialog();
        assertEquals("点错了", text(mistake.getWindow().getDecorView(), R.id.tv_dialog_cancel));
        tap(mistake.findViewById(R.id.tv_dialog_cancel));
        settle(300);
        assertTrue(!mistake.isShowing());
        assertEquals("待支付", text(detail, R.id.tv_order_status));
        assertEquals("waitPay", order(no).get("status").getAsString());
        tap(detail.findViewById(R.id.tv_cancel_order));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定取消订单吗？", text(ask.getWindow().getDecorView(), R.id.tv_dialog_content));
        assertEquals("取消订单", text(ask.getWindow().getDecorView(), R.id.tv_dialog_ok));
        tap(ask.findViewById(R.id.tv_dialog_ok));
        waitFor(() -> "已取消".equals(text(detail, R.id.tv_order_status)));
        assertEquals("orderCancel", order(no).get("status").getAsString());
    }

    @Test
    public void aCancelledOrderWithoutAPaidAmountIsReadBack() throws Exception {
        Activity pay = bookAndOpenPay(1000);
        String no = text(pay, R.id.tv_order_code).replace("订单号：", "");
        order(no).remove("payMoney");
        Activity detail = orderDetail(no);
        waitFor(() -> "待支付".equals(text(detail, R.id.tv_order_status)));
        tap(detail.findViewById(R.id.tv_cancel_order));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        waitFor(() -> "已取消".equals(text(detail, R.id.tv_order_status)));
    }

    @Test
    public void aPaidOrderIsNotCancelledButShowsTheRule() throws Exception {
        Activity pay = bookAndOpenPay(1000);
        String no = text(pay, R.id.tv_order_code).replace("订单号：", "");
        waitFor(() -> pay.findViewById(R.id.tv_pay).isClickable());
        tap(pay.findViewById(R.id.tv_pay));
        waitFor(pay::isFinishing);
        Activity detail = orderDetail(no);
        waitFor(() -> "预订成功".equals(text(detail, R.id.tv_order_status)));
        tap(detail.findViewById(R.id.tv_cancel_order));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("待付款订单可随时取消"));
        assertEquals("scheduleSuccess", order(no).get("status").getAsString());
    }

    @Test
    public void estateGuidePageFollowsItsOwnLinksAndSendsOutsideOnesToTheBrowser() throws Exception {
        Activity estate = openEstate("1");
        android.webkit.WebView web = (android.webkit.WebView) estate.findViewById(R.id.wv_web);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String own = server.getUrl() + "/h5/around2.html";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://outside.example/page.html"));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(estate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://outside.example/page.html", browser.getDataString());
        assertTrue(!web.getSettings().getAllowFileAccess());
    }

    @Test
    public void orderDetailCountsTheNightsByDate() throws Exception {
        logIn();
        Activity detail = orderDetail("HR17000000000002");
        waitFor(() -> text(detail, R.id.tv_total_tourism_day).startsWith("共"));
        assertEquals("共2晚", text(detail, R.id.tv_total_tourism_day));
    }

    @Test
    public void estateCommentsLoadAndOpenTheirPhotos() throws Exception {
        Activity estate = openEstate("1");
        waitFor(() -> text(estate, R.id.tv_name).contains("三亚海棠湾度假屋"));
        tap(estate.findViewById(R.id.ll_comment_on));
        Activity comments = startedActivity(estate);
        ListView list = (ListView) comments.findViewById(R.id.xlv_comment);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1 && !shownTexts(shownRow(list, 1)).isEmpty());
        View first = shownRow(list, 1);
        assertTrue(shownTexts(first).contains("海景很美，房间干净。"));
        GridView photos = (GridView) first.findViewById(R.id.gv_image_commment);
        View photo = shownRow(photos, 0);
        assertReachable(photo);
        photos.performItemClick(photo, 0, 0);
        Activity gallery = startedActivity(comments);
        assertTrue(gallery instanceof CommentGalleryActivity);
        assertEquals("点评照片", text(gallery, R.id.tv_comment_head_title));
    }

    /** Opens the resource screen's city panel and picks the city with the given name (or "全部"). */
    private static void pickCity(Activity screen, String name) {
        ListView cities = (ListView) screen.findViewById(R.id.lv_city_list);
        waitFor(() -> cities.getAdapter() != null);
        tap(screen.findViewById(R.id.tv_city));
        settle(400);
        clickRow(cities, name);
        settle(400);
    }

    private static View shownTab(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.fl_content).getView();
    }

    @Test
    public void resourcesByDestinationShowEachTabsItemsAndOpenTheirDetails() throws Exception {
        launchApp(null);
        // only the unused home fragment v4 opens this screen: started with the intent it reads
        Activity res = Robolectric.buildActivity(ResourceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResourceActivity.class)).setup().get();
        View recommend = shownTab(res);
        waitFor(() -> shownTexts(recommend).toString().contains("丽江古城客栈"));
        pickCity(res, "三亚");
        waitFor(() -> !shownTexts(recommend).toString().contains("丽江古城客栈"));
        List<String> shown = shownTexts(recommend);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("精品酒店", "度假民宿", "优惠券", "三亚酒店满减券", "满1000减100")));
        assertTrue(shown.toString(), shown.toString().contains("三亚湾景酒店") && shown.toString().contains("三亚海棠湾度假屋"));

        tap(res.findViewById(R.id.tv_good_hotel));
        ListView estates = (ListView) shownTab(res).findViewById(R.id.list_content);
        waitFor(() -> estates.getAdapter() != null && estates.getAdapter().getCount() > 2 && !shownTexts(shownRow(estates, 1)).isEmpty());
        View row = shownRow(estates, 1);
        assertTrue(shownTexts(row).toString().contains("三亚海棠湾度假屋"));
        tap(row);
        Activity estate = startedActivity(res);
        assertTrue(estate instanceof HouseDetailV3Activity);
        assertEquals("1", estate.getIntent().getStringExtra("param"));

        tap(res.findViewById(R.id.tv_hotel));
        ListView hotels = (ListView) shownTab(res).findViewById(R.id.list_content);
        waitFor(() -> hotels.getAdapter() != null && hotels.getAdapter().getCount() > 2 && !shownTexts(shownRow(hotels, 1)).isEmpty());
        assertTrue(shownTexts(shownRow(hotels, 1)).toString().contains("三亚湾景酒店"));

        tap(res.findViewById(R.id.tv_coupon));
        ListView coupons = (ListView) shownTab(res).findViewById(R.id.list_content);
        waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() > 2);
        clickRow(coupons, "三亚酒店满减券");
        Intent web = shadowOf(res).getNextStartedActivity();
        WebInfo info = web.getParcelableExtra("IKEY_WEB_INFO");
        assertTrue(info.getUrl(), info.getUrl().endsWith("/coupon_details.html?code=HC001"));
    }

    /** Launches the app, opens the member tab and taps the hot-sale estate with the given name. */
    private static Activity openHotSale(String name) throws Exception {
        Activity main = launchApp(null);
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        tap(host.getTabWidget().getChildTabViewAt(2));
        settle(200);
        View tab = holidayView(main);
        ViewGroup sale = (ViewGroup) tab.findViewById(R.id.vp_hot_sale);
        waitFor(() -> sale.getChildCount() > 0 && shownTexts(sale).toString().contains(name));
        ViewGroup items = (ViewGroup) sale.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (shownTexts(items.getChildAt(i)).toString().contains(name)) {
                tap(items.getChildAt(i));
                return startedActivity(main);
            }
        }
        throw new AssertionError("no hot sale " + name);
    }

    /** On the sale screen: fills the name, the phone and the code the server sent, then books. */
    private static JsonObject book(Activity sale, String name, String phone) {
        ((TextView) sale.findViewById(R.id.et_book_name)).setText(name);
        ((TextView) sale.findViewById(R.id.et_book_telephone)).setText(phone);
        tap(sale.findViewById(R.id.btn_get_vercode));
        waitFor(() -> server.getLastCode(phone) != null);
        ((TextView) sale.findViewById(R.id.et_book_vercode)).setText(server.getLastCode(phone));
        tap(sale.findViewById(R.id.tv_book));
        waitFor(() -> server.getStore().find("bookings", "mobile", phone) != null);
        return server.getStore().find("bookings", "mobile", phone);
    }

    @Test
    public void hotelSubscribeShowsItsCardsAndStoresTheBooking() throws Exception {
        logIn();
        Activity hotel = openHotSale("三亚湾景酒店");
        assertTrue(hotel instanceof WsHotelSubscribeActivity);
        waitFor(() -> shownTexts(hotel.getWindow().getDecorView()).contains("湾景酒店权益卡"));
        List<String> shown = shownTexts(hotel.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("每年7晚", "湾景酒店储值卡", "500元/张", "储值消费享9折")));

        tap(hotel.findViewById(R.id.btn_subscribe));
        Activity sale = startedActivity(hotel);
        assertTrue(sale instanceof SaleNewActivity);
        waitFor(() -> ((RadioButton) sale.findViewById(R.id.rb_timeshare)).isChecked());
        assertEquals(View.GONE, sale.findViewById(R.id.rb_full_set).getVisibility());
        assertEquals("王小明", text(sale, R.id.et_book_name));
        JsonObject booking = book(sale, "王小明", "13800138001");
        assertEquals("2", booking.get("resortId").getAsString());
        assertEquals("HOTEL", booking.get("bookType").getAsString());
        assertEquals("TIMEBRANCH", booking.get("type").getAsString());
        assertEquals("1", booking.get("customerId").getAsString());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hotelBookingSendsTheCityPicked() throws Exception {
        logIn();
        Activity hotel = openHotSale("三亚湾景酒店");
        tap(hotel.findViewById(R.id.btn_subscribe));
        Activity sale = startedActivity(hotel);
        waitFor(() -> ((RadioButton) sale.findViewById(R.id.rb_timeshare)).isChecked());
        tap(sale.findViewById(R.id.tv_book_city));
        Activity cities = startedActivity(sale);
        clickRow((ListView) cities.findViewById(R.id.lv_city_list), "丽江");
        returnResult(sale, cities);
        JsonObject booking = book(sale, "王小明", "13800138002");
        assertEquals("丽江", booking.get("hotelCity").getAsString());
    }

    @Test
    public void estateSubscribeShowsItsRoomSharesAndBooksLoggedOut() throws Exception {
        Activity estate = openHotSale("丽江古城客栈");
        assertTrue(estate instanceof WsSubscribeActivity);
        waitFor(() -> shownTexts(estate.getWindow().getDecorView()).toString().contains("[ 纳西小院双床房 ] 1室1厅1卫35㎡"));
        assertTrue(shownTexts(estate.getWindow().getDecorView()).contains("30万/份，共6份"));

        tap(estate.findViewById(R.id.btn_subscribe));
        Activity sale = startedActivity(estate);
        assertTrue(sale instanceof SaleNewActivity);
        waitFor(() -> ((RadioButton) sale.findViewById(R.id.rb_full_set)).isChecked());
        assertTrue(text(sale, R.id.rb_seperation).contains("购买分权"));
        tap(sale.findViewById(R.id.tv_book_city));
        Activity cities = startedActivity(sale);
        clickRow((ListView) cities.findViewById(R.id.lv_city_list), "丽江");
        returnResult(sale, cities);
        assertEquals("丽江", text(sale, R.id.tv_book_city));

        JsonObject booking = book(sale, "李四", "13900139002");
        assertEquals("3", booking.get("resortId").getAsString());
        assertEquals("HOTAIL_ESTATE", booking.get("bookType").getAsString());
        assertEquals("TOTLE", booking.get("type").getAsString());
        assertEquals("丽江", booking.get("city").getAsString());
    }

    @Test
    public void bookingASaleWithoutTheCodeIsRefused() throws Exception {
        Activity estate = openHotSale("丽江古城客栈");
        tap(estate.findViewById(R.id.btn_subscribe));
        Activity sale = startedActivity(estate);
        ((TextView) sale.findViewById(R.id.et_book_name)).setText("李四");
        ((TextView) sale.findViewById(R.id.et_book_telephone)).setText("13900139003");
        tap(sale.findViewById(R.id.tv_book));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(null, server.getStore().find("bookings", "mobile", "13900139003"));
        tap(sale.findViewById(R.id.tv_book_city));
        Activity cities = startedActivity(sale);
        clickRow((ListView) cities.findViewById(R.id.lv_city_list), "丽江");
        returnResult(sale, cities);
        tap(sale.findViewById(R.id.btn_get_vercode));
        waitFor(() -> server.getLastCode("13900139003") != null);
        ((TextView) sale.findViewById(R.id.et_book_vercode)).setText("x" + server.getLastCode("13900139003"));
        tap(sale.findViewById(R.id.tv_book));
        settle(500);
        assertEquals(null, server.getStore().find("bookings", "mobile", "13900139003"));
    }

    /** Books an order with the given coins (and pay type, if given), then opens the holiday order list and taps that order's pay button. */
    private static Activity payFromOrderList(int coins, String payType) throws Exception {
        Activity coinPay = bookAndOpenPay(coins);
        String no = text(coinPay, R.id.tv_order_code).replace("订单号：", "");
        if (payType != null) {
            order(no).addProperty("payType", payType);
        }
        // the list the old mine tab and the cashier desk open (the mine tab's MyOrderActivity opens HolidayOrderPay2Activity)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        intent.putExtra("IKEY_ORDER_FLAG", "IKEY_PURCHASE_ORDER");
        Activity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        ListView list = (ListView) orders.findViewById(R.id.lv_order_holiday_list);
        waitFor(() -> list.getAdapter().getCount() > 2 && !shownTexts(shownRow(list, 1)).isEmpty());
        View row = shownRow(list, 1);
        assertTrue(shownTexts(row).toString(), shownTexts(row).containsAll(Arrays.asList("待付款", "海景一居室(标准价)")));
        tap(row.findViewById(R.id.tv_pay));
        Activity pay = startedActivity(orders);
        assertTrue(pay instanceof HolidayOrderPayActivity);
        assertEquals(no, ((MyOrder) pay.getIntent().getSerializableExtra("IKEY_ORDER_INFO")).getTransactionNo());
        return pay;
    }

    @Test
    public void anUnpaidOrderFromTheOrderListIsPaidInCoins() throws Exception {
        Activity pay = payFromOrderList(1000, null);
        String no = ((MyOrder) pay.getIntent().getSerializableExtra("IKEY_ORDER_INFO")).getTransactionNo();
        waitFor(() -> "1000".equals(text(pay, R.id.iv_use_u)));
        assertEquals("120", text(pay, R.id.iv_should_u));
        tap(pay.findViewById(R.id.btn_pay));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(ask.getWindow().getDecorView()).contains("当前订单需消耗120换游币，是否确认支付？"));
        tap(ask.findViewById(R.id.tv_dialog_ok));
        waitFor(pay::isFinishing);
        assertTrue(startedActivity(pay) instanceof HolidayOrderPaySuccessActivity);
        assertEquals("scheduleSuccess", order(no).get("status").getAsString());
        assertEquals(880, server.getStore().find("users", "id", "1").get("tourCoin").getAsDouble(), 0.001);
    }

    @Test
    public void aMixedOrderSplitsCoinsAndMoneyAndShortOfCoinsOffersToBuyThem() throws Exception {
        Activity pay = payFromOrderList(50, "3");
        String no = ((MyOrder) pay.getIntent().getSerializableExtra("IKEY_ORDER_INFO")).getTransactionNo();
        waitFor(() -> "50".equals(text(pay, R.id.iv_should_u)));
        assertEquals(NumberUtils.formatDouble(70), text(pay, R.id.iv_should_rmb));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_money_low).getVisibility());
        tap(pay.findViewById(R.id.btn_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        waitFor(() -> shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("换游币"));
        assertEquals("waitPay", order(no).get("status").getAsString());
    }

    /** Short of coins, the user buys more elsewhere, comes back and pays again: the order is paid. */
    @Test
    public void anOrderPaidAgainAfterBuyingCoinsIsSettled() throws Exception {
        Activity pay = payFromOrderList(50, null);
        String no = ((MyOrder) pay.getIntent().getSerializableExtra("IKEY_ORDER_INFO")).getTransactionNo();
        waitFor(() -> "50".equals(text(pay, R.id.iv_use_u)));
        tap(pay.findViewById(R.id.btn_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        waitFor(() -> shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("余额不足"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel));
        server.getStore().find("users", "id", "1").addProperty("tourCoin", 1000);
        tap(pay.findViewById(R.id.btn_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        waitFor(pay::isFinishing);
        assertTrue(startedActivity(pay) instanceof HolidayOrderPaySuccessActivity);
        assertEquals("scheduleSuccess", order(no).get("status").getAsString());
        assertEquals(880, server.getStore().find("users", "id", "1").get("tourCoin").getAsDouble(), 0.001);
    }

    @Test
    public void theDebitCardButtonStaysHiddenUntilTheCardLookupFindsACard() throws Exception {
        Activity confirm = bookAndSubmit(20);
        java.util.concurrent.CountDownLatch held = holdRequests();
        Activity pay = startedActivity(confirm);
        assertEquals(View.GONE, pay.findViewById(R.id.tv_storage).getVisibility());
        held.countDown();
        waitFor(() -> pay.findViewById(R.id.tv_storage).getVisibility() == View.VISIBLE);
    }
}
