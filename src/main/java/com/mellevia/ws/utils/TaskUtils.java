/*
 * Routes a points task to a screen chosen by actionType. CHECKIN opens SignInActivity. SUBMISSION
 * and QUESTION open WebViewActivity with a WebInfo that enables sharing. Any other value opens
 * WebViewActivity with only the URL. The two share branches build WebInfo in the same steps and
 * differ only in the share title, content and image.
 */
package com.mellevia.ws.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.mine.controller.SignInActivity;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.web.WebViewActivity;

public class TaskUtils {

    /**
     * 积分任务跳转
     */
    public static void detalTask(Context context, String actionType, String targetUrl) {
        // actionType picks the target. targetUrl is the page URL for SUBMISSION and QUESTION, and is
        // passed as "param" otherwise.
        if ("CHECKIN".equals(actionType)) {
            Intent intent = new Intent(context, SignInActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP makes Android bring an existing SignInActivity in the task
            // to the top, closing the activities above it, instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityUtils.startNewActivity(context, intent);
        } else if ("SUBMISSION".equals(actionType)) {
            WebInfo webInfo = new WebInfo();
            webInfo.setIsShare(true);
            webInfo.setUrl(targetUrl);
            Bundle bundle = new Bundle();
            WebInfo.ShareInfo shareInfo = new WebInfo.ShareInfo();
            shareInfo.setTitle("快来weshare晒游记，赚积分，商城好礼随心换！");
            shareInfo.setContent("投稿轻松赚积分，兑换商城众多好礼，包括度假屋一周体验在内哦");
            shareInfo.setImageUrl("http://cdn.example/upload/com/icon/lADOIBDcOGRk_100_100.jpg");
            // The shared link is the same targetUrl that the page loads.
            shareInfo.setShareUrl(targetUrl);
            webInfo.setShareInfo(shareInfo);
            // The share branches pass the URL inside a Parcelable under "IKEY_WEB_INFO", while the
            // fallback branch passes it as a plain string under "param".
            bundle.putParcelable("IKEY_WEB_INFO", webInfo);
            ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
        } else if ("QUESTION".equals(actionType)) {
            WebInfo webInfo = new WebInfo();
            webInfo.setIsShare(true);
            webInfo.setUrl(targetUrl);
            Bundle bundle = new Bundle();
            WebInfo.ShareInfo shareInfo = new WebInfo.ShareInfo();
            shareInfo.setTitle("快来Weshare答问卷得积分，度假屋体验都能换！");
            shareInfo.setContent("下载我享度假APP，注册会员成功后，即可直接获得500积分哦！答完问卷后，还能再获得500积分！~");
            shareInfo.setImageUrl("http://cdn.example/upload/website/survey_icon.jpg");
            shareInfo.setShareUrl(targetUrl);
            webInfo.setShareInfo(shareInfo);
            bundle.putParcelable("IKEY_WEB_INFO", webInfo);
            ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
        } else {
            // Any other actionType, null included, opens a plain web page with no share info.
            Bundle bundle = new Bundle();
            bundle.putString("param", targetUrl);
            ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
        }
    }


}
