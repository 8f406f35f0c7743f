package com.mellevia.ws.model.mine;

/**
 * A recharge option: amount paid and bonus.
 */
public class RechargeEntity {
    private String id;
    private double value;
    /**
     * Bonus given with the recharge.
     */
    private double present;

    public RechargeEntity(String id, double value, double present) {
        this.id = id;
        this.value = value;
        this.present = present;
    }

    public double getValue() {
        return value;
    }

    public double getPresent() {
        return present;
    }
}
