package com.mellevia.ws.home.model;

/**
 * Region of an address; fullname is the whole province-city-county name.
 */
public class RegionEntity implements java.io.Serializable {
    private String fullname;

    public String getFullname() {
        return fullname;
    }
}
