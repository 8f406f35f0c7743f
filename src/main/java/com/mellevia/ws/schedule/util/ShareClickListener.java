/*
 * Click handler for one share target, set up from a schedule detail. The constructor copies the
 * share title, text, URL and first picture from the detail once. onClick then picks the channel by
 * ShareType: WeChat friend or moments through WeChatShare, or Sina and QQ through the Umeng
 * helper. For WeChat, the share type and URL are saved to preferences when the click happens. For
 * Sina and QQ, share points are added only when Umeng reports a result to shareListener.
 */
package com.mellevia.ws.schedule.util;

import android.content.Context;
import android.view.View;

import com.core.common.tool.Preferences;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;
import com.mellevia.ws.model.schedule.ShareType;
import com.mellevia.ws.wechat.WeChatShare;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.SharePointsHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享点击事件
 */
public class ShareClickListener implements View.OnClickListener {

    private ShareType shareType;

    private Context context;

    private UmengShareHelper shareHelper;

    private WeChatShare wechatShare;

    private String shareUrl;

    /**
     * Holds the first picture URL, or null when the detail has no pictures.
     */
    String imageUrl;

    private ScheduleDetailEntity detail;

    private String forwardTitle;

    private String forwardContent;

    private Preferences prefs;

    /**
     * The share data is read once here, so later changes to the detail object do not reach the
     * copied fields.
     */
    public ShareClickListener(Context context, ShareType shareType, ScheduleDetailEntity detail) {
        this.shareType = shareType;
        this.context = context;
        this.detail = detail;
        wechatShare = new WeChatShare(context);
        shareHelper = new UmengShareHelper(context);
        prefs = new Preferences(context);
        initShareData();
    }

    private void initShareData() {
        if (detail != null) {
            forwardTitle = detail.getForwordTitle();
            forwardContent = detail.getForwordContent();
            shareUrl = detail.getShareMUrl();
            // An empty picture list leaves imageUrl null, and that null is passed to WeChat and to
            // createImage as it is.
            if (detail.getPictures() != null && !detail.getPictures().isEmpty())
                imageUrl = detail.getPictures().get(0);
        }
    }

    @Override
    public void onClick(View v) {
        // A null shareType throws NullPointerException here, and enum values without a case do
        // nothing.
        switch (shareType) {
            case WECHATFRI:// 微信好友
                // The first argument is the only difference between the two WeChat cases: false
                // sends to a friend, and true below posts to moments.
                wechatShare.shareWebpageByExtension(false, shareUrl, imageUrl, forwardTitle, forwardContent, "SHARE_COUNT");
                // Saved right after the share call, with the same "hotailEstate" type that
                // shareListener uses for share points.
                prefs.setPrefString(AppKeys.shareType, "hotailEstate");
                prefs.setPrefString(AppKeys.shareUrl, shareUrl);
                break;
            case WECHATCIR:// 微信朋友圈
                wechatShare.shareWebpageByExtension(true, shareUrl, imageUrl, forwardTitle, forwardContent, "SHARE_COUNT");
                prefs.setPrefString(AppKeys.shareType, "hotailEstate");
                prefs.setPrefString(AppKeys.shareUrl, shareUrl);
                break;
            case SINA:
                // Umeng's share takes the content before the title, which is the reverse of the
                // WeChat call order.
                shareHelper.share(SHARE_MEDIA.SINA, forwardContent, forwardTitle, shareUrl, shareHelper.createImage(imageUrl), shareListener);
                break;
            case QQ:
                shareHelper.share(SHARE_MEDIA.QQ, forwardContent, forwardTitle, shareUrl, shareHelper.createImage(imageUrl), shareListener);
                break;
        }
    }

    /**
     * Only a completed share does anything here; cancel and error are ignored, so they add no
     * points.
     */
    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Adds points for the URL held at the moment the result arrives, with the same type
            // string the WeChat cases save.
            SharePointsHelper.addSharePoints(context, "hotailEstate", shareUrl);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

    };

}
