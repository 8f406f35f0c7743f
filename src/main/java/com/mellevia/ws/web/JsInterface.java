/*
 * Exposes app functions to page JavaScript through methods annotated for the WebView bridge. Calls
 * that change the screen become Messages on the supplied Handler, so the handler's thread does the
 * UI work. Message what 0 carries an optional "share" Parcelable for sharing, and what 1 carries a
 * "title" string for the header. Other calls read login state and stored user data, start
 * activities, or return the app version as strings to the page.
 */
package com.mellevia.ws.web;

import android.content.Context;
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
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.login.model.RegisterInfo;
import com.mellevia.ws.mine.controller.PersonalCenterActivity;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.JsShare;
import com.mellevia.ws.model.JsUserInfo;
import com.mellevia.ws.request.TokenManager;

/**
 * 暴露给js的接口
 */

public class JsInterface {
    Context context;
    Handler handler;
    Preferences mPreferences;

    public JsInterface(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
        this.mPreferences= new Preferences(context);
    }

    @JavascriptInterface
    public void showInfoFromJs(String name) {
        // Sends what 0 with no data, so a handler reading the "share" entry finds none.
        handler.sendEmptyMessage(0);
    }

    @JavascriptInterface
    public void debug(String name) {
        handler.sendEmptyMessage(0);
    }

    @JavascriptInterface
    public void share(String[] titles, String[] subTitles, String[] imageUrls, String[] links) {
        JsShare share = new JsShare();
        share.setTitles(titles);
        share.setSubTitles(subTitles);
        share.setImageUrls(imageUrls);
        share.setLinks(links);
        Message msg = Message.obtain();
        msg.what = 0;
        Bundle data = new Bundle();
        data.putParcelable("share", share);
        msg.setData(data);
        handler.sendMessage(msg);

    }

    @JavascriptInterface
    public String getUserInfo() {
        JsUserInfo jsUserInfo = new JsUserInfo();
        // Logged-out users get only a false login flag; a logged-in user whose profile cannot be
        // loaded gets only a true flag and no profile fields.
        if (LoginState.isLoginSucceed(mPreferences)) {
            jsUserInfo.setLoginState(true);
            UserInfo userInfo = LoginState.getUserInfo(context);
            if (userInfo != null) {
                jsUserInfo.setPhoneNumber(LoginState.getUser(mPreferences));
                jsUserInfo.setAccess_token(TokenManager.getAccessToken(context));
                jsUserInfo.setGender(userInfo.getGender());
                jsUserInfo.setHeadImgUrl(userInfo.getHeadImgUrl());
                jsUserInfo.setName(userInfo.getName());
                jsUserInfo.setNickName(userInfo.getNickname());
                jsUserInfo.setIsPerfect(isPerfect(userInfo));
            }
        } else {
            jsUserInfo.setLoginState(false);
        }
        return GsonUtils.toJson(jsUserInfo);
    }

    /**
     * True only when all six profile fields are non-empty; for example, an empty birthday alone
     * makes it false.
     */
    public boolean isPerfect(UserInfo info){
        return info!=null && !TextUtils.isEmpty(info.getHeadImgUrl()) &&  !TextUtils.isEmpty(info.getName()) &&  !TextUtils.isEmpty(info.getNickname())
                &&  !TextUtils.isEmpty(info.getGender()) &&  !TextUtils.isEmpty(info.getBirthday()) &&  !TextUtils.isEmpty(info.getFullname());
    }

    @JavascriptInterface
    public void perfectInfo() {
        ActivityUtils.startNewActivity(context, PersonalCenterActivity.class);
    }

    @JavascriptInterface
    public void updateTitle(String title) {
        LogManager.i("title="+title);
        Message msg = Message.obtain();
        msg.what = 1;
        Bundle data = new Bundle();
        data.putString("title", title);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void login(String phone,String code) {
        LogManager.i("phone="+phone);
        RegisterInfo info=new RegisterInfo();
        info.setMobile(phone);
        info.setVerCode(code);
        // No callback is passed, and the method returns nothing to the page.
        LoginState.requestLogin(context,info,null);
    }

    @JavascriptInterface
    public String getAppVersion() {
        String version = PackageUtils.getVersionName(context,"2.0.0");
        // Joins the first two version parts without the dot: "2.1.3" becomes "21" and a single
        // part "3" stays "3". "20" is returned only when split yields no parts, as for a string
        // made only of dots.
        String[] parts=version.split("\\.");
        if(parts.length==1){
            return parts[0];
        }else if(parts.length>1){
            return parts[0]+parts[1];
        }else
            return "20";
    }

    @JavascriptInterface
    public String getAppVersionName() {
        // Returns the full version name, with the same default as getAppVersion.
        return PackageUtils.getVersionName(context,"2.0.0");
    }
}
