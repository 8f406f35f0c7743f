package com.mellevia.ws.request;

import android.content.Context;

/**
 * 旧名称，同 AuthHttpRequest
 */
public class HttpRequestProxy extends AuthHttpRequest {

    public HttpRequestProxy(Context context) {
        super(context);
    }
}
