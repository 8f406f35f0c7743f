/*
 * Opens URLs in WebViewActivity and normalizes URL strings; openModuleUrl builds a token-bearing
 * page URL and opens it through openWebView.
 */
package com.mellevia.ws.web;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.request.TokenManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

/**
 * Web相关工具类
 */
public class WebUtils {

    /**
     * A null or empty URL only logs a warning; otherwise the URL travels inside a WebInfo under
     * "IKEY_WEB_INFO".
     */
    public static void openWebView(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            LogManager.w("url is null");
        } else {
            Bundle bundle = new Bundle();

            WebInfo info = new WebInfo();
            info.setUrl(url);

            bundle.putParcelable("IKEY_WEB_INFO", info);
            ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
        }
    }


    /**
     * Trims the input first. A string already matching isHttpUrl is returned unchanged; anything
     * else is URL-decoded as UTF-8, e.g. "a%20b+c" becomes "a b c".
     */
    public static String decodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            url = url.trim();
            if (isHttpUrl(url))
                return url;
        }
        String result = null;
        try {
            result = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isHttpUrl(String url) {
        // The whole string must match: scheme http, https, ftp or file, then at least two allowed
        // characters, the last of which cannot be ".", ",", ";", ":", "!" or "?".
        final String urlPattern = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";

        Pattern pattern = Pattern.compile(urlPattern);

        return pattern.matcher(url).matches();
    }

    public static void openModuleUrl(Context context, String moduleID, String param) {
        String accessToken = TokenManager.getAccessToken(context);
        String pageUrl = ExchangeApiUrls.getVerificationCodePageUrl(accessToken, moduleID, param);
        WebUtils.openWebView(context, pageUrl);
    }
}
