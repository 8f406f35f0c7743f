/*
 * Static helpers around a WebView. They load an HTML fragment wrapped in a full page, hide a
 * progress bar when a page finishes, hand links to RouteDispatcher, and clear or tear down a view.
 * loadHtml sets the text encoding and wide-viewport overview mode before loadData. The wrapped
 * viewport meta tag and image rule then fit the content to the screen width.
 */
package com.mellevia.ws.format;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.mellevia.ws.R;
import com.mellevia.ws.web.RouteDispatcher;

public class WebViewHelper {

    public static void loadHtml(WebView mWebView, String text, String mimeType, String encoding) {
        if (mWebView == null) return;
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName(encoding);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.loadData(wrapHtml(text), mimeType, encoding);
    }

    public static void loadHtmlIfNotEmpty(Context context, WebView mWebView, String html) {
        // Null or empty html loads nothing and leaves the current content. The mime type and
        // encoding come from string resources.
        if (!TextUtils.isEmpty(html)) {
            loadHtml(mWebView, html, context.getString(R.string.webView_mimeType), context.getString(R.string.webView_encoding));
        }
    }

    public static void bindLoadingBar(WebView mWebView, final ProgressBar pb_inner) {
        // Hide the loading bar once the page has finished loading
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_inner.setVisibility(View.GONE);
            }
        });
    }

    private static String wrapHtml(String html) {
        // Images are capped at the page width with their aspect ratio kept, and user zoom is
        // turned off.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + html + "</body></html>";

    }

    public static void openLink(String url, Context context) {
        RouteDispatcher.openScheme(url, context);
    }


    public static void clearCacheAndHistory(WebView webView) {
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
        }
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            ViewGroup parent= (ViewGroup) webView.getParent();
            // The view is destroyed only after it is removed from a parent; a WebView with no
            // parent is left as it is.
            if(parent!=null){
                parent.removeView(webView);
                webView.removeAllViews();
                webView.destroy();
            }

        }
    }
}
