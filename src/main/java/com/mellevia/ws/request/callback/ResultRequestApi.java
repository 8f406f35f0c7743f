package com.mellevia.ws.request.callback;

import com.core.common.request.Method;

import java.util.Map;

public interface ResultRequestApi {

    /**
     * 请求
     *
     * @param url      接口服务url
     * @param method   请求方式HttpMethod
     * @param userId   参数
     * @param callback 结果接口
     */
    void request(String url, Method method, String userId, ResultCallback callback);

    void request(String url, Method method, String userId, Map<String, String> map, ResultCallback callback);
}
