package com.mellevia.ws.model.mall;

/**
 * Reply of a stock check.
 */
public class StockEntity {
    /**
     * "200" when stock is left.
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
