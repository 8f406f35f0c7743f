/*
 * Exposes app functions to page JavaScript through @JavascriptInterface methods. These run on a
 * WebView background thread, so calls that affect the screen do not touch views. Instead they pack
 * their data into a Message for the caller's handler: what 0 carries share data and what 1 carries
 * a title. Other calls answer at once with JSON or plain values built from login state,
 * preferences and package info, or start activities with the stored context.
 */
package com.mellevia.ws.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.Preferences;
import com.core.common.utils.PackageUtils;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.mellevia.ws.helper.UpdateChecker;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.login.model.RegisterInfo;
import com.mellevia.ws.mine.controller.PersonalCenterActivity;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.JsShare;
import com.mellevia.ws.model.JsUserInfo;
import com.mellevia.ws.oldschedule.controller.ScheduleDetailActivity;
import com.mellevia.ws.request.TokenManager;
import com.mellevia.ws.request.model.Header;
import com.mellevia.ws.support.JsonUtils;

public class JsBridge {

    /**
     * Used to start activities; checkCodeSuccess finishes it only when it is an Activity.
     */
    Context context;
    Handler handler;
    Preferences preferences;

    public JsBridge(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
        preferences = new Preferences(this.context);
    }

    /**
     * This and debug ignore their argument and send a bare what 0, the same code as share but with
     * no "share" bundle.
     */
    @JavascriptInterface
    public void showInfoFromJs(String name) {
        handler.sendEmptyMessage(0);
    }

    @JavascriptInterface
    public void debug(String description) {
        handler.sendEmptyMessage(0);
    }

    /**
     * Overload chain: four arguments add a null callback, five add showHeadShareBtn false, and the
     * showShareButton variants pass true instead.
     */
    @JavascriptInterface
    public void share(String[] titles, String[] subTitles, String[] imgsUrl, String[] linkUrls) {

        share(titles, subTitles, imgsUrl, linkUrls, null);
    }

    @JavascriptInterface
    public void share(String[] titles, String[] subTitles, String[] imgsUrl, String[] linkUrls, String callback) {
        share(false, titles, subTitles, imgsUrl, linkUrls, callback);
    }

