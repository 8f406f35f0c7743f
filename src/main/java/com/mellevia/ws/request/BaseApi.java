package com.mellevia.ws.request;

/**
 * RequestApi 使用的主机地址，取自 ServerConfig
 */
public class BaseApi extends ServerConfig {

    public static String getHead() {
        return getApiHost();
    }

    public static String getMallHead() {
        return getBaseUrl();
    }

    public static String getOrderHead() {
        return getOrderHost();
    }

    public static String getMobileHead() {
        return getMobileHost();
    }
}
