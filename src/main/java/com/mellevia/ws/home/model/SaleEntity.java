package com.mellevia.ws.home.model;

import java.util.List;

/**
 * Booking of a resort: the reply carries the prices and the cities to choose from, the request the
 * booker's data.
 */
public class SaleEntity {
    private String resortId;
    private SaleType type;
    private String name;
    private String mobile;
    private String vercode;
    private String city;
    private String remark;
    private String bookType;
    private String hotelCity;
    private String minTotalPrice;
    private String minUnitPrice;
    private String minTimePrice;
    private List<String> cities;

    public void setResortId(String resortId) {
        this.resortId = resortId;
    }

    public void setType(SaleType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setHotelCity(String hotelCity) {
        this.hotelCity = hotelCity;
    }

    public String getMinTotalPrice() {
        return minTotalPrice;
    }

    public String getMinUnitPrice() {
        return minUnitPrice;
    }

    public String getMinTimePrice() {
        return minTimePrice;
    }

    public List<String> getCities() {
        return cities;
    }
}
