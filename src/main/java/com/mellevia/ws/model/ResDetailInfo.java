package com.mellevia.ws.model;

import com.mellevia.ws.model.holiday.PictureCollect;
import com.mellevia.ws.model.schedule.DestEntity;

import java.util.List;

/**
 * A resort as the resource lists show it. Prices, scores and counts are strings.
 */
public class ResDetailInfo {
    private String id;
    private String name;
    private DestEntity dest;
    private String hotelGrade;
    private String featureList;
    private String commentNum;
    private String commentAverageScore;
    private String rmbBottomPrice;
    private String coinBottomPrice;
    private List<PictureCollect> pictureCollectList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DestEntity getDest() {
        return dest;
    }

    public String getHotelGrade() {
        return hotelGrade;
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

    public List<PictureCollect> getPictureCollectList() {
        return pictureCollectList;
    }
}
