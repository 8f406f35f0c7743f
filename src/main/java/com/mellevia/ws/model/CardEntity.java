/*
 * Holds a card's data: text fields, prices, a destination and two lists, each with a plain getter
 * and setter. Nothing is computed, checked or defaulted, so every field is null until set.
 */
package com.mellevia.ws.model;

import com.mellevia.ws.model.holiday.PictureCollect;
import com.mellevia.ws.model.holiday.ResortTypeList;
import com.mellevia.ws.model.schedule.DestEntity;

import java.util.List;

public class CardEntity {
    private String lightspot;

    /**
     * dest and destId are set independently, and nothing keeps destId matching dest.
     */
    private DestEntity dest;
    /**
     * siteSourceType, holidayType and sourceType are free strings; no check ties them to any set
     * of values.
     */
    private String siteSourceType;
    private String holidayType;
    private String destId;
    private String id;
    /**
     * featureList is a single string, not a list, and this class does not split it.
     */
    private String featureList;
    /**
     * Both prices are kept as strings and never parsed here, so a missing or malformed price shows
     * up only where something converts it.
     */
    private String coinBottomPrice;
    private String rmbBottomPrice;
    private String name;
    private String address;
    private String sourceType;
    private String viceTitle;
    /**
     * title and viceTitle are independent; setting one never fills the other.
     */
    private String title;
    private String remark;
    /**
     * defaultImage is a plain string separate from pictureCollectList, and nothing here picks it
     * from that list.
     */
    private String defaultImage;

    /**
     * The getters return the stored list itself, so changes made to it show through this object.
     */
    private List<ResortTypeList> resortTypeList;
    private List<PictureCollect> pictureCollectList;

    public List<ResortTypeList> getResortTypeList() {
        return resortTypeList;
    }

    public void setResortTypeList(List<ResortTypeList> resortTypeList) {
        this.resortTypeList = resortTypeList;
    }

    public List<PictureCollect> getPictureCollectList() {
        return pictureCollectList;
    }

    public void setPictureCollectList(List<PictureCollect> pictureCollectList) {
        this.pictureCollectList = pictureCollectList;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getLightspot() {
        return lightspot;
    }

    public void setLightspot(String lightspot) {
        this.lightspot = lightspot;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getRmbBottomPrice() {
        return rmbBottomPrice;
    }

    public void setRmbBottomPrice(String rmbBottomPrice) {
        this.rmbBottomPrice = rmbBottomPrice;
    }

    public String getCoinBottomPrice() {
        return coinBottomPrice;
    }

    public void setCoinBottomPrice(String coinBottomPrice) {
        this.coinBottomPrice = coinBottomPrice;
    }

    public String getFeatureList() {
        return featureList;
    }

    public void setFeatureList(String featureList) {
        this.featureList = featureList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSiteSourceType() {
        return siteSourceType;
    }

    public void setSiteSourceType(String siteSourceType) {
        this.siteSourceType = siteSourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public DestEntity getDest() {
        return dest;
    }

    public void setDest(DestEntity dest) {
        this.dest = dest;
    }

    public String getHolidayType() {
        return holidayType;
    }

    public void setHolidayType(String holidayType) {
        this.holidayType = holidayType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }
}
