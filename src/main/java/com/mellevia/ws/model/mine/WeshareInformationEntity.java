package com.mellevia.ws.model.mine;

/**
 * An item of the news list.
 */
public class WeshareInformationEntity {
    private String title;
    private String viceTitle;
    private String image;
    private String url;
    private String releaseDate;

    public String getTitle() {
        return title;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
