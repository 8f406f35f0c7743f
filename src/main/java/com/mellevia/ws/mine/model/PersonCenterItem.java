/*
 * Holds a name and a display text for one personal-center row, with constructors for the empty,
 * name-only and name-plus-text cases.
 */
package com.mellevia.ws.mine.model;

public class PersonCenterItem {
    private String itemName;
    private String itemShow;

    public PersonCenterItem() {
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemShow() {
        return itemShow;
    }

    public void setItemShow(String itemShow) {
        this.itemShow = itemShow;
    }

    public PersonCenterItem(String itemName, String itemShow) {
        this.itemName = itemName;
        this.itemShow = itemShow;
    }

    /**
     * Leaves itemShow null until setItemShow is called.
     */
    public PersonCenterItem(String itemName) {
        this.itemName = itemName;
    }
}
