/*
 * Maps module-ID strings to activity classes and starts the matching screen. The ID comes either
 * from a deep-link Intent whose query carries moduleId, param and refid, or is given directly.
 * handleIntentAndLaunch parses the query with extractParam. When the link carries a referral, it
 * stores the refid and the resolved page class in Preferences, then hands off to startRoute.
 * openScheme and openRoute feed IDs straight into startRoute, which looks the ID up in the shared
 * static routeTable, adjusts extras or param per ID, and falls back to MainActivity for unknown
 * IDs.
 */
package com.mellevia.ws.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.Preferences;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.city.controller.SearchResultActivity;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.home.controller.CustomerStoryActivity;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.home.controller.SaleActivity;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.controller.GiftDetailActivity;
import com.mellevia.ws.mall.controller.HouseExperienceDetailActivity;
import com.mellevia.ws.mall.controller.RouteDetailActivity;
import com.mellevia.ws.mall.controller.TourTicketDetailActivity;
import com.mellevia.ws.mine.controller.BuyTravelMoney2Activity;
import com.mellevia.ws.mine.controller.BuyTravelMoneyActivity;
import com.mellevia.ws.mine.controller.InviteRecordActivity;
import com.mellevia.ws.mine.controller.PurchaseTourCardActivity;
import com.mellevia.ws.mine.controller.SignInActivity;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.request.ServerConfig;
import com.mellevia.ws.schedule.controller.ScheduleDetailActivity;
import com.mellevia.ws.taowu.controller.TaoWuCityActivity;
import com.mellevia.ws.taowu.controller.TaoWuFeatureTypeActivity;
import com.mellevia.ws.taowu.controller.TaoWuHomeActivity;
import com.mellevia.ws.vacation.controller.ActiveGuideActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由调度器
 * 功能模块ID和具体页面类的映射
 */
public class RouteDispatcher {

    /**
     * Filled once by the static block below. Several IDs resolve to the same class, and startRoute
     * tells them apart by the ID string, e.g. the two TaoWuFeatureTypeActivity entries get
     * different IKEY_TAB_TYPE extras.
     */
    public static Map<String, Class> routeTable = new HashMap<>();

    static {
        routeTable.put("ID_WebView", WebViewActivity.class);//显示h5页面
        routeTable.put("ID_Activities", ActiveWebActivity.class); //显示h5活动页
        routeTable.put("ID_Experience", WebViewActivity.class);//体验馆h5页面
        routeTable.put("ID_Story", CustomerStoryActivity.class);//客户故事
        routeTable.put("ID_Taowu_Home", TaoWuHomeActivity.class);

        routeTable.put("ID_Holidayhouse_City", TaoWuCityActivity.class);//淘屋首页 城市列表
        routeTable.put("ID_Holidayhouse_Feature", TaoWuFeatureTypeActivity.class);//淘屋特色度假屋
        routeTable.put("ID_Holidayhouse_Type", TaoWuFeatureTypeActivity.class);//淘屋度假屋类型
        routeTable.put("ID_Holidayhouse_Details", HouseDetailActivity.class);//淘屋度假屋详情
        routeTable.put("ID_Holidayhouse_Book", SaleActivity.class);//淘屋度假屋预订
        routeTable.put("ID_Holidayhouse_Home", MainActivity.class);//淘屋度假屋首页
        routeTable.put("ID_Holidayhouse_Seach", SearchResultActivity.class);//淘屋-搜索结果

        routeTable.put("ID_Holidayhouse_BookDetails", ScheduleDetailActivity.class);//淘屋 预约详情

        routeTable.put("ID_Eshop_Home", MainActivity.class);//商城首页
        routeTable.put("ID_Eshop_RouteDetails", RouteDetailActivity.class);//商城路线
        routeTable.put("ID_Eshop_TicketDetails", TourTicketDetailActivity.class);//商城门票
        routeTable.put("ID_Eshop_ExperienceDetails", HouseExperienceDetailActivity.class);//商城体验
        routeTable.put("ID_Eshop_GiftDetails", GiftDetailActivity.class);//商城礼品

        routeTable.put("ID_InviteFriends", WebViewActivity.class);// 邀请有奖

        routeTable.put("ID_SignIn", SignInActivity.class);//签到

        routeTable.put("ID_Login", LoginActivity.class);//登录

        routeTable.put("ID_ActivatePersonalMember", ActiveGuideActivity.class);//激活个人会员


        routeTable.put("ID_PurchaseTourCoin", BuyTravelMoneyActivity.class);//购买旅行币

        routeTable.put("ID_PurchaseYearCard", PurchaseTourCardActivity.class);//购买旅行卡

        routeTable.put("ID_Resort_Details", HouseDetailV3Activity.class);

        routeTable.put("ID_Hotel_Details", HouseDetailV3Activity.class);

        routeTable.put("ID_Buy_Travel", BuyTravelMoney2Activity.class);
    }

