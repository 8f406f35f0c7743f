/*
 * Holds the details of one hotel: identity, address, coordinates, titles, URLs, contact numbers,
 * prices, review figures and pictures, all filled through setters and read through getters.
 * getImageUrls is the only method with logic; it turns a list of PictureCollect into their picture
 * URLs and works on whatever list it is given, not necessarily the stored pictureCollectList.
 * Because the class is Serializable, Java serialization of an instance succeeds only when the
 * referenced DestEntity and every PictureCollect in the list can be serialized too.
 */
package com.mellevia.ws.model.holiday;

import com.mellevia.ws.model.schedule.DestEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店详情
 */

public class HolidayHotelDetail implements Serializable{
    private String id;
    private String address;
    /**
     * Both coordinates are primitive doubles, so a hotel whose coordinates were never set reports
     * 0.0 for each rather than an absent value.
     */
    private double coordinatesX;//经度
    private double coordinatesY;//纬度
    private String name;
    private String viceTitle; //副标题
    private String title; //主标题
    private String storyUrl;    //生活故事URL
    private String aroundUrl;   //周边详情URL
    private String remark;      //备注信息
    private DestEntity dest;
    private List<PictureCollect> pictureCollectList;

    private String holidayType;
    /**
     * Both bottom prices are stored as text, so no numeric check or comparison happens here and
     * any formatting is kept as supplied.
     */
    private String rmbBottomPrice; //房间最低价
    private String coinBottomPrice;//房间最低价
    private String telCode;
    private String tel;
    /**
     * 多人评论
     */
    private String commentNum;
    /**
     * The review count above and this average score are both held as strings, and nothing in this
     * class parses or validates them.
     */
    private String commentAverageScore;
    private String promotion;
    private String lightspot;//坚果语
    private String defaultImage;
    /**
     * Held as one String rather than as a collection, and this class never splits it.
     */
    private String featureList;

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentAverageScore() {
        return commentAverageScore;
    }

    public void setCommentAverageScore(String commentAverageScore) {
        this.commentAverageScore = commentAverageScore;
    }

    public String getTelCode() {
        return telCode;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public double getCoordinatesX() {
        return coordinatesX;
    }

    public void setCoordinatesX(double coordinatesX) {
        this.coordinatesX = coordinatesX;
    }

    public double getCoordinatesY() {
        return coordinatesY;
    }

    public void setCoordinatesY(double coordinatesY) {
        this.coordinatesY = coordinatesY;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoryUrl() {
        return storyUrl;
    }

    public void setStoryUrl(String storyUrl) {
        this.storyUrl = storyUrl;
    }

    public String getAroundUrl() {
        return aroundUrl;
    }

    public void setAroundUrl(String aroundUrl) {
        this.aroundUrl = aroundUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public DestEntity getDest() {
        return dest;
    }

    public void setDest(DestEntity dest) {
        this.dest = dest;
    }

    /**
     * Returns the stored list itself, so any change made through the returned reference also
     * changes this object's pictures.
     */
    public List<PictureCollect> getPictureCollectList() {
        return pictureCollectList;
    }

    /**
     * Builds a new list with each picture's getPicUrl() value, in the same order as the input and
     * keeping duplicates and null URLs; for example, two pictures give a two-element list of their
     * URLs, and an empty input gives an empty list. A null list or a null element throws
     * NullPointerException. Because it takes a parameter, JavaBeans-style introspection does not
     * treat it as a property getter.
     */
    public ArrayList<String> getImageUrls(List<PictureCollect> pictureCollects) {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (PictureCollect pictureCollect : pictureCollects) {
            imageUrls.add(pictureCollect.getPicUrl());
        }
        return imageUrls;
    }

    public void setPictureCollectList(List<PictureCollect> pictureCollectList) {
        this.pictureCollectList = pictureCollectList;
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

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getFeatureList() {
        return featureList;
    }

    public void setFeatureList(String featureList) {
        this.featureList = featureList;
    }
}
