package com.mellevia.ws.model;

/**
 * The body of an address save request.
 */
public class EditAddressEntity {
    private String id;
    private String name;
    private String phone;
    private String region;
    private String address;
    private boolean moren;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMoren(boolean moren) {
        this.moren = moren;
    }
}
