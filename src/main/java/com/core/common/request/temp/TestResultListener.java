package com.core.common.request.temp;

/**
 * {@link TestHttpRequest} 的结果回调
 *
 * @param <T> 解析结果的类型
 */
public interface TestResultListener<T> {

    /**
     * @return 解析json所用的Class对象
     */
    Class<T> getTypeClass();

    void success(T result);
}
