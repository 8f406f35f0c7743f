/*
 * Groups five lists: banners, resorts, features, types and scenic spots, each set and returned by
 * reference. Banners and scenic spots use the static nested classes declared here, resorts use
 * ResortEntity, and features and types share FeatureOrTypeEntity. Every list starts null, and no
 * method sorts, filters or copies it.
 */
package com.mellevia.ws.model.taowu;

import java.util.List;

public class TaoWuHomeEntity {

    private List<BannerEntity> banners;
    private List<ResortEntity> resorts;
    /**
     * Features and types are declared in one statement and share an element type, so swapping the
     * two setters would still compile.
     */
    private List<FeatureOrTypeEntity>  features,types;
    private List<ScenicEntity> scenics;

    public List<ScenicEntity> getScenics() {
        return scenics;
    }

    public void setScenics(List<ScenicEntity> scenics) {
        this.scenics = scenics;
    }

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public List<ResortEntity> getResorts() {
        return resorts;
    }

    public void setResorts(List<ResortEntity> resorts) {
        this.resorts = resorts;
    }

    public List<FeatureOrTypeEntity> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeatureOrTypeEntity> features) {
        this.features = features;
    }

    public List<FeatureOrTypeEntity> getTypes() {
        return types;
    }

    public void setTypes(List<FeatureOrTypeEntity> types) {
        this.types = types;
    }


    /**
     * This class has the same fields as NewTaoWuEntity.BannerEntity but is a distinct type, so
     * converting between them means copying image, url and order by hand.
     */
    public static class BannerEntity {
        /**
         * image : uploads/publicImages/544d46f5-2126-4484-8853-154e57960d2e.jpg
         * url : 122
         * displayOrder : 5
         */

        private String image;
        /**
         * Url is kept as text with no format check, so any string is accepted.
         */
        private String url;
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

    /*景点类*/
    public static class ScenicEntity {
        /**
         * id : ff808081501aa6a301501ab612750000
         * name : 泸沽湖
         * squareLogo : uploads/dest/destLogo/6ae0962bc6db4f7dad2eb81bd371bd37.jpg
         * displayOrder : 1
         */

        private String id;
        private String name;
        private String squareLogo;
        /**
         * Primitive int, so a scenic spot with no order set reads 0 and ties with one given 0
         * explicitly.
         */
        private int displayOrder;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSquareLogo(String squareLogo) {
            this.squareLogo = squareLogo;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSquareLogo() {
            return squareLogo;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
