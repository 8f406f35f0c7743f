package com.mellevia.ws.model.home;

import java.util.List;

/**
 * The hot tab: the pull-down banner, the current and new hot items, the week's privileges, the
 * recommended subjects, the ranking and the stories.
 */
public class HomeV4Hot {
    private String weshareH5Url;
    private List<RefreshBananerList> refreshBananerList;
    private List<HotListBean> currentHotList;
    private List<WeekPrivilegeListBean> weekPrivilegeList;
    private List<HotListBean> newOnlineList;
    private List<RecommendListBean> recommendList;
    private List<HomeV3.RankingListBean> rankingList;
    private List<StoryListBean> storyList;

    public String getWeshareH5Url() {
        return weshareH5Url;
    }

    public List<RefreshBananerList> getRefreshBananerList() {
        return refreshBananerList;
    }

    public List<HotListBean> getCurrentHotList() {
        return currentHotList;
    }

    public List<WeekPrivilegeListBean> getWeekPrivilegeList() {
        return weekPrivilegeList;
    }

    public List<HotListBean> getNewOnlineList() {
        return newOnlineList;
    }

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public List<HomeV3.RankingListBean> getRankingList() {
        return rankingList;
    }

    public List<StoryListBean> getStoryList() {
        return storyList;
    }

    /**
     * The banner shown when the list is pulled down: its image and the page it opens.
     */
    public static class RefreshBananerList {
        private String imgUrl;
        private String forwardUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }
    }

    /**
     * A hot item: its name, image and page.
     */
    public static class HotListBean {
        private String name;
        private String imgUrl;
        private String forwardUrl;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }
    }

    /**
     * A resort with a privilege this week: its id, name and image.
     */
    public static class WeekPrivilegeListBean {
        private String id;
        private String name;
        private String defaultImage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDefaultImage() {
            return defaultImage;
        }
    }

    /**
     * A recommended subject: its name, image and page.
     */
    public static class RecommendListBean {
        private String name;
        private String imgUrl;
        private String forwardUrl;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }
    }

    /**
     * A story: its picture, author and date, name, summary, read count (a string) and page.
     */
    public static class StoryListBean {
        private String imgUrl;
        private String headImg;
        private String nickName;
        private String uploadDate;
        private String name;
        private String summary;
        private String readCount;
        private String forwardUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUploadDate() {
            return uploadDate;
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

        public String getForwardUrl() {
            return forwardUrl;
        }
    }
}
