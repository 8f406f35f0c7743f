package com.mellevia.ws.request;

import android.content.Context;
import android.text.TextUtils;

import com.core.common.request.ErrorInfo;
import com.core.common.request.HttpRequest;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 上传文件：multipart/form-data POST，每个文件为一个 "file" 字段，表单参数为普通字段，
 * 带请求头 Authorization: Bearer access_token。结果在请求线程回调。
 */
public class FileUploader {
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final OkHttpClient client = new OkHttpClient();

    public static void uploadFile(Context context, String path, String url, RequestListener2 listener) {
        upload(context, null, Collections.singletonList(path), url, listener);
    }

    static void upload(Context context, final Map<String, String> params, final List<String> paths,
                       final String url, final RequestListener2 listener) {
        final String accessToken = TokenManager.getAccessToken(context.getApplicationContext());
        HttpRequest.mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                    }
                }
                if (paths != null) {
                    for (String path : paths) {
                        File file = new File(path);
                        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                    }
                }
                com.squareup.okhttp.Request.Builder request = new com.squareup.okhttp.Request.Builder()
                        .url(url)
                        .post(builder.build());
                if (!TextUtils.isEmpty(accessToken)) {
                    request.header("Authorization", "Bearer " + accessToken);
                }
                int code = -1;
                String result = null;
                boolean successful = false;
                try {
                    Response response = client.newCall(request.build()).execute();
                    code = response.code();
                    result = response.body().string();
                    successful = response.isSuccessful();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (listener == null) {
                    return;
                }
                if (successful) {
                    listener.onSuccess(code, result);
                } else {
                    ErrorInfo errorInfo = null;
                    try {
                        errorInfo = GsonUtils.fromJson(result, ErrorInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (errorInfo == null) {
                        errorInfo = new ErrorInfo();
                    }
                    if (TextUtils.isEmpty(errorInfo.getMessage())) {
                        errorInfo.setMessage(TextUtils.isEmpty(result) ? HttpRequest.NO_RESPONSE : result);
                    }
                    listener.onFailure(code, errorInfo.getMessage(), errorInfo);
                }
            }
        });
    }
}
