package com.mellevia.ws.mine.model;

/**
 * The customer's point balance.
 */
public class PointModel {
    private String point;

    public String getPoint() {
        return point;
    }
}
