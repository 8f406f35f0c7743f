/*
 * Pairs two double amounts, totalTravelMoney and totalMoney, set either through the two-argument
 * constructor or through setters after the no-argument one. No check relates the two values, and
 * both start at 0.0.
 */
package com.mellevia.ws.model.mine;

public class TravelMoneyPropertyEntity {

    private double totalTravelMoney;//总旅游基金

    private double totalMoney;//总金额

    /**
     * Arguments go in the order totalTravelMoney then totalMoney; both are double, so swapping
     * them still compiles and silently stores each value in the other field.
     */
    public TravelMoneyPropertyEntity(double totalTravelMoney, double totalMoney) {
        this.totalTravelMoney = totalTravelMoney;
        this.totalMoney = totalMoney;
    }

    public TravelMoneyPropertyEntity() {

    }

    public double getTotalTravelMoney() {
        return totalTravelMoney;
    }

    public void setTotalTravelMoney(double totalTravelMoney) {
        this.totalTravelMoney = totalTravelMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
