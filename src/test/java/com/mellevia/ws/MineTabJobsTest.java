package com.mellevia.ws;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the screens reached from it, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobsTest extends AppTestSupport {

    /** Launches the app and taps the fifth tab ("我的"). */
    private static Activity mineTab() throws Exception {
        Activity main = launchApp(null);
        tap(((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4));
        settle(300);
        return main;
    }

    private static Activity loggedInMineTab() throws Exception {
        logIn();
        final Activity main = mineTab();
        waitFor(() -> "王小明".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        return main;
    }

    private static Activity click(Activity from, int id) throws Exception {
        tap(from.findViewById(id));
        return startedActivity(from);
    }

    private static Activity clickRow(Activity from, int listId, int position) throws Exception {
        tapRow((ListView) from.findViewById(listId), position);
        return startedActivity(from);
    }


    /** The texts of every row the list's adapter holds, as a person scrolling it would read them. */
    private static String rows(Activity a, int listId) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) a.findViewById(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(shownTexts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return out.toString();
    }

    private static String toast() {
        settle(100);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject user() {
        return server.getStore().find("users", "id", "1");
    }

    @Test
    public void mineTabLoggedOutShowsPlaceholders() throws Exception {
        Activity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_not_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
        assertEquals("0元", text(main, R.id.tv_balance));
        assertEquals("0张", text(main, R.id.tv_coupon_count));
        assertTrue(shownTexts(main.findViewById(R.id.gridview)).contains("我的收藏"));
        Activity login = click(main, R.id.tv_login);
        assertEquals("LoginActivity", login.getClass().getSimpleName());
    }

    @Test
    public void mineTabLoggedInShowsUserAndCounts() throws Exception {
        Activity main = loggedInMineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_not_login).getVisibility());
        assertEquals(((int) Double.parseDouble(user().get("balance").getAsString())) + "元", text(main, R.id.tv_balance));
        assertEquals(String.valueOf((int) Double.parseDouble(user().get("tourCoin").getAsString())), text(main, R.id.tv_u));
    }

    @Test
    public void profileGenderAndAreaReachTheServer() throws Exception {
        Activity center = click(loggedInMineTab(), R.id.iv_mine_portrait);
        assertEquals("PersonalCenterActivity", center.getClass().getSimpleName());
        ListView rows = (ListView) center.findViewById(R.id.lv_personal_center);
        tapRow(rows, 2);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_female));
        waitFor(() -> "FEMALE".equals(user().get("gender").getAsString()));

        Activity areas = clickRow(center, R.id.lv_personal_center, 4);
        pickArea(areas, 1, 1, 1);
        assertTrue(areas.isFinishing());
        returnResult(center, areas);
        waitFor(() -> "广东深圳南山区".equals(user().get("fullname").getAsString()));
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploaded() throws Exception {
        Photos.path = photo("me.png");
        org.robolectric.Robolectric.setupContentProvider(Photos.class, "media");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity center = click(loggedInMineTab(), R.id.iv_mine_portrait);
        tap(center.findViewById(R.id.rl_portrait_person_center));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.btn_popu_phone_album_select));
        android.content.Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        waitFor(() -> user().get("headImgUrl").getAsString().contains("/img/upload"));
        assertEquals("修改图像成功", toast());
    }

    @Test
    public void avatarPickedButNotOnThePhoneIsNotUploaded() throws Exception {
        // the media store lists the picked picture without a file on the phone (a cloud photo)
        Photos.path = null;
        org.robolectric.Robolectric.setupContentProvider(Photos.class, "media");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        String head = user().get("headImgUrl").getAsString();
        int calls = server.getCalls().size();
        Activity center = click(loggedInMineTab(), R.id.iv_mine_portrait);
        tap(center.findViewById(R.id.rl_portrait_person_center));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.btn_popu_phone_album_select));
        android.content.Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("content://media/external/images/media/8")));
        settle(500);
        assertTrue(!center.isFinishing());
        assertEquals(head, user().get("headImgUrl").getAsString());
        for (String call : server.getCalls().subList(calls, server.getCalls().size())) {
            assertTrue(call, !call.contains("modifyheadImgUrl"));
        }
    }

    @Test
    public void memberTypeOpensTheYearCardPurchase() throws Exception {
        // the second seed user holds no year card, so the page offers one
        Activity main = mineTab();
        Activity login = click(main, R.id.tv_login);
        type(login, R.id.et_mobile, "13900139000");
        type(login, R.id.et_pwd, "123456");
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> "李小红".equals(text(main, R.id.tv_user_name)));
        Activity center = click(main, R.id.iv_mine_portrait);
        Activity types = click(center, R.id.ll_head_images);
        assertEquals(View.VISIBLE, types.findViewById(R.id.ll_year_card_member).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.ll_rights_member).getVisibility());
        assertEquals("成为我享通惠卡会员", text(types, R.id.tv_become_member));
        Activity buy = click(types, R.id.tv_become_member);
        assertEquals("PurchaseTourCardActivity", buy.getClass().getSimpleName());
    }

    @Test
    public void allCommentsOfAnEstate() throws Exception {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.mellevia.ws.comment.controller.AllCommentActivity.class)
                .putExtra("PKEY_HOLIDAY_ID", "3").putExtra("IKEY_SCHEDULE_COMMENT_SCORE", 4.5);
        Activity all = org.robolectric.Robolectric.buildActivity(
                com.mellevia.ws.comment.controller.AllCommentActivity.class, intent).setup().get();
        waitFor(() -> shownTexts(all.getWindow().getDecorView()).toString().contains("小院安静"));
        String shown = shownTexts(all.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("4.5") && !shown.contains("海景很美"));
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Test
    public void addressAddedThroughTheAreaPicker() throws Exception {
        Activity center = click(loggedInMineTab(), R.id.iv_mine_portrait);
        Activity list = click(center, R.id.tv_usual_address);
        Activity edit = click(list, R.id.tv_add_select_base);
        type(edit, R.id.et_name, "李四海");
        type(edit, R.id.et_phone_number, "13900001111");
        Activity areas = click(edit, R.id.tv_area);
        pickArea(areas, 2, 1, 0);
        returnResult(edit, areas);
        type(edit, R.id.et_address_detail, "吉阳区迎宾路8号");
        tap(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject stored = server.getStore().find("addresses", "phone", "13900001111");
        assertTrue(stored.toString().contains("三亚"));
        waitFor(() -> rows(list, R.id.lv_select_base_mall).contains("李四海"));
    }

    /** The index of the first row whose texts contain the given text. */
    private static int rowWith(Activity a, int listId, String text) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) a.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shownTexts(list.getAdapter().getView(i, null, list)).toString().contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    private static View rowView(Activity a, int listId, String text, int viewId) {
        ListView list = (ListView) a.findViewById(listId);
        return shownRow(list, rowWith(a, listId, text)).findViewById(viewId);
    }

    @Test
    public void addressEditedMadeDefaultAndDeleted() throws Exception {
        JsonObject mine = server.getStore().insert("addresses", com.google.gson.JsonParser.parseString(
                "{customerId:'1',name:'孙八',phone:'13500004444',region:{fullname:'三亚 吉阳区'},address:'迎宾路9号楼',defult:false}")
                .getAsJsonObject());
        String id = mine.get("id").getAsString();
        Activity center = click(loggedInMineTab(), R.id.iv_mine_portrait);
        Activity list = click(center, R.id.tv_usual_address);
        waitFor(() -> rows(list, R.id.lv_select_base_mall).contains("孙八"));
        tap(rowView(list, R.id.lv_select_base_mall, "孙八", R.id.tv_edit));
        Activity edit = startedActivity(list);
        assertEquals("13500004444", text(edit, R.id.et_phone_number));
        type(edit, R.id.et_address_detail, "迎宾路10号楼");
        tap(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        assertEquals("迎宾路10号楼", server.getStore().find("addresses", "id", id).get("address").getAsString());

        waitFor(() -> rows(list, R.id.lv_select_base_mall).contains("10号楼"));
        tap(rowView(list, R.id.lv_select_base_mall, "孙八", R.id.tv_select));
        waitFor(() -> server.getStore().find("addresses", "id", id).get("defult").getAsBoolean());
        assertTrue(!server.getStore().find("addresses", "id", "1").get("defult").getAsBoolean());
        waitFor(() -> shownTexts(rowView(list, R.id.lv_select_base_mall, "孙八", R.id.tv_select)).contains("默认地址"));

        tap(rowView(list, R.id.lv_select_base_mall, "孙八", R.id.tv_delete));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        waitFor(() -> server.getStore().find("addresses", "id", id) == null);
        assertEquals("删除成功", toast());
        waitFor(() -> !rows(list, R.id.lv_select_base_mall).contains("孙八"));
        server.getStore().find("addresses", "id", "1").addProperty("defult", true);
    }

    @Test
    public void addressWithEmptyNameIsRefused() throws Exception {
        Activity center = click(loggedInMineTab(), R.id.iv_mine_portrait);
        Activity edit = click(click(center, R.id.tv_usual_address), R.id.tv_add_select_base);
        int before = server.getStore().all("addresses").size();
        tap(edit.findViewById(R.id.btn_save));
        assertEquals("请输入姓名", toast());
        assertEquals(before, server.getStore().all("addresses").size());
    }

    @Test
    public void usualContactAdded() throws Exception {
        Activity center = click(loggedInMineTab(), R.id.iv_mine_portrait);
        Activity list = click(center, R.id.tv_contact);
        Activity edit = click(list, R.id.tv_add_select_base);
        type(edit, R.id.et_name, "赵六");
        type(edit, R.id.et_certificate_number, "11010519491231002X");
        type(edit, R.id.et_phone_number, "13700002222");
        tap(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        assertNotNull(server.getStore().find("contacts", "phone", "13700002222"));
        waitFor(() -> rows(list, R.id.lv_select_base_mall).contains("赵六"));
    }

    @Test
    public void contactEditWhoseAnswerCannotBeReadStaysOpen() throws Exception {
        JsonObject odd = server.getStore().insert("contacts", com.google.gson.JsonParser.parseString(
                "{customerId:'1',name:'周九',phone:'13400005555',region:'三亚'}").getAsJsonObject());
        try {
            logIn();
            android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                    com.mellevia.ws.mine.controller.ContactEditActivity.class).putExtra("IKEY_CONTACT_ID", odd.get("id").getAsString());
            Activity edit = org.robolectric.Robolectric.buildActivity(
                    com.mellevia.ws.mine.controller.ContactEditActivity.class, intent).setup().get();
            answerAll();
            assertTrue(!edit.isFinishing());
        } finally {
            server.getStore().remove("contacts", odd);
        }
    }

    @Test
    public void manageContactAddsAContact() throws Exception {
        logIn();
        Activity manage = org.robolectric.Robolectric.buildActivity(
                com.mellevia.ws.mine.controller.ManageContactActivity.class).setup().get();
        waitFor(() -> rows(manage, R.id.lv_manage_contact).contains("王小明"));
        Activity add = click(manage, R.id.tv_title_right);
        type(add, R.id.et_contact_name, "钱七");
        type(add, R.id.et_contact_mobile, "13600003333");
        tap(add.findViewById(R.id.tv_title_right));
        assertEquals("请输入邮箱", toast());
        type(add, R.id.et_contact_email, "qq@example.com");
        Activity areas = click(add, R.id.rl_contact_area);
        pickArea(areas, 0, 0, 1);
        returnResult(add, areas);
        type(add, R.id.et_contact_detailed_address, "西城区一号");
        tap(add.findViewById(R.id.tv_title_right));
        waitFor(add::isFinishing);
        assertNotNull(server.getStore().find("contacts", "phone", "13600003333"));
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return org.robolectric.Robolectric.buildActivity(cls).setup().get();
    }

    /** The texts shown by the first fragment of the given class on a pager screen. */
    private static String fragmentTexts(Activity a, Class<?> cls) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a)
                .getSupportFragmentManager().getFragments()) {
            if (f != null && cls.isInstance(f) && f.getView() != null) {
                StringBuilder out = new StringBuilder(shownTexts(f.getView()).toString());
                for (android.widget.AdapterView<?> list : lists(f.getView())) {
                    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                        View row = list.getAdapter().getView(i, null, list);
                        if (row != null) {
                            out.append(shownTexts(row));
                        }
                    }
                }
                return out.toString();
            }
        }
        return "";
    }

    private static List<android.widget.AdapterView<?>> lists(View v) {
        List<android.widget.AdapterView<?>> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.AdapterView) {
            out.add((android.widget.AdapterView<?>) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(lists(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void coinsShowTotalAndAddMinusDetail() throws Exception {
        Activity coins = click(loggedInMineTab(), R.id.tv_m_u);
        String total = String.valueOf((int) Double.parseDouble(user().get("tourCoin").getAsString()));
        waitFor(() -> text(coins, R.id.tv_amount_total).startsWith(total));
        Activity detail = click(coins, R.id.head_right);
        waitFor(() -> fragmentTexts(detail, com.mellevia.ws.mine.controller.TravelMoneyAddFragment.class).contains("购买换游币"));
        settle(300);
        assertTrue(!fragmentTexts(detail, com.mellevia.ws.mine.controller.TravelMoneyMinusFragment.class).contains("购买换游币"));
    }

    @Test
    public void walletShowsBalanceDetailAndCardRecords() throws Exception {
        Activity wallet = click(loggedInMineTab(), R.id.tv_my_wallet);
        waitFor(() -> rows(wallet, R.id.list).contains("元"));
        Activity balance = clickRow(wallet, R.id.list, 0);
        waitFor(() -> rows(balance, R.id.lv_list).contains("充值"));
        Activity activated = clickRow(wallet, R.id.list, 2);
        waitFor(() -> rows(activated, R.id.list).contains("海棠湾度假权益"));
        Activity records = click(activated, R.id.ll_record);
        waitFor(() -> server.getCalls().toString().contains("getCardExchangeList"));
        assertEquals("SaveRecordActivity", records.getClass().getSimpleName());
        // The points go to coins: the points row then reads 0, the coupons row keeps its count.
        final ListView rows = (ListView) wallet.findViewById(R.id.list);
        String coupons = shownTexts(shownRow(rows, 3)).toString();
        tapRow(rows, 4);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        waitFor(() -> shownTexts(shownRow(rows, 4)).contains("0"));
        assertEquals(coupons, shownTexts(shownRow(rows, 3)).toString());
        assertEquals(0, Double.parseDouble(user().get("point").getAsString()), 0.001);
    }

    @Test
    public void ordersListAndDetail() throws Exception {
        Activity orders = click(loggedInMineTab(), R.id.tv_m_all_order);
        assertEquals("我的订单", text(orders, R.id.tv_head_title));
        waitFor(() -> rows(orders, R.id.lv_content).contains("三亚海棠湾度假屋"));
        Activity detail = clickRow(orders, R.id.lv_content, 1);
        String code = detail.getIntent().getStringExtra("IKEY_ORDER_CODE");
        assertTrue(code.startsWith("HR"));
        waitFor(() -> shownTexts(detail.getWindow().getDecorView()).toString().contains(code));
    }

    @Test
    public void playOrderListedAndItsDetailShown() throws Exception {
        logIn();
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.mellevia.ws.mine.controller.OrderActivity.class).putExtra("IKEY_ORDER_FLAG", "IKEY_PLAY_ORDER");
        Activity orders = org.robolectric.Robolectric.buildActivity(
                com.mellevia.ws.mine.controller.OrderActivity.class, intent).setup().get();
        waitFor(() -> fragmentTexts(orders, com.mellevia.ws.mine.controller.PlayOrderFragment.class).contains("三亚海棠湾度假屋"));
        waitFor(() -> fragmentTexts(orders, com.mellevia.ws.mine.controller.HolidayOrderFragment.class).contains("海景一居室"));
        ListView list = (ListView) orders.findViewById(R.id.lv_order_play_list);
        tapRow(list, 0);
        Activity detail = startedActivity(orders);
        waitFor(() -> text(detail, R.id.tv_orderCheckedIn).equals("待入住"));
        String shown = shownTexts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("IR17000000000003") && shown.contains("共2晚") && shown.contains("A-101"));
    }

    /** Detaching and attaching the fragment makes its view again; the new list shows the orders again. */
    private static void recreateView(android.support.v4.app.FragmentActivity host, android.support.v4.app.Fragment f) {
        host.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
    }

    @Test
    public void playOrdersShownAgainWhenTheirViewIsMadeAgain() throws Exception {
        logIn();
        android.support.v4.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(
                android.support.v4.app.FragmentActivity.class).setup().get();
        com.mellevia.ws.mine.controller.PlayOrderFragment orders = new com.mellevia.ws.mine.controller.PlayOrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        waitFor(() -> rows(host, R.id.lv_order_play_list).contains("三亚海棠湾度假屋"));
        recreateView(host, orders);
        waitFor(() -> rows(host, R.id.lv_order_play_list).contains("三亚海棠湾度假屋"));
    }

    /** The logged-in user's subscribe orders (PurchaseOrderFragment), once the first order is listed. */
    private Activity subscribeOrders() throws Exception {
        logIn();
        android.support.v4.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(
                android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.mellevia.ws.mine.controller.PurchaseOrderFragment()).commitNow();
        ListView list = (ListView) host.findViewById(R.id.lv_order_purchase_list);
        waitFor(() -> list.getAdapter() != null && rows(host, R.id.lv_order_purchase_list).contains("A-101"));
        return host;
    }

    @Test
    public void subscribeOrderGoesToTheCashierDesk() throws Exception {
        Activity host = subscribeOrders();
        ListView list = (ListView) host.findViewById(R.id.lv_order_purchase_list);
        tapRow(list, 0);
        Activity detail = startedActivity(host);
        assertEquals("SubscribeOrderDetailActivity", detail.getClass().getSimpleName());
        waitFor(() -> shownTexts(detail.getWindow().getDecorView()).toString().contains("CT17000000000004"));
        Activity cashier = click(detail, R.id.tv_Cashier_Desk);
        waitFor(() -> text(cashier, R.id.tv_collection_account).contains("招商银行"));
        assertTrue(text(cashier, R.id.tv_pay_deposit).contains("50000"));
    }

    @Test
    public void favouritesBackFromADetailAfterLoadingMoreShowEachOnce() throws Exception {
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        for (int i = 0; i < 11; i++) {
            added.add(server.getStore().insert("favourites", com.google.gson.JsonParser.parseString(
                    "{customerId:'1',resortId:'" + (i % 4 + 1) + "',createTime:'2024-06-02 10:00:00'}").getAsJsonObject()));
        }
        final long all = server.getStore().all("favourites").stream()
                .filter(f -> "1".equals(f.get("customerId").getAsString())).count();
        try {
            Activity main = loggedInMineTab();
            tapRow((android.widget.GridView) main.findViewById(R.id.gridview), 0);
            org.robolectric.android.controller.ActivityController<com.mellevia.ws.mine.controller.CollectActivity> c =
                    org.robolectric.Robolectric.buildActivity(com.mellevia.ws.mine.controller.CollectActivity.class,
                            parcelled(shadowOf(main).getNextStartedActivity())).setup();
            final ListView list = (ListView) c.get().findViewById(R.id.lv_mine_collect_list);
            waitFor(() -> shownCollects(list) == 10);
            list.setSelection(list.getAdapter().getCount() - 1);
            settle(200);
            tap(list.getChildAt(list.getChildCount() - 1));
            waitFor(() -> shownCollects(list) == all);
            tapRow(list, 1);
            assertTrue(startedActivity(c.get()) instanceof com.mellevia.ws.home.controller.HouseDetailActivity);
            c.pause().resume();
            answerAll();
            assertTrue(shownCollects(list) <= all);
        } finally {
            for (JsonObject f : added) {
                server.getStore().remove("favourites", f);
            }
        }
    }

    private static int shownCollects(ListView list) {
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void subscribeOrderHouseTappedBeforeTheDetailArrivesWaitsForIt() throws Exception {
        Activity host = subscribeOrders();
        ListView list = (ListView) host.findViewById(R.id.lv_order_purchase_list);
        java.util.concurrent.CountDownLatch held = holdRequests();
        tapRow(list, 0);
        Activity detail = startedActivity(host);
        tap(detail.findViewById(R.id.ll_cottage_info));
        held.countDown();
        waitFor(() -> shownTexts(detail.getWindow().getDecorView()).toString().contains("CT17000000000004"));
        assertEquals("HouseDetailActivity", click(detail, R.id.ll_cottage_info).getClass().getSimpleName());
    }

    @Test
    public void subscribeOrdersShownAgainWhenTheirViewIsMadeAgain() throws Exception {
        android.support.v4.app.FragmentActivity host = (android.support.v4.app.FragmentActivity) subscribeOrders();
        recreateView(host, host.getSupportFragmentManager().getFragments().get(0));
        waitFor(() -> rows(host, R.id.lv_order_purchase_list).contains("A-101"));
    }

    @Test
    public void favouritesComeFromTheServerAfterSync() throws Exception {
        Activity main = loggedInMineTab();
        android.widget.GridView grid = (android.widget.GridView) main.findViewById(R.id.gridview);
        tapRow(grid, 0);
        Activity collect = startedActivity(main);
        waitFor(() -> rows(collect, R.id.lv_mine_collect_list).contains("三亚海棠湾度假屋"));
        View row = shownRow((ListView) collect.findViewById(R.id.lv_mine_collect_list), 1);
        assertTrue(shownTexts(row).toString().contains("三亚海棠湾度假屋"));
        tap(row.findViewById(R.id.iv_collection));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(confirm.getWindow().getDecorView()).contains("确定取消收藏吗？"));
        tap(confirm.findViewById(R.id.tv_dialog_ok));
        assertTrue(!rows(collect, R.id.lv_mine_collect_list).contains("三亚海棠湾度假屋"));
        collect.onBackPressed();
        tapRow(grid, 0);
        Activity reopened = startedActivity(main);
        waitFor(() -> server.getStore().all("favourites").isEmpty());
        answerAll();
        assertTrue(!rows(reopened, R.id.lv_mine_collect_list).contains("三亚海棠湾度假屋"));
        Activity history = start(com.mellevia.ws.mine.controller.HistoryActivity.class);
        assertNotNull(history.getWindow().getDecorView());
    }

    @Test
    public void favouriteTickedWhileFavouritesSyncIsUploadedByTheNextSync() throws Exception {
        Activity main = loggedInMineTab();
        Activity results = startedActivity(launchApp(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("app://weshare?moduleId=ID_Holidayhouse_Seach&param="))));
        ListView list = (ListView) results.findViewById(R.id.xls_list);
        waitFor(() -> rows(results, R.id.xls_list).contains("丽江古城客栈"));
        tap(favouriteBox(list, "三亚湾景酒店"));
        java.util.concurrent.CountDownLatch slowNetwork = holdRequests();
        android.widget.GridView grid = (android.widget.GridView) main.findViewById(R.id.gridview);
        tapRow(grid, 0);
        Activity collects = startedActivity(main);
        tap(favouriteBox(list, "丽江古城客栈"));
        slowNetwork.countDown();
        try {
            waitFor(() -> server.getStore().find("favourites", "resortId", "2") != null);
            answerAll();
            collects.onBackPressed();
            tapRow(grid, 0);
            startedActivity(main);
            waitFor(() -> server.getStore().find("favourites", "resortId", "3") != null);
        } finally {
            answerAll();
            for (String resort : new String[] {"2", "3"}) {
                JsonObject added = server.getStore().find("favourites", "resortId", resort);
                if (added != null) {
                    server.getStore().remove("favourites", added);
                }
            }
        }
    }

    /** The favourite box of the shown row whose texts contain the name. */
    private static View favouriteBox(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            View row = shownRow(list, i);
            if (row != null && shownTexts(row).toString().contains(name)) {
                return row.findViewById(R.id.cb_collection);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void messagesShowTheNoticePage() throws Exception {
        Activity messages = click(loggedInMineTab(), R.id.iv_mine_message);
        settle(200);
        String shown = shownTexts(messages.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("通知") && shown.contains("暂无通知"));
    }

    @Test
    public void feedbackIsStored() throws Exception {
        Activity main = loggedInMineTab();
        android.widget.GridView grid = (android.widget.GridView) main.findViewById(R.id.gridview);
        tapRow(grid, 2);
        Activity feedback = startedActivity(main);
        assertTrue(!feedback.findViewById(R.id.btn_submit).isClickable());
        type(feedback, R.id.et_feedback, "希望增加更多海边度假屋");
        assertEquals("11/200", text(feedback, R.id.tv_count));
        tap(feedback.findViewById(R.id.btn_submit));
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", toast());
        assertTrue(server.getStore().all("feedback").toString().contains("希望增加更多海边度假屋"));
    }

    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        Activity main = loggedInMineTab();
        Activity settings = click(main, R.id.iv_mine_setting);
        assertTrue(!settings.findViewById(R.id.tv_test).isShown());
        tap(settings.findViewById(R.id.rl_clear_cache));
        assertEquals("清除缓存成功", toast());
        tap(settings.findViewById(R.id.tv_exit_login));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(confirm.getWindow().getDecorView()).contains("您确定要退出登录吗？"));
        tap(confirm.findViewById(R.id.tv_dialog_ok));
        settle(300);
        assertTrue(settings.isFinishing());
        assertTrue(!com.mellevia.ws.login.model.LoginState.isLoginSucceed(
                new com.core.common.tool.Preferences(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void aboutPageOpensItsGuidesAndContacts() throws Exception {
        Activity about = start(com.mellevia.ws.mine.controller.AboutWeshareActivity.class);
        assertTrue(text(about, R.id.tv_app_version).matches(".+\\(\\d+\\)"));
        assertTrue(rows(about, R.id.lv_about_weshare).contains("了解Holidex"));
        Activity web = clickRow(about, R.id.lv_about_weshare, 0);
        assertEquals(com.mellevia.ws.request.WeshareApiUrls.getAboutPageUrl(), web.getIntent().getStringExtra("param"));
        assertEquals("HelpCenterActivity", clickRow(about, R.id.lv_about_weshare, 3).getClass().getSimpleName());
        assertEquals("ContactActivity", clickRow(about, R.id.lv_about_weshare, 4).getClass().getSimpleName());
    }

    @Test
    public void helpCentreListsTopics() throws Exception {
        Activity help = start(com.mellevia.ws.mine.controller.HelpCenterActivity.class);
        waitFor(() -> rows(help, R.id.lv_help_center).contains("预订问题"));
        android.widget.ListView list = (android.widget.ListView) help.findViewById(R.id.lv_help_center);
        View question = ((com.mellevia.ws.view.LinearLayoutForListView) firstRow(list)
                .findViewById(R.id.lv_help_item)).getItemView(0);
        assertEquals(java.util.Arrays.asList("如何预订度假屋"), shownTexts(question));
        tap(question);
        waitFor(() -> shownTexts(shownRow(list, 0)).contains("在度假页选择目的地和日期后搜索。"));
    }

    @Test
    public void signInIsKeptForToday() throws Exception {
        logIn();
        double before = Double.parseDouble(user().get("point").getAsString());
        Activity main = launchApp(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("app://weshare?moduleId=ID_SignIn&param=&refid=")));
        Activity sign = startedActivity(main);
        assertEquals("SignInActivity", sign.getClass().getSimpleName());
        settle(500);
        tap(sign.findViewById(R.id.iv_today_sign));
        waitFor(() -> Double.parseDouble(user().get("point").getAsString()) > before);
        Activity again = start(com.mellevia.ws.mine.controller.SignInActivity.class);
        waitFor(() -> text(again, R.id.tv_sign_point).contains("明"));
        tap(again.findViewById(R.id.iv_today_sign));
        settle(500);
        assertEquals(before + 5, Double.parseDouble(user().get("point").getAsString()), 0.001);
    }

    @Test
    public void inviteRecordsFromTheInviteEntry() throws Exception {
        Activity main = loggedInMineTab();
        android.widget.GridView grid = (android.widget.GridView) main.findViewById(R.id.gridview);
        tapRow(grid, 1);
        Activity invite = startedActivity(main);
        Activity records = click(invite, R.id.tv_title_right);
        waitFor(() -> rows(records, R.id.lv_content).contains("139****0000"));
        assertTrue(rows(records, R.id.lv_content).contains("50积分"));
    }

    @Test
    public void rechargePathReachesTheSuccessPage() throws Exception {
        logIn();
        Activity recharge = start(com.mellevia.ws.mine.controller.RechargeActivity.class);
        android.widget.GridView grid = (android.widget.GridView) recharge.findViewById(R.id.mgv_recharge_list);
        tapRow(grid, 1);
        String money = text(recharge, R.id.tv_recharge_money);
        Activity pay = click(recharge, R.id.tv_recharge);
        assertEquals("RechargePayActivity", pay.getClass().getSimpleName());
        assertTrue(money.length() > 0);
        Activity success = click(pay, R.id.btn_pay);
        assertEquals("RechargePaySuccessActivity", success.getClass().getSimpleName());
    }

    @Test
    public void reviewWrittenForAStayedOrder() throws Exception {
        logIn();
        Activity mine = start(com.mellevia.ws.comment.controller.MyCommentActivity.class);
        waitFor(() -> fragmentTexts(mine, com.mellevia.ws.comment.controller.ToCommentFragment.class).contains("海景一居室"));
        android.support.v4.app.Fragment to = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.mellevia.ws.comment.controller.ToCommentFragment) {
                to = f;
            }
        }
        tap(to.getView().findViewById(R.id.tv_to_comment));
        Activity write = startedActivity(mine);
        tap(write.findViewById(R.id.btn_commit));
        assertEquals("请填写评分", toast());
        ((com.mellevia.ws.comment.view.RatingBar) write.findViewById(R.id.rb_rating)).setRating(4);
        type(write, R.id.et_advice, "海景很好");
        tap(write.findViewById(R.id.btn_commit));
        assertEquals("点评至少5个字", toast());

        Photos.path = photo("beach.png");
        org.robolectric.Robolectric.setupContentProvider(Photos.class, "media");
        Activity picker = click(write, R.id.ll_camera);
        waitFor(() -> ((android.widget.GridView) picker.findViewById(R.id.gridview)).getAdapter() != null);
        android.widget.GridView grid = (android.widget.GridView) picker.findViewById(R.id.gridview);
        tap(shownRow(grid, 1));
        Activity preview = startedActivity(picker);
        tap(preview.findViewById(R.id.image_check));
        assertEquals("1", text(preview, R.id.tv_pic_count));
        tap(preview.findViewById(R.id.btn_confirm));
        settle(100);
        assertTrue(picker.isFinishing());
        assertEquals(1, ((android.widget.GridView) write.findViewById(R.id.gridview)).getAdapter().getCount());
        type(write, R.id.et_advice, "海景很好，推窗见海");
        tap(write.findViewById(R.id.btn_commit));
        waitFor(write::isFinishing);
        assertEquals("CommentSuccessActivity", startedActivity(write).getClass().getSimpleName());
        JsonObject stored = server.getStore().find("comments", "content", "海景很好，推窗见海");
        assertEquals("4", stored.get("score").getAsString());
        assertEquals(1, stored.getAsJsonArray("pictures").size());
        // the written order leaves the pending list once it is pulled
        pullDown(to.getView().findViewById(R.id.sv_comment));
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) mine.findViewById(R.id.tl_tabs);
        waitFor(() -> "待点评(0)".equals(tabs.getTabAt(0).getText().toString()));
        assertTrue(!fragmentTexts(mine, com.mellevia.ws.comment.controller.ToCommentFragment.class).contains("海景一居室"));
    }


    /** A pull down on a pull-to-refresh view, as a finger would do it. */
    private static void pullDown(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 1010; y += 50) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1100, android.view.MotionEvent.ACTION_UP, 10, 1010, 0));
    }

    /** A PNG written where the phone keeps its pictures. */
    private static String photo(String name) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3399cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The phone's media store, holding one picture. */
    public static class Photos extends android.content.ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] c, String s, String[] a, String o) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps a province, a city and an area row in AreaListActivity. */
    private static void pickArea(Activity areas, int... positions) {
        for (int p : positions) {
            ListView list = (ListView) areas.findViewById(R.id.lv_city_list);
            tap(shownRow(list, p).findViewById(R.id.tv_city_list_item));
            settle(50);
        }
    }

    @Test
    public void storingRightsOfAnActivatedCardPricesAndStoresTheChosenPoints() throws Exception {
        Activity wallet = click(loggedInMineTab(), R.id.tv_my_wallet);
        waitFor(() -> rows(wallet, R.id.list).contains("元"));
        Activity activated = clickRow(wallet, R.id.list, 2);
        waitFor(() -> rows(activated, R.id.list).contains("海棠湾度假权益"));
        Activity storage = clickRow(activated, R.id.list, 0);
        waitFor(() -> shownTexts(storage.getWindow().getDecorView()).contains("剩余点数：7"));
        android.view.ViewGroup picker = (android.view.ViewGroup) storage.findViewById(R.id.asnp_picker);
        tap(picker.getChildAt(2));
        waitFor(() -> "1".equals(text(storage, R.id.tv_price)));
        tap(picker.getChildAt(2));
        waitFor(() -> "2".equals(text(storage, R.id.tv_price)));
        double coins = user().get("tourCoin").getAsDouble();
        tap(storage.findViewById(R.id.tv_immediately_storage));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        JsonObject card = server.getStore().find("cards", "cardNo", "BC20240001");
        waitFor(() -> card.get("availablePoints").getAsInt() == 5);
        assertEquals(coins + 2, user().get("tourCoin").getAsDouble(), 0.001);
    }
}
