/*
 * Thin entry points onto RequestSigner. The plain variants go through signWithAuthToken, and the
 * keyed variants go through buildTokenJson with the caller's key. The no-params forms pass null as
 * params, leaving how an empty request is built to RequestSigner.
 */
package com.mellevia.ws.support;

import android.content.Context;

import com.mellevia.ws.model.NameValuePair;

import java.util.List;

public class RequestHelper {

    public static String buildParamRequest(Context context, String methodName, List<NameValuePair> params) {
        return RequestSigner.signWithAuthToken(context, methodName, params);
    }

    public static String buildKeyedRequest(Context context, String key, String methodName, List<NameValuePair> params) {
        return RequestSigner.buildTokenJson(context, key, methodName, params);
    }

    public static String buildRequest(Context context, String methodName) {
        return RequestSigner.signWithAuthToken(context, methodName, null);
    }


    public static String buildKeyedRequestNoParams(Context context, String key, String methodName) {
        return RequestSigner.buildTokenJson(context, key, methodName, null);
    }


}
