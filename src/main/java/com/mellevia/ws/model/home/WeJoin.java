/*
 * Holds three independent strings for one linked item, a picture, a title and a link, through
 * plain accessors; nothing checks them, and any may stay null while the others are set.
 */
package com.mellevia.ws.model.home;

public class WeJoin {
    private String appHeadButtomH5pic;
    private String appHeadButtomH5Title;
    private String appHeadButtomH5Url;

    public String getAppHeadButtomH5pic() {
        return appHeadButtomH5pic;
    }

    public void setAppHeadButtomH5pic(String appHeadButtomH5pic) {
        this.appHeadButtomH5pic = appHeadButtomH5pic;
    }

    public String getAppHeadButtomH5Title() {
        return appHeadButtomH5Title;
    }

    public void setAppHeadButtomH5Title(String appHeadButtomH5Title) {
        this.appHeadButtomH5Title = appHeadButtomH5Title;
    }

    public String getAppHeadButtomH5Url() {
        return appHeadButtomH5Url;
    }

    public void setAppHeadButtomH5Url(String appHeadButtomH5Url) {
        this.appHeadButtomH5Url = appHeadButtomH5Url;
    }

}
