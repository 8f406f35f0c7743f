/*
 * Opens a web page whose address comes from the server. The intent's "param" extra is an activity
 * ID: it is sent in a GET request, and the reply's url field is loaded into the inherited WebView.
 * The base class's automatic load is switched off before its setup runs, so the page stays blank
 * until the reply arrives. Refresh asks for the info again until it has been received, and after
 * that reloads the fetched page.
 */
package com.mellevia.ws.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.widget.LoadingDialog2;

/**
 * 活动页
 */
public class ActiveWebActivity extends BaseWebActivity {

    private String activityId;
    private ActivityInfo activityInfo;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {

        // Must be set before super.onCreateProxy, because setupWebView reads autoLoadUrl there;
        // left true, the base would try to load the activity ID itself as a page.
        autoLoadUrl = false;
        super.onCreateProxy(savedInstanceState);

        activityId = getIntent().getStringExtra("param");
        // A missing or empty ID shows a toast and closes the page; the return skips the request.
        if (TextUtils.isEmpty(activityId)) {
            ToastUtils.show(context, "活动ID为空");
            finish();
            return;
        }

        LoadingDialog2.showDialog(context, "正在加载");
        requestActivityInfo();
    }

    @Override
    void onReload() {
        // Until the activity info arrives, url still holds the activity ID, so refresh asks for the info again.
        if (activityInfo != null) {
            super.onReload();
        } else if (checkNetwork()) {
            LoadingDialog2.showDialog(context, "正在加载");
            requestActivityInfo();
        }
    }

    private void requestActivityInfo() {

        requestManager.performRequest(Method.GET, ApiUrls.getWakeUrl(activityId), new RequestListener2() {

            @Override
            public void onSuccess(int statusCode, String content) {

                // The dialog is dismissed on both success and failure; failure shows no toast and
                // leaves activityInfo null, so the next refresh requests again.
                LoadingDialog2.dismissDialog(context);

                try {
                    // A parse exception is caught and printed here, and the null check below still
                    // reports the failure.
                    activityInfo = GsonUtils.fromJson(content, ActivityInfo.class);
                    loadActivityUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // GsonUtils gives null for a body that does not parse.
                if (activityInfo == null) {
                    ToastUtils.show(context, "活动信息加载失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg, ErrorInfo errorInfo) {
                LoadingDialog2.dismissDialog(context);
            }
        });

    }

    private void loadActivityUrl() {

        if (activityInfo != null) {
            // Posted to the UI thread because WebView calls must run there; storing url here is
            // what lets the base onReload reload the fetched page.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    url = activityInfo.getUrl();
                    webView.loadUrl(url);
                }
            });
        }
    }

    /**
     * Gson target for the reply; only its url field is read.
     */
    public static class ActivityInfo {
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
