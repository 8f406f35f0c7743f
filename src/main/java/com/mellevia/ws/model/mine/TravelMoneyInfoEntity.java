package com.mellevia.ws.model.mine;

import java.util.List;

/**
 * Tour coin balance and its validity periods.
 */
public class TravelMoneyInfoEntity {
    private double amount;
    private List<ListEntity> list;

    public double getAmount() {
        return amount;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Tour coins of one validity period.
     */
    public static class ListEntity {
        private float currentAmount;
        private String startTimeStr;
        private String endTimeStr;

        public float getCurrentAmount() {
            return currentAmount;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }
    }
}
