/*
 * Holds two strings, playImage and playUlr, through plain getters and setters that store and
 * return values unchanged, null included.
 */
package com.mellevia.ws.model.mine;

public class ExChangePlayEntity {

    private String playImage;
    private String playUlr;

    public String getPlayUlr() {
        return playUlr;
    }

    public void setPlayUlr(String playUlr) {
        this.playUlr = playUlr;
    }

    public String getPlayImage() {
        return playImage;
    }

    public void setPlayImage(String playImage) {
        this.playImage = playImage;
    }
}
