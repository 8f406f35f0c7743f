package com.mellevia.ws.model.mall;

import com.mellevia.ws.model.schedule.ScheduleDetailEntity;

import java.io.Serializable;

/**
 * What the customer is about to order, carried from a product detail screen to its order confirm screen
 * (and through log-in) in the extra "IKEY_ORDER_INFO".
 */
public class OrderInfo implements Serializable {
    private String id;
    private String title;
    private String subTitle;
    private ExchangeType exchangeType;
    /**
     * Points price of one unit.
     */
    private String integral;
    /**
     * Cash price of one unit.
     */
    private String money;
    /**
     * How many coupons one unit may use.
     */
    private String firstCouponNum;
    /**
     * Money of one such coupon.
     */
    private String couponAmount;
    /**
     * Departure place of a route.
     */
    private String fromAddress;
    private OrderInfoV2 orderInfoV2;
    private ScheduleDetailEntity scheduleDetailEntity;

    /**
     * Money of each coupon counted by firstCouponNum: the coupon amount set with the product.
     */
    public String getFirstCouponMoney() {
        return couponAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public ExchangeType getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(ExchangeType exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFirstCouponNum() {
        return firstCouponNum;
    }

    public void setFirstCouponNum(String firstCouponNum) {
        this.firstCouponNum = firstCouponNum;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setOrderInfoV2(OrderInfoV2 orderInfoV2) {
        this.orderInfoV2 = orderInfoV2;
    }

    /**
     * The stay to confirm: the one set here, or else the one made from an offer package's room.
     */
    public ScheduleDetailEntity getScheduleDetailEntity() {
        if (scheduleDetailEntity == null && orderInfoV2 != null) {
            scheduleDetailEntity = orderInfoV2.toScheduleDetailEntity();
        }
        return scheduleDetailEntity;
    }

    public void setScheduleDetailEntity(ScheduleDetailEntity scheduleDetailEntity) {
        this.scheduleDetailEntity = scheduleDetailEntity;
    }
}
