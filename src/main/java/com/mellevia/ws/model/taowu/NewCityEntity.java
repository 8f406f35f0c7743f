package com.mellevia.ws.model.taowu;

import com.mellevia.ws.city.model.CityModel;

import java.util.List;

/**
 * The cities of a destination list.
 */
public class NewCityEntity {
    private List<CityModel> results;

    public List<CityModel> getResults() {
        return results;
    }
}
