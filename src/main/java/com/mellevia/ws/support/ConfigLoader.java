/*
 * Fetches server-side settings by key; the public constants are the keys. requestConfig parses the
 * response into CommonConfig, and requestConfigText hands over the raw body. Both go through
 * requestConfigInternal, which sends a GET through AuthHttpRequest to the URL built from the key.
 * The listener then chooses the path by which callback is non-null, and the text callback takes
 * precedence.
 */
package com.mellevia.ws.support;

import android.content.Context;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;

public class ConfigLoader {

    /**
     * success is false with a null config when the body parses to null or the request fails.
     */
    public interface ConfigCallback {
        void onConfig(boolean success, CommonConfig config);
    }

    public interface ConfigTextCallback {
        void onText(String text);
    }

    //积分商城是否开放及开放时间设置
    public static final String pointShopOpenTime = "pointshop.opentime";

    /**
     * Key strings are sent as written, so their exact spelling, including the hotailestate prefix,
     * must match the server's setting names.
     */
    public static final String hotelEstateOpenTime = "hotailestate.opentime";

    public static final String hotelEstateTime = "hotailestate.time";

    public static final String hotelEstateOrderMoreCount = "hotailestate.ordermorecount";

    public static final String hotelEstateCancelReason = "hotailestate.cancelreason";

    //订单成功页的图片
    public static final String orderSuccessPicUrl = "order.successPicUrl";

    //客服电话
    public static final String orderCustomerServiceCall = "order.custmerServiceCall";

    public static final String appSaveTicketBlock = "AppSaveTicket.block";

    public static final String appSaveWeshareCoinRule = "AppSaveWesharecoin.Rule";

    //活动规则
    public static final String appActiveRule = "AppActive.Rule";

    public static final String appBecomeMemberRule = "AppBecomeMember.Rule";

    public static final String appCancelOrderRule = "AppCaneleOrder.Rule";

    //兑换假期卡价格
    public static final String exchangeCardConfPrice = "ExchangeCardConf.Price";

    public static final String orderExchangeTour = "order.exchangeTour";

    public static final String pointsConfigPointsNum = "pointsConfig.pointsNum";

    //积分倍数
    public static final String pointsConfigMultiple = "pointsConfig.multiple";

    /**
     * 获取结果解析为CommonConfig
     *
     * @param context
     * @param key
     * @param callback
     */
    public static void requestConfig(Context context, String key, ConfigCallback callback) {
        // Passing null as the text callback selects the parsing path.
        requestConfigInternal(context, key, callback, null);
    }

    /**
     * 获取结果是直接的数据文本
     *
     * @param context
     * @param key
     * @param textCallback
     */
    public static void requestConfigText(Context context, String key, ConfigTextCallback textCallback) {
        // On this path the body is delivered unchanged on both success and failure.
        requestConfigInternal(context, key, null, textCallback);
    }

    public static void requestConfigInternal(final Context context,
                                             String key,
                                             final ConfigCallback callback,
                                             final ConfigTextCallback textCallback) {
        new AuthHttpRequest(context).performRequest(Method.GET,
                WeshareApiUrls.getCommonSettingUrl(key),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int status, String body) {
                        // Drops the result when the caller passed a null context.
                        if (context == null) return;
                        // If both callbacks are given, only textCallback is called.
                        if (textCallback != null) {
                            textCallback.onText(body);
                        } else {
                            try {
                                // A parse exception is caught and printed, and then neither
                                // callback fires for that request.
                                CommonConfig config = GsonUtils.fromJson(body, CommonConfig.class);
                                // A body that Gson turns into null is reported as success=false.
                                if (config == null) {
                                    if (callback != null) {
                                        callback.onConfig(false, config);
                                    }
                                } else if (callback != null) {
                                    callback.onConfig(true, config);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(int status, String body, ErrorInfo errorInfo) {
                        if (context == null) return;
                        // The text callback receives the error body, so a text consumer gets no
                        // separate failure signal.
                        if (textCallback != null) {
                            textCallback.onText(body);
                        } else {
                            callback.onConfig(false, null);
                        }
                    }
                });
    }
}
