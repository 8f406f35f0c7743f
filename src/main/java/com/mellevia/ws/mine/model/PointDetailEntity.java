/*
 * Describes one points entry as a plain data object: a score and a moment score held as ints, plus
 * text fields for point, source, friend mobile, summary, creation date, task id, rule id and order
 * type. Each getter and setter reads or writes its field directly with no checks, so null strings
 * and any int, including zero or negative, pass through unchanged. PointEntity groups these
 * entries into income and outlay lists.
 */
package com.mellevia.ws.mine.model;

public class PointDetailEntity {
    /**
     * point is text while score is an int, and this class never converts between them, so a reader
     * wanting a number from point must parse it.
     */
    private String point;
    private String source;
    private String friendMobile;
    private String summary;
    private int score;
    /**
     * The creation date is kept as a string, and no date format is applied or checked here.
     */
    private String createDate;
    private int momentScore;
    /**
     * The task and rule ids are strings that stay null unless set.
     */
    private String pointTaskId;
    private String pointRuleId;
    private String orderType;


    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFriendMobile() {
        return friendMobile;
    }

    public void setFriendMobile(String friendMobile) {
        this.friendMobile = friendMobile;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getMomentScore() {
        return momentScore;
    }

    public void setMomentScore(int momentScore) {
        this.momentScore = momentScore;
    }

    public String getPointTaskId() {
        return pointTaskId;
    }

    public void setPointTaskId(String pointTaskId) {
        this.pointTaskId = pointTaskId;
    }

    public String getPointRuleId() {
        return pointRuleId;
    }

    public void setPointRuleId(String pointRuleId) {
        this.pointRuleId = pointRuleId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
