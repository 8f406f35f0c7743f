package com.mellevia.ws.city.model;

import java.util.List;

/**
 * One node of the province / city / county tree shown by the city wheels; modelList holds the next level.
 */
public class AreaModel {
    private String name;
    private List<AreaModel> modelList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<AreaModel> modelList) {
        this.modelList = modelList;
    }
}
