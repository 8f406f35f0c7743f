package com.mellevia.ws.home.model;

/**
 * One paragraph of a customer story: an image and its text.
 */
public class StoryIntroductionEntity {
    private String image;
    private String introduction;

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }
}
