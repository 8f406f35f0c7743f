/*
 * Reports a share to the server when LoginState says the user is logged in. It POSTs the platform,
 * the source and a product tag through AuthHttpRequest to the share-point URL, logs success and
 * ignores failure.
 */
package com.mellevia.ws.support;

import android.content.Context;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.LogManager;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;

import java.util.HashMap;
import java.util.Map;

public class SharePointsHelper {

    public static final String hotailEstateKey = "hotailEstate";
    public static final String appName = "taowu";

    public static void addSharePoints(final Context context, String idTag, String item) {
        // A logged-out user gets no request and no feedback.
        if (LoginState.isLoginSucceed(context)) {
            AuthHttpRequest request = new AuthHttpRequest(context);
            request.setShowErrorToast(false);
            Map<String, String> body = new HashMap<>();
            body.put("platFrom", "ANDROID");
            body.put("pointSource", "SHARE");
            // prodUrl joins the two arguments with a colon; for example, idTag h and item 7 give
            // h:7.
            body.put("prodUrl", idTag+":"+item);
            LogManager.i("分享加积分 : "+body.toString());
            request.performRequest(Method.POST, WeshareApiUrls.getShareAddPointUrl(),body, new RequestListener2() {
                @Override
                public void onSuccess(int statusCode, String resultObject) {
                    LogManager.e("分享加积分成功");

                }

                @Override
                public void onFailure(int errorCode, String content, ErrorInfo errorInfo) {

                }
            });
        }
    }
}
