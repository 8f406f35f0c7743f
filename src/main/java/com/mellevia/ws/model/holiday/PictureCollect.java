package com.mellevia.ws.model.holiday;

import java.io.Serializable;

/**
 * One picture of a resort or room kind.
 */
public class PictureCollect implements Serializable {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
