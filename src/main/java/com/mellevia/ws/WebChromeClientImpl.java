package com.mellevia.ws;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page title in the head view of a {@link WebViewActivity} that was opened without a
 * title of its own.
 */
public class WebChromeClientImpl extends WebChromeClient {

    private WebViewActivity activity;

    public WebChromeClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!activity.hasTitle && activity.headView != null) {
            activity.headView.setTitle(title);
        }
    }
}
