/*
 * Holds one booking order as a plain data object: buyer contact fields, the booked cottage and
 * resort, quantity, ticket details, the receiving account and the total amount. Each field has a
 * getter and a setter that store or return the value as it is, with no checks or derived values.
 * Nested objects are kept by reference, so later changes to them show through the getters.
 */
package com.mellevia.ws.mine.model;

import com.mellevia.ws.home.model.CottageInfo;
import com.mellevia.ws.home.model.ResortsEntity;

public class SubscribeOrderEntity {

    /**
     * Order status, ticket type and ticket status are raw int codes, and nothing here limits their
     * range, so any code is kept unchanged.
     */
    private int orderstatus;// 订单状态
    private String createDate;// 创建时间
    /**
     * Stored as a long, and this class fixes no unit for it.
     */
    private long remaindtime;// 订单当前剩余时间
    private String name;
    private String mobile;
    private String email;
    private String address;
    /**
     * The cottage and resort come from the home model package, and each stays null until it is
     * set.
     */
    private CottageInfo cottage;
    /**
     * Quantity has no bound here, so zero or negative values are stored as given.
     */
    private int quantity;// 预定数量
    private String remark;
    private int tickettype;// 票务类型
    private int ticketstatus;// 票务状态
    private String ticketinfo;// 票务信息
    private String orderno;// 预定编号
    /**
     * Kept by reference, so changes made later to this object also show in what
     * getCashReceiverAccount returns.
     */
    private CashReceiverAccountEntity cashReceiverAccount;// 收款帐号信息
    /**
     * Holds the total as a double, with no currency or scale kept in this class.
     */
    private double totalamount;
    private ResortsEntity resort;

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setRemaindtime(long remaindtime) {
        this.remaindtime = remaindtime;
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

    public void setCottage(CottageInfo cottage) {
        this.cottage = cottage;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTickettype(int tickettype) {
        this.tickettype = tickettype;
    }

    public void setTicketstatus(int ticketstatus) {
        this.ticketstatus = ticketstatus;
    }

    public void setTicketinfo(String ticketinfo) {
        this.ticketinfo = ticketinfo;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setCashReceiverAccount(CashReceiverAccountEntity cashReceiverAccount) {
        this.cashReceiverAccount = cashReceiverAccount;
    }

    public void setTotalamount(double totalamount) {
        this.totalamount = totalamount;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getRemaindtime() {
        return remaindtime;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public CottageInfo getCottage() {
        return cottage;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public int getTickettype() {
        return tickettype;
    }

    public int getTicketstatus() {
        return ticketstatus;
    }

    public String getTicketinfo() {
        return ticketinfo;
    }

    public String getOrderno() {
        return orderno;
    }

    public CashReceiverAccountEntity getCashReceiverAccount() {
        return cashReceiverAccount;
    }

    public double getTotalamount() {
        return totalamount;
    }

    public ResortsEntity getResort() {
        return resort;
    }

    /**
     * The resort accessors come after the others but work the same way, storing and returning the
     * reference as given.
     */
    public void setResort(ResortsEntity resort) {
        this.resort = resort;
    }
}
