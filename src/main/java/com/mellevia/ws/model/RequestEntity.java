package com.mellevia.ws.model;

/**
 * The state part of an RPC reply: whether it succeeded and its message.
 */
public class RequestEntity {
    private boolean isSuccess;
    private String msg;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }
}
