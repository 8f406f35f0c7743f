/*
 * Connects a WebView page to the share popup and the page header. onCreateProxy must run first: it
 * builds the WeChat and Umeng helpers, the popup and a ShareHandler, and registers a JsInterface
 * under "WSBridge" that posts to that handler. When the WebInfo enables sharing, the header's
 * share icon opens the popup with the WebInfo's fixed share data. Otherwise the popup shares the
 * per-platform data last sent by the page, which the handler stores in mJsShare before showing the
 * popup. Handler what 1 updates the header title.
 */
package com.mellevia.ws.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.core.common.tool.ToastUtils;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.mellevia.ws.R;
import com.mellevia.ws.home.view.SharePopupWindow;
import com.mellevia.ws.model.JsShare;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.wechat.WeChatShare;
import com.mellevia.ws.widget.HeadView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class ShareWebHelp {
    private Activity context;
    private HeadView headView;
    private WeChatShare weiXinApi;
    private UmengShareHelper mUmengShareApi;
    /**
     * Share data last received from the page; null until ShareHandler stores it.
     */
    JsShare mJsShare;
    private ShareHandler mShareHandler;
    private SharePopupWindow mSharePopupWindow;

    public ShareWebHelp(Activity context) {
        this.context = context;

    }

    public void onCreateProxy(final WebInfo info, HeadView headView, WebView webView) {
        this.headView = headView;
        weiXinApi = new WeChatShare(context);
        mUmengShareApi = new UmengShareHelper(context);
        mShareHandler = new ShareHandler(context);
        mSharePopupWindow = new SharePopupWindow(context);
        webView.addJavascriptInterface(new JsInterface(mShareHandler, context), "WSBridge");//添加js监听 这样html就能调用客户端
        if (info != null && info.isShare()) {
            headView.setDrawableRightBackGround(R.mipmap.ic_share);
            headView.setRightImagListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSharePopupWindow.showAtBottom();
                    // The listener is set each time the icon is tapped and captures info, so every
                    // choice shares the same title, content, image and link from its share info.
                    mSharePopupWindow.setShareListener(new SharePopupWindow.ShareListener() {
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
        mSharePopupWindow.setShareListener(new SharePopupWindow.ShareListener() {
            @Override
            public void onShare(SharePopupWindow.Type type) {
                if (mJsShare == null) {
                    ToastUtils.show(context, "暂无分享数据");
                } else {
                    // Each platform picks its own slot in the arrays the page sent: WECHAT_FRIEND
                    // 0, WECHAT_CIRCLE 1, QQ 2, SINA 3. Choosing QQ uses titles[2], subTitles[2],
                    // imageUrls[2] and links[2].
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
                    String title = mJsShare.getTitles()[index];
                    String content = mJsShare.getSubTitles()[index];
                    String imgUrl = mJsShare.getImageUrls()[index];
                    String url = mJsShare.getLinks()[index];
                    share(type, title, content, imgUrl, url);
                }

            }
        });
    }


    private void share(SharePopupWindow.Type type, String title, String content, String imgUrl, String url) {
        // The two WeChat targets differ only in the boolean passed to shareWebpage, true for
        // WECHAT_CIRCLE; QQ and Sina go through Umeng with the image URL turned into a share
        // image.
        switch (type) {
            case WECHAT_FRIEND:
                weiXinApi.shareWebpage(false, url, imgUrl, title, content);
                break;
            case WECHAT_CIRCLE:
                weiXinApi.shareWebpage(true, url, imgUrl, title, content);
                break;
            case QQ:
                mUmengShareApi.share(SHARE_MEDIA.QQ, content, title, url,
                        mUmengShareApi.createImage(imgUrl), null);
                break;
            case SINA:
                mUmengShareApi.share(SHARE_MEDIA.SINA, content, title, url,
                        mUmengShareApi.createImage(imgUrl), null);
                break;
        }

    }



    public class ShareHandler extends Handler {
        /**
         * When the activity has been collected, share data is still stored but the popup is not
         * shown.
         */
        WeakReference<Activity> mActivity;

        public ShareHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Resetting the listener makes the popup read the newly stored mJsShare; a
                    // message without a "share" entry leaves it null, so a choice then shows the
                    // no-data toast.
                    mJsShare = msg.getData().getParcelable("share");
                    if (mActivity.get() != null) {
                        shareFromData();
                        mSharePopupWindow.showAtBottom();
                    }
                    break;
                case 1:
                    String title = msg.getData().getString("title");
                    // Uses the HeadView saved in onCreateProxy.
                    headView.setTitle(title);
                    break;
            }

        }
    }



}
