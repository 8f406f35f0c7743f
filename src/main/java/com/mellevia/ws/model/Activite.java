/*
 * Carries customerMobile, entrustNum and vcode as strings with plain getters and setters. Nothing
 * validates or formats them, and each stays null until set.
 */
package com.mellevia.ws.model;

public class Activite {
    private String customerMobile;
    private String entrustNum;
    private String vcode;

    public String getEntrustNum() {
        return entrustNum;
    }

    public void setEntrustNum(String entrustNum) {
        this.entrustNum = entrustNum;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
