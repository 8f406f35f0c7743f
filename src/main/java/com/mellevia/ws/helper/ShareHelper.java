/*
 * Opens a bottom share popup and sends the chosen target to one of two sharing back ends. WeChat
 * friend and moments go through WeChatShare, while QQ and Sina go through the Umeng helper. The
 * constructor builds both back ends once per helper. Each showSharePopup call creates a fresh
 * popup and replaces the stored one.
 */
package com.mellevia.ws.helper;

import android.app.Activity;

import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.mellevia.ws.home.view.SharePopupWindow;
import com.mellevia.ws.wechat.WeChatShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareHelper {
	private Activity activity;
    private WeChatShare wechatShare;
    private UmengShareHelper mediaShare;
    private SharePopupWindow sharePopup;
    public ShareHelper(Activity activity) {
        this.activity = activity;
        wechatShare = new WeChatShare(activity);
        mediaShare = new UmengShareHelper(activity);
    }
    
    public void showSharePopup(final String title, final String content, final String url, final String imageUrl) {
        sharePopup = new SharePopupWindow(activity);
        sharePopup.showAtBottom();
        sharePopup.setShareListener(new SharePopupWindow.ShareListener() {
            @Override
            public void onShare(SharePopupWindow.Type type) {
                // The listener captures the four strings, so every target picked from this popup
                // shares the same title, content, link and image.
                shareTo(type, title, content, url, imageUrl);
            }
        });
    }
    
    private void shareTo(SharePopupWindow.Type type, final String title, final String content, final String url, final String imageUrl) {
        switch (type) {
        case QQ:
            // The Umeng call takes content before title and an image built by createImage from
            // url, with imageUrl passed as its own argument.
            mediaShare.share(SHARE_MEDIA.QQ, content, title, imageUrl, mediaShare.createImage(url), null);
            break;
        case WECHAT_CIRCLE:
            // The boolean picks the WeChat destination: true here for WECHAT_CIRCLE, false below
            // for WECHAT_FRIEND.
            wechatShare.shareWebpage(true,  imageUrl, url, title, content);
            break;
        case WECHAT_FRIEND:
            wechatShare.shareWebpage(false,  imageUrl, url, title, content);
            break;
        case SINA:
            mediaShare.share(SHARE_MEDIA.SINA, content, title, imageUrl, mediaShare.createImage(url), null);
            break;
        }
    }
}
