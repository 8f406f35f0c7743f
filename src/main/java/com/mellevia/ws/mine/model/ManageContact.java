package com.mellevia.ws.mine.model;

import com.mellevia.ws.home.model.RegionEntity;

import java.io.Serializable;

/**
 * A saved contact on the manage contact screen; passed whole in extras.
 */
public class ManageContact implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String email;
    private String address;
    private RegionEntity region;
    private boolean defult;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public RegionEntity getRegion() {
        return region;
    }

    public boolean isDefult() {
        return defult;
    }

    public boolean isSelect() {
        return select;
    }

    public void setIsSelect(boolean select) {
        this.select = select;
    }
}
