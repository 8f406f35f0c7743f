package com.core.common.request;

/**
 * 请求失败时服务端返回的错误信息，json格式：{"message":"..."}
 */
public class ErrorInfo {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