    /**
     * Not annotated, so JavaScript cannot call it directly; the arrays go into JsShare exactly as
     * given.
     */
    public void share(boolean showHeadShareBtn, String[] titles, String[] subTitles, String[] imgsUrl, String[] linkUrls, String callback) {
        JsShare jsShare = new JsShare();
        jsShare.setTitles(titles);
        jsShare.setSubTitles(subTitles);
        jsShare.setImageUrls(imgsUrl);
        jsShare.setLinks(linkUrls);
        jsShare.setShowHeadShareBtn(showHeadShareBtn);

        Message msg = Message.obtain();
        msg.what = 0;
        Bundle bundle = new Bundle();
        bundle.putParcelable("share", jsShare);


        // The key is absent when the callback is null or empty.
        if (!TextUtils.isEmpty(callback)) {
            bundle.putString("callback", callback);
        }

        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void showShareButton(String[] titles, String[] subTitles, String[] imgsUrl, String[] linkUrls) {
        share(true, titles, subTitles, imgsUrl, linkUrls, null);
    }

    @JavascriptInterface
    public void showShareButton(String[] titles, String[] subTitles, String[] imgsUrl, String[] linkUrls, String callback) {
        share(true, titles, subTitles, imgsUrl, linkUrls, callback);
    }

    /**
     * 获取用户信息
     * 根据 登录情况 与 完整情况 获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Logged out, the JSON carries only loginState false; logged in with no stored UserInfo,
        // loginState is true and the other fields keep their defaults.
        JsUserInfo jsUserInfo = new JsUserInfo();
        if (LoginState.isLoginSucceed(preferences)) {
            jsUserInfo.setLoginState(true);
            UserInfo userInfo = LoginState.getUserInfo(context);
            if (userInfo != null) {
                jsUserInfo.setPhoneNumber(LoginState.getUser(preferences));
                jsUserInfo.setAccess_token(TokenManager.getAccessToken(context));
                jsUserInfo.setGender(userInfo.getGender());
                jsUserInfo.setHeadImgUrl(userInfo.getHeadImgUrl());
                jsUserInfo.setName(userInfo.getName());
                jsUserInfo.setNickName(userInfo.getNickname());
                jsUserInfo.setIsPerfect(isPerfect(userInfo)); //信息是否完整
                jsUserInfo.setYearCardMenber(userInfo.isYearCardMenber()); //是否是个人年卡
                jsUserInfo.setPersonRightMenber(userInfo.isPersonRightMenber()); //是否是个人正式会员
                jsUserInfo.setEnterpriseRightMenber(userInfo.isEnterpriseRightMenber()); //是否是企业正式会员
            }
        } else {
            jsUserInfo.setLoginState(false);
        }
        return GsonUtils.toJson(jsUserInfo);
    }


    /**
     * True only when all six fields are non-empty; a profile missing only its birthday gives
     * false.
     */
    public boolean isPerfect(UserInfo userInfo) {
        if (userInfo == null) return false;

        if (TextUtils.isEmpty(userInfo.getHeadImgUrl())
                || TextUtils.isEmpty(userInfo.getName())
                || TextUtils.isEmpty(userInfo.getNickname())
                || TextUtils.isEmpty(userInfo.getGender())
                || TextUtils.isEmpty(userInfo.getBirthday())
                || TextUtils.isEmpty(userInfo.getFullname())
                )
            return false;
        else return true;
    }

    @JavascriptInterface
    public void perfectInfo() {
        ActivityUtils.startNewActivity(context, PersonalCenterActivity.class);

    }

    @JavascriptInterface
    public void updateTitle(String title) {
        LogManager.i("title=" + title);
        Message msg = Message.obtain();
        // The title travels as what 1 under the "title" key.
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void login(String phoneNum, String verCode) {
        LogManager.i("phone=" + phoneNum);
        RegisterInfo registerInfo = new RegisterInfo();
        registerInfo.setMobile(phoneNum);
        registerInfo.setVerCode(verCode);
        // The listener is null, so the result is not reported back to the page.
        LoginState.requestLogin(context, registerInfo, null);
    }

    /**
     * Joins the first two version parts without the dot: "2.3.1" gives "23", "2.10.0" gives "210",
     * and "5" gives "5". Zero parts happen only for a name made entirely of dots, which gives
     * "20".
     */
    @JavascriptInterface
    public String getAppVersion() {
        String versionName = PackageUtils.getVersionName(context, "2.0.0");
        String[] parts = versionName.split("\\.");

        if (parts.length == 1) {
            return parts[0];
        } else if (parts.length > 1) {
            return parts[0] + parts[1];
        } else {
            return "20";
        }
    }

    @JavascriptInterface
    public String getAppVersionName() {
        return PackageUtils.getVersionName(context, "2.0.0");
    }

    @JavascriptInterface
    public boolean hasNewVersion() {
        // Read on each call from the application context; false when the flag was never stored.
        Preferences preferences = new Preferences(context.getApplicationContext());
        return preferences.getPrefBoolean("PKEY_NEW_VERSION", false);
    }

    @JavascriptInterface
    public String getChannelName() {
        return AnalyticsHelper.getChannel(context);
    }

    @JavascriptInterface
    public void startLogin() {
        // FLAG_ACTIVITY_NEW_TASK lets this start even when the context is not an Activity.
        ActivityUtils.startNewActivity(context, LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @JavascriptInterface
    public void mobClickEvent(String id, String label) {
        // JsonUtils turns the label into a string map before the event is reported.
        AnalyticsHelper.onEvent(context, id, JsonUtils.toStringMap(label));
    }

    @JavascriptInterface
    public void showUpdateView() {
        UpdateChecker.checkUpdate(context);
    }

    @JavascriptInterface
    public void setRefId(String refId) {
        LogManager.e("refId : " + refId);
    }

    /**
     * Returns JSON of a Header with the channel, the version name in its versionCode field, and
     * the stored ref ID.
     */
    @JavascriptInterface
    public String getActivityInfo() {
        Header header = new Header();
        header.setChannel(AnalyticsHelper.getChannel(context));
        header.setVersionCode(PackageUtils.getVersionName(context));
        header.setRefId(preferences.getPrefString("PKEY_REFID"));
        String json = GsonUtils.toJson(header);
        LogManager.i("info=" + json);
        return json;
    }

    /**
     * 验证码 验证成功
     */
    @JavascriptInterface
    public void checkCodeSuccess() {
        LogManager.e("checkCodeSuccess");
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }


    /**
     * 打开车次详情
     *
     * @param detailId
     */
    @JavascriptInterface
    public void goScheduleDetail(String detailId, String detailType) {
        LogManager.i("mDetailId=" + detailId + "    ||    " + detailType);
        Bundle bundle = new Bundle();
        bundle.putString("param", detailId);
        // "1" marks the weshare type; any other value, including null, gives false.
        if ("1".equals(detailType)) {
            bundle.putBoolean("IKEY_WESHARE_TYPE", true);
        } else {
            bundle.putBoolean("IKEY_WESHARE_TYPE", false);
        }
        ActivityUtils.startNewActivity(context, ScheduleDetailActivity.class, bundle);
    }

}
