/*
 * Mutable holder that gathers the separate blocks of a home screen into one object: banner, hot
 * destination, room kind, story and card lists, two small banners, an exclusive-offer link and
 * picture, a corner icon with its link, and the daily draw and experience links. Every top-level
 * field starts null and is filled only through its setter; nothing here loads, sorts or checks
 * data. Setters keep the caller's list reference and getters hand back that same reference, so a
 * list changed after it is set is seen through the model. The static nested types are the element
 * shapes for several of those lists.
 */
package com.mellevia.ws.model.home;

import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.model.schedule.DestEntity;

import java.util.List;

public class HomeModel {

    /**
     * Each element carries its own displayOrder, but the list keeps whatever order the setter
     * received; nothing here sorts by that field.
     */
    private List<BannersEntity> banners;

    /**
     * Elements are DestEntity from the schedule package, so this list shares its element type with
     * schedule data instead of using a home-only type.
     */
    private List<DestEntity> hotDests;

    /**
     * Each element wraps a single CardEntity, so reaching a card takes one extra getHotailEstate
     * call per element.
     */
    private List<ProjectCardEntity> roomKinds;

    private List<StoriesEntity> stories;

    /**
     * Holds CardEntity directly, unlike roomKinds, whose elements each wrap one CardEntity.
     */
    private List<CardEntity> hotailEstateList;

    /**
     * Each small banner is two independent strings, the image here and the link in the matching
     * URL field; setting one leaves its partner unchanged, so a caller must set both.
     */
    private String smallBanner1;
    private String smallBanner2;
    private String smallBanner1URL;
    private String smallBanner2URL;

    /**
     * Uses NewStoriesEntity, which has more fields than StoriesEntity and an int id instead of a
     * String id.
     */
    private List<NewStoriesEntity> newStories;

    public List<CardEntity> getHotailEstateList() {
        return hotailEstateList;
    }

    public void setHotailEstateList(List<CardEntity> hotailEstateList) {
        this.hotailEstateList = hotailEstateList;
    }

    public String getSmallBanner1() {
        return smallBanner1;
    }

    public void setSmallBanner1(String smallBanner1) {
        this.smallBanner1 = smallBanner1;
    }

    public String getSmallBanner2() {
        return smallBanner2;
    }

    public void setSmallBanner2(String smallBanner2) {
        this.smallBanner2 = smallBanner2;
    }

    public String getSmallBanner1URL() {
        return smallBanner1URL;
    }

    public void setSmallBanner1URL(String smallBanner1URL) {
        this.smallBanner1URL = smallBanner1URL;
    }

    public String getSmallBanner2URL() {
        return smallBanner2URL;
    }

    public void setSmallBanner2URL(String smallBanner2URL) {
        this.smallBanner2URL = smallBanner2URL;
    }

    public List<NewStoriesEntity> getNewStories() {
        return newStories;
    }

    public void setNewStories(List<NewStoriesEntity> newStories) {
        this.newStories = newStories;
    }

    /**
     * Two parallel lists with no link enforced between them; their sizes and order are set
     * independently.
     */
    private List<HotActivityEntity> hotActivityList;
    private List<HotActivityTypeEntity> hotActivityTypeList;

    public List<HotActivityEntity> getHotActivityList() {
        return hotActivityList;
    }

    public void setHotActivityList(List<HotActivityEntity> hotActivityList) {
        this.hotActivityList = hotActivityList;
    }

    public List<HotActivityTypeEntity> getHotActivityTypeList() {
        return hotActivityTypeList;
    }

    public void setHotActivityTypeList(List<HotActivityTypeEntity> hotActivityTypeList) {
        this.hotActivityTypeList = hotActivityTypeList;
    }


    /**
     * The link page and the home-screen picture are separate values; a picture can be set while
     * the link stays null, and the reverse.
     */
    private String appTaoH5Url;     //淘宝专属优惠-H5的url
    private String appTaoPicUrl;    //淘宝专属优惠--首页图片

    public String getAppTaoH5Url() {
        return appTaoH5Url;
    }

    public void setAppTaoH5Url(String appTaoH5Url) {
        this.appTaoH5Url = appTaoH5Url;
    }

    public String getAppTaoPicUrl() {
        return appTaoPicUrl;
    }

    public void setAppTaoPicUrl(String appTaoPicUrl) {
        this.appTaoPicUrl = appTaoPicUrl;
    }

    /**
     * The picture and its target link below are held apart, and nothing prevents a non-null
     * picture with a null link.
     */
    private String rightCornerPicUrl; //右上角小图标的url

    public String getRightCornerPicUrl() {
        return rightCornerPicUrl;
    }

    public void setRightCornerPicUrl(String rightCornerPicUrl) {
        this.rightCornerPicUrl = rightCornerPicUrl;
    }

    private String rightCornerH5Url;  //右上角图标跳转的h5Url

    public String getRightCornerH5Url() {
        return rightCornerH5Url;
    }

    public void setRightCornerH5Url(String rightCornerH5Url) {
        this.rightCornerH5Url = rightCornerH5Url;
    }

