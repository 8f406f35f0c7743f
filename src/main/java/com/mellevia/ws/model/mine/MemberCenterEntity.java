package com.mellevia.ws.model.mine;

import com.mellevia.ws.model.holiday.PictureCollect;

import java.util.List;

/**
 * Member tab home: featured story, banners, activities and hotel estate lists.
 */
public class MemberCenterEntity {
    private ExchangeTripBean exchangeTrip;
    private List<IconList> iconList;
    private List<RollPicListBean> rollPicList;
    private List<HotActivityListBean> hotActivityList;
    private List<HotActivityTypeListBean> hotActivityTypeList;
    private List<DiscountAreaHotailEstateListBean> discountAreaHotailEstateList;
    private List<RightSellHotailEstateListBean> rightSellHotailEstateList;

    public ExchangeTripBean getExchangeTrip() {
        return exchangeTrip;
    }

    public List<IconList> getIconList() {
        return iconList;
    }

    public List<RollPicListBean> getRollPicList() {
        return rollPicList;
    }

    public List<HotActivityListBean> getHotActivityList() {
        return hotActivityList;
    }

    public List<HotActivityTypeListBean> getHotActivityTypeList() {
        return hotActivityTypeList;
    }

    public List<DiscountAreaHotailEstateListBean> getDiscountAreaHotailEstateList() {
        return discountAreaHotailEstateList;
    }

    public List<RightSellHotailEstateListBean> getRightSellHotailEstateList() {
        return rightSellHotailEstateList;
    }

    /**
     * The featured exchange trip story.
     */
    public static class ExchangeTripBean {
        private String storyId;
        private String name;
        private String summary;
        private String readCount;
        /**
         * Tag text.
         */
        private String exchangeTrip;
        private String imgUrl;
        private String forwardUrl;

        public String getStoryId() {
            return storyId;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getExchangeTrip() {
            return exchangeTrip;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }
    }

    /**
     * Member card icon: first the tour card, then the rights exchange card.
     */
    public static class IconList {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public static class RollPicListBean {
        private String imgUrl;
        /**
         * Caption.
         */
        private String remark1;
        /**
         * Link kind.
         */
        private String remark2;
        /**
         * Link.
         */
        private String value;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRemark1() {
            return remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public String getValue() {
            return value;
        }
    }

    public static class HotActivityListBean {
        private String picUrl;
        private String url;

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class HotActivityTypeListBean {
        private String id;
        private String name;
        private String remark;
        private String picUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    /**
     * A hotel estate of the discount area.
     */
    public static class DiscountAreaHotailEstateListBean {
        private String id;
        private String name;
        private DestBean dest;
        private String defaultImage;
        private List<PictureCollect> pictureCollectList;
        private String commentAverageScore;
        private String hotelGrade;
        /**
         * Comma separated features.
         */
        private String featureList;
        private String rmbBottomPrice;
        private String buyNum;
        private String coinBottomPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public DestBean getDest() {
            return dest;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public List<PictureCollect> getPictureCollectList() {
            return pictureCollectList;
        }

        public String getCommentAverageScore() {
            return commentAverageScore;
        }

        public String getHotelGrade() {
            return hotelGrade;
        }

        public String getFeatureList() {
            return featureList;
        }

        public String getRmbBottomPrice() {
            return rmbBottomPrice;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public String getCoinBottomPrice() {
            return coinBottomPrice;
        }
    }

    /**
     * A hotel estate sold as a rights card.
     */
    public static class RightSellHotailEstateListBean {
        private String id;
        private String name;
        private DestBean dest;
        private String defaultImage;
        private List<PictureCollect> pictureCollectList;
        private String commentAverageScore;
        private String hotelGrade;
        /**
         * Comma separated features.
         */
        private String featureList;
        private String rmbBottomPrice;
        /**
         * "HOTAIL_ESTATE" for a holiday estate.
         */
        private String holidayType;
        private String equityCardYear;
        private String equityCardDays;
        private String equityCardPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public DestBean getDest() {
            return dest;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public List<PictureCollect> getPictureCollectList() {
            return pictureCollectList;
        }

        public String getCommentAverageScore() {
            return commentAverageScore;
        }

        public String getHotelGrade() {
            return hotelGrade;
        }

        public String getFeatureList() {
            return featureList;
        }

        public String getRmbBottomPrice() {
            return rmbBottomPrice;
        }

        public String getHolidayType() {
            return holidayType;
        }

        public String getEquityCardYear() {
            return equityCardYear;
        }

        public String getEquityCardDays() {
            return equityCardDays;
        }

        public String getEquityCardPrice() {
            return equityCardPrice;
        }
    }

    /**
     * Destination of an estate.
     */
    public static class DestBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
