package com.mellevia.ws.model.mine;

/**
 * One change of the tour coin balance.
 */
public class TourCoinEntity {
    private String actionType;
    private String startTime;
    private String endTime;
    private float amount;
    private String currencyTitle;
    private String description;
    private String objectId;
    private String createTime;

    public String getActionType() {
        return actionType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public float getAmount() {
        return amount;
    }

    public String getCurrencyTitle() {
        return currencyTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
