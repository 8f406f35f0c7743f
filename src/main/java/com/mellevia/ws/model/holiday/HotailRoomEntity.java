package com.mellevia.ws.model.holiday;

import com.mellevia.ws.model.schedule.ChildHomeType;

import java.util.List;

/**
 * A room kind of a resort and its sub-kinds (the bookable price plans).
 */
public class HotailRoomEntity {
    private String title;
    private double area;
    private int roomNum;
    private int hallNum;
    private int washroomNum;
    private int liveNum;
    private int bigBedNum;
    private int doubleBedNum;
    private String details;
    private String smallImage;
    private double coinBottomPrice;
    private List<PictureCollect> pictureCollectList;
    private List<ChildHomeType> subHotailRoomKindList;

    public String getTitle() {
        return title;
    }

    public double getArea() {
        return area;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public int getHallNum() {
        return hallNum;
    }

    public int getWashroomNum() {
        return washroomNum;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public int getBigBedNum() {
        return bigBedNum;
    }

    public int getDoubleBedNum() {
        return doubleBedNum;
    }

    public String getDetails() {
        return details;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public double getCoinBottomPrice() {
        return coinBottomPrice;
    }

    public List<PictureCollect> getPictureCollectList() {
        return pictureCollectList;
    }

    public List<ChildHomeType> getSubHotailRoomKindList() {
        return subHotailRoomKindList;
    }
}
