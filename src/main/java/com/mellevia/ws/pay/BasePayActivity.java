/*
 * Base for payment screens that pay through WeChat. pay checks that WeChat is installed and posts
 * the subclass's buildPayParams to the payment.v2.choosePaymentChannel method. It decodes the
 * returned order info into a WeixinPayReq and hands it to the WeChatShare helper created in
 * onCreateProxyPrepare. Subclasses learn the outcome through onPayResult: false once WeChat pay
 * has been launched, true when the server answers with the target error code. pay uses the helper
 * directly, so onCreateProxyPrepare must have run first.
 */
package com.mellevia.ws.pay;

import android.os.Bundle;
import android.text.TextUtils;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mall.PayOrderDetail;
import com.mellevia.ws.model.mall.WeixinPayReq;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.wechat.WeChatShare;

import java.util.Map;

/**
 * 支付基础页
 */
public abstract class BasePayActivity extends WBaseActivity {

    private WeChatShare weixinPayHelper;

    @Override
    public void onCreateProxyPrepare(Bundle savedInstanceState) {
        super.onCreateProxyPrepare(savedInstanceState);
        weixinPayHelper = new WeChatShare(context);
    }

    /**
     * 是否为0 元订单
     */
    public boolean isZeroAmount(String money) {

        try {

            // Any text that parses to zero counts, e.g. "0", "0.00" or "-0"; unparseable text such
            // as "abc" returns false.
            return Double.parseDouble(money) == 0;

        } catch (NumberFormatException e) {
            return false;
        }

    }

    /**
     * 支付
     */
    public void payNow() {
        // Starts payment without an extra callback, so the forwarding steps inside pay are
        // skipped.
        pay(null);
    }

    public void pay(final ResultCallback callback) {

        if (!weixinPayHelper.isWeChatInstalled()) {
            ToastUtils.show(context, "未安装微信");
            return;
        }

        showLoading("正在确认支付");

        // Error toasts from the request manager are turned off so that the error branch below
        // decides what to show.
        requestManager.setShowErrorToast(false);

        requestManager.request("payment.v2.choosePaymentChannel", Method.POST, WeshareApiUrls.getApiCenterUrl2(),
                buildPayParams(), new ResultCallback() {
            @Override
            public void onResult(int taskId, String methodName, String description, ResultInfo resultInfo) {
                dismissLoading();

                // When a caller's callback is given, it sees the raw result before the order info
                // is decoded or checked.
                if (callback != null) {
                    callback.onResult(taskId, methodName, description, resultInfo);
                }

                // The description is parsed in two steps: first into the results entity, whose
                // orderInfo is itself a JSON string, then that string into the WeChat order
                // fields; a null or empty result at either step stops here with a toast.
                PayOrderDetail.ResultsEntity payOrderDetail = GsonUtils.fromJson(description, PayOrderDetail
                        .ResultsEntity.class);

                if (payOrderDetail == null || TextUtils.isEmpty(payOrderDetail.getOrderInfo())) {

                    ToastUtils.show(context, "服务器返回空的支付数据");
                    LogManager.e("服务器返回空数据");

                    return;
                }

                PayOrderDetail.OrderInfo orderInfo = GsonUtils.fromJson(payOrderDetail.getOrderInfo(), PayOrderDetail
                        .OrderInfo.class);

                if (orderInfo == null) {

                    ToastUtils.show(context, "服务器返回空的支付数据");
                    LogManager.e("服务器返回空数据");

                    return;
                }

                ToastUtils.show(context, "正在跳转微信支付");

                WeixinPayReq request = new WeixinPayReq();
                request.setAppId(orderInfo.getAppid());
                request.setNonceStr(orderInfo.getNoncestr());
                request.setPackageValue(orderInfo.getPackageX());
                request.setPartnerId(orderInfo.getPartnerid());
                request.setSign(orderInfo.getSign());
                request.setTimeStamp(orderInfo.getTimestamp());
                request.setPrepayId(orderInfo.getPrepayid());

                LogManager.i("weixin pay = " + request.toString());

                weixinPayHelper.pay(request);

                // false tells the subclass that WeChat pay has been launched, not that it
                // succeeded.
                onPayResult(false);

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // 短暂等待后关闭当前页面
                finish();
            }

            @Override
            public void onResult(int taskId, String message, ResultInfo resultInfo) {
                dismissLoading();

                if (callback != null) {
                    callback.onResult(taskId, message, resultInfo);
                }

                // Only the target code (7023) reports a finished payment through
                // onPayResult(true); any other failure, including a null resultInfo, just shows
                // the message.
                if (resultInfo != null && isTargetErrorCode(resultInfo.getCode())) {

                    onPayResult(true);

                } else {
                    ToastUtils.show(context, message);
                }
            }
        });

    }

    public boolean isTargetErrorCode(String code) {
        // The literal comes first in the comparison, so a null code returns false. Subclasses can
        // override this to choose a different code.
        return "7023".equals(code);
    }

    /**
     * 传入 true：服务器返回 7023 时；传入 false：已发起微信支付时
     *
     * @param isFinish 是否因 7023 结束支付
     */
    public abstract void onPayResult(boolean isFinish);

    public abstract Map<String, String> buildPayParams();
}
