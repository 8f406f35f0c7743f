/*
 * Receives WeChat payment results and sends the user to a success screen chosen by the payment
 * type stored in preferences. Intents from creation and from onNewIntent both pass through the SDK
 * API to onResp. If the PKEY_CONFIRM_PAY flag is set, the response is ignored. Otherwise a type 5
 * response with error code 0 notifies the application, shows a toast, opens the screen for the
 * stored type and clears that type, while error code -2 and other codes only show a toast. The
 * activity finishes after every response.
 */
package com.mellevia.ws.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.MyApplication;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mall.controller.OrderPaySuccessActivity;
import com.mellevia.ws.mine.controller.RechargeActivity;
import com.mellevia.ws.pay.PayHuanYouBiSuccessV2Activity;
import com.mellevia.ws.pay.PayPlatformCostSuccessActivity;
import com.mellevia.ws.pay.PayYearCardSuccessActivity;
import com.mellevia.ws.schedule.controller.HolidayOrderPaySuccessActivity;
import com.mellevia.ws.wechat.WeChatShare;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends WBaseActivity implements IWXAPIEventHandler {

    /**
     * Values read from PKEY_PAY_TYPE in onResp; each one selects the screen opened after a
     * successful payment.
     */
    public static final int PAY_TYPE_ORDER = 0; // 订单支付
    public static final int PAY_TYPE_HOLIDAY = 1; // 假期计划
    public static final int PAY_TYPE_PLATFORM_COST = 2; // 平台使用费
    public static final int PAY_TYPE_HUANYOUBI = 3; // 充值欢游币
    public static final int PAY_TYPE_YEAR_CARD = 4; // 购买年卡
    public static final int PAY_TYPE_RECHARGE = 5; // 充值

    private WeChatShare weChatShare;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        weChatShare = new WeChatShare(context);
        weChatShare.getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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

        // When this flag is set, the response is dropped before any toast or navigation, and the
        // stored pay type stays in place.
        if (mPreferences.getPrefBoolean("PKEY_CONFIRM_PAY", false)) {
            finish();
            return;
        }
        if (resp.getType() == 5) { // 支付回调
            if (resp.errCode == 0) { // 成功
                MyApplication.onPaySuccess();

                ToastUtils.show(context, "支付成功");

                // A missing pay type falls back to order payment; a stored value outside 0 to 5
                // opens no screen but is still removed below.
                switch (mPreferences.getPrefInteger("PKEY_PAY_TYPE", PAY_TYPE_ORDER)) {
                    case PAY_TYPE_ORDER:
                        startActivity(new Intent(context, OrderPaySuccessActivity.class));
                        break;
                    case PAY_TYPE_HOLIDAY:
                        startActivity(new Intent(context, HolidayOrderPaySuccessActivity.class));
                        break;
                    case PAY_TYPE_PLATFORM_COST:
                        startActivity(new Intent(context, PayPlatformCostSuccessActivity.class));
                        break;
                    case PAY_TYPE_HUANYOUBI:
                        startActivity(new Intent(context, PayHuanYouBiSuccessV2Activity.class));
                        break;
                    case PAY_TYPE_YEAR_CARD:
                        startActivity(new Intent(context, PayYearCardSuccessActivity.class));
                        break;
                    case PAY_TYPE_RECHARGE:
                        startActivity(new Intent(context, RechargeActivity.class));
                        break;
                }
                // After the type is cleared, a later payment that stores no type falls back to
                // order payment.
                mPreferences.remove("PKEY_PAY_TYPE");

            } else if (resp.errCode == -2) { // 用户取消
                ToastUtils.show(context, "支付取消");
            } else {
                ToastUtils.show(context, "支付失败");
            }
        }

        finish();
    }
}
