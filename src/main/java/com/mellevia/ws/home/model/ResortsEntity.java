/*
 * Holds one resort's listing data: id, name, promotion text, default image, three minimum prices,
 * a collected flag, display order, type, scenic, sold count, tags and photos. Every field is
 * plain, with a getter and setter and no checks, and no value is derived from another here.
 */
package com.mellevia.ws.home.model;

import com.mellevia.ws.feature.model.PhotosEntity;

import java.util.List;

public class ResortsEntity {
    private String id;
    private String name;
    private String mainPromotion;
    private String defaultImage;
    /**
     * The minimum unit, total and time prices are separate floats that each default to 0.
     */
    private float minUnitPrice;
    /**
     * Read through isCollected rather than a get method; defaults to false.
     */
    private boolean collected;
    /**
     * Defaults to 0 when never set; nothing in this class sorts by it.
     */
    private int displayOrder;
    /**
     * Type is a plain String; ResortType.getType turns a matching constant name into its label and
     * gives an empty string for anything else.
     */
    private String type;
    private String scenic;
    /**
     * Sold count, named soled; it defaults to 0.
     */
    private int soled;
    private float minTotalPrice;
    private float minTimePrice;
    /**
     * Both lists are null until set, and their setters keep the list they are given.
     */
    private List<String> tags;
    private List<PhotosEntity> photos;

    public float getMinTimePrice() {
        return minTimePrice;
    }

    public void setMinTimePrice(float minTimePrice) {
        this.minTimePrice = minTimePrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMainPromotion(String mainPromotion) {
        this.mainPromotion = mainPromotion;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setMinUnitPrice(float minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setScenic(String scenic) {
        this.scenic = scenic;
    }

    public void setSoled(int soled) {
        this.soled = soled;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setPhotos(List<PhotosEntity> photos) {
        this.photos = photos;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMainPromotion() {
        return mainPromotion;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public float getMinUnitPrice() {
        return minUnitPrice;
    }

    public boolean isCollected() {
        return collected;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getType() {
        return type;
    }

    public String getScenic() {
        return scenic;
    }

    public int getSoled() {
        return soled;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<PhotosEntity> getPhotos() {
        return photos;
    }

    public float getMinTotalPrice() {
        return minTotalPrice;
    }

    public void setMinTotalPrice(float minTotalPrice) {
        this.minTotalPrice = minTotalPrice;
    }
}
