/*
 * Carries one house-experience listing for display. It holds the identity, picture and layout
 * counts, the exchange count, and the first price, points and coupon offered. A flag can turn the
 * entry into an empty-state placeholder. All methods are plain getters and setters with no checks,
 * and every field defaults to zero, null or false.
 */
package com.mellevia.ws.model.mall;

public class HouseExperienceEntity {
    private String id;
    private String picture;
    private String name;
    private int roomNum;
    private int hallNum;
    private int washroomNum;
    private int liveNum;
    /**
     * exchangedNum and liveNum are independent counts; this class never compares or derives one
     * from the other.
     */
    private int exchangedNum;
    private double firstMoney;
    /**
     * couponAmount is a double here, while ExchangeRecordEntity.ProductEntity keeps the same-named
     * field as a String.
     */
    private double couponAmount;
    /**
     * firstIntegral is an int, unlike the double points fields on ExchangeRecordEntity, so it
     * cannot hold fractional points.
     */
    private int firstIntegral;
    private int firstCouponNum;
    private String firstCouponName;
    private String firstCouponId;

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * 是否为空数据提示界面。true为空数据显示页
     */
    private boolean isEmptyView = false;

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * originalPrice is text while firstMoney is a double; nothing here derives one from the other.
     */
    private String originalPrice;

    /**
     * Bean tools that use reflection pair isEmptyView() with a setter named setEmptyView, but the
     * setter below is named setIsEmptyView, so keep that name in mind when mapping this property.
     */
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

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public void setHallNum(int hallNum) {
        this.hallNum = hallNum;
    }

    public void setWashroomNum(int washroomNum) {
        this.washroomNum = washroomNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public void setExchangedNum(int exchangedNum) {
        this.exchangedNum = exchangedNum;
    }

    public void setFirstMoney(double firstMoney) {
        this.firstMoney = firstMoney;
    }

    public void setFirstCouponNum(int firstCouponNum) {
        this.firstCouponNum = firstCouponNum;
    }

    public void setFirstCouponName(String firstCouponName) {
        this.firstCouponName = firstCouponName;
    }

    public void setFirstCouponId(String firstCouponId) {
        this.firstCouponId = firstCouponId;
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

    public int getRoomNum() {
        return roomNum;
    }

    public int getHallNum() {
        return hallNum;
    }

    public int getWashroomNum() {
        return washroomNum;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public int getExchangedNum() {
        return exchangedNum;
    }

    public double getFirstMoney() {
        return firstMoney;
    }

    public int getFirstIntegral() {
        return firstIntegral;
    }

    public void setFirstIntegral(int firstIntegral) {
        this.firstIntegral = firstIntegral;
    }

    public int getFirstCouponNum() {
        return firstCouponNum;
    }

    public String getFirstCouponName() {
        return firstCouponName;
    }

    public String getFirstCouponId() {
        return firstCouponId;
    }
}
