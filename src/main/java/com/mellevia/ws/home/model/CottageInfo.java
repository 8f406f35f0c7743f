/*
 * Plain holder for one cottage's display data: default image, name, unit, area, total price,
 * deposit and gift packs, each with a getter and setter and no checks or derived values.
 */
package com.mellevia.ws.home.model;

import java.util.List;

public class CottageInfo {
    private String defaultImage;
    private String name;
    private String unit;
    /**
     * Area is kept as text rather than a number, so nothing here computes with it.
     */
    private String area;
    /**
     * Both prices default to 0 when never set, as float fields do.
     */
    private float totalPrice;
    private float deposit;
    private String giftPackAmnt;
    /**
     * Null until setGiftPacks is called; the list is stored as given.
     */
    private List<String> giftPacks;

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setArea(String area) {
        this.area = area;
    }


    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getArea() {
        return area;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getDeposit() {
        return deposit;
    }

    public String getGiftPackAmnt() {
        return giftPackAmnt;
    }

    public void setGiftPackAmnt(String giftPackAmnt) {
        this.giftPackAmnt = giftPackAmnt;
    }

    public List<String> getGiftPacks() {
        return giftPacks;
    }

    public void setGiftPacks(List<String> giftPacks) {
        this.giftPacks = giftPacks;
    }
}
