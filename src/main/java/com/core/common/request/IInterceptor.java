package com.core.common.request;

/**
 * 请求结果拦截器
 */
public interface IInterceptor {

    /**
     * @return {@code true}：拦截该结果，不再回调监听器
     */
    boolean onInterceptorCode(int code);

    void onInterceptorMessage(String message);
}
