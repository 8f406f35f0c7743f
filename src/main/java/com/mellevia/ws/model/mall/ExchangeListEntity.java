package com.mellevia.ws.model.mall;

import java.util.List;

/**
 * One page of exchange records.
 */
public class ExchangeListEntity {
    private boolean isSuccess;
    private String msg;
    private int totalPages;
    private List<ExchangeRecordEntity> results;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ExchangeRecordEntity> getResults() {
        return results;
    }
}
