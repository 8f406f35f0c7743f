package com.mellevia.ws.model.home;

import java.util.List;

/**
 * The home tab: top banners, the two small banners, the entry buttons, the rolling news, the
 * ranking, the chosen story and resorts, the action picture and the exchange trip story.
 */
public class HomeV3 {
    private String weshareH5Url;
    private List<BannersBean> banners;
    private List<SmallBannerBean> smallBanner;
    private List<BtnpicBean> btnpic;
    private String rollpic;
    private List<RollcontentBean> rollcontent;
    private List<RankingListBean> rankingList;
    private ChoicepicBean choicepic;
    private List<ChoiceProjectBean> choiceProject;
    private ActionBean action;
    private ExchangeTripBean exchangeTrip;

    public String getWeshareH5Url() {
        return weshareH5Url;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<SmallBannerBean> getSmallBanner() {
        return smallBanner;
    }

    public List<BtnpicBean> getBtnpic() {
        return btnpic;
    }

    public String getRollpic() {
        return rollpic;
    }

    public List<RollcontentBean> getRollcontent() {
        return rollcontent;
    }

    public List<RankingListBean> getRankingList() {
        return rankingList;
    }

    public ChoicepicBean getChoicepic() {
        return choicepic;
    }

    public List<ChoiceProjectBean> getChoiceProject() {
        return choiceProject;
    }

    public ActionBean getAction() {
        return action;
    }

    public ExchangeTripBean getExchangeTrip() {
        return exchangeTrip;
    }

    /**
     * A top banner: its image and the link it opens.
     */
    public static class BannersBean {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A small banner: its image and the link it opens.
     */
    public static class SmallBannerBean {
        private String imgUrl;
        private String value;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * An entry button: its icon, title and link.
     */
    public static class BtnpicBean {
        private String imgUrl;
        private String remark1;
        private String value;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRemark1() {
            return remark1;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A rolling news line: its text, its kind ("code" when value is a resort id) and value.
     */
    public static class RollcontentBean {
        private String remark1;
        private String remark2;
        private String value;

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

    /**
     * A ranking entry: its image and the link it opens.
     */
    public static class RankingListBean {
        private String imgUrl;
        private String value;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The chosen story: its picture, read count (a string), page and id.
     */
    public static class ChoicepicBean {
        private String storyId;
        private String imgUrl;
        private String readCount;
        private String forwardUrl;

        public String getStoryId() {
            return storyId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }
    }

    /**
     * A chosen resort. Prices and the score are strings.
     */
    public static class ChoiceProjectBean {
        private String id;
        private String name;
        private String defaultImage;
        private String commentAverageScore;
        private String hotelGrade;
        private String rmbBottomPrice;
        private String coinBottomPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public String getCommentAverageScore() {
            return commentAverageScore;
        }

        public String getHotelGrade() {
            return hotelGrade;
        }

        public String getRmbBottomPrice() {
            return rmbBottomPrice;
        }

        public String getCoinBottomPrice() {
            return coinBottomPrice;
        }
    }

    /**
     * The action picture and the link it opens.
     */
    public static class ActionBean {
        private String imgUrl;
        private String value;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The exchange trip story: name, summary, read count (a string), tag, picture, page and id.
     */
    public static class ExchangeTripBean {
        private String storyId;
        private String name;
        private String summary;
        private String readCount;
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
}
