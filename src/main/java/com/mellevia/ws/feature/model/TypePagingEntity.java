package com.mellevia.ws.feature.model;

import com.mellevia.ws.home.model.ResortsEntity;
import java.util.List;

/**
 * One page of resorts: the page number, the page count, the total count and the page's entries.
 */
public class TypePagingEntity {
    private int pageNo;
    private int totalPage;
    private int totalResults;
    private List<ResortsEntity> result;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public List<ResortsEntity> getResult() {
        return result;
    }

    public void setResult(List<ResortsEntity> result) {
        this.result = result;
    }
}
