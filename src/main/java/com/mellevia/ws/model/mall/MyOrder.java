/*
 * Holds one row of the my-orders list. It stores the type used to pick where a tap leads and the
 * transaction number used to fetch details. It also holds display text for the title, price,
 * points and payment line, a quantity and a payment countdown. A ScheduleDetailEntity can be
 * attached for booking records. All members are plain fields with getters and setters, and the
 * class is Serializable.
 */
package com.mellevia.ws.model.mall;

import com.mellevia.ws.model.schedule.ScheduleDetailEntity;

import java.io.Serializable;

/**
 * 我的订单
 */
public class MyOrder implements Serializable {
    /**
     * 用于判断是代金券优享or积分兑换体验or房屋体验,用于跳转
     */
    private String payType;
    /**
     * 交易编号，用于获取详情
     */
    private String transactionNo;
    /**
     * 我的订单，第一行字的描述
     */
    private String title;
    /**
     * 第一行，价格
     */
    private String sumPrice;
    /**
     *第一行积分；只加倍数，不加'积分'
     */
    private String sumTourAmount;

    /**
     * 支付方式+时间
     */
    private String childTitle;
    /**
     * 存储预约记录的订单实体类
     */
    private ScheduleDetailEntity scheduleEntity;

    /**
     * Returns the stored ScheduleDetailEntity reference, or null if none was set. Serializing a
     * MyOrder also serializes this object, which throws NotSerializableException unless that type
     * is serializable.
     */
    public ScheduleDetailEntity getScheduleEntity() {
        return scheduleEntity;
    }

    public void setScheduleEntity(ScheduleDetailEntity scheduleEntity) {
        this.scheduleEntity = scheduleEntity;
    }

    /**
     * 用于兑换体验
     */
    private int quantity;

    /**
     * Defaults to 0 when never set.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getChildTitle() {
        return childTitle;
    }

    public void setChildTitle(String childTitle) {
        this.childTitle = childTitle;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Price and points are kept as preformatted text, so they are shown as given and never
     * recomputed here.
     */
    public String getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getSumTourAmount() {
        return sumTourAmount;
    }

    public void setSumTourAmount(String sumTourAmount) {
        this.sumTourAmount = sumTourAmount;
    }

    /**
     * 支付等待时间，倒计时结束后订单关闭。
     */
    private String payWaitingTime;

    public String getPayWaitingTime() {
        return payWaitingTime;
    }

    public void setPayWaitingTime(String payWaitingTime) {
        this.payWaitingTime = payWaitingTime;
    }
}
