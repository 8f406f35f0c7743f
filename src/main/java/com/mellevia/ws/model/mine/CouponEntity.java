package com.mellevia.ws.model.mine;

/**
 * A coupon of the customer; also the request body that adds one by its code.
 */
public class CouponEntity {
    private CouponState status;
    /**
     * Face value.
     */
    private String couponPrice;
    private String couponCode;
    private String createDate;
    /**
     * Last day the coupon can be used.
     */
    private String effectiveTime;
    /**
     * Why a coupon is added, e.g. "JFSCDH" for an exchange in the points mall.
     */
    private String changeReason;
    /**
     * Marks the first coupon of the used and expired groups; set by the list screen.
     */
    private boolean first;

    public CouponState getStatus() {
        return status;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
