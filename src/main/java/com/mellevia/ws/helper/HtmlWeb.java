/*
 * Routes a module id plus an optional string parameter to an Activity launch. A static table maps
 * each id string to an Activity class. onStart reads moduleId and param from an incoming intent's
 * data URI, and the two-argument start supplies a blank Intent. Both reach the four-argument
 * start, which looks up the class, adds per-id extras, may switch to the login screen or an
 * external browser, and starts the result. The table is filled once in a static initializer, but
 * it is a public, non-final HashMap, so entries put into it later also become routable.
 */
package com.mellevia.ws.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.core.common.tool.LogManager;
import com.core.common.tool.Preferences;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.city.controller.SearchResultActivity;
import com.mellevia.ws.home.controller.CustomerStoryActivity;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.home.controller.SaleActivity;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.controller.GiftDetailActivity;
import com.mellevia.ws.mall.controller.HouseExperienceDetailActivity;
import com.mellevia.ws.mall.controller.RouteDetailActivity;
import com.mellevia.ws.mall.controller.TourTicketDetailActivity;
import com.mellevia.ws.mine.controller.InviteRecordActivity;
import com.mellevia.ws.mine.controller.SignInActivity;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.request.ServerConfig;
import com.mellevia.ws.schedule.controller.ScheduleDetailActivity;
import com.mellevia.ws.taowu.controller.TaoWuCityActivity;
import com.mellevia.ws.taowu.controller.TaoWuFeatureTypeActivity;
import com.mellevia.ws.taowu.controller.TaoWuHomeActivity;
import com.mellevia.ws.web.ActiveWebActivity;
import com.mellevia.ws.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: html 统一跳转
 */
public class HtmlWeb {

    /**
     * Keys are moduleId values received from outside. Several ids share one class, for example
     * ID_Holidayhouse_Feature and ID_Holidayhouse_Type both open TaoWuFeatureTypeActivity, so
     * start tells them apart through extras or param.
     */
    static public Map<String, Class> mActions = new HashMap<String, Class>();

    static {
        mActions.put("ID_WebView", WebViewActivity.class);
        mActions.put("ID_Activities", ActiveWebActivity.class);//活动模块
        mActions.put("ID_Experience", WebViewActivity.class);//旅游体验
        mActions.put("ID_Story", CustomerStoryActivity.class);
        mActions.put("ID_Taowu_Home", TaoWuHomeActivity.class);//海岛陶屋频道主页
        mActions.put("ID_Holidayhouse_City", TaoWuCityActivity.class);//海岛陶屋目的地推进数据
        mActions.put("ID_Holidayhouse_Feature", TaoWuFeatureTypeActivity.class); // 海岛陶屋特色
        mActions.put("ID_Holidayhouse_Type", TaoWuFeatureTypeActivity.class); // 房屋类型
        mActions.put("ID_Holidayhouse_Details", HouseDetailActivity.class); // 房屋详情
        mActions.put("ID_Holidayhouse_Book", SaleActivity.class);//订房流程
        mActions.put("ID_Holidayhouse_Home", MainActivity.class);//预定列表
        mActions.put("ID_Holidayhouse_Seach", SearchResultActivity.class);//搜索结果列表
        mActions.put("ID_Holidayhouse_BookDetails", ScheduleDetailActivity.class);// 订单详情
        mActions.put("ID_Eshop_Home", MainActivity.class);// 商城
        mActions.put("ID_Eshop_RouteDetails", RouteDetailActivity.class);// 路线行程详情
        mActions.put("ID_Eshop_TicketDetails", TourTicketDetailActivity.class);// 门票详情
        mActions.put("ID_Eshop_ExperienceDetails", HouseExperienceDetailActivity.class);// 房屋体验详情
        mActions.put("ID_Eshop_GiftDetails", GiftDetailActivity.class);// 礼品详情

        mActions.put("ID_InviteFriends", WebViewActivity.class);// 邀请好友
        mActions.put("ID_SignIn", SignInActivity.class);// 签到
    }

