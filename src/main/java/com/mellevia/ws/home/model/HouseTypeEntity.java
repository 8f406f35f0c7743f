package com.mellevia.ws.home.model;

import com.mellevia.ws.feature.model.PhotosEntity;
import java.util.List;

/**
 * Detail of one cottage (house type): rooms, area, prices, deposit, gifts, photos and the other
 * cottages of the same resort.
 */
public class HouseTypeEntity {
    private String id;
    private String name;
    private String unit;
    private String resortName;
    private String resortType;
    private String introduce;
    private String area;
    private int countF;
    private int countT;
    private int countW;
    private float totalPrice;
    private float deposit;
    private int saledCount;
    private String giftPackAmnt;
    private List<String> giftPacks;
    private String phoneNumber;
    private List<PhotosEntity> photos;
    private List<CottageEntity> otherCottageList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getResortName() {
        return resortName;
    }

    public String getResortType() {
        return resortType;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getArea() {
        return area;
    }

    public int getCountF() {
        return countF;
    }

    public int getCountT() {
        return countT;
    }

    public int getCountW() {
        return countW;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getDeposit() {
        return deposit;
    }

    public int getSaledCount() {
        return saledCount;
    }

    public String getGiftPackAmnt() {
        return giftPackAmnt;
    }

    public List<String> getGiftPacks() {
        return giftPacks;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<PhotosEntity> getPhotos() {
        return photos;
    }

    public List<CottageEntity> getOtherCottageList() {
        return otherCottageList;
    }
}
