package com.mellevia.ws.model.order;

/**
 * The picture shown after a payment, with its text.
 */
public class PaySuccessImage {
    private String value;
    private String description;

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
