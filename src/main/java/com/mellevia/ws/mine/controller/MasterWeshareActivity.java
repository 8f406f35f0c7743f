/*
 * Shows one web page in a WebView. onCreateProxy sets the layout and then calls setupWebView,
 * which enables JavaScript, zoom and storage, loads a fixed address, and installs a client that
 * blocks later navigation.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;

public class MasterWeshareActivity extends WBaseActivity {
    @Bind(R.id.wv_master_weshare)
    WebView webViewMaster;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_master_weshare);

        setupWebView();

    }

    private void setupWebView() {
        WebSettings settings = webViewMaster.getSettings();
        // With a wide viewport and overview mode together, the page is scaled to fit the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);

        webViewMaster.setWebChromeClient(new WebChromeClient());

        webViewMaster.loadUrl("https://www.baidu.com");

        // Returning true tells the WebView the app has handled the URL, so links tapped inside the
        // page do not navigate. The direct loadUrl call above is not affected.
        webViewMaster.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }
}
