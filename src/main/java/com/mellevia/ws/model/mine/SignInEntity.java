/*
 * Mutable bean carrying sign-in values: several strings, an int ponitSum, two booleans and a list
 * of TaskEntity items. Each accessor reads or writes its own field directly, with no validation,
 * copying or derived value, so callers may fill the fields in any order and a getter returns
 * exactly what the matching setter last stored. Fields never set keep Java defaults: null for the
 * strings and the list, 0 for ponitSum, false for both booleans.
 */
package com.mellevia.ws.model.mine;

import java.util.List;

public class SignInEntity {

    private String pointTaskRemark;

    private String yesterdayPointRuleId;

    private String pointTaskType;

    private String nextTimePoint;

    private String pointTaskId;

    private String yesterdayValue;

    /**
     * ponitSum is a primitive int, so a value that was never set reads as 0 rather than null,
     * unlike the string fields around it.
     */
    private int ponitSum;

    /**
     * Read through isNotTodayChenkIn, following the boolean getter naming; it starts as false
     * until setNotTodayChenkIn is called.
     */
    private boolean notTodayChenkIn;

    /**
     * setPointTaskList keeps the caller's list reference and getPointTaskList hands that same
     * reference back, so changes made to the list through either side are visible through the
     * other.
     */
    private List<TaskEntity> pointTaskList;

    /**
     * result and resultDesc are set independently; nothing in this class keeps the description
     * consistent with the flag, so callers must set both.
     */
    private boolean result;

    private String todayCheckInRuleKey;

    private String resultDesc;


    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getTodayCheckInRuleKey() {
        return todayCheckInRuleKey;
    }

    public void setTodayCheckInRuleKey(String todayCheckInRuleKey) {
        this.todayCheckInRuleKey = todayCheckInRuleKey;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setPointTaskRemark(String pointTaskRemark) {
        this.pointTaskRemark = pointTaskRemark;
    }

    public void setYesterdayPointRuleId(String yesterdayPointRuleId) {
        this.yesterdayPointRuleId = yesterdayPointRuleId;
    }

    public void setPointTaskType(String pointTaskType) {
        this.pointTaskType = pointTaskType;
    }

    public void setNextTimePoint(String nextTimePoint) {
        this.nextTimePoint = nextTimePoint;
    }

    public void setPointTaskId(String pointTaskId) {
        this.pointTaskId = pointTaskId;
    }

    public void setYesterdayValue(String yesterdayValue) {
        this.yesterdayValue = yesterdayValue;
    }

    public void setPonitSum(int ponitSum) {
        this.ponitSum = ponitSum;
    }

    public void setNotTodayChenkIn(boolean notTodayChenkIn) {
        this.notTodayChenkIn = notTodayChenkIn;
    }

    public void setPointTaskList(List<TaskEntity> pointTaskList) {
        this.pointTaskList = pointTaskList;
    }

    public String getPointTaskRemark() {
        return pointTaskRemark;
    }

    public String getYesterdayPointRuleId() {
        return yesterdayPointRuleId;
    }

    public String getPointTaskType() {
        return pointTaskType;
    }

    public String getNextTimePoint() {
        return nextTimePoint;
    }

    public String getPointTaskId() {
        return pointTaskId;
    }

    public String getYesterdayValue() {
        return yesterdayValue;
    }

    public int getPonitSum() {
        return ponitSum;
    }

    public boolean isNotTodayChenkIn() {
        return notTodayChenkIn;
    }

    public List<TaskEntity> getPointTaskList() {
        return pointTaskList;
    }
}
