package com.core.common.request;

/**
 * 请求结果回调，失败时另给出由返回内容解析出的 {@link ErrorInfo}
 */
public interface RequestListener2 {

    void onSuccess(int statusCode, String content);

    void onFailure(int errorCode, String content, ErrorInfo errorInfo);
}
