package com.mellevia.ws.home.model;

import com.mellevia.ws.model.home.HomeModel;

/**
 * A customer story card. The same card as the home data's {@link HomeModel.StoriesEntity} (id, name,
 * mainImage, summary, storyUrl), under the name the story screens use.
 */
public class StoryEntity extends HomeModel.StoriesEntity {
}
