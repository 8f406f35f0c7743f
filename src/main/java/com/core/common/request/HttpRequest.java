/*
 * Runs HTTP calls on a shared three-thread pool and reports the outcome to a listener. The shorter
 * performRequest overloads pass null for missing JSON or form and funnel into one of two full
 * versions. Each full version checks connectivity, then builds a Request from the method, URL,
 * current headers and either JSON or form data. It hands that Request to the ICommonRequest
 * created in the constructor. After the blocking call returns, the cancel flag, an optional
 * interceptor and the isShowResult and isShowErrorToast flags decide what is logged, toasted and
 * passed on. The RequestListener2 version also turns error bodies into an ErrorInfo.
 */
package com.core.common.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.NetWorkUtils;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpRequest implements IHttpRequest {
    public boolean isShowResult = true;
    public boolean isShowErrorToast = true;
    /**
     * Static, so every HttpRequest and ImageUpload queues on the same three threads; a fourth
     * concurrent request waits until one of them finishes.
     */
    public static ExecutorService mThreadPool = Executors.newFixedThreadPool(3);
    /**
     * Fallback message used on the RequestListener2 path when a failed response carries no text.
     */
    public static String NO_RESPONSE = "请求服务器，无响应";
    private Context context;
    public Map<String, String> heads;

    protected ICommonRequest mCommonRequest;
    protected IInterceptor mIInterceptor;

    public HttpRequest(Context context) {
        // The application context is kept, so queued work holds no reference to an activity.
        this.context = context.getApplicationContext();
        // There is one ICommonRequest per instance, so its cancel flag and request list are shared
        // by every call made through this HttpRequest.
        mCommonRequest = new OkHttpRequest();
    }

    public void setInterceptor(IInterceptor interceptor) {
        mIInterceptor = interceptor;
    }

    @Override
    public void performRequest(final Method method, final String url, RequestListener requestListener) {
        performRequest(method, url, null, null, requestListener);
    }

    @Override
    public void performRequest(final Method method, final String url, final String json, RequestListener requestListener) {
        performRequest(method, url, json, null, requestListener);
    }

    @Override
    public void performRequest(final Method method, final String url, final Map<String, String> form, RequestListener requestListener) {
        performRequest(method, url, null, form, requestListener);
    }

    @Override
    public void performRequest(final Method method, final String url, final String json, final Map<String, String> form, final RequestListener requestListener) {
        // Everything below runs on a pool thread, so the caller returns at once and listener
        // callbacks arrive off the main thread.
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Without a connection, no request is built and the listener gets the fixed code
                // -400 with the network-error text.
                if (!NetWorkUtils.isNetworkAvailable(context)) {
                    if (isShowErrorToast) {
                        ToastUtils.show(context, "网络异常，请检查网络");
                    }
                    if (requestListener != null) {
                        requestListener.onFailure(-400, "网络异常，请检查网络");
                    }
                } else {
                    Request request = new Request();
                    // Headers are read when the task runs, not when performRequest is called, so a
                    // setHeads call in between changes this request.
                    request.setHeads(getHeads());
                    request.setMethod(method);
                    request.setUrl(url);

                    // JSON takes precedence: passing both a non-empty json string and a form sends
                    // only the JSON.
                    if (!TextUtils.isEmpty(json)) {
                        request.setJson(json);
                    } else if (form != null) {
                        request.setForm(form);
                    }
                    LogManager.i("request--> : " + request.toString());

                    // Blocks this pool thread until the request layer returns; the OkHttpRequest
                    // set in the constructor always returns a non-null Response.
                    Response response = mCommonRequest.performRequest(request);
                    if (isShowResult) {
                        LogManager.i("result--> : " + response.toString());
                    }

                    // The flag is checked only after the call returns, so a response that comes
                    // back once cancelRequest or cancelAllRequest has run is logged but never
                    // delivered.
                    if (mCommonRequest.isCancelRequest()) {
                        LogManager.w("cancel request");
                    } else {
                        boolean isTokenFailed = false;
                        // The interceptor sees every non-cancelled response; if onInterceptorCode
                        // returns true, the listener is not called, though onInterceptorMessage
                        // still runs.
                        if (mIInterceptor != null) {
                            isTokenFailed = mIInterceptor.onInterceptorCode(response.getCode());

                            mIInterceptor.onInterceptorMessage(response.getResult());
                        }

                        if (requestListener != null && !isTokenFailed) {
                            String result = response.getResult();
                            if (response.isSuccessful()) {
                                requestListener.onSuccess(response.getCode(), result);
                            } else {
                                // Here the raw response body is used as the toast text, whereas
                                // the RequestListener2 path first tries to extract a message.
                                if (isShowErrorToast) {
                                    ToastUtils.show(context, result);
                                }
                                requestListener.onFailure(response.getCode(), result);
                            }
                        }
                    }
                }

            }
        });
    }

    @Override
    public void performRequest(final Method method, final String url, RequestListener2 requestListener2) {
        performRequest(method, url, null, null, requestListener2);
    }

    @Override
    public void performRequest(final Method method, final String url, final String json, RequestListener2 requestListener2) {
        performRequest(method, url, json, null, requestListener2);
    }

    @Override
    public void performRequest(final Method method, final String url, final Map<String, String> form, RequestListener2 requestListener2) {
        performRequest(method, url, null, form, requestListener2);
    }

    /**
     * Same flow as the RequestListener version, but failures carry an ErrorInfo and 401 responses
     * are not toasted.
     */
    @Override
    public void performRequest(final Method method, final String url, final String json, final Map<String, String> form, final RequestListener2 requestListener) {
        mThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                if (!NetWorkUtils.isNetworkAvailable(context)) {
                    if (isShowErrorToast) {
                        ToastUtils.show(context, "网络异常，请检查网络");
                    }

                    if (requestListener != null) {
                        // An empty ErrorInfo accompanies the network failure; its message is not
                        // set.
                        requestListener.onFailure(-400, "网络异常，请检查网络", new ErrorInfo());
                    }
                } else {
                    Request request = new Request();
                    request.setHeads(getHeads());
                    request.setMethod(method);
                    request.setUrl(url);

                    if (!TextUtils.isEmpty(json)) {
                        request.setJson(json);
                    } else if (form != null) {
                        request.setForm(form);
                    }
                    LogManager.i("request--> : " + request.toString());

                    Response response = mCommonRequest.performRequest(request);
                    if (isShowResult) {
                        LogManager.i("result--> : " + response.toString());
                    }

                    if (mCommonRequest.isCancelRequest()) {
                        LogManager.w("cancel request");
                    } else {
                        boolean isTokenFailed = false;
                        if (mIInterceptor != null) {
                            isTokenFailed = mIInterceptor.onInterceptorCode(response.getCode());

                            mIInterceptor.onInterceptorMessage(response.getResult());
                        }

                        if (requestListener != null && !isTokenFailed) {
                            // If the request layer returns null, the else branch reports code -1
                            // with NO_RESPONSE.
                            if (response != null) {
                                String result = response.getResult();
                                if (response.isSuccessful()) {
                                    requestListener.onSuccess(response.getCode(), result);
                                } else {
                                    ErrorInfo errorInfo = null;
                                    try {
                                        // The error body is parsed as ErrorInfo; when that yields
                                        // an object, the listener's message becomes its
                                        // getMessage() instead of the raw body.
                                        errorInfo = GsonUtils.fromJson(result, ErrorInfo.class);
                                        if (errorInfo != null) {
                                            result = errorInfo.getMessage();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogManager.w(Log.getStackTraceString(e));
                                    } finally {
                                        // If parsing threw or gave null, an ErrorInfo is built
                                        // around the raw body, so errorInfo is non-null from here
                                        // on.
                                        if (errorInfo == null) {
                                            errorInfo = new ErrorInfo();
                                            errorInfo.setMessage(result);
                                        }
                                    }

                                    // Covers an empty body as well as a parsed ErrorInfo whose
                                    // message is null: result becomes null, is replaced by
                                    // NO_RESPONSE, and the ErrorInfo message is updated to match.
                                    if (TextUtils.isEmpty(result)) {
                                        result = NO_RESPONSE;
                                        errorInfo.setMessage(result);
                                        LogManager.w(NO_RESPONSE);
                                    }

                                    // Unauthorized (401) failures skip the toast but still reach
                                    // the listener.
                                    if (isShowErrorToast && response.getCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                                        ToastUtils.show(context, result);
                                    }
                                    requestListener.onFailure(response.getCode(), result, errorInfo);
                                }
                            } else {
                                ErrorInfo errorInfo = new ErrorInfo();
                                errorInfo.setMessage(NO_RESPONSE);
                                requestListener.onFailure(-1, errorInfo.getMessage(), errorInfo);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Delegates to the shared ICommonRequest, which cancels only the most recently built
        // request of this instance and sets its cancel flag.
        mCommonRequest.cancelRequest();
    }

    @Override
    public void cancelAllRequest() {
        // Cancels every request this instance still tracks and sets the same cancel flag, so
        // pending results are dropped at the isCancelRequest check.
        mCommonRequest.cancelAllRequest();
    }

    @Override
    public void setShowResult(boolean isShowResult) {
        this.isShowResult = isShowResult;
    }

    @Override
    public void setShowErrorToast(boolean isShowErrorToast) {
        this.isShowErrorToast = isShowErrorToast;

    }

    @Override
    public void setHeads(Map<String, String> heads) {
        // The map is stored as given and attached to every request whose task runs after this.
        this.heads = heads;

    }

    @Override
    public Map<String, String> getHeads() {
        return this.heads;
    }

    @Override
    public ICommonRequest getRequest() {
        return mCommonRequest;
    }
}
