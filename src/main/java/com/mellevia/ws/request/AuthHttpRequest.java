package com.mellevia.ws.request;

import android.content.Context;
import android.text.TextUtils;

import com.core.common.request.HttpRequest;
import com.core.common.request.IInterceptor;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * 带 token 的请求：每个请求带上请求头 Authorization: Bearer access_token，
 * 服务器返回 401（token 无效）时重新获取 token。
 * setCheckToken(false) 时不带 token 也不处理 401，用于获取 token 本身的请求。
 */
public class AuthHttpRequest extends HttpRequest {

    protected Context context;

    private boolean checkToken = true;

    public AuthHttpRequest(Context context) {
        super(context);
        this.context = context.getApplicationContext();
        setInterceptor(new IInterceptor() {
            @Override
            public boolean onInterceptorCode(int code) {
                if (checkToken && code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    TokenManager.getInstance(AuthHttpRequest.this.context).requestToken();
                }
                return false;
            }

            @Override
            public void onInterceptorMessage(String message) {
            }
        });
    }

    public void setCheckToken(boolean checkToken) {
        this.checkToken = checkToken;
    }

    public boolean isErrorToastShown() {
        return isShowErrorToast;
    }

    @Override
    public Map<String, String> getHeads() {
        Map<String, String> heads = super.getHeads();
        if (!checkToken) {
            return heads;
        }
        String accessToken = TokenManager.getAccessToken(context);
        if (TextUtils.isEmpty(accessToken)) {
            return heads;
        }
        Map<String, String> authHeads = new HashMap<>();
        if (heads != null) {
            authHeads.putAll(heads);
        }
        authHeads.put("Authorization", "Bearer " + accessToken);
        return authHeads;
    }
}
