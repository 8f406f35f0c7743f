package com.mellevia.ws.mine.model;

/**
 * Request body for adding or editing a contact.
 */
public class ContactInfoEntity {
    private String id;
    private String name;
    private String phone;
    private String email;
    private String address;
    /**
     * Region text, province to area.
     */
    private String fullname;
    private boolean defult;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setDefult(boolean defult) {
        this.defult = defult;
    }
}
