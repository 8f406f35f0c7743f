/*
 * Stand-in for the old WeChat SDK (the WeChat client can't be had here). The client counts as
 * installed and supporting every API level the app checks. A payment request is answered
 * cancelled (errCode -2, type 5: nothing is paid) and a share request sent (errCode 0, type 2);
 * the answer goes, as the client would send it, to the app's <package>.wxapi.WXPayEntryActivity
 * or <package>.wxapi.WXEntryActivity, started with an intent whose extras handleIntent turns
 * back into onResp. Sign-in is not offered: any other request is refused (sendReq false).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext());
    }

    private static class StandInApi implements IWXAPI {
        private static final String EXTRA_TYPE = "wxapi_resp_type";
        private static final String EXTRA_ERR_CODE = "wxapi_resp_errcode";
        private static final String EXTRA_TRANSACTION = "wxapi_resp_transaction";
        private static final int TYPE_SEND_MESSAGE = 2;
        private static final int TYPE_PAY = 5;
        private static final int ERR_OK = 0;
        private static final int ERR_USER_CANCEL = -2;

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof PayReq) {
                answer("WXPayEntryActivity", TYPE_PAY, ERR_USER_CANCEL, req.transaction);
            } else if (req instanceof SendMessageToWX.Req) {
                answer("WXEntryActivity", TYPE_SEND_MESSAGE, ERR_OK, req.transaction);
            } else {
                return false;
            }
            return true;
        }

        private void answer(String activity, int type, int errCode, String transaction) {
            final Intent intent = new Intent()
                    .setClassName(context, context.getPackageName() + ".wxapi." + activity)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_TYPE, type)
                    .putExtra(EXTRA_ERR_CODE, errCode)
                    .putExtra(EXTRA_TRANSACTION, transaction);
            // Shares are sent from a pool thread; the client answers on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            final int type = intent.getIntExtra(EXTRA_TYPE, 0);
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return type;
                }
            };
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_OK);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