    /**
     * 来自其他应用
     */
    static public void onStart(Activity context, Intent intent) {
        // Nothing is launched when the intent or its data URI is null; scheme, host and the full
        // data string are only logged and play no part in routing.
        if (intent != null) {
            String scheme = intent.getScheme();
            Uri uri = intent.getData();
            if (uri != null) {
                String host = uri.getHost();
                String data = intent.getDataString();
                LogManager.i("data=" + data);
                // For a URI ending in ?moduleId=ID_SignIn&param=x, id is "ID_SignIn" and param is
                // "x". A missing query parameter gives null, and a null id finds no table entry in
                // start.
                String id = uri.getQueryParameter("moduleId");
                String param = uri.getQueryParameter("param");
                LogManager.i("host=" + host + "||scheme=" + scheme + "||id=" + id + "||param=" + param);
                start(context, intent, id, param);
            }

        }
    }

    /**
     * 来自引导页，消息列表，push推送
     */
    static public void start(Context context, String id, String param) {
        // Entry point for callers that have no incoming intent; it delegates with a fresh empty
        // Intent.
        start(context, new Intent(), id, param);

    }

    public static void start(Context context, Intent intent, String id, String param) {
        // Any id absent from the table, including null, falls through to the warning log and
        // nothing is started.
        Class cls = mActions.get(id);
        if (cls != null) {
            Intent target = new Intent(context, cls);
            if ("ID_Holidayhouse_Feature".equals(id)) {
                target.putExtra("IKEY_TAB_TYPE", "IKEY_FEATURE");
            } else if ("ID_Holidayhouse_Type".equals(id)) {
                target.putExtra("IKEY_TAB_TYPE", "IKEY_TYPE");
            } else if ("ID_Holidayhouse_Home".equals(id)) {
                // Both home ids open MainActivity, so param is overwritten with a fixed "1" or "2"
                // that tells the two apart; any param sent with these ids is discarded.
                param = "1";
            } else if ("ID_Eshop_Home".equals(id)) {
                param = "2";
            } else if ("ID_InviteFriends".equals(id)) {
                // For this id param is taken as the page URL. Logged-in users also get a
                // right-hand title and InviteRecordActivity as the WebInfo target.
                WebInfo webInfo = new WebInfo();
                webInfo.setUrl(param);
                if (LoginState.isLoginSucceed(new Preferences(context))) {
                    webInfo.setRightTitle("返利记录");
                    webInfo.setTarget(InviteRecordActivity.class);
                }
                target.putExtra("IKEY_WEB_INFO", webInfo);
            } else if ("ID_SignIn".equals(id)) {
                // 未登录时先跳转登录页，登录后再进入目标页
                if (!LoginState.isLoginSucceed(new Preferences(context))) {
                    // This replaces the target entirely, but no extras have been set on it yet for
                    // ID_SignIn, so nothing is lost.
                    target = new Intent(context, LoginActivity.class);
                    target.putExtra("IKEY_ORDER_LOGIN_CLASS", cls);
                }
            }
            // This runs after the per-id branch. For ID_WebView or ID_InviteFriends with a
            // non-empty param that ServerConfig.isOwnUrl does not accept, the whole target is
            // replaced, so the WebInfo extra built above for ID_InviteFriends is dropped.
            if (("ID_InviteFriends".equals(id) || "ID_WebView".equals(id)) && !TextUtils.isEmpty(param) && !ServerConfig.isOwnUrl(param)) {
                // 站外页面交给浏览器打开，不带 WSBridge
                target = new Intent(Intent.ACTION_VIEW, Uri.parse(param));
            }
            // Every launched intent carries param under this key, including the overwritten
            // "1"/"2", the login redirect and the browser intent.
            target.putExtra("param", param);

            context.startActivity(target);
        } else {
            LogManager.w("暂无跳转类");
        }
    }
}