    /**
     * 根据功能模块id打开具体页面
     */
    public static void handleIntent(Activity activity, Intent intent) {
        // Same as handleIntentAndLaunch with launching enabled, so the referral is stored and the
        // page is opened.
        handleIntentAndLaunch(activity, intent, true);
    }

    /**
     * With isLaunch false only the referral bookkeeping runs and no activity starts; Intents
     * without a data Uri are ignored entirely.
     */
    public static void handleIntentAndLaunch(Activity activity, Intent intent, boolean isLaunch) {
        if (intent != null) {
            String host, scheme;

            String id;
            String param;
            String refid;

            Uri data = intent.getData();
            scheme = intent.getScheme();

            if (data != null) {
                // 格式: ?moduleId=...&param=...&refid=...
                host = data.getHost();
                String dataString = intent.getDataString();
                // A missing query becomes "" so the extractParam calls below return "" instead of
                // failing on null.
                String query = data.getEncodedQuery() == null ? "" : data.getEncodedQuery();
                LogManager.i("data=" + dataString);
                id = extractParam(query, "moduleId=", "&param=");
                // Without "&param=", the first extraction runs to the end, e.g.
                // "moduleId=A&refid=C" gives "A&refid=C", so the ID is cut again at "&refid=" to
                // get "A".
                if (!query.contains("&param=") && id.contains("&refid=")) {
                    id = extractParam(query, "moduleId=", "&refid=");
                }
                param = extractParam(query, "param=", "&refid=");
                // Passing the whole query as the end marker makes the end search fail, because the
                // query cannot reappear at an offset past "refid=". refid therefore takes
                // everything to the end of the string.
                refid = extractParam(query, "refid=", query);

                LogManager.i("host=" + host + "||scheme=" + scheme + "||id=" + id + "||param=" + param + "||refid=" + refid);
                // The check is on the full data string, not just the query. An unknown ID records
                // MainActivity as the referral page, and the two web activity classes are recorded
                // as WebViewActivity.
                if (dataString.contains("&refid=")) {
                    Class clz = routeTable.get(id);
                    if (clz == null) {
                        clz = MainActivity.class;
                    } else if (clz == InviteWebActivity.class || clz == ActiveWebActivity.class) {
                        clz = WebViewActivity.class;
                    }
                    Preferences preferences = new Preferences(activity);
                    preferences.setPrefString("PKEY_REFID", refid);
                    preferences.setPrefString("PKEY_REFID_PAGE", clz.getName());
                }


                // Launching uses the ID and param parsed above; the refid itself is not passed on.
                if (isLaunch)
                    startRoute(activity, intent, id, param);
            }

        }
    }

    /**
     * Returns the text between the first startString and the next endString after it, or up to the
     * end of data if endString does not follow. Returns "" when startString is absent or the span
     * is empty. Example: data "x=1&y=2", start "x=", end "&" gives "1".
     */
    public static String extractParam(String data, String startString, String endString) {
        int start = data.indexOf(startString);
        String param = "";
        if (start != -1) {
            start += startString.length();
            int end = data.indexOf(endString, start);
            if (end == -1)
                end = data.length();
            if (start < end)
                param = data.substring(start, end);
        }
        return param;
    }

