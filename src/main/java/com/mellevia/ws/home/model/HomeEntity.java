/*
 * Groups four lists under one object: banners, city models held as scenics, feature entries, and
 * resort-story pairs. Each list has a getter and setter.
 */
package com.mellevia.ws.home.model;

import com.mellevia.ws.city.model.CityModel;
import com.mellevia.ws.model.home.HomeModel.BannersEntity;

import java.util.List;

public class HomeEntity {
    /**
     * Every list is null until its setter runs, and an empty list is kept as given.
     */
    private List<BannersEntity> banners;
    private List<CityModel> scenics;
    private List<FeaturesEntity> features;
    private List<ResortAndStorysEntity> resortAndStorys;

    public void setBanners(List<BannersEntity> banners) {
        this.banners = banners;
    }

    public void setScenics(List<CityModel> scenics) {
        this.scenics = scenics;
    }

    public void setFeatures(List<FeaturesEntity> features) {
        this.features = features;
    }

    public void setResortAndStorys(List<ResortAndStorysEntity> resortAndStorys) {
        this.resortAndStorys = resortAndStorys;
    }

    public List<BannersEntity> getBanners() {
        return banners;
    }

    public List<CityModel> getScenics() {
        return scenics;
    }

    public List<FeaturesEntity> getFeatures() {
        return features;
    }

    public List<ResortAndStorysEntity> getResortAndStorys() {
        return resortAndStorys;
    }
}
