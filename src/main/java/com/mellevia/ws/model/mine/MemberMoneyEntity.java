package com.mellevia.ws.model.mine;

/**
 * A membership card on sale, with the tour coins and years given with it.
 */
public class MemberMoneyEntity {
    private String id;
    private String name;
    private String expiryYears;
    private double originalPrice;
    private double salePrice;
    private double presentExchangeCurrency;
    private double presentExchangeYears;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExpiryYears() {
        return expiryYears;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getPresentExchangeCurrency() {
        return presentExchangeCurrency;
    }

    public double getPresentExchangeYears() {
        return presentExchangeYears;
    }
}