    /**
     * Splits on "&". "ID_Login" opens with a null param, while "ID_Login&a&b" opens ID_Login with
     * "a&b", everything after the first "&", passed as the param argument.
     */
    public static void openScheme(String scheme, Context context) {
        if (!TextUtils.isEmpty(scheme)) {
            String[] parts = scheme.split("&");
            if (parts.length == 1) {
                RouteDispatcher.openRoute(context, scheme, null);
            } else {
                String refid = scheme.substring(scheme.indexOf("&") + 1, scheme.length());
                RouteDispatcher.openRoute(context, parts[0], refid);
            }
        }
    }

    /**
     * 打开 功能模块id的对应功能页
     */
    public static void openRoute(Context context, String id, String param) {
        // A fresh empty Intent is passed; startRoute builds its own Intent and does not read this
        // one.
        startRoute(context, new Intent(), id, param);
    }

    /**
     * The branches below may replace param or the whole Intent before the shared "param" extra and
     * flag are applied at the end.
     */
    public static void startRoute(Context context, Intent intent, String id, String param) {
        Class clz = routeTable.get(id);

        if (clz != null) {
            Intent startIntent = new Intent(context, clz);

            if ("ID_Holidayhouse_Feature".equals(id)) {// 淘屋 特色度假屋
                startIntent.putExtra("IKEY_TAB_TYPE", "IKEY_FEATURE");
            } else if ("ID_Holidayhouse_Type".equals(id)) {// 淘屋 度假屋类型
                startIntent.putExtra("IKEY_TAB_TYPE", "IKEY_TYPE");
            } else if ("ID_Holidayhouse_Home".equals(id)) {// 淘屋首页
                param = "1";
            } else if ("ID_Eshop_Home".equals(id)) {// 商城首页
                param = "3";
            } else if ("ID_InviteFriends".equals(id)) {// 邀请有奖
                // The param is the page URL; logged-in users also get a right-hand title with
                // InviteRecordActivity as its target.
                WebInfo info = new WebInfo();
                info.setUrl(param);
                if (LoginState.isLoginSucceed(new Preferences(context))) {
                    info.setRightTitle("返利记录");
                    info.setTarget(InviteRecordActivity.class);
                }
                startIntent.putExtra("IKEY_WEB_INFO", info);
            } else if ("ID_SignIn".equals(id)) {// 签到
                // 判断登录态
                if (!LoginState.isLoginSucceed(new Preferences(context))) {
                    // A logged-out user is sent to LoginActivity instead, carrying SignInActivity
                    // as the class to open after login.
                    startIntent = new Intent(context, LoginActivity.class);
                    // 存入登陆后需要跳转的界面类
                    startIntent.putExtra("IKEY_ORDER_LOGIN_CLASS", clz);
                }

            } else if ("ID_ActivatePersonalMember".equals(id)) {//激活个人会员页面
                param = "1";
            } else if ("ID_WebView".equals(id)) {// 加载显示h5页面
                if (param != null && !param.startsWith("http")) {
                    param = "http://" + param;
                }
            }
            // URLs that ServerConfig.isOwnUrl rejects open through an ACTION_VIEW Intent. That
            // Intent drops the extras set above, such as IKEY_WEB_INFO, and carries only the
            // "param" extra added below.
            if (("ID_InviteFriends".equals(id) || "ID_WebView".equals(id)) && !TextUtils.isEmpty(param) && !ServerConfig.isOwnUrl(param)) {
                // 站外页面交给浏览器打开，不带 WSBridge
                startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(param));
            }

            startIntent.putExtra("param", param);
            // NEW_TASK is needed because context may be a non-Activity Context, as openRoute
            // allows.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(startIntent);
        } else {
            LogManager.w("暂无跳转类");
            // IDs missing from routeTable, null included, land on MainActivity.
            ActivityUtils.startNewActivity(context, MainActivity.class);
        }
    }
}
