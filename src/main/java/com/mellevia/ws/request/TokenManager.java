/*
 * Keeps a token in preferences as the raw JSON response plus the time it was stored, and requests
 * or refreshes it through its own AuthHttpRequest. checkToken decides what to do. With nothing
 * usable stored it asks for a fresh token, and once 70% of the token's lifetime has passed it asks
 * for a refresh. requestToken picks the URL from the login state and, on success, overwrites both
 * stored values. A failed refresh clears the stored JSON and re-enters checkToken, which then
 * requests a fresh token. getToken and getAccessToken only read what was stored.
 */
package com.mellevia.ws.request;

import android.content.Context;
import android.text.TextUtils;

import com.core.common.request.Method;
import com.core.common.request.RequestListener;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.Preferences;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.request.model.Token;

/**
 * Token 管理类
 */
public class TokenManager {
    /**
     * Fraction of expires_in after which the token counts as expired, so a refresh is started
     * while the token is still within its lifetime.
     */
    private static final float EXPIRE_RATIO = 0.7f;

    private Preferences prefs;

    Context context;

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    public static volatile TokenManager instance;

    private AuthHttpRequest client;

    private boolean debug = false;

    /**
     * The context from the first call is the one kept; contexts passed in later calls are ignored.
     */
    public static TokenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(context);
                }
            }
        }
        return instance;
    }

    private TokenManager(Context context) {
        this.context = context;
        prefs = new Preferences(context);
        client = new AuthHttpRequest(context);
        client.setShowResult(debug);
        client.setShowErrorToast(debug);
        client.setCheckToken(false);
    }

    /**
     * 请求Token
     */
    public void requestToken() {
        requestToken(true, null);
    }

    /**
     * Always treated as an initial request. Without a login it uses the client-credential URL, and
     * a failure does not clear the stored token.
     */
    public void requestToken(final RequestListener listener) {
        requestToken(true, null, listener);
    }

    /**
     * 请求Token
     *
     * @param init         是否初始化，为true时认为refreshToken是无效的，直接重新请求token，否则用refreshToken刷新token
     * @param refreshToken 刷新token
     */
    public void requestToken(boolean init, String refreshToken) {
        requestToken(init, refreshToken, null);
    }

    /**
     * 请求Token
     *
     * @param init         是否初始化，为true时认为refreshToken是无效的，直接重新请求token，否则用refreshToken刷新token
     * @param refreshToken 刷新token
     */
    public void requestToken(final boolean init, String refreshToken, final RequestListener listener) {
        String url;
        // Being logged in wins over init: the password URL is used even when a refresh token was
        // given.
        if (LoginState.isLoginSucceed(prefs)) {
            url = ServerConfig.getPasswordTokenUrl(LoginState.getUser(prefs), LoginState.getPasssword(prefs));
        } else {
            if (init) {
                url = ServerConfig.getClientCredentialTokenUrl();
            } else {
                url = ServerConfig.getRefreshTokenUrl(refreshToken);
            }
        }
        client.performRequest(Method.GET, url, new RequestListener() {
            @Override
            public void onSuccess(int code, String json) {
                // The whole response body is stored as-is; checkToken and getToken parse it into
                // Token later, and the stored time is the base for isTokenExpired.
                prefs.setPrefString("PKEY_TOKEN_OBJECT", json);
                prefs.setPrefLong("PKEY_TOKEN_GET_TIME", System.currentTimeMillis());
                if (listener != null) {
                    listener.onSuccess(code, json);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (debug) LogManager.w("获取token失败或刷新token失败:" + code + "||error=" + error);
                if (listener != null) {
                    listener.onFailure(code, error);
                }
                // Only a failed refresh clears the token. checkToken then finds it empty and calls
                // requestToken(true, null), so a second failure stops there instead of clearing
                // and retrying again.
                if (!init) {
                    prefs.setPrefString("PKEY_TOKEN_OBJECT", "");
                    checkToken();
                }
            }
        });
    }

    /**
     * 检查token是否过期
     */
    public void checkToken() {
        // Malformed stored JSON ends in the catch below, which only logs; no new token is
        // requested in that case.
        try {
            String tokenObject = prefs.getPrefString("PKEY_TOKEN_OBJECT");
            if (TextUtils.isEmpty(tokenObject)) {
                if (debug) LogManager.i("token-->请求新的token");
                requestToken(true, null);
            } else {
                Token token = GsonUtils.fromJson(tokenObject, Token.class);
                // A Token with an empty access token is treated like missing data and replaced by
                // a fresh request, not a refresh.
                if (token != null && !TextUtils.isEmpty(token.getAccess_token())) {
                    if (isTokenExpired((token))) {
                        //token过期 刷新token
                        if (debug) LogManager.i("token-->token过期，刷新token");
                        requestToken(false, token.getRefresh_token());
                    } else {
                        if (debug) LogManager.i("token-->token正常");
                    }
                } else {
                    if (debug) LogManager.i("token-->存储的token数据为空，重新请求");
                    requestToken(true, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (debug) LogManager.w("token-->token返回数据格式不对");
        }
    }

    /**
     * 判断token是否过期
     */
    private boolean isTokenExpired(Token token) {
        if (token != null) {
            long getTime = prefs.getPrefLong("PKEY_TOKEN_GET_TIME");
            double expiresTime = token.getExpires_in() * 1000.0;  //token[毫秒]
            if (debug) LogManager.i("token请求时间：" + DateUtils.formatDateTimeChinese(getTime));
            // Example: expires_in 7200 gives 7,200,000 ms, and 0.7 of that is 5,040,000 ms, so the
            // token counts as expired 84 minutes after it was stored.
            return System.currentTimeMillis() - getTime > expiresTime * EXPIRE_RATIO;
        }
        return false;
    }

    /**
     * 获取token对象
     */
    public Token getToken() {
        // Returns null when nothing can be parsed; parsing exceptions are swallowed.
        Token token = null;
        try {
            String tokenObject = prefs.getPrefString("PKEY_TOKEN_OBJECT");
            token = GsonUtils.fromJson(tokenObject, Token.class);
        } catch (Exception e) {
        }
        return token;
    }


    /**
     * 获取AccessToken
     */
    public static String getAccessToken(Context context) {
        // Reads preferences through a new Preferences built from the given context, without
        // touching the singleton; returns "" only when no Token could be parsed.
        Token token = null;
        try {
            String tokenObject = new Preferences(context).getPrefString("PKEY_TOKEN_OBJECT");
            token = GsonUtils.fromJson(tokenObject, Token.class);
        } catch (Exception e) {
        }
        return token != null ? token.getAccess_token() : "";
    }

}
