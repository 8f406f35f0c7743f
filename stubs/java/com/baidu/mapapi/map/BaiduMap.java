/*
 * Stand-in for the Baidu map SDK: no renderer here, so the map only records what it was asked to
 * show (the info window, the "my location" data and the last camera move).
 */
package com.baidu.mapapi.map;

public class BaiduMap {
    private InfoWindow infoWindow;
    private MyLocationData locationData;
    private MapStatusUpdate mapStatus;

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void setMyLocationData(MyLocationData data) {
        this.locationData = data;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        this.mapStatus = update;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public MapStatusUpdate getMapStatus() {
        return mapStatus;
    }
}
