/*
 * Hosts the mall as a web page. The decoded special-offers URL loads into a BaseWebView when the
 * network is up; otherwise a reload panel appears, and its refresh button retries through the same
 * network check. Links the page opens are routed by prefix and host: app links, phone numbers and
 * off-site pages go to other activities, while own-site pages stay in the view. The page title
 * fills the header.
 */
package com.mellevia.ws.tab2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.LogManager;
import com.core.common.utils.NetWorkUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.ServerConfig;
import com.mellevia.ws.tab.controller.TabBaseFragment;
import com.mellevia.ws.view.BaseWebView;
import com.mellevia.ws.web.WebUtils;

public class TabMallV2Fragment extends TabBaseFragment {

    @Bind(R.id.wv_web)
    BaseWebView webView;
    @Bind(R.id.ll_reload)
    LinearLayout ll_reload;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Decoded once in onCreateViewProxy, before setupWebView; onReload reuses the decoded value.
     */
    String url = ApiUrls.getSpecialOffersPageUrl();

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mall_v2);
        url = WebUtils.decodeUrl(url);
        setupWebView();
    }

    @OnClick(R.id.btn_refresh)
    void onReload(){
        // A failed check shows the reload panel again instead of loading.
        if (checkNetwork()) {
            webView.loadUrl(url);
        }
    }

    /**
     * 检查网络
     */
    public boolean checkNetwork() {
        // Each call shows or hides the reload panel as a side effect, so callers update the UI
        // just by asking.
        if (!NetWorkUtils.isNetworkAvailable(context)) {
            ll_reload.setVisibility(View.VISIBLE);
            return false;
        } else {
            ll_reload.setVisibility(View.GONE);
            return true;
        }
    }

    public void setupWebView() {
        // isLoad is inherited. When it is false, nothing loads until a refresh tap, but the
        // clients below are still installed.
        if (checkNetwork() && isLoad) {
            webView.loadUrl(url);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogManager.i(url);
                // If no activity resolves the app link, control falls through to return false and
                // the WebView tries to load the link itself.
                if (url.startsWith("app://weshare")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                } else if (url.startsWith("tel:")) {
                    // Hands the number to the dialer; the activity holding the tabs stays open.
                    startActivity(new Intent("android.intent.action.VIEW", Uri .parse(url)));
                    return true;
                } else if (!ServerConfig.isOwnUrl(url)) {
                    // 站外链接交给浏览器打开，不带 WSBridge
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    // Returning false keeps own-site navigation inside this WebView.
                    super.shouldOverrideUrlLoading(view, url);
                }
                return false;
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                // Always resends the form data without asking, so reloading a page reached by a
                // post repeats the post.
                resend.sendToTarget();
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles can arrive after unbind, when tv_title is null.
                if (tv_title != null) {
                    tv_title.setText(title);
                }
            }
        });

    }

    @Override
    public void setSelectedId(String id) {

    }

    @Override
    public void onDestroy() {
        // Releases the WebView through WebViewHelper first, then lets the inherited teardown run.
        WebViewHelper.destroyWebView(webView);
        super.onDestroy();
    }
}
