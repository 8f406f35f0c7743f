package com.mellevia.ws.model.home;

/**
 * A story: its name, summary, main image and page.
 */
public class NewStoryEntity {
    private String name;
    private String summary;
    private String mainImage;
    private String storyUrl;

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getStoryUrl() {
        return storyUrl;
    }
}
