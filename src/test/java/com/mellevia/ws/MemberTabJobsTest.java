package com.mellevia.ws;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.support.design.widget.TabLayout;

import com.google.gson.JsonObject;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.mine.controller.BecomeRightsExchangeMemberActivity;
import com.mellevia.ws.mine.controller.BuyTravelMoney2Activity;
import com.mellevia.ws.pay.PayPlatformCostActivity;
import com.mellevia.ws.pay.PayPlatformCostSuccessActivity;
import com.mellevia.ws.mine.controller.ActivatedActivity;
import com.mellevia.ws.mine.controller.PurchaseTourCardActivity;
import com.mellevia.ws.mine.controller.TravelMoneyActivity;
import com.mellevia.ws.pay.PayHuanYouBiActivity;
import com.mellevia.ws.pay.PayHuanYouBiSuccessActivity;
import com.mellevia.ws.pay.PayYearCardActivity;
import com.mellevia.ws.pay.PayYearCardSuccessActivity;
import com.mellevia.ws.vacation.controller.ExchangeSuccessActivity;
import com.mellevia.ws.vacation.controller.ActiveGuideActivity;
import com.mellevia.ws.wxapi.WXPayEntryActivity;
import com.mellevia.ws.tab.controller.TabMemberFragment;
import com.mellevia.ws.tab2.TabHolidayFragment;
import com.mellevia.ws.tab2.TabMineV3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 2, the member centre and the card, coin, membership and rights screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MemberTabJobsTest extends AppTestSupport {

    /** Launches the app, taps the member tab and waits for its blocks to load. */
    private static Fragment memberTab() throws Exception {
        Activity main = launchApp(null);
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        tap(host.getTabWidget().getChildTabViewAt(2));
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
        for (int icon : new int[]{R.id.iv_rights_member, R.id.iv_tour_card, R.id.iv_enterprise}) {
            assertReachable(tab.getView().findViewById(icon)); // a member sees the three membership icons in the head
        }
        Activity main = tab.getActivity();
        tap(tab.getView().findViewById(R.id.ll_member_cheap_area));
        assertTrue(shownTab(main) instanceof TabHolidayFragment);

        tap(((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2));
        tap(shownTab(main).getView().findViewById(R.id.fl_head_image));
        assertTrue(shownTab(main) instanceof TabMineV3Fragment);
    }

    @Test
    public void loggedOutTheHeadShowsNoMembershipIconsAndLeadsToLogIn() throws Exception {
        Fragment tab = memberTab();
        assertFalse(tab.getView().findViewById(R.id.ll_head_images).isShown());
        assertTrue(shownTexts(tab.getView().findViewById(R.id.fl_head_image)).contains("会员专享"));
        tap(tab.getView().findViewById(R.id.fl_head_image));
        assertTrue(startedActivity(tab.getActivity()) instanceof com.mellevia.ws.login.controller.LoginActivity);
    }

    @Test
    public void hotActivityTypeOpensItsActivities() throws Exception {
        Fragment tab = memberTab();
        clickRow((GridView) tab.getView().findViewById(R.id.mgv_hot_action), "限时特惠");
        Activity hot = startedActivity(tab.getActivity());
        assertTrue(hot instanceof com.mellevia.ws.home.controller.NowHotActivity);
        assertEquals("2", hot.getIntent().getStringExtra("param"));
    }

    @Test
    public void browseHousesByFeatureAndCityToTheHouseDetail() throws Exception {
        Fragment tab = memberTab();
        tap(tab.getView().findViewById(R.id.ll_worth_rights_hotsale));
        final Activity home = startedActivity(tab.getActivity());
        waitFor(() -> texts(home).contains("亲子"));
        clickRow((GridView) home.findViewById(R.id.mgv_feature), "亲子");
        final Activity features = startedActivity(home);
        waitFor(() -> texts(features).contains("[三亚]三亚海棠湾度假屋"));
        TabLayout tabs = (TabLayout) features.findViewById(R.id.tl_tabs);
        assertEquals("亲子", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());

        tap(home.findViewById(R.id.ll_more_city));
        final Activity city = startedActivity(home);
        waitFor(() -> texts(city).contains("[三亚]三亚海棠湾度假屋"));
        ListView projects = (ListView) city.findViewById(R.id.lv_project_list);
        tap(((ViewGroup) shownRow(projects, 1).findViewById(R.id.cd_card)).getChildAt(0));
        Activity detail = startedActivity(city);
        assertTrue(detail instanceof HouseDetailV3Activity);
        waitFor(() -> server.getCalls().toString().contains("holiday/newDetail"));
    }

    /** From the member tab (logged in), the screen a button there opens. */
    private static Activity fromMemberTab(int button) throws Exception {
        logIn();
        Fragment tab = memberTab();
        tap(tab.getView().findViewById(button));
        return startedActivity(tab.getActivity());
    }

    private static String lastToast() {
        settle(50);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the pay button of a simple pay screen. */
    private static void payOn(Activity pay) {
        tap(pay.findViewById(R.id.pay_view).findViewById(R.id.btn_pay));
    }

    private static JsonObject order(String transactionNo) {
        return server.getStore().find("orders", "transactionNo", transactionNo);
    }

    private static String transactionNo(Activity pay) {
        String shown = ((TextView) pay.findViewById(R.id.tv_transactionNo)).getText().toString();
        return shown.substring(shown.indexOf('：') + 1);
    }

    @Test
    public void yearCardOrderGoesToWeChatAndStaysUnpaid() throws Exception {
        final Activity purchase = fromMemberTab(R.id.btn_one_key_purchase);
        assertTrue(purchase instanceof PurchaseTourCardActivity);
        waitFor(() -> texts(purchase).contains("999") && texts(purchase).contains("账户：王小明"));
        tap(purchase.findViewById(R.id.btn_purchase));
        waitFor(() -> shadowOf(purchase).peekNextStartedActivity() != null);
        Activity pay = startedActivity(purchase);
        assertTrue(pay instanceof PayYearCardActivity);
        assertTrue(texts(pay).contains("我享通惠卡"));
        String no = transactionNo(pay);
        assertEquals("waitPay", order(no).get("status").getAsString());

        payOn(pay);
        waitFor(pay::isFinishing);
        Activity wx = startedActivity(pay);
        assertTrue(wx instanceof WXPayEntryActivity);
        assertEquals("支付取消", lastToast());
        assertEquals("waitPay", order(no).get("status").getAsString());
    }

    @Test
    public void yearCardSuccessPageOnAnOrderNoLongerPayable() throws Exception {
        final Activity purchase = fromMemberTab(R.id.btn_one_key_purchase);
        waitFor(() -> texts(purchase).contains("999"));
        tap(purchase.findViewById(R.id.btn_purchase));
        waitFor(() -> shadowOf(purchase).peekNextStartedActivity() != null);
        Activity pay = startedActivity(purchase);
        // paid elsewhere meanwhile: the server answers 7023 and the page goes to its success page
        order(transactionNo(pay)).addProperty("status", "alreadySuccess");
        payOn(pay);
        waitFor(pay::isFinishing);
        Activity success = startedActivity(pay);
        assertTrue(success instanceof PayYearCardSuccessActivity);
        tap(success.findViewById(R.id.btn_01));
        Intent main = shadowOf(success).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", main.getStringExtra("param"));
    }

    @Test
    public void exchangeTourCardWithTheSmsCode() throws Exception {
        server.getStore().find("users", "mobile", "13800138000").addProperty("yearCardMenber", false);
        final Activity purchase = fromMemberTab(R.id.btn_one_key_purchase);
        tap(purchase.findViewById(R.id.btn_exchange_tour_card));
        final Activity exchange = startedActivity(purchase);
        assertEquals("13800138000", ((TextView) exchange.findViewById(R.id.et_phone)).getText().toString());
        ((TextView) exchange.findViewById(R.id.et_user)).setText("CARD-0001");
        tap(exchange.findViewById(R.id.btn_send_idetifying));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) exchange.findViewById(R.id.et_identifying_code)).setText("x" + server.getLastCode("13800138000"));
        tap(exchange.findViewById(R.id.btn_exchange));
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(server.getStore().find("users", "mobile", "13800138000").get("yearCardMenber").getAsBoolean());

        ((TextView) exchange.findViewById(R.id.et_identifying_code)).setText(server.getLastCode("13800138000"));
        tap(exchange.findViewById(R.id.btn_exchange));
        waitFor(exchange::isFinishing);
        assertTrue(startedActivity(exchange) instanceof ExchangeSuccessActivity);
        assertTrue(server.getStore().find("users", "mobile", "13800138000").get("yearCardMenber").getAsBoolean());
    }

    @Test
    public void exchangeTourCardRefusesAnEmptyCardNumber() throws Exception {
        Activity exchange = fromMemberTab(R.id.tv_exchange);
        tap(exchange.findViewById(R.id.btn_exchange));
        assertEquals("卡号不能为空", lastToast());
    }

    /** Member tab → buy coins (through the old forwarder) → two of the first face value picked. */
    private static Activity coinsPicked() throws Exception {
        Activity forward = fromMemberTab(R.id.tv_purchase_tour_coin);
        final Activity buy = startedActivity(forward);
        assertTrue(buy instanceof BuyTravelMoney2Activity);
        waitFor(() -> texts(buy).contains("500换游币"));
        ViewGroup picker = (ViewGroup) ((ViewGroup) buy.findViewById(R.id.ll_u_list)).getChildAt(0).findViewById(R.id.asnp_picker);
        tap(picker.getChildAt(2));
        tap(picker.getChildAt(2));
        return buy;
    }

    private static Activity coinsOrdered() throws Exception {
        final Activity buy = coinsPicked();
        tap(buy.findViewById(R.id.cb_select_clause));
        tap(buy.findViewById(R.id.tv_buy));
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        return startedActivity(buy);
    }

    @Test
    public void buyCoinsCountsTotalsAndGoesToWeChatUnpaid() throws Exception {
        Activity buy = coinsPicked();
        assertTrue(texts(buy).contains("X 2"));
        assertTrue(texts(buy).contains("应付总额：¥ 960"));
        tap(buy.findViewById(R.id.cb_select_clause));
        tap(buy.findViewById(R.id.tv_buy));
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Activity pay = startedActivity(buy);
        assertTrue(pay instanceof PayHuanYouBiActivity);
        assertTrue(texts(pay).contains("¥960"));
        JsonObject order = order(transactionNo(pay));
        assertEquals(1000, order.get("boughtCoins").getAsDouble(), 0.001);
        assertEquals(960, order.get("payPrice").getAsDouble(), 0.001);

        payOn(pay);
        waitFor(pay::isFinishing);
        assertTrue(startedActivity(pay) instanceof WXPayEntryActivity);
        assertEquals("支付取消", lastToast());
        assertEquals("waitPay", order.get("status").getAsString());
    }

    @Test
    public void buyCoinsRefusedUntilTheRulesAreAccepted() throws Exception {
        Activity buy = coinsPicked();
        tap(buy.findViewById(R.id.tv_buy));
        assertEquals("请阅读我享度假换游币使用规则并接受", lastToast());
        assertEquals(null, shadowOf(buy).peekNextStartedActivity());
    }

    @Test
    public void buyCoinsWithTheCardDeclinedAndNoFaceValueOrdersNothing() throws Exception {
        JsonObject user = server.getStore().find("users", "mobile", "13800138000");
        user.addProperty("yearCardMenber", false);
        try {
            Activity forward = fromMemberTab(R.id.tv_purchase_tour_coin);
            final Activity buy = startedActivity(forward);
            waitFor(() -> texts(buy).contains("500换游币"));
            android.widget.CheckBox card = (android.widget.CheckBox) buy.findViewById(R.id.cb_buy);
            if (!card.isChecked()) {
                tap(card);
            }
            tap(card);
            Dialog giveUp = ShadowDialog.getLatestDialog();
            assertTrue(giveUp.isShowing());
            tap(giveUp.findViewById(R.id.tv_dialog_ok));
            assertFalse(card.isChecked());
            tap(buy.findViewById(R.id.cb_select_clause));
            tap(buy.findViewById(R.id.tv_buy));
            assertEquals("请至少选择一项换游币面值", lastToast());
            settle(300);
            assertEquals(null, shadowOf(buy).peekNextStartedActivity());
        } finally {
            user.addProperty("yearCardMenber", true);
        }
    }

    @Test
    public void buyCoinsSuccessPageLeadsToMyCoins() throws Exception {
        Activity pay = coinsOrdered();
        order(transactionNo(pay)).addProperty("status", "alreadySuccess");
        payOn(pay);
        waitFor(pay::isFinishing);
        Activity success = startedActivity(pay);
        assertTrue(success instanceof PayHuanYouBiSuccessActivity);
        tap(success.findViewById(R.id.btn_02));
        assertTrue(startedActivity(success) instanceof TravelMoneyActivity);
    }

    /** Member tab, as a rights-exchange member → membership fee, the fee option at the position → its pay page. */
    private static Activity allianceFeePayPage(int option) throws Exception {
        final Activity become = fromMemberTab(R.id.tv_offer_membership_fee);
        assertTrue(become instanceof BecomeRightsExchangeMemberActivity);
        waitFor(() -> texts(become).contains("权益兑换会员"));
        tap(shownRow((android.widget.AbsListView) become.findViewById(R.id.mlv_list), option).findViewById(R.id.ll_content));
        tap(become.findViewById(R.id.btn_purchase));
        waitFor(() -> shadowOf(become).peekNextStartedActivity() != null);
        return startedActivity(become);
    }

    private static JsonObject lastOrder(String orderType) {
        JsonObject last = null;
        for (JsonObject o : server.getStore().all("orders")) {
            if (orderType.equals(o.get("orderType").getAsString())) {
                last = o;
            }
        }
        return last;
    }

    @Test
    public void allianceMembershipFeeOrderGoesToWeChatUnpaid() throws Exception {
        JsonObject user = server.getStore().find("users", "mobile", "13800138000");
        user.addProperty("personRightMenber", true);
        JsonObject threeYears = server.getStore().insert("equityCards", com.google.gson.JsonParser.parseString(
                "{name:'权益兑换会员三年',expiryYears:'3',originalPrice:4999,salePrice:3999,presentExchangeCurrency:'600',presentExchangeYears:'3',grants:'personRightMenber',estateId:'1'}")
                .getAsJsonObject());
        try {
            Activity pay = allianceFeePayPage(1);
            assertTrue(pay instanceof PayPlatformCostActivity);
            assertTrue(texts(pay).contains("¥4999"));
            JsonObject order = lastOrder("AFFILIATION");
            assertEquals("waitPay", order.get("status").getAsString());
            assertEquals(threeYears.get("id").getAsString(), order.get("productId").getAsString());
            assertEquals(4999, order.get("payPrice").getAsDouble(), 0.001);
            payOn(pay);
            waitFor(pay::isFinishing);
            assertTrue(startedActivity(pay) instanceof WXPayEntryActivity);
            assertEquals("支付取消", lastToast());
            assertEquals("waitPay", order.get("status").getAsString());
        } finally {
            user.addProperty("personRightMenber", false);
            server.getStore().remove("equityCards", threeYears);
        }
    }

    @Test
    public void allianceMembershipSuccessPageLeadsToActivatedCards() throws Exception {
        JsonObject user = server.getStore().find("users", "mobile", "13800138000");
        user.addProperty("personRightMenber", true);
        try {
            Activity pay = allianceFeePayPage(0);
            lastOrder("AFFILIATION").addProperty("status", "alreadySuccess");
            payOn(pay);
            waitFor(pay::isFinishing);
            Activity success = startedActivity(pay);
            assertTrue(success instanceof PayPlatformCostSuccessActivity);
            tap(success.findViewById(R.id.btn_go));
            assertTrue(startedActivity(success) instanceof ActivatedActivity);
        } finally {
            user.addProperty("personRightMenber", false);
        }
    }

    @Test
    public void enterpriseActivationOpensFromTheMemberTab() throws Exception {
        Activity guide = fromMemberTab(R.id.tv_company_member);
        assertTrue(guide instanceof ActiveGuideActivity);
        settle(300);
        assertTrue(texts(guide).toString(), texts(guide).contains("激活企业会员"));
    }

    /** Member tab → activate → the guide's personal choice → SMS code → the user number picked from the server's list. */
    private static Activity activationFilled() throws Exception {
        final Activity guide = fromMemberTab(R.id.btn_one_key_active);
        assertTrue(guide instanceof ActiveGuideActivity);
        settle(300);
        tap(guide.findViewById(R.id.iv_close_corner));
        waitFor(() -> guide.findViewById(R.id.btn_active_personal_member) != null && texts(guide).contains("激活企业会员"));
        tap(guide.findViewById(R.id.btn_active_personal_member));
        waitFor(() -> guide.findViewById(R.id.et_phone) != null && guide.findViewById(R.id.et_phone).isShown());
        ((TextView) guide.findViewById(R.id.et_phone)).setText("13800138000");
        tap(guide.findViewById(R.id.btn_send_idetifying));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) guide.findViewById(R.id.et_identifying_code)).setText(server.getLastCode("13800138000"));
        tap(guide.findViewById(R.id.btn_code));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog numbers = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(numbers.getWindow().getDecorView()).contains("CDK-PERSON-0001"));
        tap(((ViewGroup) numbers.findViewById(R.id.list)).getChildAt(0));
        tap(numbers.findViewById(R.id.btn_confirm));
        tap(guide.findViewById(R.id.cb_user_rule));
        return guide;
    }

    @Test
    public void activationChoiceTappedAsTheAppGoesToTheBackgroundOpensItsFormOnReturn() throws Exception {
        logIn();
        Fragment tab = memberTab();
        tap(tab.getView().findViewById(R.id.btn_one_key_active));
        org.robolectric.android.controller.ActivityController<ActiveGuideActivity> c = org.robolectric.Robolectric.buildActivity(
                ActiveGuideActivity.class, parcelled(shadowOf(tab.getActivity()).getNextStartedActivity())).setup();
        final Activity guide = c.get();
        settle(300);
        tap(guide.findViewById(R.id.iv_close_corner));
        waitFor(() -> guide.findViewById(R.id.btn_active_personal_member) != null && texts(guide).contains("激活企业会员"));
        View personal = guide.findViewById(R.id.btn_active_personal_member);
        assertReachable(personal);
        personal.performClick();
        // the home key, before the 300 ms animation ends
        c.pause().saveInstanceState(new android.os.Bundle()).stop();
        settle(500);
        c.restart().resume();
        waitFor(() -> guide.findViewById(R.id.et_phone) != null && guide.findViewById(R.id.et_phone).isShown());
    }

    @Test
    public void activateRightsExchangeMembershipWithTheUserNumber() throws Exception {
        JsonObject cdk = server.getStore().find("cdks", "code", "CDK-PERSON-0001");
        cdk.remove("usedBy");
        final Activity guide = activationFilled();
        tap(guide.findViewById(R.id.btn_confirm_active));
        waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        // not yet a member before: the next step is the membership fee for this user number
        Activity next = startedActivity(guide);
        assertTrue(next instanceof BecomeRightsExchangeMemberActivity);
        assertEquals("CDK-PERSON-0001", next.getIntent().getStringExtra("param"));
        assertTrue(server.getStore().find("users", "mobile", "13800138000").get("personRightMenber").getAsBoolean());
        server.getStore().find("users", "mobile", "13800138000").addProperty("personRightMenber", false);
    }

    @Test
    public void activationWithAUsedNumberIsRefusedWithTheServersMessage() throws Exception {
        server.getStore().find("cdks", "code", "CDK-PERSON-0001").addProperty("usedBy", "2");
        final Activity guide = activationFilled();
        tap(guide.findViewById(R.id.btn_confirm_active));
        waitFor(() -> "激活码无效或已使用".equals(lastToast()));
        assertEquals(null, shadowOf(guide).peekNextStartedActivity());
    }

    @Test
    public void aUserNumberIsPickedFromTheListFetchedLast() throws Exception {
        final Activity guide = activationFilled();
        JsonObject second = server.getStore().insert("cdks", com.google.gson.JsonParser.parseString(
                "{code:'CDK-PERSON-0002',kind:'person',customerId:'1'}").getAsJsonObject());
        try {
            tap(guide.findViewById(R.id.btn_code));
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                    && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("CDK-PERSON-0002"));
            Dialog numbers = ShadowDialog.getLatestDialog();
            tap(((ViewGroup) numbers.findViewById(R.id.list)).getChildAt(1));
            tap(numbers.findViewById(R.id.btn_confirm));
            assertEquals("CDK-PERSON-0002", ((TextView) guide.findViewById(R.id.tv_user)).getText().toString());
        } finally {
            server.getStore().remove("cdks", second);
        }
    }
    /** Starts a screen nothing in the running app opens, with the intent its code reads. */
    private static Activity start(Class<? extends Activity> cls, android.os.Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return org.robolectric.Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A pull down on a pull-to-refresh list, as a finger would do it. */
    private static void pullDown(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, 110, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 10, 210, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 10, 210, 0));
    }

    /** Nothing in the running app opens it (only the unused TabMineFragment did): started with no extras. */
    @Test
    public void myVacationRightsShowsCardsAndHousesThenStorageAndPayments() throws Exception {
        logIn();
        JsonObject fee = new JsonObject();
        fee.addProperty("customerId", "1");
        fee.addProperty("orderType", "AFFILIATION");
        fee.addProperty("status", "waitVerify");
        fee.addProperty("payMoney", 1999);
        fee.addProperty("checkingInTime", "2024-05-01 00:00:00");
        server.getStore().insert("orders", fee);
        try {
            final Activity rights = start(com.mellevia.ws.vacation.controller.MyVacationRightsActivity.class, null);
            waitFor(() -> texts(rights).contains("海棠湾度假权益"));
            assertTrue(texts(rights).contains("有效期：2024.01.01-2026.12.31"));
            TabLayout tabs = (TabLayout) rights.findViewById(R.id.tl_tabs);
            tabs.getTabAt(1).select();
            waitFor(() -> texts(rights).contains("三亚海棠湾度假屋"));
            tabs.getTabAt(0).select();
            waitFor(() -> texts(rights).contains("海棠湾度假权益"));
            tap(rights.findViewById(R.id.tv_to_save));
            final Activity storage = startedActivity(rights);
            waitFor(() -> texts(storage).contains("剩余点数：7"));
            assertTrue(texts(storage).contains("本权益周期：2024.01.01 - 2026.12.31"));

            tap(rights.findViewById(R.id.tv_payment_history));
            final Activity money = startedActivity(rights);
            waitFor(() -> texts(money).contains("1999"));
            assertTrue(texts(money).contains("会籍时间：2024.05.01"));
        } finally {
            server.getStore().remove("orders", fee);
        }
    }

    /** Neither screen is opened by anything; each loads its list when opened, and again on a pull down. */
    @Test
    public void myRightsCardAndMyVacationHouseLoadOnOpenAndOnPull() throws Exception {
        logIn();
        final Activity cards = start(com.mellevia.ws.vacation.controller.MyRightsCardActivity.class, null);
        waitFor(() -> texts(cards).contains("海棠湾度假权益"));
        assertTrue(texts(cards).contains("三亚市海棠湾"));
        pullDown(cards.findViewById(R.id.lv_detail_list));
        waitFor(() -> texts(cards).contains("海棠湾度假权益"));
        final Activity houses = start(com.mellevia.ws.vacation.controller.MyVacationHouseActivity.class, null);
        waitFor(() -> texts(houses).contains("三亚海棠湾度假屋"));
        pullDown(houses.findViewById(R.id.lv_detail_list));
        waitFor(() -> texts(houses).contains("三亚海棠湾度假屋"));
    }

    /** With no card or house, each screen shows its empty view with the activate and buy buttons. */
    @Test
    public void myRightsCardAndMyVacationHouseShowTheirEmptyViews() throws Exception {
        logIn();
        JsonObject card = server.getStore().find("cards", "id", "1");
        JsonObject house = server.getStore().find("vacationHouses", "id", "1");
        server.getStore().remove("cards", card);
        server.getStore().remove("vacationHouses", house);
        try {
            final Activity cards = start(com.mellevia.ws.vacation.controller.MyRightsCardActivity.class, null);
            pullDown(cards.findViewById(R.id.lv_detail_list));
            waitFor(() -> texts(cards).contains("您暂无已激活酒店会员卡，\n认购完成后请先激活酒店会员卡才可查看"));
            assertTrue(texts(cards).contains("认购酒店会员卡"));
            final Activity houses = start(com.mellevia.ws.vacation.controller.MyVacationHouseActivity.class, null);
            pullDown(houses.findViewById(R.id.lv_detail_list));
            waitFor(() -> texts(houses).contains("您暂无已激活度假屋，\n认购完成后请先激活酒店会员卡才可查看"));
            assertTrue(texts(houses).contains("认购度假屋"));
        } finally {
            server.getStore().insert("cards", card);
            server.getStore().insert("vacationHouses", house);
        }
    }

    /** Screens nothing opens (or only the unused VacationMixedAdapter), started with the extras they read. */
    @Test
    public void detailAndPlaceholderScreensShowTheirData() throws Exception {
        logIn();
        android.os.Bundle house = new android.os.Bundle();
        house.putString("param", "1");
        final Activity houseDetail = start(com.mellevia.ws.vacation.controller.HolidayHouseDetailActivity.class, house);
        waitFor(() -> texts(houseDetail).contains("A栋1单元1801"));
        assertTrue(texts(houseDetail).contains("2室1厅1卫"));

        android.os.Bundle card = new android.os.Bundle();
        card.putSerializable("param", new com.google.gson.Gson().fromJson(server.getStore().find("cards", "id", "1"),
                com.mellevia.ws.model.holiday.RightsCardEntity.class));
        List<String> cardTexts = texts(start(com.mellevia.ws.vacation.controller.HotelCardDetailActivity.class, card));
        assertTrue(cardTexts.contains("海棠湾度假权益"));
        assertTrue(cardTexts.contains("2024.01.01-2027.01.01"));

        assertTrue(texts(start(com.mellevia.ws.vacation.controller.StorageActivity.class, null)).contains("您暂无已激活度假屋"));
        assertTrue(texts(start(com.mellevia.ws.vacation.controller.PaymentHistoryActivity.class, null)).contains("会籍费：￥600 (已减免首年)"));
        Activity cost = start(com.mellevia.ws.vacation.controller.PlatformCostActivity.class, null);
        assertEquals(0, ((ListView) cost.findViewById(R.id.list)).getCount());
    }

    @Test
    public void exchangeTourCardLoggedOutWithANewPhoneChecksTheCard() throws Exception {
        Fragment tab = memberTab();
        tap(tab.getView().findViewById(R.id.tv_exchange));
        final Activity exchange = startedActivity(tab.getActivity());
        ((TextView) exchange.findViewById(R.id.et_user)).setText("CARD-9999");
        ((TextView) exchange.findViewById(R.id.et_phone)).setText("13700137000");
        tap(exchange.findViewById(R.id.btn_send_idetifying));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) exchange.findViewById(R.id.et_identifying_code)).setText(server.getLastCode("13700137000"));
        tap(exchange.findViewById(R.id.btn_exchange));
        waitFor(() -> "记录不存在".equals(lastToast()));
        assertFalse(exchange.isFinishing());

        ((TextView) exchange.findViewById(R.id.et_user)).setText("CARD-0002");
        tap(exchange.findViewById(R.id.btn_exchange));
        waitFor(exchange::isFinishing);
        assertTrue(startedActivity(exchange) instanceof ExchangeSuccessActivity);
        assertTrue(server.getStore().find("users", "mobile", "13700137000").get("yearCardMenber").getAsBoolean());
    }
}
