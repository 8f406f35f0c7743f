package com.mellevia.ws.home.model;

/**
 * A cottage (house type) of a resort as listed under "more cottages".
 */
public class CottageEntity {
    private String id;
    private String name;
    private String defaultImage;
    private String area;
    private float totalPrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getArea() {
        return area;
    }

    public float getTotalPrice() {
        return totalPrice;
    }
}
