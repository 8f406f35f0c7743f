package com.mellevia.ws.model.schedule;

import java.util.List;

/**
 * The holiday tab: its banners, the map style, the default destination and the server's date.
 */
public class HolidayHomeEntity {
    private List<BannerEntity> banner;
    private MapProperty mapProperty;
    private DestEntity weshareDest;
    private String current;

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public MapProperty getMapProperty() {
        return mapProperty;
    }

    public DestEntity getWeshareDest() {
        return weshareDest;
    }

    public String getCurrent() {
        return current;
    }

    /**
     * A banner: its image and the link it opens.
     */
    public static class BannerEntity {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class MapProperty {
        private String cssStr;

        public String getCssStr() {
            return cssStr;
        }
    }
}
