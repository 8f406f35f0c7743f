/*
 * On a login or logout broadcast, requests a fresh token through TokenManager. When that succeeds
 * it announces AKEY_REFRESH_TOKEN, may open a login screen, and then syncs the session. After
 * login it fetches user info, starts location reporting and binds the push alias; after logout it
 * unbinds the alias. The order info, login class and bundle are read from the intent up front and
 * captured as finals for the asynchronous callback. Other actions are ignored, and a failed token
 * request is only logged.
 */
package com.mellevia.ws.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.core.common.request.RequestListener;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.mellevia.ws.format.DeviceReporter;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.push.PushActions;
import com.mellevia.ws.request.TokenManager;

/**
 * Token更新
 *
 */
public class AuthReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        // Each of these three extras is optional and may be null; the branches below depend on
        // which ones are present.
        final OrderInfo orderInfo = (OrderInfo) intent.getSerializableExtra("IKEY_ORDER_INFO");
        final Class loginClass = (Class) intent.getSerializableExtra("IKEY_ORDER_LOGIN_CLASS");
        final Bundle bundle = intent.getParcelableExtra("IKEY_BUNDLE");
        LogManager.i("-->" + action);
        if (("AKEY_LOGIN".equals(action) || "AKEY_LOGOUT".equals(action))) {
            TokenManager.getInstance(context).requestToken(new RequestListener() {
                @Override
                public void onSuccess(int code, String response) {
                    // The refresh broadcast goes out before any navigation or session sync in this
                    // callback.
                    context.sendBroadcast(new Intent("AKEY_REFRESH_TOKEN"));

                    //前往登陆
                    if (loginClass != null && orderInfo == null) {
                        if (bundle != null) {
                            ActivityUtils.startNewActivity(context, loginClass, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            ActivityUtils.startNewActivity(context, loginClass, Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                    }

                    // Only AKEY_LOGIN and AKEY_LOGOUT reach this callback, so the else branch is
                    // the logout case.
                    if ("AKEY_LOGIN".equals(action)) {
                        //登陆成功后同步用户信息
                        LoginState.requestLoginInfo(context, orderInfo, loginClass, null);
                        DeviceReporter.startLocationReport(context);

                        //绑定推送别名
                        PushActions.bindAlias(context);
                    }else{
                        //解除绑定推送别名
                        PushActions.unbindAlias(context);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Nothing is retried, so on failure none of the refresh, navigation or alias
                    // steps run.
                    LogManager.i("-->" + action + " requestToken failed: " + errorCode + " " + message);
                }
            });
        }
    }
}
