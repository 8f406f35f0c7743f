/*
 * Opens the web screen for a URL. An empty or null URL only logs a warning; otherwise the URL is
 * wrapped in a WebInfo under "IKEY_WEB_INFO" and WebViewActivity is started.
 */
package com.mellevia.ws.web;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.mellevia.ws.model.WebInfo;

public class WebHelper {

    public static void startWebView(Context context, String url) {
        if(TextUtils.isEmpty(url)){
            LogManager.w("url is null");
            return;
        }
        Bundle bundle = new Bundle();
        WebInfo webInfo = new WebInfo();
        webInfo.setUrl(url);
        bundle.putParcelable("IKEY_WEB_INFO", webInfo);
        ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);

    }
}
