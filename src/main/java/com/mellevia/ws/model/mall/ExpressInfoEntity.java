package com.mellevia.ws.model.mall;

/**
 * Shipping information of a gift order.
 */
public class ExpressInfoEntity {
    private boolean isSuccess;
    private String msg;
    private ResultsEntity results;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public ResultsEntity getResults() {
        return results;
    }

    public static class ResultsEntity {
        private String expressCompany;
        private String expressNo;
        private String shipmentsTime;

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getShipmentsTime() {
            return shipmentsTime;
        }
    }
}
