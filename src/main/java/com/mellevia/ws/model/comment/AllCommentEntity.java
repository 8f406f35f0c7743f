package com.mellevia.ws.model.comment;

import com.mellevia.ws.model.holiday.PictureCollect;

import java.util.List;

/**
 * A comment in a comment list: who wrote it and when, the score (a string), the text and its
 * pictures.
 */
public class AllCommentEntity {
    private String headLogo;
    private String nikeName;
    private String score;
    private String publishDate;
    private String content;
    private List<PictureCollect> pictureCollectList;

    public String getHeadLogo() {
        return headLogo;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getScore() {
        return score;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getContent() {
        return content;
    }

    public List<PictureCollect> getPictureCollectList() {
        return pictureCollectList;
    }
}