    /****下面是关于 天天抽奖  start*****/
    private String shareH5Url;//天天抽奖的h5分享链接
    /**
     * The daily draw keeps two share links, shareH5Url and weshareH5Url, stored apart, so a caller
     * picks one by share target; nothing here falls back from one to the other.
     */
    private String sharePicture;//图片
    private String weshareH5Url;//天天抽奖的h5链接（微信分享使用）
    /**
     * These three fields repeat the fields of ExperienceEntity but sit directly on the model and
     * are not kept in step with any ExperienceEntity instance.
     */
    private String experiencedId;//天天有礼对应的体验ID
    private String experiencedPicture;//天天有礼对应的体验图片
    private String experiencedH5Url;//天天有礼对应的h5页面

    public void setExperiencedId(String experiencedId) {
        this.experiencedId = experiencedId;
    }

    public void setExperiencedPicture(String experiencedPicture) {
        this.experiencedPicture = experiencedPicture;
    }

    public void setExperiencedH5Url(String experiencedH5Url) {
        this.experiencedH5Url = experiencedH5Url;
    }

    public void setWeshareH5Url(String weshareH5Url) {
        this.weshareH5Url = weshareH5Url;
    }

    public void setSharePicture(String sharePicture) {
        this.sharePicture = sharePicture;
    }

    public void setShareH5Url(String shareH5Url) {
        this.shareH5Url = shareH5Url;
    }

    /**
     * List setters store the passed list itself, not a copy; null is accepted and later returned
     * unchanged.
     */
    public void setBanners(List<BannersEntity> banners) {
        this.banners = banners;
    }

    public void setHotDests(List<DestEntity> hotDests) {
        this.hotDests = hotDests;
    }

    public void setRoomKinds(List<ProjectCardEntity> roomKinds) {
        this.roomKinds = roomKinds;
    }

    public void setStories(List<StoriesEntity> stories) {
        this.stories = stories;
    }

    public String getExperiencedId() {
        return experiencedId;
    }

    public String getExperiencedPicture() {
        return experiencedPicture;
    }

    public String getExperiencedH5Url() {
        return experiencedH5Url;
    }

    public String getWeshareH5Url() {
        return weshareH5Url;
    }

    public String getSharePicture() {
        return sharePicture;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    /**
     * Returns the stored list itself, so adding to it changes the model's contents; returns null
     * if setBanners was never called.
     */
    public List<BannersEntity> getBanners() {
        return banners;
    }

    public List<DestEntity> getHotDests() {
        return hotDests;
    }

    public List<ProjectCardEntity> getRoomKinds() {
        return roomKinds;
    }

    public List<StoriesEntity> getStories() {
        return stories;
    }


    /**
     * One banner entry; displayOrder is 0 when unset, so unset entries all tie at 0 if a caller
     * sorts by it.
     */
    public static class BannersEntity {

        private String url;
        private String image;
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

    /**
     * Story entry with a String id; storyUrl holds the link separately from mainImage, and
     * displayOrder defaults to 0.
     */
    public static class StoriesEntity {

        private String id;
        private String name;
        private String mainImage;
        private String summary;
        private int displayOrder;

        private String storyUrl;

        public int getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getStoryUrl() {
            return storyUrl;
        }

        public void setStoryUrl(String storyUrl) {
            this.storyUrl = storyUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }


        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * Story entry with an int id that is 0 when unset, two flags, enabled and recommended, that
     * default to false, and createDate kept as text that nothing here parses.
     */
    public static class NewStoriesEntity {

        private String summary;
        private String mainImage;
        private int displayOrder;
        private String name;

        private String storyUrl;
        private int id;
        /**
         * A single String, not a List; any splitting into separate ids happens outside this class.
         */
        private String storyTypeIdList;
        private boolean enabled;
        private String content;
        private boolean recommended;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getMainImage() {
            return mainImage;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStoryUrl() {
            return storyUrl;
        }

        public void setStoryUrl(String storyUrl) {
            this.storyUrl = storyUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStoryTypeIdList() {
            return storyTypeIdList;
        }

        public void setStoryTypeIdList(String storyTypeIdList) {
            this.storyTypeIdList = storyTypeIdList;
        }

        /**
         * JavaBean-style is-getter, so bean-based mappers see the property as enabled.
         */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isRecommended() {
            return recommended;
        }

        public void setRecommended(boolean recommended) {
            this.recommended = recommended;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Declared after its accessors; Java lets methods use a field declared later in the class.
         */
        private String createDate;
    }

    /**
     * Standalone holder for the three experience fields; values set on the model's own
     * experiencedId, experiencedPicture and experiencedH5Url are not reflected here.
     */
    public static class ExperienceEntity {

        private String experiencedId;//天天有礼对应的体验ID
        private String experiencedPicture;//天天有礼对应的体验图片
        private String experiencedH5Url;//天天有礼对应的h5页面

        public String getExperiencedId() {
            return experiencedId;
        }

        public void setExperiencedId(String experiencedId) {
            this.experiencedId = experiencedId;
        }

        public String getExperiencedPicture() {
            return experiencedPicture;
        }

        public void setExperiencedPicture(String experiencedPicture) {
            this.experiencedPicture = experiencedPicture;
        }

        public String getExperiencedH5Url() {
            return experiencedH5Url;
        }

        public void setExperiencedH5Url(String experiencedH5Url) {
            this.experiencedH5Url = experiencedH5Url;
        }
    }


}
