/*
 * Holds one product option's identity, availability and pricing: id, name and an enabled flag,
 * summed, averaged and single prices and tour amounts, a dated price, two bottom prices and a
 * status. All members are plain field accessors with no logic or cross-field checks, so a sum need
 * not match its average times any count. Implementing Serializable lets instances pass through
 * Java serialization.
 */
package com.mellevia.ws.model.schedule;

import java.io.Serializable;

public class ChildHomeType implements Serializable {

    private String exchangePayMode;// 分期支付1 在线支付 组合领取的支付方式 "exchangePayMode": 1

    private String id;

    private String name;

    /**
     * Primitive boolean, so an instance whose flag is never set reports isEnabled() as false
     * rather than null.
     */
    private boolean enabled;

    /**
     * Sums, averages and single amounts are kept as text, so any arithmetic, such as checking an
     * average against its sum, needs parsing first.
     */
    private String sumPrice;

    private String sumTourAmount;

    private String averagePrice;

    private String averageTourAmount;

    private String tourAmount;

    private String price;

    /**
     * The date is kept as text, and nothing here enforces a format.
     */
    private String timePriceDate;

    /**
     * The bottom prices are primitive doubles that default to 0.0, so an unset value cannot be
     * told apart from a real zero, unlike the string fields, which stay null.
     */
    private double rmbBottomPrice;

    private double coinBottomPrice;

    private String prodStatus;

    public String getExchangePayMode() {
        return exchangePayMode;
    }

    public void setExchangePayMode(String exchangePayMode) {
        this.exchangePayMode = exchangePayMode;
    }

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

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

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

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getAverageTourAmount() {
        return averageTourAmount;
    }

    public void setAverageTourAmount(String averageTourAmount) {
        this.averageTourAmount = averageTourAmount;
    }

    public String getTourAmount() {
        return tourAmount;
    }

    public void setTourAmount(String tourAmount) {
        this.tourAmount = tourAmount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTimePriceDate() {
        return timePriceDate;
    }

    public void setTimePriceDate(String timePriceDate) {
        this.timePriceDate = timePriceDate;
    }

    public double getRmbBottomPrice() {
        return rmbBottomPrice;
    }

    public void setRmbBottomPrice(double rmbBottomPrice) {
        this.rmbBottomPrice = rmbBottomPrice;
    }

    public double getCoinBottomPrice() {
        return coinBottomPrice;
    }

    public void setCoinBottomPrice(double coinBottomPrice) {
        this.coinBottomPrice = coinBottomPrice;
    }

    public String getProdStatus() {
        return prodStatus;
    }

    public void setProdStatus(String prodStatus) {
        this.prodStatus = prodStatus;
    }
}
