/*
 * Result holder with an id, a banner link and four result lists: hotdestResult and playingResult
 * both use the shared Path shape, while travelResult and appartmentResult use their own nested
 * types. All fields start null and are set only through setters, which keep the given lists
 * without copying. Nothing here links the lists to each other or to id.
 */
package com.mellevia.ws.model.home;

import com.mellevia.ws.model.CardEntity;

import java.util.List;

public class LittleFind {

    private String id;
    /**
     * hotdestResult and playingResult share the Path type, so a Path on its own does not tell
     * which list it came from.
     */
    private List<Path> hotdestResult;

    /**
     * A single link string, separate from any list, so it can be set while every list stays null.
     */
    private String bannerUrl;
    private List<Path> playingResult;
    private List<TravleResultEntity> travelResult;
    private List<AppartmentResultEntity> appartmentResult;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Path> getHotdestResult() {
        return hotdestResult;
    }

    public void setHotdestResult(List<Path> hotdestResult) {
        this.hotdestResult = hotdestResult;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public List<Path> getPlayingResult() {
        return playingResult;
    }

    public void setPlayingResult(List<Path> playingResult) {
        this.playingResult = playingResult;
    }

    public List<TravleResultEntity> getTravelResult() {
        return travelResult;
    }

    /**
     * Keeps the given list reference; adding to the caller's list afterwards changes what
     * getTravelResult returns.
     */
    public void setTravelResult(List<TravleResultEntity> travelResult) {
        this.travelResult = travelResult;
    }

    public List<AppartmentResultEntity> getAppartmentResult() {
        return appartmentResult;
    }

    public void setAppartmentResult(List<AppartmentResultEntity> appartmentResult) {
        this.appartmentResult = appartmentResult;
    }

    /**
     * Item shape used by two lists; id and artticleId are separate values with no rule tying them
     * together, and picUrl and storyUrl hold the image and the story link apart.
     */
    public static class Path {
        private String id;
        private String name;
        private String picUrl;
        private String storyUrl;
        private String artticleId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getStoryUrl() {
            return storyUrl;
        }

        public void setStoryUrl(String storyUrl) {
            this.storyUrl = storyUrl;
        }

        public String getArtticleId() {
            return artticleId;
        }

        public void setArtticleId(String artticleId) {
            this.artticleId = artticleId;
        }

    }

    /**
     * Entry for travelResult; travelDate is kept as text, so its format is whatever the producer
     * supplies, and nothing here parses or checks it.
     */
    public static class TravleResultEntity {
        private String id;
        private String artticleId;
        private String artticleName;
        private String picUrl;
        private String author;
        private String scenicName;
        private String travelDate;
        private String storyUrl;
        /**
         * littleFoundType also appears on AppartmentResultEntity, so both entry kinds carry the
         * same kind of type field; as a String, its allowed values are not enforced here.
         */
        private String littleFoundType;

        public String getStoryUrl() {
            return storyUrl;
        }

        public void setStoryUrl(String storyUrl) {
            this.storyUrl = storyUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArtticleId() {
            return artticleId;
        }

        public void setArtticleId(String artticleId) {
            this.artticleId = artticleId;
        }

        public String getArtticleName() {
            return artticleName;
        }

        public void setArtticleName(String artticleName) {
            this.artticleName = artticleName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getScenicName() {
            return scenicName;
        }

        public void setScenicName(String scenicName) {
            this.scenicName = scenicName;
        }

        public String getTravelDate() {
            return travelDate;
        }

        public void setTravelDate(String travelDate) {
            this.travelDate = travelDate;
        }

        public String getLittleFoundType() {
            return littleFoundType;
        }

        public void setLittleFoundType(String littleFoundType) {
            this.littleFoundType = littleFoundType;
        }
    }

    /**
     * Entry for appartmentResult; alongside flat strings such as destName, estateName and
     * roomKindName, it holds a whole CardEntity in hotailEstate, and the two are set separately
     * and are not kept in step.
     */
    public static class AppartmentResultEntity {
        private String id;
        private String roomKindId;
        private String subRoomKindId;

        private String littleFoundType;
        /**
         * Both bottom prices are Strings, so comparing or adding them requires parsing first; a
         * null or empty value passes through untouched.
         */
        private String coinBottomPrice;
        private String rmbBottomPrice;
        private String destName;
        private String estateName;
        private String roomKindPicUrl;
        private CardEntity hotailEstate;
        private String roomKindName;

        /**
         * Returns the stored CardEntity itself, so changes made through the returned object affect
         * this entry.
         */
        public CardEntity getHotailEstate() {
            return hotailEstate;
        }

        public void setHotailEstate(CardEntity hotailEstate) {
            this.hotailEstate = hotailEstate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoomKindId() {
            return roomKindId;
        }

        public void setRoomKindId(String roomKindId) {
            this.roomKindId = roomKindId;
        }

        public String getSubRoomKindId() {
            return subRoomKindId;
        }

        public void setSubRoomKindId(String subRoomKindId) {
            this.subRoomKindId = subRoomKindId;
        }

        public String getLittleFoundType() {
            return littleFoundType;
        }

        public void setLittleFoundType(String littleFoundType) {
            this.littleFoundType = littleFoundType;
        }

        public String getCoinBottomPrice() {
            return coinBottomPrice;
        }

        public void setCoinBottomPrice(String coinBottomPrice) {
            this.coinBottomPrice = coinBottomPrice;
        }

        public String getRmbBottomPrice() {
            return rmbBottomPrice;
        }

        public void setRmbBottomPrice(String rmbBottomPrice) {
            this.rmbBottomPrice = rmbBottomPrice;
        }

        public String getDestName() {
            return destName;
        }

        public void setDestName(String destName) {
            this.destName = destName;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public String getRoomKindName() {
            return roomKindName;
        }

        public void setRoomKindName(String roomKindName) {
            this.roomKindName = roomKindName;
        }

        public String getRoomKindPicUrl() {
            return roomKindPicUrl;
        }

        public void setRoomKindPicUrl(String roomKindPicUrl) {
            this.roomKindPicUrl = roomKindPicUrl;
        }
    }

}
