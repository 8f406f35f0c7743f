/*
 * Connects a WebView page to a share popup and to WeChat and Umeng sharing. init must run first:
 * it builds the share tools, the popup and a WebMessageHandler, which it registers with the
 * WebView through a JsBridge named "WSBridge". Share content comes either from the WebInfo given
 * to init or from JsShare data that the page sends as message 0. The handler stores that data in
 * shareData together with a JS callback name. When a Umeng share reports a result or an
 * "AKEY_SHARE_OK" broadcast arrives, the stored callback is called in the page.
 */
package com.mellevia.ws.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.home.view.SharePopupWindow;
import com.mellevia.ws.model.JsShare;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.wechat.WeChatShare;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class WebShareHelper {

    private Activity activity;

    private HeadView headView;

    private WeChatShare wechatShare;

    private UmengShareHelper umShareHelper;

    private WebView webView;

    private WebMessageHandler handler;

    private SharePopupWindow sharePopup;

    /**
     * Name of a page JavaScript function, set by message 0 and called with no arguments once a
     * share completes.
     */
    private String jsCallback;

    /**
     * Null until the page sends share data; while null, choosing a target in the popup only shows
     * a toast.
     */
    private JsShare shareData;

    public WebShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must be called before the other methods here, since it assigns the webView, headView,
     * handler and popup they rely on.
     */
    public void init(final WebInfo info, HeadView headView, WebView webView) {
        this.webView = webView;
        this.headView = headView;

        wechatShare = new WeChatShare(activity);
        umShareHelper = new UmengShareHelper(activity);
        handler = new WebMessageHandler(activity);

        sharePopup = new SharePopupWindow(activity);

        webView.addJavascriptInterface(new JsBridge(handler, activity), "WSBridge");

        // With share info in WebInfo, the header button shares that fixed content. Otherwise the
        // popup listener reads page-supplied shareData, which stays empty until message 0.
        if (info != null && info.isShare()) {
            headView.setDrawableRightBackGround(R.mipmap.ic_share);
            headView.setRightImagListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePopup.showAtBottom();
                    sharePopup.setShareListener(new SharePopupWindow.ShareListener() {
                        @Override
                        public void onShare(SharePopupWindow.Type type) {
                            share(type, info.getShareInfo().getTitle(), info.getShareInfo().getContent(), info.getShareInfo().getImageUrl(), info.getShareInfo().getShareUrl());
                        }
                    });
                }
            });
        } else {
            shareFromData();
        }
    }

    private void shareFromData() {
        sharePopup.setShareListener(new SharePopupWindow.ShareListener() {
            @Override
            public void onShare(SharePopupWindow.Type type) {
                if (shareData == null) {
                    ToastUtils.show(activity, "暂无分享数据");
                } else {
                    // Fixed index order is friend 0, circle 1, QQ 2, Sina 3. Each of the four
                    // JsShare arrays is read at this index, so the page must list its entries in
                    // that order.
                    int index = -1;

                    switch (type) {
                        case WECHAT_FRIEND:
                            index = 0;
                            break;
                        case WECHAT_CIRCLE:
                            index = 1;
                            break;
                        case QQ:
                            index = 2;
                            break;
                        case SINA:
                            index = 3;
                            break;
                    }

                    String title = shareData.getTitles()[index];
                    String shareTitle = shareData.getSubTitles()[index];
                    String shareIcon = shareData.getImageUrls()[index];
                    String shareUrl = shareData.getLinks()[index];

                    share(type, title, shareTitle, shareIcon, shareUrl);
                }
            }
        });
    }

    /**
     * Used when the page asks for a header button; each click shows the popup and re-sets its
     * listener so it reads the latest shareData.
     */
    private void showHeadShareButton() {
        headView.setDrawableRightBackGround(R.mipmap.ic_share);
        headView.setRightImagListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.showAtBottom();
                shareFromData();
            }
        });
    }

    /**
     * WeChat targets go through WeChatShare, with true for the circle. QQ and Sina go through
     * Umeng, which receives the subtitle before the title and is the only path given
     * shareListener.
     */
    private void share(SharePopupWindow.Type type, String title, String shareTitle, String shareIcon, String shareUrl) {
        switch (type) {
            case WECHAT_FRIEND:
                wechatShare.shareWebpageByExtension(false, shareUrl, shareIcon, title, shareTitle);
                break;
            case WECHAT_CIRCLE:
                wechatShare.shareWebpageByExtension(true, shareUrl, shareIcon, title, shareTitle);
                break;
            case QQ:
                umShareHelper.share(SHARE_MEDIA.QQ, shareTitle, title, shareUrl, umShareHelper.createImage(shareIcon), shareListener);
                break;
            case SINA:
                umShareHelper.share(SHARE_MEDIA.SINA, shareTitle, title, shareUrl, umShareHelper.createImage(shareIcon), shareListener);
                break;
        }
    }


    /**
     * Only onResult runs the JS callback; errors and cancels are ignored.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            invokeJsCallback();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Skipped when no callback name is stored or before init has set webView; loading a
     * "javascript:" URL runs the function inside the page.
     */
    private void invokeJsCallback() {
        if (!TextUtils.isEmpty(jsCallback) && webView != null) {
            LogManager.i("调用js中的方法:" + jsCallback);
            webView.loadUrl("javascript:" + jsCallback + "()");
        }
    }

    /**
     * Must be paired with unregisterShareReceiver; unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    public void registerShareReceiver() {
        activity.registerReceiver(shareReceiver, new IntentFilter("AKEY_SHARE_OK"));
    }

    public void unregisterShareReceiver() {
        activity.unregisterReceiver(shareReceiver);
    }

    BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            invokeJsCallback();
        }
    };


    /**
     * Being a non-static inner class, it writes the outer helper's fields directly. The
     * no-argument Handler constructor binds it to the looper of the thread that calls init, and
     * the weak reference only gates the share branch.
     */
    public class WebMessageHandler extends Handler {

        WeakReference<Activity> activityRef;

        public WebMessageHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0://分享
                    // Both values replace any earlier ones, so the latest page request decides
                    // what the next share sends and which callback runs.
                    shareData = msg.getData().getParcelable("share");
                    jsCallback = msg.getData().getString("callback");

                    if (activityRef.get() != null) {
                        // Either adds a header share button for later use or opens the popup at
                        // once.
                        if (shareData.isShowHeadShareBtn()) {
                            showHeadShareButton();
                        } else {
                            shareFromData();
                            sharePopup.showAtBottom();
                        }
                    }
                    break;
                case 1:
                    // Unlike case 0, this runs without checking whether the activity is still
                    // alive.
                    String title = msg.getData().getString("title");
                    headView.setTitle(title);
                    break;
            }
        }
    }

}
