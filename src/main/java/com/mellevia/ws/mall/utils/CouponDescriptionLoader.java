/*
 * Fetches a list of coupon descriptions with an authenticated GET request and passes the parsed
 * list to a callback supplied by the caller. loadCoupons hands an anonymous RequestListener2 to
 * AuthHttpRequest. On success the listener parses the JSON body with Gson into
 * CouponDescriptionEntity items; on failure it reports null. The callback is the only way the
 * result comes back, and it may be null.
 */
package com.mellevia.ws.mall.utils;

import android.content.Context;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.model.mall.CouponDescriptionEntity;
import com.mellevia.ws.request.AuthHttpRequest;

import java.util.List;

/**
 * 优惠券描述加载包装类
 */
public class CouponDescriptionLoader {

    /**
     * 加载优惠券
     * @param context
     * @param url 获取优惠券的URL
     * @param callback 获取优惠券后的回调
     */
    public static void loadCoupons(Context context, String url, final CouponCallback callback)
    {
        AuthHttpRequest request = new AuthHttpRequest(context);
        request.performRequest(Method.GET, url, new RequestListener2() {
            @Override
            public void onSuccess( int code, String json )
            {
                // Stays null if parsing throws, so the callback gets null both for unparseable
                // JSON and for a failed request.
                List coupons = null;
                try
                {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson can
                    // build CouponDescriptionEntity elements for the list.
                    coupons = GsonUtils.fromJson(json, new TypeToken<List<CouponDescriptionEntity>>(){}.getType());
                }
                catch( Exception e )
                {
                    try
                    {
                        e.printStackTrace();
                    }
                    catch( Exception e1 )
                    {
                        e1.printStackTrace();
                    }
                }

                // A null callback is allowed; the result is then dropped.
                if( callback != null )
                    callback.onCouponsLoaded(coupons);
            }

            @Override
            public void onFailure( int statusCode, String error_msg, ErrorInfo errorInfo)
            {
                // The status code, message and ErrorInfo are not passed on; the caller only sees
                // null.
                if( callback != null )
                    callback.onCouponsLoaded(null);

            }
        });
    }

    /**
     * Receives the parsed list, or null when the request failed or the body could not be parsed.
     */
    public interface CouponCallback
    {
        void  onCouponsLoaded( List<CouponDescriptionEntity> couponDescriptionList );
    }
}
