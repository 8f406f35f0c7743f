package com.mellevia.ws.model.mine;

/**
 * A recommended item shown after an order.
 */
public class RecommendEntity {
    private String imgUrl;
    /**
     * Link opened on click.
     */
    private String value;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getValue() {
        return value;
    }
}
