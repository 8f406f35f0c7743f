/*
 * Holds one scenic-spot ticket listing as plain data: names, types, address, opening time, prices,
 * integral amounts, instructions, details, payment type and an online/offline ProdStatus. Every
 * method only stores or returns one field, without validation. All price and integral values here
 * are strings, including secMoney, which TourRouteEntity keeps as a double. Moving values between
 * the two classes therefore needs conversion by the caller.
 */
package com.mellevia.ws.model.mall;

public class TourTicket {
    private String id;
    private String picture;
    private String scenicName;
    private String scenicType;
    private String ticketType;
    private String address;
    private String openTime;
    /**
     * Parsing these text amounts with Double.parseDouble throws NullPointerException for an unset
     * field and NumberFormatException for non-numeric text, so callers converting them must handle
     * both; "35" parses to 35.0.
     */
    private String secMoney;
    private String firstIntegral;
    private String secIntegral;
    private String instructions;
    private String details;
    private String originalPrice;
    /**
     * Null until setProdStatus is called, so a ticket that was never assigned is neither ONLINE
     * nor DOWN. A switch on getProdStatus() throws NullPointerException for such a ticket.
     */
    private ProdStatus prodStatus;//上下线
    /**
     * paymentType is free text; nothing here limits it to a set of values.
     */
    private String paymentType;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public ProdStatus getProdStatus() {
        return prodStatus;
    }

    public void setProdStatus(ProdStatus prodStatus) {
        this.prodStatus = prodStatus;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public void setScenicType(String scenicType) {
        this.scenicType = scenicType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setFirstIntegral(String firstIntegral) {
        this.firstIntegral = firstIntegral;
    }

    public void setSecIntegral(String secIntegral) {
        this.secIntegral = secIntegral;
    }

    public void setSecMoney(String secMoney) {
        this.secMoney = secMoney;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getScenicName() {
        return scenicName;
    }

    public String getScenicType() {
        return scenicType;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getAddress() {
        return address;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getFirstIntegral() {
        return firstIntegral;
    }

    public String getSecIntegral() {
        return secIntegral;
    }

    public String getSecMoney() {
        return secMoney;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getDetails() {
        return details;
    }
}
