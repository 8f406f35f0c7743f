/*
 * Sends requests through the inherited AuthHttpRequest and turns each response into ResultCallback
 * calls. Each request first has its URL turned into a keyed request by RequestHelper, optionally
 * with parameters taken from a map, while the plain url is kept for the listener. ResultListener
 * uses that url to pick this call's part of the response and parses it into ResultInfo. It then
 * reports success, a server-side failure, a format error or a transport failure, and shows a toast
 * for the middle two when error toasts are enabled.
 */
package com.mellevia.ws.request.callback;

import android.content.Context;
import android.text.TextUtils;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResultRequest extends AuthHttpRequest implements ResultRequestApi {

    public ResultRequest(Context context) {
        super(context);
    }

    @Override
    public void request(final String url, final Method method, final String param, final ResultCallback callback) {
        // keyUrl only feeds the keyed request. Just keyedRequest is sent, while the bare url goes
        // to the listener to locate the response part.
        String keyUrl = RequestHelper.buildRequest(context, url);
        String keyedRequest = RequestHelper.buildKeyedRequestNoParams(context, keyUrl, url);
        doRequest(url, method, param, keyedRequest, callback);
    }

    private void doRequest(final String url, final Method method, final String param, String
            keyedRequest, final ResultCallback callback) {
        // param and keyedRequest go to the client; the listener receives only url and callback.
        super.performRequest(method, param, keyedRequest, prepareListener(url, callback));
    }

    @Override
    public void request(final String url, final Method method, final String param,
                        final Map<String, String> map, final ResultCallback callback) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // Entries keep the map's iteration order; a null map throws NullPointerException here.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            nameValuePairs.add(new NameValuePair(entry.getKey(), entry.getValue()));
        }
        String keyUrl = RequestHelper.buildParamRequest(context, url, nameValuePairs);
        String keyedRequest = RequestHelper.buildKeyedRequest(context, keyUrl, url, nameValuePairs);
        doRequest(url, method, param, keyedRequest, callback);
    }

    private ResultListener prepareListener(String url, ResultCallback callback) {
        // Each request gets its own listener, so an answer reaches the callback of its own request.
        ResultListener listener = new ResultListener();
        listener.setUrl(url);
        listener.setCallback(callback);
        return listener;
    }

    public class ResultListener implements RequestListener2 {
        private ResultCallback callback;
        private String url;

        public void setCallback(ResultCallback callback) {
            this.callback = callback;
        }

        private void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void onSuccess(int statusCode, String json) {
            // With a non-empty url, the part of the response keyed by that url is read, and
            // "results" is then read from inside that part.
            if (!TextUtils.isEmpty(url)) {
                String jsonString = JsonUtils.getJsonString(url, json);
                String jsonResults = JsonUtils.getJsonString("results", jsonString);
                ResultInfo result = GsonUtils.fromJson(jsonString, ResultInfo.class);
                if (result != null) {
                    if (result.isIsSuccess()) {
                        if (callback != null) {
                            // On success the whole raw response is passed as msg, together with
                            // the extracted results text.
                            callback.onResult(statusCode, json, jsonResults, result);
                        }
                    } else {
                        if (callback != null) {
                            // A server-reported failure sends a null msg; the server's message in
                            // result.getMsg() is only shown as a toast.
                            callback.onResult(statusCode, null, result);
                        }
                        if (isErrorToastShown()) {
                            ToastUtils.show(context, result.getMsg());
                        }
                    }
                } else {
                    if (isErrorToastShown()) {
                        ToastUtils.show(context, "服务器传输数据格式错误");
                    }
                    if (callback != null) {
                        callback.onResult(statusCode, "服务器传输数据格式错误", null);
                    }
                }

            } else {
                // With no url nothing is parsed: the raw response comes back as msg, with null
                // results and info.
                if (callback != null) {
                    callback.onResult(statusCode, json, null, null);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String message, ErrorInfo info) {
            if (callback != null) {
                callback.onResult(statusCode, message, null);
            }
        }
    }
}
