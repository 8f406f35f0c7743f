package com.mellevia.ws.model.mall;

/**
 * Reply holding why an order was cancelled.
 */
public class OrderCancelEntity {
    private boolean isSuccess;
    private String msg;
    /**
     * The cancel reason.
     */
    private String results;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public String getResults() {
        return results;
    }
}
