package com.mellevia.ws.model.mall;

/**
 * Detail of a gift exchanged for points.
 */
public class GiftDetail {
    private String id;
    private String name;
    private String subTitle;
    private String picture;
    /**
     * Points price.
     */
    private String firstIntegral;
    private String originalPrice;
    private ProdStatus prodStatus;
    /**
     * HTML description.
     */
    private String details;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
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

    public ProdStatus getProdStatus() {
        return prodStatus;
    }

    public String getDetails() {
        return details;
    }
}
