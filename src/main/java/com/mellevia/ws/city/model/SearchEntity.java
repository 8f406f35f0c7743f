package com.mellevia.ws.city.model;

import com.mellevia.ws.feature.model.TypeEntity;
import com.mellevia.ws.home.model.FeaturesEntity;
import java.util.List;

/**
 * Search guide: hot scenic cities, features and project types offered on the search screen.
 */
public class SearchEntity {
    private List<CityModel> scenics;
    private List<FeaturesEntity> features;
    private List<TypeEntity> types;

    public List<CityModel> getScenics() {
        return scenics;
    }

    public List<FeaturesEntity> getFeatures() {
        return features;
    }

    public List<TypeEntity> getTypes() {
        return types;
    }
}
