package com.mellevia.ws.model.pay;

/**
 * A picture shown after a coin payment and the page it opens.
 */
public class UPayHot {
    private String imgUrl;
    private String value;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getValue() {
        return value;
    }
}
