package com.mellevia.ws.mine.model;

/**
 * Province, city and area picked level by level on the area list screen.
 */
public class AddressDetail {
    private String province;
    private String city;
    private String area;

    /**
     * Province, city and area joined in that order, leaving out the parts not chosen yet.
     */
    public String getAddress() {
        StringBuilder address = new StringBuilder();
        if (province != null) {
            address.append(province);
        }
        if (city != null) {
            address.append(city);
        }
        if (area != null) {
            address.append(area);
        }
        return address.toString();
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
