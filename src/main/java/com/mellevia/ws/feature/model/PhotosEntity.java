package com.mellevia.ws.feature.model;

/**
 * One photo of a resort or cottage, with its caption.
 */
public class PhotosEntity {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
