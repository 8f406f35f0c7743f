package com.mellevia.ws.model.schedule;

import java.io.Serializable;
import java.util.List;

/**
 * A holiday destination. In the city picker a row with only a letter set heads a group, and the
 * "hot" row carries the hot cities.
 */
public class DestEntity implements Serializable {
    private String id;
    private String name;
    private String letter;
    private String picUrl;
    private String smallPicUrl;
    private List<DestEntity> hotCity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }

    public List<DestEntity> getHotCity() {
        return hotCity;
    }

    public void setHotCity(List<DestEntity> hotCity) {
        this.hotCity = hotCity;
    }
}
