/*
 * Bundles five lists: destination settings, CardEntity estate cards, project types, label info and
 * banners. Each list is held by reference and starts null; setters replace it and getters return
 * that same list, so edits made through a getter change this object. The two static nested classes
 * pair an id with a DestEntity and describe one banner.
 */
package com.mellevia.ws.model.taowu;

import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.model.schedule.DestEntity;

import java.util.List;

public class NewTaoWuEntity {

    private List<DestSettingEntity> appDestSettingList;
    /**
     * Typed as CardEntity, so it can hold any subtype such as SearchResult, and callers that need
     * subtype fields must check and cast.
     */
    private List<CardEntity> hotailEstateList;
    private List<FeatureOrTypeEntity> projectTypeList, lableInfoList;
    private List<BannerEntity> banners;

    public List<FeatureOrTypeEntity> getProjectTypeList() {
        return projectTypeList;
    }

    public void setProjectTypeList(List<FeatureOrTypeEntity> projectTypeList) {
        this.projectTypeList = projectTypeList;
    }

    public List<FeatureOrTypeEntity> getLableInfoList() {
        return lableInfoList;
    }

    public void setLableInfoList(List<FeatureOrTypeEntity> lableInfoList) {
        this.lableInfoList = lableInfoList;
    }

    public List<DestSettingEntity> getAppDestSettingList() {
        return appDestSettingList;
    }

    public void setAppDestSettingList(List<DestSettingEntity> appDestSettingList) {
        this.appDestSettingList = appDestSettingList;
    }

    public List<CardEntity> getHotailEstateList() {
        return hotailEstateList;
    }

    public void setHotailEstateList(List<CardEntity> hotailEstateList) {
        this.hotailEstateList = hotailEstateList;
    }

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    /**
     * Static nested, so it is built without an outer instance; it pairs a setting id with its
     * DestEntity.
     */
    public static class DestSettingEntity {
        /**
         * id : ff808181511c21d501511c280e0a0018
         * dest : {"code":"carebiya","zhName":"卡尔贝亚","publishState":2,"bound":{"!ruby/object:org.jruby.ext.geom.Polygon":{"name":null,"xPoints":["64.14","12.32"],"yPoints":["107.7","110.55"]}},"placeIds":["ChIJVQfjK0NPnzURhGNekBkDQyw"]}
         */

        private String id;
        private DestEntity dest;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public DestEntity getDest() {
            return dest;
        }

        public void setDest(DestEntity dest) {
            this.dest = dest;
        }


    }

    /**
     * This type is separate from TaoWuHomeEntity.BannerEntity despite having the same three
     * fields, so a list of one cannot be assigned to the other without copying.
     */
    public static class BannerEntity {
        /**
         * image : uploads/publicImages/544d46f5-2126-4484-8853-154e57960d2e.jpg
         * url : 122
         * displayOrder : 5
         */

        private String image;
        private String url;
        /**
         * Primitive int, so a banner whose order is never set gets 0; nothing here sorts banners
         * by it.
         */
        private int displayOrder;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
