package com.mellevia.ws.model.schedule;

import com.mellevia.ws.model.mall.DeviceEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A room kind's detail, and the booking built from it: the chosen sub-kind and dates are set on it
 * before it is handed on to the order screens. Bottom prices are strings; the score is a double.
 */
public class ScheduleDetailEntity implements Serializable {
    private String title;
    private String estateName;
    private SimpleDest dest;
    private String estateAddress;
    private double area;
    private int roomNum;
    private int hallNum;
    private int washroomNum;
    private int liveNum;
    private int bedNum;
    private long checkInTime;
    private long checkOutTime;
    private ChildHomeType childHomeType;
    private String rmbBottomPrice;
    private String coinBottomPrice;
    private double commentAverageScore;
    private List<CommentEntity> commentList;
    private String lastComment;
    private double coordinatesX;
    private double coordinatesY;
    private String details;
    private String instructions;
    private List<String> featureTypeList;
    private List<String> resortTypeList;
    private Map<String, List<DeviceEntity>> hotelfacilitiesMap;
    private List<String> pictures;
    private String tel;
    private String telCode;
    private String shareMUrl;
    private String forwordTitle;
    private String forwordContent;
    private HotailEstate hotailEstate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public SimpleDest getDest() {
        return dest;
    }

    public void setDest(SimpleDest dest) {
        this.dest = dest;
    }

    public String getEstateAddress() {
        return estateAddress;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getHallNum() {
        return hallNum;
    }

    public void setHallNum(int hallNum) {
        this.hallNum = hallNum;
    }

    public int getWashroomNum() {
        return washroomNum;
    }

    public void setWashroomNum(int washroomNum) {
        this.washroomNum = washroomNum;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public int getBedNum() {
        return bedNum;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public long getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(long checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public ChildHomeType getChildHomeType() {
        return childHomeType;
    }

    public void setChildHomeType(ChildHomeType childHomeType) {
        this.childHomeType = childHomeType;
    }

    public String getRmbBottomPrice() {
        return rmbBottomPrice;
    }

    public String getCoinBottomPrice() {
        return coinBottomPrice;
    }

    public double getCommentAverageScore() {
        return commentAverageScore;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
    }

    public String getLastComment() {
        return lastComment;
    }

    public double getCoordinatesX() {
        return coordinatesX;
    }

    public double getCoordinatesY() {
        return coordinatesY;
    }

    public String getDetails() {
        return details;
    }

    public String getInstructions() {
        return instructions;
    }

    public List<String> getFeatureTypeList() {
        return featureTypeList;
    }

    public List<String> getResortTypeList() {
        return resortTypeList;
    }

    public Map<String, List<DeviceEntity>> getHotelfacilitiesMap() {
        return hotelfacilitiesMap;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getTel() {
        return tel;
    }

    public String getTelCode() {
        return telCode;
    }

    public String getShareMUrl() {
        return shareMUrl;
    }

    public String getForwordTitle() {
        return forwordTitle;
    }

    public String getForwordContent() {
        return forwordContent;
    }

    public HotailEstate getHotailEstate() {
        return hotailEstate;
    }

    /**
     * The destination of the room kind.
     */
    public static class SimpleDest implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The resort the room kind belongs to: distances (km, as strings), decoration year,
     * delivery date and the Taowu resort it links to.
     */
    public static class HotailEstate implements Serializable {
        private String distanceAirport;
        private String distanceCenter;
        private String distanceMotorway;
        private String distanceRailway;
        private String decoratedYear;
        private String deliveryDate;
        private String resortId;
        private String resortUrl;

        public String getDistanceAirport() {
            return distanceAirport;
        }

        public String getDistanceCenter() {
            return distanceCenter;
        }

        public String getDistanceMotorway() {
            return distanceMotorway;
        }

        public String getDistanceRailway() {
            return distanceRailway;
        }

        public String getDecoratedYear() {
            return decoratedYear;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getResortId() {
            return resortId;
        }

        public String getResortUrl() {
            return resortUrl;
        }
    }
}
