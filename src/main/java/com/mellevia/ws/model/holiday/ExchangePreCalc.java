/*
 * Holds an exchangeable balance split into a total, a current cycle, a following cycle and a cash
 * part; each cycle carries its own ID, amount and available amount. No value here is derived from
 * another. sum is set on its own and is never recomputed from thisCycle or nextCycle, so a caller
 * that changes a part must also set sum to keep them in step.
 */
package com.mellevia.ws.model.holiday;

/**
 * 当前可兑换居币
 */

public class ExchangePreCalc {

    /**
     * Starts at 0 until set, as do the other int fields and the double currency; the String fields
     * start as null.
     */
    private int sum;//总量

    /*
    * 当前使用中
    * */
    private String thisCycleId;//当前使用中ID
    private int thisCycle;
    private int thisCycleAvailable;

    /*
    * 使用周期
    * */
    private String nextCycleId;//使用周期ID
    private int nextCycle;
    private int nextCycleAvailable;

    /*
    * 现金
    * */
    private double currency;//现金
    /**
     * Both cash dates are kept as raw strings with no parsing or format check, so comparing or
     * ordering them is left to the caller.
     */
    private String currencyStartDate;
    private String currencyEndDate;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getThisCycleId() {
        return thisCycleId;
    }

    public void setThisCycleId(String thisCycleId) {
        this.thisCycleId = thisCycleId;
    }


    public int getThisCycle() {
        return thisCycle;
    }

    public void setThisCycle(int thisCycle) {
        this.thisCycle = thisCycle;
    }

    public int getThisCycleAvailable() {
        return thisCycleAvailable;
    }

    public void setThisCycleAvailable(int thisCycleAvailable) {
        this.thisCycleAvailable = thisCycleAvailable;
    }


    public String getNextCycleId() {
        return nextCycleId;
    }

    public void setNextCycleId(String nextCycleId) {
        this.nextCycleId = nextCycleId;
    }

    public int getNextCycle() {
        return nextCycle;
    }

    public void setNextCycle(int nextCycle) {
        this.nextCycle = nextCycle;
    }

    public int getNextCycleAvailable() {
        return nextCycleAvailable;
    }

    public void setNextCycleAvailable(int nextCycleAvailable) {
        this.nextCycleAvailable = nextCycleAvailable;
    }

    public double getCurrency() {
        return currency;
    }

    public void setCurrency(double currency) {
        this.currency = currency;
    }

    public String getCurrencyStartDate() {
        return currencyStartDate;
    }

    public void setCurrencyStartDate(String currencyStartDate) {
        this.currencyStartDate = currencyStartDate;
    }

    public String getCurrencyEndDate() {
        return currencyEndDate;
    }

    public void setCurrencyEndDate(String currencyEndDate) {
        this.currencyEndDate = currencyEndDate;
    }
}
