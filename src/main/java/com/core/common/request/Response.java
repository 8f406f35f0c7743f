package com.core.common.request;

/**
 * 一次请求的结果：状态码、是否成功(2xx)和返回内容
 */
public class Response {
    private int code;
    private boolean isSuccessful;
    private String result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", isSuccessful=" + isSuccessful + ", result=" + result + "}";
    }
}
