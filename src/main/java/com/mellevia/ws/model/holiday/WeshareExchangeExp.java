/*
 * Holds the result for a room-exchange and rental selection view: a top-level address and
 * DestEntity, plus three lists, each of one nested static type (room kinds, other recommendations
 * and hot listings). The nested types are plain field holders with getters and setters and no
 * logic, so data enters only through setters, leaves through getters, and needs no particular call
 * order. Every setter stores the reference it is given and every getter returns that same
 * reference, so lists and DestEntity objects are shared with whoever passed them in.
 */
package com.mellevia.ws.model.holiday;

import com.mellevia.ws.model.schedule.CommentEntity;
import com.mellevia.ws.model.schedule.DestEntity;

import java.util.List;

/**
 * 换房计算 - 换房、租房精选
 */
public class WeshareExchangeExp {
    private String address;//详细地址

    private DestEntity dest;


    /**
     * All three lists are null until their setters run, so readers must tell an absent list apart
     * from an empty one.
     */
    private List<HotailRoomKindList> hotailRoomKindList;
    private List<OtherRecommendList> otherRecommendList;
    private List<HotList> hotList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the shared DestEntity, so changing the returned object changes this result's
     * destination.
     */
    public DestEntity getDest() {
        return dest;
    }

    public void setDest(DestEntity dest) {
        this.dest = dest;
    }

    public List<HotailRoomKindList> getHotailRoomKindList() {
        return hotailRoomKindList;
    }

    public List<OtherRecommendList> getOtherRecommendList() {
        return otherRecommendList;
    }

    public void setOtherRecommendList(List<OtherRecommendList> otherRecommendList) {
        this.otherRecommendList = otherRecommendList;
    }

    public void setHotailRoomKindList(List<HotailRoomKindList> hotailRoomKindList) {
        this.hotailRoomKindList = hotailRoomKindList;
    }

    public List<HotList> getHotList() {
        return hotList;
    }

    public void setHotList(List<HotList> hotList) {
        this.hotList = hotList;
    }

    /**
     * One listing entry that, unlike OtherRecommendList, carries its location as a full DestEntity
     * plus coordinates and room counts, and also has resort-type and picture lists.
     */
    public static class HotList {
        private String id;
        private String name;
        private String address;//房源地址
        /**
         * Coordinates are primitive doubles, so a HotList whose coordinates were never set reports
         * 0.0 for both rather than null.
         */
        private double coordinatesX;
        private double coordinatesY;
        private String title; //主标题
        private String viceTitle; //副标题
        private String featureList;
        /**
         * Room counts are stored as text and never converted to numbers here, so any value the
         * caller sets passes through unchecked.
         */
        private String roomNum;     //包含卧室数
        private String washroomNum; //包含洗手间数
        private String hallNum;     //包含大厅数


        private String holidayType;

        private DestEntity dest;//位置

        /**
         * Prices are text as well, and the rmb and coin bottom prices are independent fields with
         * no conversion between them.
         */
        private String rmbBottomPrice; //房间最低价
        private String coinBottomPrice;//房间最低价

        /**
         * This getter and setter come before the field they use; Java allows that because member
         * order inside a class has no effect.
         */
        public List<ResortTypeList> getResortTypeList() {
            return resortTypeList;
        }

        public void setResortTypeList(List<ResortTypeList> resortTypeList) {
            this.resortTypeList = resortTypeList;
        }

        private List<ResortTypeList> resortTypeList;

        public String getHolidayType() {
            return holidayType;
        }

        public void setHolidayType(String holidayType) {
            this.holidayType = holidayType;
        }

        /**
         * PictureCollect here resolves to the type in this same package, not the
         * CommentEntity.PictureCollect used by HotailRoomKindList, so lists of the two types
         * cannot be assigned to each other.
         */
        private List<PictureCollect> pictureCollectList;

        public List<PictureCollect> getPictureCollectList() {
            return pictureCollectList;
        }

