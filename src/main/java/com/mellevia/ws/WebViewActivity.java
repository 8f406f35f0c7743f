/*
 * Shows a web page under a header view. On creation it sets the layout, then reads a title and URL
 * from the launching intent's extras and shows the title in the header when it is non-empty. It
 * then configures the WebView's settings and loads the URL.
 */
package com.mellevia.ws;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.core.common.base.BaseActivity;
import com.mellevia.ws.widget.HeadView;

public class WebViewActivity extends BaseActivity {

    private String url;

    @Bind(R.id.hv_head)
    HeadView headView;
    @Bind(R.id.wv_web)
    WebView webView;
    String title;

    /**
     * Set only when the extras carry a non-empty title; otherwise it stays false.
     */
    boolean hasTitle;
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG");
            if (!TextUtils.isEmpty(title)) {
                hasTitle=true;
                headView.setTitle(title);
            }
            url =bundle.getString("IKEY_TO_WEBVIEW_ACTIVITY_URL_FLAG");
        }
        // Runs even when there are no extras, in which case url stays null.
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // Wide viewport together with overview mode zooms out pages laid out wider than the screen
        // so they fit.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // LOAD_DEFAULT: 根据cache-control决定是否从网络上取数据
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);

        webView.setWebChromeClient(new WebChromeClientImpl(this));
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClientImpl(this));


    }



    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The layout must be set first, since readIntentExtras uses headView and webView.
        setContentView(R.layout.web_view_common_activity);
        readIntentExtras();
    }



}
