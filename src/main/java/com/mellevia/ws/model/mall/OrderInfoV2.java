package com.mellevia.ws.model.mall;

import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.model.schedule.ChildHomeType;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;

import java.io.Serializable;

/**
 * Room and stay chosen on a special offer (package) detail screen.
 */
public class OrderInfoV2 implements Serializable {
    private String id;
    private String title;
    private String subTitle;
    private long checkInTime;
    private long checkOutTime;
    private int minBookingCount;
    private int minBookingDay;
    private double price;
    /**
     * "1" for a package.
     */
    private String isPackage;
    private String imageUrl;
    private String hotailEstateId;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckOutTime(long checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public void setMinBookingCount(int minBookingCount) {
        this.minBookingCount = minBookingCount;
    }

    public void setMinBookingDay(int minBookingDay) {
        this.minBookingDay = minBookingDay;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setHotailEstateId(String hotailEstateId) {
        this.hotailEstateId = hotailEstateId;
    }

    /**
     * The package's room as the stay confirm screen reads it: the room is the chosen sub kind, priced per night.
     */
    ScheduleDetailEntity toScheduleDetailEntity() {
        ChildHomeType room = new ChildHomeType();
        room.setId(id);
        room.setName(subTitle);
        room.setAveragePrice(String.valueOf(price));
        room.setSumPrice(String.valueOf(price * ((checkOutTime - checkInTime) / DateUtils.ONE_DAY_MILLIS)));
        ScheduleDetailEntity detail = new ScheduleDetailEntity();
        ScheduleDetailEntity.SimpleDest dest = new ScheduleDetailEntity.SimpleDest();
        dest.setName("");
        detail.setDest(dest);
        detail.setEstateName("");
        detail.setTitle(title);
        detail.setCheckInTime(checkInTime);
        detail.setCheckOutTime(checkOutTime);
        detail.setChildHomeType(room);
        return detail;
    }
}
