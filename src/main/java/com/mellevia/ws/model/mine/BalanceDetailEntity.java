package com.mellevia.ws.model.mine;

/**
 * One change of the cash balance.
 */
public class BalanceDetailEntity {
    /**
     * Positive for income, negative for spending.
     */
    private double currencyAmount;
    private String currencyTitle;
    private String createTime;

    public double getCurrencyAmount() {
        return currencyAmount;
    }

    public String getCurrencyTitle() {
        return currencyTitle;
    }

    public String getCreateTime() {
        return createTime;
    }
}
