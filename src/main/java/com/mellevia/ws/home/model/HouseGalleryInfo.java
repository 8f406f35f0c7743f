/*
 * Holds one tagged group of photos together with a selection flag.
 */
package com.mellevia.ws.home.model;

import com.mellevia.ws.feature.model.PhotosEntity;

import java.util.List;

public class HouseGalleryInfo {
    /**
     * Defaults to false; it is read through isCheck and written through setIsCheck.
     */
    private boolean isCheck;
    private String tag;
    private List<PhotosEntity> photos;

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPhotos(List<PhotosEntity> photos) {
        this.photos = photos;
    }

    public String getTag() {
        return tag;
    }

    public List<PhotosEntity> getPhotos() {
        return photos;
    }
}
