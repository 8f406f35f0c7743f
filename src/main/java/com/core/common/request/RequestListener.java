package com.core.common.request;

/**
 * 请求结果回调，失败时只给出状态码和原始返回内容
 */
public interface RequestListener {

    void onSuccess(int statusCode, String content);

    void onFailure(int errorCode, String content);
}
