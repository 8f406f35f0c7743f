package com.mellevia.ws.model.mall;

/**
 * Detail of a travel route product.
 */
public class RouteDetail {
    private String id;
    private String name;
    private String picture;
    /**
     * Cash part of the cash-plus-points price.
     */
    private String secMoney;
    /**
     * Points part of the cash-plus-points price.
     */
    private String secIntegral;
    private String secCouponNum;
    private String couponAmount;
    private String originalPrice;
    private ProdStatus prodStatus;
    /**
     * HTML description.
     */
    private String instructions;
    private String fromDest;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getSecMoney() {
        return secMoney;
    }

    public String getSecIntegral() {
        return secIntegral;
    }

    public String getSecCouponNum() {
        return secCouponNum;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public ProdStatus getProdStatus() {
        return prodStatus;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getFromDest() {
        return fromDest;
    }
}
