package com.core.common.request;

/**
 * HTTP请求方式
 */
public enum Method {
    GET, POST, PUT, DELETE
}
