/*
 * Turns the library's Request objects into OkHttp calls and runs them synchronously on one client
 * with 10-second connect and read timeouts. performRequest picks the body, maps the method, copies
 * the headers and records the built request for cancellation. It then converts the OkHttp reply
 * into a Response. cancelRequest and cancelAllRequest both set a shared flag that callers read
 * through isCancelRequest.
 */
package com.core.common.request;

import android.text.TextUtils;
import android.util.Log;

import com.core.common.tool.LogManager;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OkHttpRequest implements ICommonRequest {
    /**
     * Every built request is appended here while holding this object's monitor; entries are
     * removed only when cancelAllRequest clears the list.
     */
    protected List<com.squareup.okhttp.Request> mOkRequestList = new ArrayList<com.squareup.okhttp.Request>();

    private com.squareup.okhttp.Request okRequest;

    public boolean isShowLog = false;

    /**
     * Both cancel methods set this to true, and nothing here sets it back to false.
     */
    protected boolean isCancel = false;

    public final static int TIME_OUT = 10000;
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of disk cache.
     */
    public final static int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024;
    public static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType
            .parse("text/x-markdown; charset=utf-8");
    public OkHttpClient mOkHttpClient;

    public OkHttpRequest() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        mOkHttpClient.setReadTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
    }

    public void setHeadCache(String dir) {
        // The cache lives in a HttpResponseCache subfolder of dir, and only calls made after this
        // are served through it.
        File httpCacheDirectory = new File(dir, "HttpResponseCache");
        Cache cache = new Cache(httpCacheDirectory,
                HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
        mOkHttpClient.setCache(cache);
    }

    @Override
    public Response performRequest(Request request) {
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder();
        // The body is built for every method, but the GET branch discards it.
        RequestBody requestBody = getRequestBody(request);

        if (isShowLog) {
            LogManager.i("request --->" + request.getMethod() + "||" + request.getUrl());
            if (!TextUtils.isEmpty(request.getJson())) {
                LogManager.i("request --->commit json=" + request.getJson());
            }
            if (request.getForm() != null) {
                LogManager.i("request --->commit form=" + request.getForm().toString());
            }
        }

        // A method outside the four cases is logged and the builder keeps its default, GET; a null
        // method throws NullPointerException here, before the try below.
        switch (request.getMethod()) {
            case GET:
                builder.get();
                break;
            case POST:
                builder.post(requestBody);
                break;
            case PUT:
                builder.put(requestBody);
                break;
            case DELETE:
                builder.delete(requestBody);
                break;
            default:
                LogManager.w("not support : " + request.getMethod());
                break;
        }

        addHeads(builder, request.getHeads());

        Response response = new Response();
        try {
            // okRequest holds only the most recently built request, so cancelRequest reaches only
            // that one; this call runs its own request, which another thread may already have
            // replaced in okRequest.
            com.squareup.okhttp.Request call = okRequest = builder.url(request.getUrl()).build();
            // This uses the same lock that cancelAllRequest holds, so the list is not modified
            // while it is being iterated and cleared.
            synchronized (this) {
                mOkRequestList.add(call);
            }

            // Blocks until the reply arrives or until a timeout or cancellation raises
            // IOException.
            com.squareup.okhttp.Response okResponse = mOkHttpClient.newCall(call).execute();

            LogManager.i("response==null ? " + (okResponse == null));
            if (okResponse == null) {
                response.setIsSuccessful(false);
                response.setResult("请求超时,请重新再试");
            } else {
                int responseCode = okResponse.code();
                // string() reads the entire body into memory and closes it.
                String result = okResponse.body().string();
                response.setCode(responseCode);
                response.setIsSuccessful(okResponse.isSuccessful());
                response.setResult(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogManager.w(Log.getStackTraceString(e));
            response.setIsSuccessful(false);
        }
        return response;
    }

    @Override
    public void cancelRequest() {
        // Only the request currently held in okRequest is cancelled, but the flag makes callers
        // drop every result they check after this.
        isCancel = true;
        if (okRequest != null) {
            mOkHttpClient.cancel(okRequest);
        }
    }

    @Override
    public boolean isCancelRequest() {
        return isCancel;
    }

    @Override
    public synchronized void cancelAllRequest() {
        isCancel = true;
        if (mOkHttpClient != null) {
            for (com.squareup.okhttp.Request request : mOkRequestList) {
                if (request != null) {
                    mOkHttpClient.cancel(request);
                }
            }
            // Clearing after cancelling drops the tracked references, so the list starts empty
            // again.
            mOkRequestList.clear();
        }
    }

    public void addHeads(com.squareup.okhttp.Request.Builder builder,
                         Map<String, String> heads) {
        if (heads != null) {
            Iterator<String> iterator = heads.keySet().iterator();
            while (iterator.hasNext()) {
                String name = iterator.next();
                // header() replaces any earlier value for that name, so each key contributes
                // exactly one header.
                builder.header(name, heads.get(name));
            }
        }

    }

    public RequestBody getRequestBody(Request request) {
        RequestBody body;
        // The body is non-empty JSON first, then a non-empty form, otherwise the JSON literal {};
        // for example, json "" with an empty form map sends {} as application/json.
        if (!TextUtils.isEmpty(request.getJson())) {
            body = RequestBody.create(MEDIA_JSON, request.getJson());
        } else if (request.getForm() != null && !request.getForm().isEmpty()) {
            FormEncodingBuilder formBuilder = new FormEncodingBuilder();
            Map<String, String> form = request.getForm();
            if (form != null) {
                Iterator<String> iterator = form.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    formBuilder.add(key, form.get(key));
                }
            }
            body = formBuilder.build();
        } else {
            body = RequestBody.create(MEDIA_JSON, "{}");
        }
        return body;
    }

}