        public void setPictureCollectList(List<PictureCollect> pictureCollectList) {
            this.pictureCollectList = pictureCollectList;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getFeatureList() {
            return featureList;
        }

        public void setFeatureList(String featureList) {
            this.featureList = featureList;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public String getWashroomNum() {
            return washroomNum;
        }

        public void setWashroomNum(String washroomNum) {
            this.washroomNum = washroomNum;
        }

        public String getHallNum() {
            return hallNum;
        }

        public void setHallNum(String hallNum) {
            this.hallNum = hallNum;
        }

        public DestEntity getDest() {
            return dest;
        }

        public void setDest(DestEntity dest) {
            this.dest = dest;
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
    }

    /**
     * 其他换房租房推荐 列表
     */
    public static class OtherRecommendList {
        /**
         * Location is given only as flat strings (destName, estateName, hotailEstateId) rather
         * than as a DestEntity, so this entry carries no coordinates or room counts.
         */
        private String id;
        private String title;
        private String destName;
        private String estateName;
        private String hotailEstateId;
        private String rmbBottomPrice;
        private String coinBottomPrice;


        public String getDestName() {
            return destName;
        }

        public void setDestName(String destName) {
            this.destName = destName;
        }

        public String getHotailEstateId() {
            return hotailEstateId;
        }

        public void setHotailEstateId(String hotailEstateId) {
            this.hotailEstateId = hotailEstateId;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoinBottomPrice() {
            return coinBottomPrice;
        }

        public void setCoinBottomPrice(String coinBottomPrice) {
            this.coinBottomPrice = coinBottomPrice;
        }

        public String getRmbBottomPrice() {
            return rmbBottomPrice;
        }

        public void setRmbBottomPrice(String rmbBottomPrice) {
            this.rmbBottomPrice = rmbBottomPrice;
        }

        /**
         * Declared after the price accessors, and it holds the same-package PictureCollect type
         * that HotList uses.
         */
        private List<PictureCollect> pictureCollectList;

        public List<PictureCollect> getPictureCollectList() {
            return pictureCollectList;
        }

        public void setPictureCollectList(List<PictureCollect> pictureCollectList) {
            this.pictureCollectList = pictureCollectList;
        }
    }

    /**
     * Wraps a single label and serves as the element type of HotailRoomKindList.featureTypeList.
     */
    public static class FeatureTypeList {
        private String label;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * 房型列表
     */
    public static class HotailRoomKindList {
        /**
         * Each room kind keeps its features twice, as one string in featureList and as labelled
         * entries in featureTypeList, and nothing here keeps the two in step.
         */
        private String id;
        private String title;
        private String featureList;
        private String roomNum;
        private String washroomNum;
        private String hallNum;
        /**
         * Like the room counts, liveNum is plain text with no range check.
         */
        private String liveNum;
        private String rmbBottomPrice;
        private String coinBottomPrice;
        /**
         * This address belongs to the room kind and is separate from the outer WeshareExchangeExp
         * address; nothing copies one into the other.
         */
        private String address;

        private List<FeatureTypeList> featureTypeList;
        /**
         * Uses CommentEntity.PictureCollect, a different type from the PictureCollect in the other
         * nested classes, so a list built for one cannot be passed to the other's setter.
         */
        private List<CommentEntity.PictureCollect> pictureCollectList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored reference, so adding or removing items through it changes this room
         * kind's pictures.
         */
        public List<CommentEntity.PictureCollect> getPictureCollectList() {
            return pictureCollectList;
        }

        public void setPictureCollectList(List<CommentEntity.PictureCollect> pictureCollectList) {
            this.pictureCollectList = pictureCollectList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFeatureList() {
            return featureList;
        }

        public void setFeatureList(String featureList) {
            this.featureList = featureList;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public String getWashroomNum() {
            return washroomNum;
        }

        public void setWashroomNum(String washroomNum) {
            this.washroomNum = washroomNum;
        }

        public String getHallNum() {
            return hallNum;
        }

        public void setHallNum(String hallNum) {
            this.hallNum = hallNum;
        }

        public String getLiveNum() {
            return liveNum;
        }

        public void setLiveNum(String liveNum) {
            this.liveNum = liveNum;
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

        /**
         * Returns null until setFeatureTypeList is called, so an empty list and an unset list are
         * distinct states.
         */
        public List<FeatureTypeList> getFeatureTypeList() {
            return featureTypeList;
        }

        public void setFeatureTypeList(List<FeatureTypeList> featureTypeList) {
            this.featureTypeList = featureTypeList;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

}
