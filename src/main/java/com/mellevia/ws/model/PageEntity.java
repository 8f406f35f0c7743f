package com.mellevia.ws.model;

import java.util.List;

/**
 * One page of a paged list: its rows, the page count, the row count and the search time.
 */
public class PageEntity<T> {
    private List<T> result;
    private int totalPage;
    private int totalResults;
    private long tookInMillis;

    public List<T> getResult() {
        return result;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public long getTookInMillis() {
        return tookInMillis;
    }
}
