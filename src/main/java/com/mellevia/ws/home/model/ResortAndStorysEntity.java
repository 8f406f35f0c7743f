/*
 * Pairs one story with a list of resorts; both are null until set and stored as given.
 */
package com.mellevia.ws.home.model;

import java.util.List;

public class ResortAndStorysEntity {
    private StoryEntity story;
    private List<ResortsEntity> resorts;

    public void setStory(StoryEntity story) {
        this.story = story;
    }

    public void setResorts(List<ResortsEntity> resorts) {
        this.resorts = resorts;
    }

    public StoryEntity getStory() {
        return story;
    }

    public List<ResortsEntity> getResorts() {
        return resorts;
    }
}
