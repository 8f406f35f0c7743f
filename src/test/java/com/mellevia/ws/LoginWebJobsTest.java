package com.mellevia.ws;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.core.common.tool.Preferences;
import com.google.gson.JsonObject;
import com.mellevia.ws.login.controller.BindingMobileActivity;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginData;
import com.mellevia.ws.mine.controller.ChangePwdActivity;
import com.mellevia.ws.mine.controller.InviteRecordActivity;
import com.mellevia.ws.mine.controller.SetPwdActivity;
import com.mellevia.ws.mine.controller.TravelMoneyActivity;
import com.mellevia.ws.model.WeiXinUser;
import com.mellevia.ws.request.TokenManager;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.web.ActiveWebActivity;
import com.mellevia.ws.web.CouponWebViewActivity;
import com.mellevia.ws.web.InviteWebActivity;
import com.mellevia.ws.web.JsBridge;
import com.mellevia.ws.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log-in, registration, passwords, web pages and deep links, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginWebJobsTest extends AppTestSupport {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));
    private Application app;
    private Preferences prefs;

    @Before
    public void fresh() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = new Preferences(app);
    }

    // ------------------------------------------------------------ helpers

    private static String newPhone() {
        return String.format("159%08d", SEQ.incrementAndGet() % 100000000);
    }

    private static void addUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", phone);
        user.addProperty("nickname", phone);
        if (password != null) {
            user.addProperty("password", password);
        }
        user.addProperty("hasPassword", password != null ? "1" : "0");
        server.getStore().insert("users", user);
    }

    private static String storedPassword(String phone) {
        JsonObject user = server.getStore().find("users", "mobile", phone);
        return user == null || user.get("password") == null || user.get("password").isJsonNull() ? null : user.get("password").getAsString();
    }

    /** The Mine tab of the app started from its launcher. */
    private ActivityController<MainActivity> mineTab() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.putExtra("param", "4");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launch).setup();
        settle(300);
        return c;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ShadowWebView web(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.wv_web));
    }

    private static JsBridge bridge(Activity page) {
        return (JsBridge) web(page).getJavascriptInterface("WSBridge");
    }

    /** Waits for the app to start the given screen (from any context, by class or by link) and returns its intent. */
    private Intent started(final Class<?> cls) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                android.content.pm.ResolveInfo r = app.getPackageManager().resolveActivity(i, 0);
                if (r != null && cls.getName().equals(r.activityInfo.name)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }


    private static <T extends Activity> T show(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The code page the screen opened (vercode.html on the H5 host): the stand-in serves it as the page's own
     * request that sends the SMS code; the page then tells the app through WSBridge.checkCodeSuccess.
     */
    private String codeFromPage(String phone, String template) throws Exception {
        Activity page = show(WebViewActivity.class, started(WebViewActivity.class));
        String url = web(page).getLastLoadedUrl();
        assertTrue(url, url.contains("/vercode.html?tel=" + phone) && url.endsWith("template=" + template));
        try (InputStream in = new URL(url).openStream()) {
            while (in.read() >= 0) {
                // the page's answer
            }
        }
        bridge(page).checkCodeSuccess();
        assertTrue(page.isFinishing());
        return server.getLastCode(phone);
    }

    private void logInWithPassword(String phone, String password) {
        Activity login = show(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_pwd, password);
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> login.isFinishing() && prefs.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE").contains(phone));
    }

    private void logInWithCode(Activity login, String phone) throws Exception {
        tap(((android.view.ViewGroup) ((TabLayout) login.findViewById(R.id.tl_tabLayout)).getChildAt(0)).getChildAt(1));
        type(login, R.id.et_mobile, phone);
        tap(login.findViewById(R.id.tv_get_code));
        type(login, R.id.et_code, codeFromPage(phone, "LOGIN"));
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> login.isFinishing() && prefs.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE").contains(phone));
    }

    // ------------------------------------------------------------ log-in

    @Test
    public void passwordLogInReturnsToTheAskingScreenAndMineTabShowsTheUser() throws Exception {
        Activity main = mineTab().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_not_login).getVisibility());
        tap(main.findViewById(R.id.tv_m_u));
        Activity login = startedActivity(main);
        type(login, R.id.et_mobile, "13800138000");
        type(login, R.id.et_pwd, "123456");
        tap(login.findViewById(R.id.tv_login));

        assertTrue(started(TravelMoneyActivity.class) != null);
        waitFor(() -> "王小明".equals(text(main, R.id.tv_user_name)));
        assertTrue(login.isFinishing());
        assertTrue(prefs.getPrefString("PKEY_TOKEN_OBJECT").contains("access_token"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_not_login).getVisibility());
    }

    @Test
    public void smsCodeLogInUsesTheCodeTheServerSent() throws Exception {
        Activity main = mineTab().get();
        tap(main.findViewById(R.id.tv_login));
        Activity login = startedActivity(main);
        assertEquals(View.GONE, login.findViewById(R.id.et_code).getVisibility());
        logInWithCode(login, "13800138000");
        waitFor(() -> "王小明".equals(text(main, R.id.tv_user_name)));
    }

    @Test
    public void emptyPasswordIsRefusedWithTheAppsMessage() {
        Activity login = show(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_mobile, "13800138000");
        tap(login.findViewById(R.id.tv_login));
        settle(200);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Activity login = show(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_mobile, "13800138000");
        type(login, R.id.et_pwd, "wrong1");
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(prefs.getPrefBoolean("PKEY_LOGIN_SUCCESSFUL"));
    }

    // ------------------------------------------------------------ log-out

    @Test
    public void logOutRevokesTheTokenAndMineTabShowsLoggedOut() throws Exception {
        logIn();
        String token = TokenManager.getAccessToken(app);
        ActivityController<MainActivity> c = mineTab();
        Activity main = c.get();
        waitFor(() -> main.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.iv_mine_setting));
        Activity setting = startedActivity(main);
        tap(setting.findViewById(R.id.tv_exit_login));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));

        waitFor(() -> server.getCalls().contains("GET /oauth/oauth2/revoke?access_token=" + token + " -> 200"));
        assertTrue(setting.isFinishing());
        c.pause().resume();
        settle(200);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_not_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
    }

    // ------------------------------------------------------------ register, passwords

    @Test
    public void registerANewPhoneThenLogInWithIt() throws Exception {
        String phone = newPhone();
        Activity main = mineTab().get();
        tap(main.findViewById(R.id.tv_login));
        Activity login = startedActivity(main);
        tap(login.findViewById(R.id.tv_register));
        Activity register = startedActivity(login);
        type(register, R.id.cet_register_mobile, phone);
        tap(register.findViewById(R.id.btn_get_code));
        type(register, R.id.cet_register_vercode, codeFromPage(phone, "REGISTER"));
        type(register, R.id.cet_register_password, "abc123");
        tap(register.findViewById(R.id.btn_register));

        started(MainActivity.class);
        assertTrue(register.isFinishing());
        assertEquals("abc123", storedPassword(phone));
        logInWithPassword(phone, "abc123");
        assertEquals(phone, prefs.getPrefString("PKEY_LOGIN_MOBILE"));
    }

    @Test
    public void registerWithAWrongCodeIsRefusedWithTheServersMessage() {
        String phone = newPhone();
        Activity register = show(com.mellevia.ws.login.controller.RegisterActivity.class, new Intent());
        type(register, R.id.cet_register_mobile, phone);
        type(register, R.id.cet_register_vercode, "000000x");
        type(register, R.id.cet_register_password, "abc123");
        tap(register.findViewById(R.id.btn_register));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.getStore().find("users", "mobile", phone));
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        String phone = newPhone();
        addUser(phone, "old111");
        Activity login = show(LoginActivity.class, new Intent(app, LoginActivity.class));
        tap(login.findViewById(R.id.tv_forget_pwd));
        Activity reset = startedActivity(login);
        type(reset, R.id.cet_mobile_resetpwd, phone);
        tap(reset.findViewById(R.id.btn_get_code));
        type(reset, R.id.cet_code_resetpwd, codeFromPage(phone, "LOGIN"));
        type(reset, R.id.cet_reset_password, "new222");
        tap(reset.findViewById(R.id.btn_pwd_reset));

        waitFor(reset::isFinishing);
        assertEquals("new222", storedPassword(phone));
        logInWithPassword(phone, "new222");
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() throws Exception {
        String phone = newPhone();
        addUser(phone, "old111");
        logInWithPassword(phone, "old111");
        Activity change = show(ChangePwdActivity.class, new Intent(app, ChangePwdActivity.class));
        type(change, R.id.et_password_old, "old111");
        type(change, R.id.et_password, "chg333");
        type(change, R.id.et_password_confirm, "chg333");
        tap(change.findViewById(R.id.head_right));

        waitFor(change::isFinishing);
        assertEquals("chg333", storedPassword(phone));
        logInWithPassword(phone, "chg333");
    }

    @Test
    public void setAPasswordThenLogInWithIt() throws Exception {
        String phone = newPhone();
        addUser(phone, null);
        logInWithCode(show(LoginActivity.class, new Intent(app, LoginActivity.class)), phone);
        Activity set = show(SetPwdActivity.class, new Intent(app, SetPwdActivity.class));
        assertEquals(phone, text(set, R.id.tv_mobile));
        tap(set.findViewById(R.id.btn_get_verification_code));
        type(set, R.id.et_verification_code, codeFromPage(phone, "LOGIN"));
        type(set, R.id.et_password, "set444");
        type(set, R.id.et_password_confirm, "set444");
        tap(set.findViewById(R.id.head_right));

        waitFor(() -> "set444".equals(storedPassword(phone)));
        logInWithPassword(phone, "set444");
    }

    @Test
    public void bindingAMobileLogsTheWeChatUserIn() throws Exception {
        String phone = newPhone();
        Bundle extras = new Bundle();
        extras.putSerializable("IKEY_LOGIN_DATA", new LoginData());
        extras.putSerializable("IKEY_WEI_XIN_USER", new WeiXinUser());
        Activity bind = show(BindingMobileActivity.class, new Intent(app, BindingMobileActivity.class).putExtras(extras));
        type(bind, R.id.cet_mobile_pwd, phone);
        tap(bind.findViewById(R.id.btn_get_code));
        type(bind, R.id.cet_code_pwd, codeFromPage(phone, "LOGIN"));
        tap(bind.findViewById(R.id.btn_binding_mobile));

        waitFor(() -> bind.isFinishing() && prefs.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE").contains(phone));
        assertTrue(server.getStore().find("users", "mobile", phone) != null);
    }

    @Test
    public void bindingAMobileOpensTheScreenTheLogInWasFor() throws Exception {
        String phone = newPhone();
        LoginData loginData = new LoginData();
        loginData.setmClass(TravelMoneyActivity.class);
        Bundle forward = new Bundle();
        forward.putString("param", "7");
        loginData.setmBundle(forward);
        Bundle extras = new Bundle();
        extras.putSerializable("IKEY_LOGIN_DATA", loginData);
        extras.putSerializable("IKEY_WEI_XIN_USER", new WeiXinUser());
        Activity bind = show(BindingMobileActivity.class, parcelled(new Intent(app, BindingMobileActivity.class).putExtras(extras)));
        type(bind, R.id.cet_mobile_pwd, phone);
        tap(bind.findViewById(R.id.btn_get_code));
        type(bind, R.id.cet_code_pwd, codeFromPage(phone, "LOGIN"));
        tap(bind.findViewById(R.id.btn_binding_mobile));

        assertEquals("7", started(TravelMoneyActivity.class).getStringExtra("param"));
    }

    // ------------------------------------------------------------ web pages

    @Test
    public void mineTabOpensAPageThatTakesThePagesTitle() throws Exception {
        Activity main = mineTab().get();
        AbsListView grid = (AbsListView) main.findViewById(R.id.gridview);
        tapRow(grid, 4);
        Activity page = startedActivity(main);
        assertEquals(WeshareApiUrls.getAboutHomePageUrl(), web(page).getLastLoadedUrl());
        assertFalse(page.findViewById(R.id.btn_refresh).isShown() || page.findViewById(R.id.btn_start).isShown());
        web(page).getWebChromeClient().onReceivedTitle((WebView) page.findViewById(R.id.wv_web), "了解我享");
        assertEquals("了解我享", text(page, R.id.tv_head_title));
    }

    @Test
    public void registerTermsLinkOpensAPageWithItsFixedTitle() throws Exception {
        Activity register = show(com.mellevia.ws.login.controller.RegisterActivity.class, new Intent());
        TextView agreement = (TextView) register.findViewById(R.id.tv_agreement);
        Spanned spans = (Spanned) agreement.getText();
        spans.getSpans(0, spans.length(), ClickableSpan.class)[0].onClick(agreement);
        Activity page = show(WebViewActivity.class, started(WebViewActivity.class));
        assertTrue(web(page).getLastLoadedUrl().length() > 0);
        web(page).getWebChromeClient().onReceivedTitle((WebView) page.findViewById(R.id.wv_web), "other");
        assertEquals("隐私条款", text(page, R.id.tv_head_title));
    }

    @Test
    public void jsBridgeUserInfoLogInAndStartLogInReachTheApp() throws Exception {
        Activity main = mineTab().get();
        AbsListView grid = (AbsListView) main.findViewById(R.id.gridview);
        tapRow(grid, 5);
        Activity page = startedActivity(main);
        JsBridge js = bridge(page);
        assertTrue(js.getUserInfo().contains("\"loginState\":false"));
        js.startLogin();
        started(LoginActivity.class);

        new URL(server.getUrl() + "/api/v1/weshare/customer/login/smscode/13800138000").openStream().close();
        js.login("13800138000", server.getLastCode("13800138000"));
        waitFor(() -> prefs.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE").contains("13800138000"));
        String info = js.getUserInfo();
        assertTrue(info, info.contains("\"loginState\":true") && info.contains("13800138000") && info.contains("王小明"));
    }

    @Test
    public void jsBridgeShareCallsThePageBackAndAppLinksRouteThroughTheDispatcher() throws Exception {
        Activity main = mineTab().get();
        AbsListView grid = (AbsListView) main.findViewById(R.id.gridview);
        tapRow(grid, 4);
        Activity page = startedActivity(main);
        String[] one = {"t", "t", "t", "t"};
        bridge(page).share(one, one, new String[]{"", "", "", ""}, one, "shared");
        settle(100);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.tv_qq));
        waitFor(() -> "javascript:shared()".equals(web(page).getLastLoadedUrl()));

        WebView webView = (WebView) page.findViewById(R.id.wv_web);
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(webView, "app://weshare?moduleId=ID_Login&param=&refid=9"));
        show(MainActivity.class, started(MainActivity.class));
        started(LoginActivity.class);
    }

    @Test
    public void deepLinkOpensTheCampaignPageWithTheServersUrl() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://weshare?moduleId=ID_Activities&param=WAKE1"));
        launchApp(link);
        Activity page = show(ActiveWebActivity.class, started(ActiveWebActivity.class));
        waitFor(() -> (server.getUrl() + "/h5/wake.html").equals(web(page).getLastLoadedUrl()));
    }

    @Test
    public void deepLinkedInvitePageAndItsLinksOpenInTheAppOnlyFromTheAppsServer() throws Exception {
        String own = server.getUrl() + "/h5/invite.html";
        launchApp(new Intent(Intent.ACTION_VIEW, Uri.parse("app://weshare?moduleId=ID_InviteFriends&param=" + own)));
        Activity page = show(WebViewActivity.class, started(WebViewActivity.class));
        assertEquals(own, web(page).getLastLoadedUrl());
        WebView webView = (WebView) page.findViewById(R.id.wv_web);
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(webView, "http://outside.example/link.html"));
        assertEquals("http://outside.example/link.html", shadowOf(app).getNextStartedActivity().getDataString());

        launchApp(new Intent(Intent.ACTION_VIEW, Uri.parse("app://weshare?moduleId=ID_InviteFriends&param=http://outside.example/invite.html")));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://outside.example/invite.html", browser.getDataString());
    }

    @Test
    public void campaignPageOpenedOfflineLoadsTheServersUrlOnRefresh() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://weshare?moduleId=ID_Activities&param=WAKE1"));
        launchApp(link);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity page = show(ActiveWebActivity.class, started(ActiveWebActivity.class));
        answerAll();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_reload).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        tap(page.findViewById(R.id.btn_refresh));
        waitFor(() -> (server.getUrl() + "/h5/wake.html").equals(web(page).getLastLoadedUrl()));
    }

    @Test
    public void mineTabOpensInviteAndCouponPages() throws Exception {
        logIn();
        Activity main = mineTab().get();
        waitFor(() -> main.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
        AbsListView grid = (AbsListView) main.findViewById(R.id.gridview);
        tapRow(grid, 1);
        Activity invite = show(InviteWebActivity.class, started(InviteWebActivity.class));
        assertEquals(WeshareApiUrls.getInviteFriendPageUrl(), web(invite).getLastLoadedUrl());
        assertEquals("返利记录", text(invite, R.id.tv_title_right));
        tap(invite.findViewById(R.id.tv_title_right));
        started(InviteRecordActivity.class);

        tap(main.findViewById(R.id.ll_m_coupon));
        Activity coupon = show(CouponWebViewActivity.class, started(CouponWebViewActivity.class));
        assertTrue(web(coupon).getLastLoadedUrl().endsWith("/my_coupon_list.html"));
    }
}
