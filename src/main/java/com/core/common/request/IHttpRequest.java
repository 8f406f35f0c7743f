package com.core.common.request;

import java.util.Map;

/**
 * 异步请求接口
 */
public interface IHttpRequest {

    void performRequest(Method method, String url, RequestListener requestListener);

    void performRequest(Method method, String url, String json, RequestListener requestListener);

    void performRequest(Method method, String url, Map<String, String> form, RequestListener requestListener);

    void performRequest(Method method, String url, String json, Map<String, String> form, RequestListener requestListener);

    void performRequest(Method method, String url, RequestListener2 requestListener2);

    void performRequest(Method method, String url, String json, RequestListener2 requestListener2);

    void performRequest(Method method, String url, Map<String, String> form, RequestListener2 requestListener2);

    void performRequest(Method method, String url, String json, Map<String, String> form, RequestListener2 requestListener2);

    void cancelRequest();

    void cancelAllRequest();

    void setShowResult(boolean isShowResult);

    void setShowErrorToast(boolean isShowErrorToast);

    void setHeads(Map<String, String> heads);

    Map<String, String> getHeads();

    ICommonRequest getRequest();
}
