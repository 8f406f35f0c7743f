package com.mellevia.ws.home.model;

/**
 * Body of the create-order request for a cottage deposit.
 */
public class ResortOrderInfo {
    private String cottageId;
    private int quantity;
    private float deposit;
    private String name;
    private String mobile;
    private String email;
    private String address;
    private String remark;
    private String ticketinfo;

    public void setCottageId(String cottageId) {
        this.cottageId = cottageId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTicketinfo(String ticketinfo) {
        this.ticketinfo = ticketinfo;
    }
}
