/*
 * Receives callbacks from the WeChat SDK after a share and finishes itself once the result is
 * handled. The SDK API hands both the launching intent and later intents to this handler, which
 * logs the outcome of each response. On success it broadcasts a share-ok intent. When the
 * transaction marks a counted share, it also awards share points using the share type and URL read
 * from preferences.
 */
package com.mellevia.ws.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.core.common.tool.LogManager;
import com.core.common.tool.Preferences;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.SharePointsHelper;
import com.mellevia.ws.wechat.WeChatShare;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends WBaseActivity implements IWXAPIEventHandler {

    private WeChatShare weChatShare;
    private Preferences preferences;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        weChatShare = new WeChatShare(context);
        weChatShare.getApi().handleIntent(getIntent(), this);
        preferences = new Preferences(context);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest request rather than
        // the one that started the activity.
        setIntent(intent);
        weChatShare.getApi().handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        LogManager.i("onReq");
    }

    @Override
    public void onResp(BaseResp resp) {

        LogManager.i("onResp, errCode = " + resp.errCode + "||getType=" + resp.getType() + "||openId=" + resp.openId + "||transaction=" + resp.transaction);

        String result;
        preferences = new Preferences(context);
        switch (resp.errCode) {
            case -4:
                result = "发送被拒绝";
                break;
            case -2:
                result = "发送取消";
                break;
            case 0:
                result = "发送成功";
                sendBroadcast(new Intent("AKEY_SHARE_OK"));
                // Only transactions whose text contains SHARE_COUNT earn points; other successful
                // shares only send the broadcast.
                if (resp.transaction.contains("SHARE_COUNT")) {
                    SharePointsHelper.addSharePoints(context, preferences.getPrefString(AppKeys.shareType), preferences.getPrefString(AppKeys.shareUrl));
                }
                break;
            default:
                result = "异常";
                break;
        }
        LogManager.i(result);

        finish();
    }
}
