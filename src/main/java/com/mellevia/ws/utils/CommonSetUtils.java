/*
 * Fetches one server setting by key and reports it through a callback. requestConfig builds the
 * setting URL from the key and sends a GET through HttpRequestProxy. It parses the response body
 * into a CommonConfig through GsonUtils and calls the listener from whichever proxy callback
 * fires.
 */
package com.mellevia.ws.utils;

import android.content.Context;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.request.HttpRequestProxy;
import com.mellevia.ws.request.RequestApi;

public class CommonSetUtils {

	/**
	 * 体验增加留言数量
	 */
	public static final String H_ORDERMORECOUNT = "hotailestate.ordermorecount";
	/**
	 * 体验开放时间
	 */
	public static final String H_OPENTIME = "hotailestate.opentime";
	/**
	 * 体验取消原因
	 */
	public static final String H_CANCELREASON = "hotailestate.cancelreason";
	/**
	 * 体验当前时间
	 */
	public static final String H_TIME = "hotailestate.time";
	/**
	 * 商城兑换时间
	 */
	public static final String OPENTIME = "pointshop.opentime";

	/**
	 * isSuccessful is true only when the body parsed to a non-null CommonConfig; whenever it is
	 * false, the config argument is null.
	 */
	public interface ConfigListener {

		public void onConfig(boolean isSuccessful, CommonConfig commonConfig);
	}

	public static void requestConfig(Context context, String key, final ConfigListener listener) {
		HttpRequestProxy request = new HttpRequestProxy(context);
		final String url = RequestApi.getCommonSettingUrl(key);
		request.performRequest(Method.GET, url, new RequestListener2() {

			@Override
			public void onSuccess(int code, String content) {
				CommonConfig commonConfig = GsonUtils.fromJson(content, CommonConfig.class);
				// A null parse result is reported as a failure instead of being passed on as a
				// success.
				if (commonConfig == null) {
					listener.onConfig(false, commonConfig);
				} else {
					listener.onConfig(true, commonConfig);
				}
			}

			@Override
			public void onFailure(int code, String message, ErrorInfo errorInfo) {
				// The error code, message and ErrorInfo are dropped, so the listener cannot tell a
				// request error from an unparsable body.
				listener.onConfig(false, null);
			}
		});

	}
}
