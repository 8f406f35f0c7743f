package com.mellevia.ws.feature.model;

import com.mellevia.ws.home.model.FeaturesEntity;
import java.util.List;

/**
 * Sort bar of the feature tab: the features to pick from.
 */
public class FeatureTabEntity {
    private List<FeaturesEntity> features;

    public List<FeaturesEntity> getFeatures() {
        return features;
    }
}
