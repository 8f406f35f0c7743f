/*
 * Holds one coupon's fields as strings, with plain getters and setters and no checks, so each is
 * null until set.
 */
package com.mellevia.ws.model;

public class ResCoupon
{
    private String batchCode;
    private String couponName;
    /**
     * couponType is a free string; nothing here limits it to known types.
     */
    private String couponType;
    /**
     * couponTourAmount and deductibleMonery are strings, and no parsing or arithmetic happens
     * here, so whatever converts them must handle a null or non-numeric value.
     */
    private String couponTourAmount;
    /**
     * couponPictureUrl is stored as given; nothing here loads or checks it.
     */
    private String couponPictureUrl;
    private String couponIntro;
    private String deductibleMonery;

    public String getDeductibleMonery() {
        return deductibleMonery;
    }

    public void setDeductibleMonery(String deductibleMonery) {
        this.deductibleMonery = deductibleMonery;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponTourAmount() {
        return couponTourAmount;
    }

    public void setCouponTourAmount(String couponTourAmount) {
        this.couponTourAmount = couponTourAmount;
    }

    public String getCouponPictureUrl() {
        return couponPictureUrl;
    }

    public void setCouponPictureUrl(String couponPictureUrl) {
        this.couponPictureUrl = couponPictureUrl;
    }

    public String getCouponIntro() {
        return couponIntro;
    }

    public void setCouponIntro(String couponIntro) {
        this.couponIntro = couponIntro;


    }
}
