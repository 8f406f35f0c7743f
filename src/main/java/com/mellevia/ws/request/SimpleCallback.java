package com.mellevia.ws.request;

/**
 * 参数准备好后开始加载
 */
public interface SimpleCallback {

    void onDone();
}
