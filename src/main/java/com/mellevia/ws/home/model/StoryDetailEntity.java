/*
 * Holds a story, the story that follows it and that story's detail entries; all three are null
 * until set.
 */
package com.mellevia.ws.home.model;

import java.util.List;

/**
 * 故事详情
 */
public class StoryDetailEntity {
    private StoryEntity story;
    private StoryEntity nextStory;
    /**
     * The detail list is stored and returned as given, with no copy made.
     */
    private List<StoryIntroductionEntity> storyDetails;

    public StoryEntity getStory() {
        return story;
    }

    public void setStory(StoryEntity story) {
        this.story = story;
    }

    public StoryEntity getNextStory() {
        return nextStory;
    }

    public void setNextStory(StoryEntity nextStory) {
        this.nextStory = nextStory;
    }

    public List<StoryIntroductionEntity> getStoryDetails() {
        return storyDetails;
    }

    public void setStoryDetails(List<StoryIntroductionEntity> storyDetails) {
        this.storyDetails = storyDetails;
    }
}
