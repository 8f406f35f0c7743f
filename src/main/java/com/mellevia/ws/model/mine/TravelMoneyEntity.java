package com.mellevia.ws.model.mine;

/**
 * A tour coin package on sale.
 */
public class TravelMoneyEntity {
    /**
     * Tour coins bought.
     */
    private double rechargeDeno;
    private double salePrice;

    public double getRechargeDeno() {
        return rechargeDeno;
    }

    public double getSalePrice() {
        return salePrice;
    }
}
