/*
 * Sends a request that awards points for a share, and only when the user is logged in. The proxy's
 * error toast is turned off and the failure callback is empty, so a failed award produces no
 * visible feedback. Success is only logged.
 */
package com.mellevia.ws.utils;

import android.content.Context;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.LogManager;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.request.HttpRequestProxy;
import com.mellevia.ws.request.RequestApi;

import java.util.HashMap;
import java.util.Map;

public class RequestUtils {

    public static final String TAOWU = "taowu";
    public static final String HOTAILESTATE = "hotailEstate";

    /**
     * 分享加积分
     *
     * @param shareUrl 分享的url
     */
    public static void requestShare(Context context, String shareType, String shareUrl) {
        // A logged-out user gets no request, and nothing is kept to send later.
        if (LoginState.isLoginSucceed(context)) {
            HttpRequestProxy httpRequestProxy = new HttpRequestProxy(context);
            httpRequestProxy.setShowErrorToast(false);
            Map<String, String> map = new HashMap<>();
            map.put("platFrom", "ANDROID");
            map.put("pointSource", "SHARE");
            // Both values are packed into one string, e.g. shareType "a" and shareUrl "b" give
            // "a:b". A null part prints as "null".
            map.put("prodUrl", shareType + ":" + shareUrl);
            LogManager.i("分享加积分 : " + map.toString());
            httpRequestProxy.performRequest(Method.POST, RequestApi.getShareAddPointUrl(), map, new RequestListener2() {
                @Override
                public void onSuccess(int code, String result) {
                    LogManager.e("分享加积分成功");
                }

                @Override
                public void onFailure(int code, String msg, ErrorInfo errorInfo) {
                }
            });
        }
    }

}
