/*
 * Holds the data shown when confirming an order: resort, name, area and unit, total price,
 * deposit, gift packs and a default contact. Every field is a plain value with a getter and
 * setter, and nothing is checked or derived.
 */
package com.mellevia.ws.home.model;

import java.util.List;

public class ConfirmOrderEntity {
    private String id;
    private ResortsEntity resort;
    private String name;
    /**
     * Area is a float here, while CottageInfo keeps area as a String, so moving a value between
     * them needs a conversion.
     */
    private float area;
    private String unit;
    private float totalPrice;
    private float deposit;
    /**
     * The gift pack amount is kept as a String, unlike the float prices beside it, so any
     * arithmetic on it needs parsing first.
     */
    private String giftPackAmnt;
    /**
     * Null until set; the setter stores the list it is given, not a copy.
     */
    private List<String> giftPacks;
    private DefultContactEntity defultContact;

    public void setId(String id) {
        this.id = id;
    }

    public void setResort(ResortsEntity resort) {
        this.resort = resort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setGiftPackAmnt(String giftPackAmnt) {
        this.giftPackAmnt = giftPackAmnt;
    }

    public void setGiftPacks(List<String> giftPacks) {
        this.giftPacks = giftPacks;
    }

    public String getId() {
        return id;
    }

    public ResortsEntity getResort() {
        return resort;
    }

    public String getName() {
        return name;
    }

    public float getArea() {
        return area;
    }

    public String getUnit() {
        return unit;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getDeposit() {
        return deposit;
    }

    public String getGiftPackAmnt() {
        return giftPackAmnt;
    }

    public List<String> getGiftPacks() {
        return giftPacks;
    }

    public DefultContactEntity getDefultContact() {
        return defultContact;
    }

    public void setDefultContact(DefultContactEntity defultContact) {
        this.defultContact = defultContact;
    }
}
