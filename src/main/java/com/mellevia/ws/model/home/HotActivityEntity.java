package com.mellevia.ws.model.home;

/**
 * A hot activity: its name, picture and page.
 */
public class HotActivityEntity {
    private String name;
    private String picUrl;
    private String url;

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }
}
