/*
 * Opens a screen chosen by an action type string: the sign-in activity for check-in, a shareable
 * web page with fixed share text for submission and questionnaire actions, and a plain web page
 * for any other value. The shareable branches pass the URL inside a WebInfo parcelable, and the
 * plain branch passes it as a bare string.
 */
package com.mellevia.ws.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.mine.controller.SignInActivity;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.web.WebViewActivity;

public class ActionRouter {

    /**
     * 根据动作类型执行对应的跳转：
     * CHECKIN     打开签到页
     * SUBMISSION  以可分享网页打开投稿链接
     * QUESTION    以可分享网页打开问卷链接
     * 其他        以普通网页打开链接
     */
    public static void route(Context ctx, String actionType, String targetUrl) {
        // Matching is exact and case-sensitive, so a null or unknown actionType falls through to
        // the plain web branch, and so does a lower-case "checkin".
        if ("CHECKIN".equals(actionType)) {
            Intent intent = new Intent(ctx, SignInActivity.class);
            // With CLEAR_TOP, if a sign-in activity is already in the task, the activities above
            // it are finished instead of another copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityUtils.startNewActivity(ctx, intent);
        } else if ("SUBMISSION".equals(actionType)) {
            WebInfo webInfo = new WebInfo();
            webInfo.setIsShare(true);
            webInfo.setUrl(targetUrl);
            Bundle bundle =new Bundle();
            WebInfo.ShareInfo shareInfo=new WebInfo.ShareInfo();
            shareInfo.setTitle("快来tripnest晒游记，赚积分，商城好礼随心换！");
            shareInfo.setContent("投稿轻松赚积分，兑换商城众多好礼，包括度假屋一周体验在内哦");
            shareInfo.setImageUrl("http://cdn.example/upload/com/icon/lADOIBDcOGRk_100_100.jpg");
            // The page URL doubles as the shared link, so sharing points others to the same page
            // that was opened.
            shareInfo.setShareUrl(targetUrl);
            webInfo.setShareInfo(shareInfo);
            bundle.putParcelable("IKEY_WEB_INFO",webInfo);
            ActivityUtils.startNewActivity(ctx,WebViewActivity.class,bundle);
        } else if ("QUESTION".equals(actionType)) {//问卷活动
            WebInfo webInfo = new WebInfo();
            webInfo.setIsShare(true);
            webInfo.setUrl(targetUrl);
            Bundle bundle =new Bundle();
            WebInfo.ShareInfo shareInfo=new WebInfo.ShareInfo();
            shareInfo.setTitle("快来Tripnest答问卷得积分，度假屋体验都能换！");
            shareInfo.setContent("下载旅巢APP，注册会员成功后，即可直接获得500积分哦！答完问卷后，还能再获得500积分！~");
            shareInfo.setImageUrl("http://cdn.example/upload/website/survey_icon.jpg");
            shareInfo.setShareUrl(targetUrl);
            webInfo.setShareInfo(shareInfo);
            bundle.putParcelable("IKEY_WEB_INFO",webInfo);
            ActivityUtils.startNewActivity(ctx,WebViewActivity.class,bundle);
        } else {//普通链接
            Bundle bundle = new Bundle();
            // Non-share links travel under the "param" key as a bare string, not as a WebInfo.
            bundle.putString("param", targetUrl);
            ActivityUtils.startNewActivity(ctx, WebViewActivity.class, bundle);
        }
    }
}
