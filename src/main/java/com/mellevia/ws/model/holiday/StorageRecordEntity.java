package com.mellevia.ws.model.holiday;

/**
 * One points deposit: when it was made, its review state, the points it gave in this and the next
 * cycle, the coins it gave (plus any extra) and the validity of those coins.
 */
public class StorageRecordEntity {
    private String createdDate;
    private String flowStatus;
    private String approvalResult;
    private int thisCycleNum;
    private int nextCycleNum;
    private String currencyNum;
    private double additionalCurrencyNum;
    private String effectiveStarttime;
    private String effectiveEndtime;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public String getApprovalResult() {
        return approvalResult;
    }

    public int getThisCycleNum() {
        return thisCycleNum;
    }

    public int getNextCycleNum() {
        return nextCycleNum;
    }

    public String getCurrencyNum() {
        return currencyNum;
    }

    public double getAdditionalCurrencyNum() {
        return additionalCurrencyNum;
    }

    public String getEffectiveStarttime() {
        return effectiveStarttime;
    }

    public String getEffectiveEndtime() {
        return effectiveEndtime;
    }
}
