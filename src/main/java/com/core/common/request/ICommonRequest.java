package com.core.common.request;

/**
 * 执行请求的底层实现，调用线程上阻塞直到有结果
 */
public interface ICommonRequest {

    Response performRequest(Request request);

    void cancelRequest();

    boolean isCancelRequest();

    void cancelAllRequest();
}
