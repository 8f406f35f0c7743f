/*
 * Holds the result of a keyword search: the keyword, a paged set of matching resorts, and a
 * separate list of recommended resorts. The accessors do no checks, so any field stays null until
 * its setter is called.
 */
package com.mellevia.ws.city.model;

import com.mellevia.ws.feature.model.TypePagingEntity;
import com.mellevia.ws.home.model.ResortsEntity;

import java.util.List;

/**
 * 关键字查询相关信息
 */
public class KeyWordEntity {

    private String keyword;
    private TypePagingEntity resorts;

    private List<ResortsEntity> recomResorts;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public TypePagingEntity getResorts() {
        return resorts;
    }

    public void setResorts(TypePagingEntity resorts) {
        this.resorts = resorts;
    }

    public List<ResortsEntity> getRecomResorts() {
        return recomResorts;
    }

    public void setRecomResorts(List<ResortsEntity> recomResorts) {
        this.recomResorts = recomResorts;
    }
}
