package com.mellevia.ws.model.mine;

import java.util.List;

/**
 * One page of tour coin changes.
 */
public class TourCoinListEntity {
    private boolean isSuccess;
    private List<TourCoinEntity> results;
    private int totalPages;

    public boolean isSuccess() {
        return isSuccess;
    }

    public List<TourCoinEntity> getResults() {
        return results;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
