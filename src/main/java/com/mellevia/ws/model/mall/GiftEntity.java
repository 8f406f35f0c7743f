package com.mellevia.ws.model.mall;

/**
 * A gift in the points mall list.
 */
public class GiftEntity {
    private String id;
    private String name;
    private String picture;
    /**
     * Points price.
     */
    private String firstIntegral;
    private String originalPrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getFirstIntegral() {
        return firstIntegral;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
