package com.mellevia.ws.model.mine;

import java.util.List;

/**
 * One page of tour coin changes.
 */
public class TourCoinListEntity {
    private boolean success;
    private List<TourCoinEntity> results;
    private int totalPages;

    public boolean isSuccess() {
        return success;
    }

    public List<TourCoinEntity> getResults() {
        return results;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
