/*
 * Uploads image files as multipart form posts from the HttpRequest thread pool, using its own
 * OkHttpClient. The list version only logs the outcome. The single-file version executes the call
 * synchronously and reports success or failure, with an ErrorInfo, to a RequestListener2.
 */
package com.core.common.request;

import android.util.Log;

import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ImageUpload {
    /**
     * Every part is labelled image/png, whatever the file actually contains.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType
            .parse("image/png");
    /**
     * This is a separate client, so the timeouts and cache configured in OkHttpRequest do not
     * apply to uploads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void upload(final List<String> paths, final String url){

        // The pool thread only builds the body and enqueues the call; OkHttp then runs it on its
        // own threads, so the pool thread is freed immediately.
        HttpRequest.mThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
                // Each path becomes a part named file with the same filename imageName; an empty
                // list leaves the builder with no parts, and MultipartBuilder.build then throws on
                // the pool thread.
                for (String path : paths){
                    builder.addFormDataPart("file", "imageName",
                            RequestBody.create(MEDIA_TYPE_PNG,
                                    new File(path)));
                }

                RequestBody requestBody= builder.build();

                com.squareup.okhttp.Request okRequest = new com.squareup.okhttp.Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build();

                client.newCall(okRequest).enqueue(new Callback() {

                    @Override
                    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                        LogManager.w("request = "+request.urlString());
                        LogManager.w("e.getLocalizedMessage() = " + e.getLocalizedMessage());

                    }

                    @Override
                    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
                        // string() reads the whole body and closes it, which releases the
                        // connection.
                        LogManager.i("response = " + response.body().string());

                    }
                });
            }
        });

    }

    /**
     * Unlike the list version, the call runs synchronously on the pool thread, so the listener is
     * called from that thread.
     */
    public static void upload(final String path, final String url, final RequestListener2 requestListener){
        LogManager.i("path="+path);
        HttpRequest.mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                RequestBody requestBody = new MultipartBuilder()
                        .type(MultipartBuilder.FORM)
                        .addFormDataPart("file","imageName",
                                RequestBody.create(MEDIA_TYPE_PNG, new File(path))).build();

                com.squareup.okhttp.Request okRequest = new com.squareup.okhttp.Request.Builder()
                        .url(url)
                        .header("Authorization","Bearer YOUR_ACCESS_TOKEN")
                        .post(requestBody)
                        .build();

                com.squareup.okhttp.Response response = null;
                try {
                    response = client.newCall(okRequest).execute();
                    // Without a listener, the body is closed unread so the connection can be
                    // released.
                    if (requestListener == null && response != null) {
                        response.body().close();
                    }
                    if (requestListener != null) {
                        if (response == null) {
                            ErrorInfo errorInfo = new ErrorInfo();
                            errorInfo.setMessage("请求超时,请重新再试");
                            requestListener.onFailure(-1, "请求超时,请重新再试", errorInfo);
                        } else {
                            int responseCode = response.code();
                            // The status is read first, and string() consumes the body, so the
                            // body can be read only once.
                            String result = response.body().string();
                            if (response.isSuccessful()) {
                                requestListener.onSuccess(responseCode, result);
                            } else {
                                ErrorInfo errorInfo = null;
                                try {
                                    // Unlike HttpRequest, a parsed ErrorInfo does not replace
                                    // result: the listener still gets the raw body as its message
                                    // argument.
                                    errorInfo = GsonUtils.fromJson(result, ErrorInfo.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogManager.w(Log.getStackTraceString(e));
                                } finally {
                                    // If parsing failed or returned null, the raw body becomes the
                                    // ErrorInfo message, so the listener never gets a null
                                    // ErrorInfo.
                                    if (errorInfo == null) {
                                        errorInfo = new ErrorInfo();
                                        errorInfo.setMessage(result);

                                    }
                                }
                                requestListener.onFailure(responseCode, result, errorInfo);

                            }
                        }
                    }
                }catch (IOException e) {
                    // On an IOException such as a timeout or no network, the listener is told
                    // of the failure.
                    e.printStackTrace();
                    // Code -1 with a fixed retry message marks transport failures, keeping them
                    // apart from HTTP status codes.
                    if (requestListener != null) {
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setMessage("请求超时,请重新再试");
                        requestListener.onFailure(-1, "请求超时,请重新再试", errorInfo);
                    }
                }
            }
        });

    }


}
