package com.mellevia.ws.model.mall;

import com.mellevia.ws.model.holiday.PictureCollect;

import java.util.List;

/**
 * Detail of a special offer (package) of a hotel estate.
 */
public class PackageEntity {
    private String title;
    private String viceTitle;
    private String defaultImage;
    private List<PictureCollect> pictureCollectList;
    private String relateArticleUrl;
    private String rmbBottomPrice;
    private String packageTotalPrice;
    private String address;
    private List<PrivilegePackageListBean> privilegePackageList;
    private List<SubRoomListBean> subRoomList;
    private String buyDesc;
    private int minBookingCount;
    private int minBookingDay;
    /**
     * "1" for a package.
     */
    private String isPackage;
    private String telCode;
    private String tel;
    private double distanceAirport;
    private double distanceCenter;
    private double distanceMotorway;
    private double distanceRailway;
    /**
     * Longitude.
     */
    private double coordinatesX;
    /**
     * Latitude.
     */
    private double coordinatesY;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;

    public String getTitle() {
        return title;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public List<PictureCollect> getPictureCollectList() {
        return pictureCollectList;
    }

    public String getRelateArticleUrl() {
        return relateArticleUrl;
    }

    public String getRmbBottomPrice() {
        return rmbBottomPrice;
    }

    public String getPackageTotalPrice() {
        return packageTotalPrice;
    }

    public String getAddress() {
        return address;
    }

    public List<PrivilegePackageListBean> getPrivilegePackageList() {
        return privilegePackageList;
    }

    public List<SubRoomListBean> getSubRoomList() {
        return subRoomList;
    }

    public String getBuyDesc() {
        return buyDesc;
    }

    public int getMinBookingCount() {
        return minBookingCount;
    }

    public int getMinBookingDay() {
        return minBookingDay;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public String getTelCode() {
        return telCode;
    }

    public String getTel() {
        return tel;
    }

    public double getDistanceAirport() {
        return distanceAirport;
    }

    public double getDistanceCenter() {
        return distanceCenter;
    }

    public double getDistanceMotorway() {
        return distanceMotorway;
    }

    public double getDistanceRailway() {
        return distanceRailway;
    }

    public double getCoordinatesX() {
        return coordinatesX;
    }

    public double getCoordinatesY() {
        return coordinatesY;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    /**
     * One privilege included in the package.
     */
    public static class PrivilegePackageListBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A room kind of the package and its average nightly price.
     */
    public static class SubRoomListBean {
        private String id;
        private String name;
        private double averagePrice;
        private boolean enabled;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getAveragePrice() {
            return averagePrice;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
