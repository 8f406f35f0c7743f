/*
 * Holds one tour-route list entry as plain data: id, picture, name, exchanged count, the
 * sec-prefixed money, integral and coupon fields, an original price and a coupon amount. Every
 * method only stores or returns one field. Unlike the order classes, this class does not implement
 * Serializable.
 */
package com.mellevia.ws.model.mall;

public class TourRouteEntity {
    private String id;
    private String picture;
    private String name;
    /**
     * The int and double fields default to 0 or 0.0, so an entry never given secMoney reads as
     * 0.0, the same as one priced at zero.
     */
    private int exchangedNum;
    private double secMoney;
    private int secIntegral;
    private int secCouponNum;
    private String secCouponName;
    private String secCouponId;
    /**
     * originalPrice is a string while secMoney and couponAmount are doubles, so comparing them
     * requires parsing originalPrice first.
     */
    private String originalPrice;
    private double couponAmount;

    /**
     * The explicit false matches the default. The getter isEmptyView and the setter setIsEmptyView
     * map to different JavaBeans names, emptyView for reading and isEmptyView for writing. Tools
     * that pair accessors by property name therefore treat them as two separate properties.
     */
    private boolean isEmptyView = false;

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean isEmptyView() {
        return isEmptyView;
    }

    public void setIsEmptyView(boolean isEmptyView) {
        this.isEmptyView = isEmptyView;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExchangedNum(int exchangedNum) {
        this.exchangedNum = exchangedNum;
    }

    public void setSecMoney(double secMoney) {
        this.secMoney = secMoney;
    }

    public void setSecIntegral(int secIntegral) {
        this.secIntegral = secIntegral;
    }

    public void setSecCouponNum(int secCouponNum) {
        this.secCouponNum = secCouponNum;
    }

    public void setSecCouponName(String secCouponName) {
        this.secCouponName = secCouponName;
    }

    public void setSecCouponId(String secCouponId) {
        this.secCouponId = secCouponId;
    }

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public int getExchangedNum() {
        return exchangedNum;
    }

    public double getSecMoney() {
        return secMoney;
    }

    public int getSecIntegral() {
        return secIntegral;
    }

    public int getSecCouponNum() {
        return secCouponNum;
    }

    public String getSecCouponName() {
        return secCouponName;
    }

    public String getSecCouponId() {
        return secCouponId;
    }
}
