/*
 * Fetches a JSON array over HTTP GET through HttpRequestProxy, parses it into a list of
 * CouponDescriptionEntity and delivers the result through the ResultListener callback. On success
 * the body is parsed with Gson; a parse error is caught and printed so the listener still fires,
 * then with null. On request failure the listener also gets null, so a null result stands for both
 * cases.
 */
package com.mellevia.ws.mall.utils;

import android.content.Context;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.model.mall.CouponDescriptionEntity;
import com.mellevia.ws.request.HttpRequestProxy;

import java.util.List;

public class RequestDescriptionUtil {
    /**
     * A new proxy is created for each call; mListener may be null, in which case the result is
     * dropped.
     */
    public static void requestDesc(Context mContext, String url, final ResultListener mListener) {
        HttpRequestProxy mRequestProxy = new HttpRequestProxy(mContext);
        mRequestProxy.performRequest(Method.GET, url, new RequestListener2() {
            @Override
            public void onSuccess(int code, String result) {
                List<CouponDescriptionEntity> mDescs = null;
                try {
                    mDescs = GsonUtils.fromJson(result, new TypeToken<List<CouponDescriptionEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                if (mListener != null) {
                    mListener.onResult(mDescs);
                }
            }

            @Override
            public void onFailure(int code, String error, ErrorInfo errorInfo) {
                if (mListener != null) {
                    mListener.onResult(null);
                }
            }
        });
    }

    public interface ResultListener {
        void onResult(List<CouponDescriptionEntity> descriptions);
    }
}
