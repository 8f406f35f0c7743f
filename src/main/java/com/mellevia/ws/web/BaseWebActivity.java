/*
 * Hosts one web page under a header bar. onCreateProxy sets the layout, reads the target URL and
 * title options from the intent, hands the views and WebInfo to a share helper, and then
 * configures and loads the WebView. The url and titleFixed fields decide what is loaded and
 * whether page titles may replace the header text; subclasses change them, or autoLoadUrl, around
 * their call to super. Link clicks are routed: share links and tel: numbers go to other
 * activities, outside links go to the browser, and the server's own links load in place. A network
 * check shows or hides a reload panel and gates the first load and every refresh.
 */
package com.mellevia.ws.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.utils.NetWorkUtils;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.request.ServerConfig;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.widget.HeadView;

public class BaseWebActivity extends WBaseActivity {

    /**
     * Package-private so the view binder can assign these fields.
     */
    @Bind(R.id.hv_head)
    HeadView headView;
    @Bind(R.id.wv_web)
    WebView webView;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.ll_reload)
    LinearLayout ll_reload;
    /**
     * 是否自动加载 url
     */
    protected boolean autoLoadUrl = true;

    /**
     * Starts as the "param" extra, is replaced by a non-empty WebInfo url, and is then decoded
     * before loading.
     */
    protected String url;
    @Deprecated
    protected String title;
    /**
     * True once the intent supplies a title; it stops page titles from overwriting the header.
     */
    protected boolean titleFixed;

    /**
     * Created in onCreateProxy; its share receiver is unregistered in onDestroy.
     */
    WebShareHelper webHelper;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {

        // Set first, because every later step uses the layout's views.
        setContentView(R.layout.web_view_common_activity);

        // Keeps the keyboard hidden on entry and resizes the window when it opens, so page inputs
        // stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        EventReporter.reportEvent(context, TrackingIds.enterActivityCount);

        initIntentExtras();

        // Runs after both sources have set url, so a WebInfo url is decoded too.
        url = WebUtils.decodeUrl(url);

        webHelper = new WebShareHelper(context);
        webHelper.registerShareReceiver();
        // webInfo was read by initIntentExtras just before this and may be null.
        webHelper.init(webInfo, headView, webView);

        // Last step, because it may load url.
        setupWebView();


    }

    private void initIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A non-empty title fixes the header; a WebInfo title read below can replace it.
            title = bundle.getString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG");
            if (!TextUtils.isEmpty(title)) {
                titleFixed = true;
                headView.setTitle(title);
            }

            url = bundle.getString("param");
        }

        readWebInfo();

        // The header's back button steps back through page history first and closes only when none
        // is left; only this path calls beforeFinish, onBackPressed does not.
        headView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    beforeFinish();
                    finish();
                }
            }
        });
    }

    public void setupWebView() {
        LogManager.i("url=" + url + "||title=" + title);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false); //设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setAllowFileAccess(false); //不允许访问本地文件
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Every load fetches from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (headView != null && !titleFixed) {
                    headView.setTitle(title);
                }
            }
        });

        // If offline, checkNetwork has already shown the reload panel, and the page stays empty
        // until refresh.
        if (checkNetwork() && autoLoadUrl){
            webView.loadUrl(url);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogManager.i(url);

                // Sent to an activity in CATEGORY_ALTERNATIVE; if none resolves, the method falls
                // through to return false and the WebView handles the link itself.
                if (url.startsWith("app://weshare")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                } else if (url.startsWith("tel:")) {
                    // Opens the number with ACTION_VIEW and also closes this page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    finish();
                    return true;
                } else if (!ServerConfig.isOwnUrl(url)) {
                    // 站外链接交给浏览器打开，不带 WSBridge
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    // Own-server links reach the final return false, so the WebView loads them in
                    // place.
                    super.shouldOverrideUrlLoading(view, url);
                }

                return false;
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                // Resends form data without asking the user, e.g. when reloading a page that came
                // from a POST.
                resend.sendToTarget();
            }
        });
    }

    /**
     * 检测 网络
     */
    public boolean checkNetwork() {
        // Besides answering, it shows the reload panel when offline and hides it when online.
        if (!NetWorkUtils.isNetworkAvailable(context)) {
            ll_reload.setVisibility(View.VISIBLE);
            return false;
        } else {
            ll_reload.setVisibility(View.GONE);
            return true;
        }
    }

    @OnClick(R.id.btn_refresh)
    void onReload() {

        if (checkNetwork()) {
            // Reloads url as currently held, so a subclass that replaced url reloads the new page.
            webView.loadUrl(url);
        }

    }

    /**
     * Parcelable read from the "IKEY_WEB_INFO" extra; null when none was supplied. The header
     * listeners below read it when clicked.
     */
    WebInfo webInfo;

    private void readWebInfo() {

        Intent intent = getIntent();
        if (intent != null) {
            webInfo = intent.getExtras().getParcelable("IKEY_WEB_INFO");

            if (webInfo != null) {

                if (!TextUtils.isEmpty(webInfo.getUrl())) {
                    // A non-empty WebInfo url overrides the "param" extra.
                    url = webInfo.getUrl();
                }

                if (!TextUtils.isEmpty(webInfo.getTitle())) {
                    titleFixed = true;
                    headView.setTitle(webInfo.getTitle());
                }

                if (webInfo.isShare()) {
                    headView.setDrawableRightBackGround(R.mipmap.ic_share);
                }

                // A non-zero icon resource replaces the share icon set just above.
                if (webInfo.getRightResId() != 0) {
                    headView.setDrawableRightBackGround(webInfo.getRightResId());
                }

                if (!TextUtils.isEmpty(webInfo.getRightTitle())) {
                    headView.setRightText(webInfo.getRightTitle());
                    headView.setRightTextListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (webInfo.getTarget() != null) {
                                ActivityUtils.startNewActivity(context, webInfo.getTarget());
                            }

                        }
                    });
                }

                // In share mode this does nothing; otherwise it opens the target only when a
                // custom icon was given.
                headView.setRightImagListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!webInfo.isShare()) {
                            if (webInfo.getRightResId() != 0 && webInfo.getTarget() != null) {
                                ActivityUtils.startNewActivity(context, webInfo.getTarget());
                            }
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideActivitySoftInput(context);
    }

    @Override
    protected void onDestroy() {

        // The WebView is torn down before super.onDestroy, and the share receiver is released
        // after it.
        WebViewHelper.destroyWebView(webView);

        super.onDestroy();

        webHelper.unregisterShareReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share helper, so a share flow that returns here can
        // finish.
        UmengShareHelper.onActivityResult(context, requestCode, resultCode, data);
    }

    /**
     * Makes the container visible before appending, so callers need not.
     */
    public void addView(View view) {
        ll_container.setVisibility(View.VISIBLE);
        ll_container.addView(view);
    }
}
