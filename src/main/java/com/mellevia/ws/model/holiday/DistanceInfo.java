/*
 * Holds four distance values that are all supplied together through the only constructor and can
 * then be read or replaced one at a time. No no-argument constructor is declared, so every
 * instance starts with all four values chosen by the caller rather than with defaults. Nothing is
 * checked, so negative or NaN distances are stored exactly as given.
 */
package com.mellevia.ws.model.holiday;

import java.io.Serializable;

/**
 * 产品简述内的位置距离
 */

public class DistanceInfo implements Serializable {
    private double distanceAirport;//机场
    private double distanceCenter;//市中心
    private double distanceMotorway;//高速入口
    private double distanceRailway;//高铁站

    public DistanceInfo(double distanceAirport, double distanceCenter, double distanceMotorway, double distanceRailway) {
        this.distanceAirport = distanceAirport;
        this.distanceCenter = distanceCenter;
        this.distanceMotorway = distanceMotorway;
        this.distanceRailway = distanceRailway;
    }

    public double getDistanceAirport() {
        return distanceAirport;
    }

    public void setDistanceAirport(double distanceAirport) {
        this.distanceAirport = distanceAirport;
    }

    public double getDistanceCenter() {
        return distanceCenter;
    }

    public void setDistanceCenter(double distanceCenter) {
        this.distanceCenter = distanceCenter;
    }

    public double getDistanceMotorway() {
        return distanceMotorway;
    }

    public void setDistanceMotorway(double distanceMotorway) {
        this.distanceMotorway = distanceMotorway;
    }

    public double getDistanceRailway() {
        return distanceRailway;
    }

    public void setDistanceRailway(double distanceRailway) {
        this.distanceRailway = distanceRailway;
    }
}
