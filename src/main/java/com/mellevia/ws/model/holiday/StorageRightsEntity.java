package com.mellevia.ws.model.holiday;

/**
 * The points of one rights cycle and the cycle's dates.
 */
public class StorageRightsEntity {
    private int availablePoints;
    private String effectiveStarttime;
    private String effectiveEndtime;

    public int getAvailablePoints() {
        return availablePoints;
    }

    public String getEffectiveStarttime() {
        return effectiveStarttime;
    }

    public String getEffectiveEndtime() {
        return effectiveEndtime;
    }
}
