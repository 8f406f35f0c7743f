package com.mellevia.ws.model.holiday;

import com.mellevia.ws.model.mall.DeviceEntity;
import com.mellevia.ws.model.schedule.DestEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A resort's detail page: its place, prices, score and counts (strings), pictures, room kinds,
 * facilities by group, member privileges and bottom banners.
 */
public class HolidayHotelV3Detail {
    private String title;
    private DestEntity dest;
    private String address;
    private String holidayType;
    private String defaultImage;
    private String aroundUrl;
    private String storyUrl;
    private String remark;
    private String featureList;
    private String commentNum;
    private String commentAverageScore;
    private String rmbBottomPrice;
    private String coinBottomPrice;
    private double coordinatesX;
    private double coordinatesY;
    private double distanceAirport;
    private double distanceCenter;
    private double distanceMotorway;
    private double distanceRailway;
    private List<PictureCollect> pictureCollectList;
    private List<HotailRoomEntity> hotailRoomKindList;
    private Map<String, List<DeviceEntity>> hotelfacilitiesMap;
    private List<MemberPrivilegeListEntity> memberPrivilegeList;
    private boolean defaultBanner;
    private List<BottombannerEntity> bottomBannerList;

    public String getTitle() {
        return title;
    }

    public DestEntity getDest() {
        return dest;
    }

    public String getAddress() {
        return address;
    }

    public String getHolidayType() {
        return holidayType;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getAroundUrl() {
        return aroundUrl;
    }

    public String getStoryUrl() {
        return storyUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getFeatureList() {
        return featureList;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCommentAverageScore() {
        return commentAverageScore;
    }

    public String getRmbBottomPrice() {
        return rmbBottomPrice;
    }

    public String getCoinBottomPrice() {
        return coinBottomPrice;
    }

    public double getCoordinatesX() {
        return coordinatesX;
    }

    public double getCoordinatesY() {
        return coordinatesY;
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

    public List<PictureCollect> getPictureCollectList() {
        return pictureCollectList;
    }

    public List<HotailRoomEntity> getHotailRoomKindList() {
        return hotailRoomKindList;
    }

    public Map<String, List<DeviceEntity>> getHotelfacilitiesMap() {
        return hotelfacilitiesMap;
    }

    public List<MemberPrivilegeListEntity> getMemberPrivilegeList() {
        return memberPrivilegeList;
    }

    public boolean isDefaultBanner() {
        return defaultBanner;
    }

    public List<BottombannerEntity> getBottomBannerList() {
        return bottomBannerList;
    }

    /**
     * A member privilege: its picture and text.
     */
    public static class MemberPrivilegeListEntity {
        private String image;
        private String value;

        public String getImage() {
            return image;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A bottom banner: its image and the link it opens.
     */
    public static class BottombannerEntity implements Serializable {
        private String image;
        private String value;

        public String getImage() {
            return image;
        }

        public String getValue() {
            return value;
        }
    }
}
