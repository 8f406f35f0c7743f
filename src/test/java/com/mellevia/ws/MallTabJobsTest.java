package com.mellevia.ws;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.mellevia.ws.tab2.TabMallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import android.widget.PopupWindow;
import android.content.Intent;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tab 3, the mall, its orders, points and coupons, each job run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MallTabJobsTest extends AppTestSupport {

    /** Launches the app and opens tab 3; returns the mall fragment's view. */
    private static View openMall(Activity main) {
        tap(((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3));
        settle(300);
        TabMallFragment mall = (TabMallFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        return mall.getView();
    }

    /** Clicks a view as a person would, one click per frame (ButterKnife ignores a second click in the same frame). */
    private static void click(Activity activity, int id) {
        settle(50);
        tap(activity.findViewById(id));
    }

    /** Clicks a view of the dialog shown last. */
    private static void clickInDialog(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        settle(50);
        tap(dialog.findViewById(id));
    }

    /** Clicks a view of the popup window shown last. */
    private static void clickInPopup(int id) {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        settle(50);
        tap(popup.getContentView().getRootView().findViewById(id));
    }

    /** Picks the first listed contact in a picker opened for a result and hands the result back. */
    private static void pickFirstContact(Activity from) throws Exception {
        final Activity picker = startedActivity(from);
        final AbsListView list = (AbsListView) picker.findViewById(R.id.lv_select_base_mall);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        tapRow(list, 0);
        if (!picker.isFinishing()) {
            click(picker, R.id.head_right);
        }
        returnResult(from, picker);
    }

    /** Opens the screen an app://weshare link names, as the app does from its start. */
    private static Activity openLink(String moduleId, String param) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://weshare?moduleId=" + moduleId + "&param=" + param + "&refid=7"));
        Activity main = launchApp(link);
        return startedActivity(main);
    }

    /** Picks the first open day of next month in the calendar opened for a result and hands it back. */
    private static void pickNextMonthDay(Activity from) throws Exception {
        Activity calendar = startedActivity(from);
        final ListView months = (ListView) calendar.findViewById(R.id.lv_calendar);
        waitFor(() -> months.getAdapter() != null);
        View nextMonth = shownRow(months, 1);
        AbsListView grid = (AbsListView) nextMonth.findViewById(R.id.gv_calendar_layout);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View day = grid.getChildAt(i);
            if (day.isEnabled() && day instanceof TextView && ((TextView) day).getText().length() > 0) {
                tapRow(grid, grid.getFirstVisiblePosition() + i);
                break;
            }
        }
        returnResult(from, calendar);
    }

    /** Opens the exchange records from the mall tab and the detail of one listed order. */
    private static Activity openRecordDetail(String transactionNo) throws Exception {
        logIn();
        Activity main = launchApp(null);
        View mall = openMall(main);
        tap(mall.findViewById(R.id.tv_exchange_record));
        Activity records = startedActivity(main);
        final ListView list = (ListView) records.findViewById(R.id.lv_list);
        final java.lang.reflect.Field footer = com.core.common.widget.pull.XMoveListView.class.getDeclaredField("mFooterView");
        footer.setAccessible(true);
        waitFor(() -> {
            View more = (View) footer.get(list);
            if (rowOf(list, transactionNo) < 0 && list.getAdapter() != null && list.getAdapter().getCount() > 0
                    && shownRow(list, list.getCount() - 1) != null && more.isShown() && more.getHeight() > 0) {
                tap(more); // load the next page, as a person scrolling down would
            }
            return rowOf(list, transactionNo) >= 0;
        });
        tapRow(list, rowOf(list, transactionNo));
        final Activity detail = startedActivity(records);
        waitFor(() -> shownTexts(detail.getWindow().getDecorView()).toString().contains(transactionNo));
        return detail;
    }

    private static int rowOf(ListView list, String transactionNo) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof com.mellevia.ws.model.mall.ExchangeRecordEntity
                    && transactionNo.equals(((com.mellevia.ws.model.mall.ExchangeRecordEntity) row).getTransactionNo())) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject lastOrder(String type) {
        JsonObject last = null;
        for (JsonObject o : server.getStore().all("orders")) {
            if (type.equals(o.get("orderType").getAsString())) {
                last = o;
            }
        }
        return last;
    }

    private static double userField(String field) {
        return server.getStore().find("users", "id", "1").get(field).getAsDouble();
    }

    private static boolean shows(View root, String text) {
        return shownTexts(root).contains(text);
    }

    @Test
    public void theMallTabShowsTheUsersPointsAndCoupons() throws Exception {
        logIn();
        View mall = openMall(launchApp(null));
        String points = server.getStore().find("users", "id", "1").get("point").getAsString();
        long coupons = server.getStore().all("coupons").stream().filter(c -> c.toString().contains("\"customerId\":\"1\"")
                && c.get("status").getAsString().equals("NOTUSER")).count();
        waitFor(() -> shownTexts(mall).contains("积分\n" + points + "分"));
        assertTrue(shownTexts(mall).toString(), shownTexts(mall).contains("优惠券\n" + coupons + "张"));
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
    public void mallTabOpenedAgainShowsItsTwoPagesOnce() throws Exception {
        Activity main = launchApp(null);
        openMall(main);
        tap(((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(0));
        settle(300);
        final View mall = openMall(main);
        assertEquals(2, ((android.support.design.widget.TabLayout) mall.findViewById(R.id.tl_tabs)).getTabCount());
        waitFor(() -> shownTexts(mall).toString().contains("三亚五日游"));
    }

    @Test
    public void exchangeGiftThroughLogInStoresOrderAndSpendsPoints() throws Exception {
        JsonObject other = server.getStore().insert("addresses", com.google.gson.JsonParser.parseString(
                "{customerId:'1',name:'孙八',phone:'13500004444',region:{fullname:'三亚 吉阳区'},address:'迎宾路9号楼',defult:false}")
                .getAsJsonObject());
        Activity main = launchApp(null);
        final View mall = openMall(main);
        ((ViewPager) mall.findViewById(R.id.vp_pager)).setCurrentItem(1);
        waitFor(() -> shownTexts(mall).toString().contains("旅行收纳套装"));
        tapRow((AbsListView) mall.findViewById(R.id.gv_gift), 0);
        final Activity detail = startedActivity(main);
        waitFor(() -> shows(detail.getWindow().getDecorView(), "旅行收纳套装"));
        click(detail, R.id.btn_exchange);
        waitFor(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        final Activity login = startedActivity(detail);
        ((TextView) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        click(login, R.id.tv_login);
        waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        final Activity confirm = startedActivity(login);
        assertEquals("OrderGiftConfirmActivity", confirm.getClass().getSimpleName());
        waitFor(() -> shows(confirm.getWindow().getDecorView(), "王小明"));
        click(confirm, R.id.ll_address_detail);
        final Activity addresses = startedActivity(confirm);
        clickRow((AbsListView) addresses.findViewById(R.id.lv_select_base_mall), "孙八");
        returnResult(confirm, addresses);
        assertTrue(shows(confirm.getWindow().getDecorView(), "孙八"));
        double before = userField("point");
        click(confirm, R.id.btn_exchange);
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(confirm::isFinishing);
        Activity records = startedActivity(confirm);
        assertEquals("ExchangeRecordActivity", records.getClass().getSimpleName());
        assertEquals(before - 300, userField("point"), 0.01);
        assertEquals("waitShipments", lastOrder("GIFT").get("status").getAsString());
        assertEquals("孙八", lastOrder("GIFT").get("contactName").getAsString());
        final ListView list = (ListView) records.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount()
                && shownTexts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).contains("待发货"));
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(View.GONE, row.findViewById(R.id.tv_pay).getVisibility());
        server.getStore().remove("addresses", other);
    }

    @Test
    public void orderRouteWaitsForPaymentAfterWeChatAndShowsTourDetail() throws Exception {
        logIn();
        Activity main = launchApp(null);
        final View mall = openMall(main);
        waitFor(() -> shownTexts(mall).toString().contains("三亚五日游"));
        ListView routes = (ListView) mall.findViewById(R.id.lv_list);
        tap(shownRow(routes, routes.getHeaderViewsCount()).findViewById(R.id.ll_parent));
        final Activity detail = startedActivity(main);
        waitFor(() -> shows(detail.getWindow().getDecorView(), "三亚五日游"));
        click(detail, R.id.btn_exchange);
        waitFor(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        final Activity confirm = startedActivity(detail);
        // the departure dates arrive with the confirm screen's requests
        answerAll();
        click(confirm, R.id.ll_take_rebate);
        ListView dates = (ListView) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_content);
        tap(shownRow(dates, 1).findViewById(R.id.ll_item_parent));
        clickInPopup(R.id.btn_confirm);
        click(confirm, R.id.ll_tourist);
        pickFirstContact(confirm);
        double before = userField("point");
        click(confirm, R.id.btn_exchange);
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(confirm::isFinishing);
        final Activity pay = startedActivity(confirm);
        JsonObject order = lastOrder("ROUTELINE");
        assertEquals(before - 500, userField("point"), 0.01);
        assertEquals("2030-08-01 00:00:00", order.get("checkingInTime").getAsString());
        waitFor(() -> shownTexts(pay.getWindow().getDecorView()).toString().contains("¥1949"));
        click(pay, R.id.btn_pay);
        waitFor(() -> server.getCalls().toString().contains("choosePaymentChannel"));
        settle(500);
        startedActivity(pay);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals("waitPay", lastOrder("ROUTELINE").get("status").getAsString());
        assertEquals(1949, lastOrder("ROUTELINE").get("payPrice").getAsDouble(), 0.01);
        assertEquals("ALREADYUSER", server.getStore().find("coupons", "id", "1").get("status").getAsString());
        pay.onBackPressed();
        clickInDialog(R.id.tv_dialog_ok);
        final Activity tour = startedActivity(pay);
        assertEquals("OrderTourDetailActivity", tour.getClass().getSimpleName());
        waitFor(() -> shownTexts(tour.getWindow().getDecorView()).toString().contains(order.get("transactionNo").getAsString()));
        // paying again: the coupon the order already took stays counted
        click(tour, R.id.tv_pay);
        final Activity again = startedActivity(tour);
        waitFor(() -> shownTexts(again.getWindow().getDecorView()).toString().contains(order.get("transactionNo").getAsString()));
        assertEquals(1, ((com.mellevia.ws.widget.AddSubNumberPicker) again.findViewById(R.id.aup_number)).getCount());
    }


    /** From the ticket detail: exchange with the popup's option, a day next month and the first contact; the confirm screen. */
    private static Activity confirmTicket(Activity detail, int option) throws Exception {
        final PopupWindow earlier = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(detail, R.id.btn_exchange);
        waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != earlier);
        clickInPopup(option);
        clickInPopup(R.id.btn_confirm);
        final Activity confirm = startedActivity(detail);
        click(confirm, R.id.ll_take_rebate);
        pickNextMonthDay(confirm);
        click(confirm, R.id.ll_select_ticket);
        pickFirstContact(confirm);
        return confirm;
    }

    @Test
    public void orderTicketWithPointsAndCashGoesToPayment() throws Exception {
        logIn();
        final Activity detail = openLink("ID_Eshop_TicketDetails", "1");
        waitFor(() -> shownTexts(detail.getWindow().getDecorView()).toString().contains("成人票"));
        final Activity confirm = confirmTicket(detail, R.id.rb_integral_and_cash);
        assertTrue(shows(confirm.getWindow().getDecorView(), "310101199005010011"));
        double before = userField("point");
        click(confirm, R.id.btn_exchange);
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(confirm::isFinishing);
        Activity pay = startedActivity(confirm);
        assertEquals("OrderPayActivity", pay.getClass().getSimpleName());
        JsonObject order = lastOrder("TICKET");
        assertEquals("2", order.get("payType").getAsString());
        assertEquals("王小明", order.get("contactName").getAsString());
        assertEquals(before - 100, userField("point"), 0.01);
        assertTrue(com.mellevia.ws.format.DateUtils.toDateChinese(order.get("visitTime").getAsString()).endsWith("日"));
        // Points alone leave nothing to pay: the exchange records show the order done, offering no payment.
        double left = userField("point");
        server.getStore().find("users", "id", "1").addProperty("point", left + 1500);
        final Activity pointsOnly = confirmTicket(detail, R.id.rb_integral);
        click(pointsOnly, R.id.btn_exchange);
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(() -> org.robolectric.Shadows.shadowOf(pointsOnly).peekNextStartedActivity() != null);
        Activity records = startedActivity(pointsOnly);
        final ListView list = (ListView) records.findViewById(R.id.lv_list);
        final String no = lastOrder("TICKET").get("transactionNo").getAsString();
        waitFor(() -> rowOf(list, no) >= 0);
        assertTrue(!shownRow(list, rowOf(list, no)).findViewById(R.id.tv_pay).isShown());
        assertEquals(left, userField("point"), 0.01);
    }

    @Test
    public void orderHouseExperienceFromItsDetailGoesToPayment() throws Exception {
        logIn();
        final Activity detail = openLink("ID_Eshop_ExperienceDetails", "1");
        waitFor(() -> shows(detail.getWindow().getDecorView(), "海棠湾度假屋体验"));
        assertTrue(shownTexts(detail.getWindow().getDecorView()).toString().contains("2室1厅1卫"));
        click(detail, R.id.ll_matching_set);
        AdapterView<?> electric = (AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.gv_electric);
        assertTrue(shownTexts(electric.getAdapter().getView(0, null, electric)).contains("智能电视"));
        ShadowDialog.getLatestDialog().dismiss();
        click(detail, R.id.btn_exchange);
        waitFor(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        final Activity confirm = startedActivity(detail);
        assertEquals("OrderExpConfirmActivity", confirm.getClass().getSimpleName());
        waitFor(() -> server.getCalls().toString().contains("prodType=EXPERIENCED"));
        settle(300);
        click(confirm, R.id.ll_date_parent);
        clickInPopup(R.id.btn_confirm);
        double before = userField("point");
        click(confirm, R.id.btn_exchange);
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(confirm::isFinishing);
        Activity pay = startedActivity(confirm);
        assertEquals("OrderPayActivity", pay.getClass().getSimpleName());
        JsonObject order = lastOrder("EXPERIENCED");
        assertEquals(699, order.get("payPrice").getAsDouble(), 0.01);
        assertEquals(before - 300, userField("point"), 0.01);
    }

    @Test
    public void checkInPickerKeepsTheTicksWhenAPersonIsAdded() throws Exception {
        logIn();
        final Activity detail = openLink("ID_Eshop_ExperienceDetails", "1");
        waitFor(() -> shows(detail.getWindow().getDecorView(), "海棠湾度假屋体验"));
        click(detail, R.id.btn_exchange);
        waitFor(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        final Activity confirm = startedActivity(detail);
        waitFor(() -> shows(confirm.getWindow().getDecorView(), "王小明"));
        click(confirm, R.id.iv_add_man);
        final Activity picker = startedActivity(confirm);
        final AbsListView list = (AbsListView) picker.findViewById(R.id.lv_select_base_mall);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // the guest preset by the order is unticked, a new person is added and ticked instead
        clickRow(list, "王小明");
        ((TextView) picker.findViewById(R.id.et_select_base_mall)).setText("李四");
        click(picker, R.id.tv_add_person);
        try {
            waitFor(() -> list.getAdapter().getCount() == 2);
            clickRow(list, "李四");
            click(picker, R.id.head_right);
            assertTrue(picker.isFinishing());
            returnResult(confirm, picker);
            waitFor(() -> shows(confirm.getWindow().getDecorView(), "李四") && !shows(confirm.getWindow().getDecorView(), "王小明"));
        } finally {
            answerAll();
            JsonObject added = server.getStore().find("contacts", "name", "李四");
            if (added != null) {
                server.getStore().remove("contacts", added);
            }
        }
    }

    @Test
    public void exchangeRecordsOpenTheGiftOrderDetail() throws Exception {
        Activity detail = openRecordDetail("GF17000000000001");
        assertEquals("OrderGiftDetailActivity", detail.getClass().getSimpleName());
        assertTrue(shownTexts(detail.getWindow().getDecorView()).toString().contains("旅行收纳套装"));
    }

    @Test
    public void unpaidTicketOrderDetailPaysAgain() throws Exception {
        Activity detail = openRecordDetail("TK17000000000002");
        assertEquals("OrderTicketDetailActivity", detail.getClass().getSimpleName());
        click(detail, R.id.tv_pay);
        final Activity pay = startedActivity(detail);
        assertEquals("OrderPayActivity", pay.getClass().getSimpleName());
        waitFor(() -> shownTexts(pay.getWindow().getDecorView()).toString().contains("TK17000000000002"));
    }

    /** A copy of the unpaid ticket order under another order number and type, stored for the seed user. */
    private static JsonObject copyTicketOrder(String transactionNo, String orderType) {
        JsonObject order = server.getStore().find("orders", "transactionNo", "TK17000000000002").deepCopy();
        order.remove("id");
        order.addProperty("transactionNo", transactionNo);
        order.addProperty("orderType", orderType);
        order.addProperty("createDatetime", "2030-01-01 10:00:00");
        return server.getStore().insert("orders", order);
    }

    @Test
    public void houseExperienceOrderDetailCountsTheNightsByDate() throws Exception {
        JsonObject stay = copyTicketOrder("EX17000000000009", "EXPERIENCED");
        stay.addProperty("checkingInTime", "2030-08-01 14:00:00");
        stay.addProperty("checkOutTime", "2030-08-03 12:00:00");
        try {
            Activity detail = openRecordDetail("EX17000000000009");
            assertEquals("OrderExperienceDetailActivity", detail.getClass().getSimpleName());
            assertEquals("共2晚", ((TextView) detail.findViewById(R.id.tv_total_tourism_day)).getText().toString());
        } finally {
            server.getStore().remove("orders", stay);
        }
    }

    @Test
    public void ticketOrderDetailThatCannotBeReadLeavesTheScreenOpen() throws Exception {
        JsonObject order = copyTicketOrder("TK17000000000010", "TICKET");
        order.addProperty("quantity", "two");
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            logIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.mellevia.ws.mall.controller.OrderTicketDetailActivity.class)
                    .putExtra(com.mellevia.ws.support.AppKeys.orderCode, "TK17000000000010");
            Activity detail = org.robolectric.Robolectric.buildActivity(com.mellevia.ws.mall.controller.OrderTicketDetailActivity.class, intent).setup().get();
            answerAll();
            assertEquals(null, crash[0]);
            assertTrue(!detail.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            server.getStore().remove("orders", order);
        }
    }

    @Test
    public void pointsFromTheMallWalletShowTheirDetail() throws Exception {
        logIn();
        Activity main = launchApp(null);
        tap(openMall(main).findViewById(R.id.ll_points));
        Activity integral = startedActivity(main);
        assertEquals("IntegralActivity", integral.getClass().getSimpleName());
        click(integral, R.id.tv_integral_detail);
        final Activity detail = startedActivity(integral);
        final ListView earned = (ListView) detail.findViewById(R.id.lv_points_list);
        // the earned points' rows show on the screen
        waitFor(() -> shows(earned, "每日签到"));
        final android.view.ViewGroup tasks = (android.view.ViewGroup) integral.findViewById(R.id.list_task);
        waitFor(() -> tasks.getChildCount() > 0 && shownTexts(tasks.getChildAt(0)).contains("每日签到"));
        tap(tasks.getChildAt(0));
        assertEquals("SignInActivity", startedActivity(integral).getClass().getSimpleName());
    }

    @Test
    public void couponWithAWrongCodeIsRefused() throws Exception {
        logIn();
        Activity main = launchApp(null);
        tap(openMall(main).findViewById(R.id.ll_coupon));
        Activity coupons = startedActivity(main);
        final ListView held = (ListView) coupons.findViewById(R.id.lv_coupon);
        waitFor(() -> held.getAdapter() != null && held.getAdapter().getCount() > 0);
        assertTrue(shownTexts(held.getAdapter().getView(0, null, held)).toString().contains("至2030/12/31"));
        click(coupons, R.id.btn_exchange);
        Activity add = startedActivity(coupons);
        ((TextView) add.findViewById(R.id.et_code)).setText("WRONG1");
        click(add, R.id.head_right);
        waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
    }

    /** An offer package's detail, started as the home page's offer cards start it, with its room popup open. */
    private static Activity openPackage(String id, String estate) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.mellevia.ws.mall.controller.TeHuiDetailActivity.class);
        intent.putExtra("param", id);
        final Activity detail = org.robolectric.Robolectric.buildActivity(com.mellevia.ws.mall.controller.TeHuiDetailActivity.class, intent).setup().get();
        waitFor(() -> shows(detail.getWindow().getDecorView(), estate));
        waitFor(() -> server.getCalls().toString().contains("getSubHotailRoomKindList"));
        settle(300);
        click(detail, R.id.tv_subscribe);
        return detail;
    }

    /** The rooms listed in the package's room popup. */
    private static android.view.ViewGroup packageRooms() {
        return (android.view.ViewGroup) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.llflv_room_list);
    }

    @Test
    public void offerPackageRoomIsConfirmedAndOrdered() throws Exception {
        logIn();
        launchApp(null);
        // The home page's offer cards (home/controller/v4) are hosted by no tab: the detail is started as they start it.
        final Activity detail = openPackage("1", "三亚海棠湾度假屋");
        android.view.ViewGroup rooms = packageRooms();
        tap(rooms.getChildAt(0));
        Activity confirm = startedActivity(detail);
        assertTrue(confirm instanceof com.mellevia.ws.oldschedule.controller.ScheduleOrderConfirmActivity);
        assertTrue(((TextView) confirm.findViewById(R.id.tv_date)).getText().toString().endsWith("共1晚"));

        click(confirm, R.id.iv_add_man);
        pickFirstContact(confirm);
        int before = server.getStore().all("orders").size();
        click(confirm, R.id.btn_exchange);
        waitFor(() -> org.robolectric.Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        assertTrue(startedActivity(confirm) instanceof com.mellevia.ws.oldschedule.controller.HolidayOrderPayActivity);
        JsonObject order = server.getStore().all("orders").get(before);
        assertEquals("HOTAILROOMKIND", order.get("orderType").getAsString());
    }

    @Test
    public void cancelledGiftOrderShowsItsCancelReason() throws Exception {
        Activity detail = openRecordDetail("GF17000000000005");
        click(detail, R.id.tv_cancel_reason);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("行程有变"));
        assertEquals("orderCancel", server.getStore().find("orders", "transactionNo", "GF17000000000005").get("status").getAsString());
    }

    @Test
    public void offerPackageOffersTheRoomsOfItsEstate() throws Exception {
        launchApp(null);
        final Activity detail = openPackage("3", "丽江古城客栈");
        android.view.ViewGroup rooms = packageRooms();
        assertEquals(2, rooms.getChildCount());
        for (int i = 0; i < rooms.getChildCount(); i++) {
            assertTrue(shownTexts(rooms.getChildAt(i)).toString(), shownTexts(rooms.getChildAt(i)).toString().contains("纳西小院双床房"));
        }
    }

    /** A phone link on the shop tab's page hands the number to the dialer and leaves the screen holding the tabs open. */
    @Test
    public void shopTabPhoneAndOutsideLinksOpenOutsideAndKeepTheTabScreen() throws Exception {
        FragmentActivity host = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.mellevia.ws.tab2.TabMallV2Fragment()).commitNow();
        android.webkit.WebView web = (android.webkit.WebView) host.findViewById(R.id.wv_web);
        assertTrue(org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
        Intent dial = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("tel:4001234567", dial.getDataString());
        assertTrue(org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://outside.example/shop.html"));
        assertEquals("http://outside.example/shop.html", org.robolectric.Shadows.shadowOf(host).getNextStartedActivity().getDataString());
        assertTrue(!host.isFinishing());
    }
}
