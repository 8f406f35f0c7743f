/*
 * Carries one payment's figures as seven string fields: present, year-card, travel and pay
 * amounts, plus order type, time and transaction number. Nothing converts or checks them, so each
 * getter returns exactly what was last set, or null if it was never set. Implementing Serializable
 * lets an instance go through Java object serialization, and every field is a String.
 */
package com.mellevia.ws.model.pay;

import java.io.Serializable;

public class PayCost implements Serializable {

	private String presentMoney;
	private String yearCardPrice;
	private String orderType;
	private String travelMoney;
	private String time;
	/**
	 * Amounts are text, so comparing them as strings is lexical: "9" sorts after "10".
	 */
	private String payMoney;
	private String transactionNo;

	public String getPresentMoney() {
		return presentMoney;
	}

	public void setPresentMoney(String presentMoney) {
		this.presentMoney = presentMoney;
	}

	public String getYearCardPrice() {
		return yearCardPrice;
	}

	public void setYearCardPrice(String yearCardPrice) {
		this.yearCardPrice = yearCardPrice;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getTravelMoney() {
		return travelMoney;
	}

	public void setTravelMoney(String travelMoney) {
		this.travelMoney = travelMoney;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public String getTransactionNo() {
		return transactionNo;
	}

	public void setTransactionNo(String transactionNo) {
		this.transactionNo = transactionNo;
	}
}
