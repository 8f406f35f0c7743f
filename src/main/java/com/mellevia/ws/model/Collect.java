package com.mellevia.ws.model;

import java.util.List;

/**
 * A resort the user collected, kept on the device until it is synced. Two objects with the same id
 * are not equal: callers match them by id.
 */
public class Collect {
    private String id;
    private String name;
    private String imageUrl;
    private int soled;
    private String mainPromotion;
    private float minUnitPrice;
    private List<String> tags;
    private String scenic;
    private float minTimePrice;
    private float minTotalPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSoled() {
        return soled;
    }

    public void setSoled(int soled) {
        this.soled = soled;
    }

    public String getMainPromotion() {
        return mainPromotion;
    }

    public void setMainPromotion(String mainPromotion) {
        this.mainPromotion = mainPromotion;
    }

    public float getMinUnitPrice() {
        return minUnitPrice;
    }

    public void setMinUnitPrice(float minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getScenic() {
        return scenic;
    }

    public void setScenic(String scenic) {
        this.scenic = scenic;
    }

    public float getMinTimePrice() {
        return minTimePrice;
    }

    public void setMinTimePrice(float minTimePrice) {
        this.minTimePrice = minTimePrice;
    }

    public float getMinTotalPrice() {
        return minTotalPrice;
    }

    public void setMinTotalPrice(float minTotalPrice) {
        this.minTotalPrice = minTotalPrice;
    }
}
