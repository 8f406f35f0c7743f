/*
 * Configures a WebView subclass with fixed settings and a JavaScript bridge as soon as it is
 * built: each of the four constructors calls initWebSettings after the superclass constructor.
 * Pages run with JavaScript and DOM storage on and file access off. Links that
 * ServerConfig.isOwnUrl accepts load inside this view, and any other link goes to an external
 * activity through an ACTION_VIEW intent. A JsBridge instance is exposed to page scripts under the
 * name "WSBridge".
 */
package com.mellevia.ws.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mellevia.ws.request.ServerConfig;
import com.mellevia.ws.web.JsBridge;

public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
        initWebSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebSettings();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseWebView(Context context, AttributeSet attrs, int defStyle, int privateDefStyle) {
        super(context, attrs, defStyle, privateDefStyle);
        initWebSettings();
    }


    /**
     * Runs once per constructor, after the superclass has set up the view, so getSettings returns
     * this view's own settings object.
     */
    private void initWebSettings() {
        final WebSettings settings = getSettings();
        // 默认编码
        settings.setDefaultTextEncodingName("utf-8");
        //设置双击变大、变小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 支持js
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        //设置是否允许webview使用File协议
        settings.setAllowFileAccess(false);
        //support zoom
        settings.setBuiltInZoomControls(true);
        // 是否支持Dom storage API，即HTML5本地存储
        settings.setDomStorageEnabled(true);

        // Database storage is enabled alongside DOM storage. The cache mode set next,
        // LOAD_NO_CACHE, makes every load go to the network instead of using cached responses.
        settings.setDatabaseEnabled(true);

        // 缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.setWebViewClient(new WebViewClient() {

            // Both branches return true, which tells the WebView the navigation is already
            // handled, so its default loading does not also run.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 站外链接交给浏览器打开，不带 WSBridge
                if (ServerConfig.isOwnUrl(url)) {
                    view.loadUrl(url);
                } else {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend,
                    Message resend) {
                // When a page that came from a POST is reloaded, the form data is always sent
                // again without asking the user.
                resend.sendToTarget();
            }

        });

        // The Handler is bound to the looper of the thread that runs the constructor.
        JsBridge jsBridge = new JsBridge(new Handler(), getContext());
        addJavascriptInterface(jsBridge, "WSBridge");
    }
}
