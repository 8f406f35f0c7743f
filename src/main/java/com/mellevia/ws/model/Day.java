/*
 * Describes one day by name, time, DayType and SelectType. The two shorter constructors pass
 * DayType.NORMAL into the four-argument one, and the first of them also passes time 0.
 */
package com.mellevia.ws.model;

public class Day {
    private String name;
    /**
     * The two-argument constructor leaves time at 0, and this class fixes no unit for it.
     */
    private long time;
    private SelectType selectType;
    private DayType type;

    public Day(String name, SelectType selectType) {
        this(name, DayType.NORMAL, selectType, 0);
    }

    public Day(String name, SelectType selectType, long time) {
        this(name, DayType.NORMAL, selectType, time);
    }

    public Day(String name, DayType type, SelectType selectType, long time) {
        setName(name);
        setTime(time);
        setType(type);
        // A null selectType becomes SelectType.NORMAL, but a null type is stored as it is, and the
        // setters accept null for both.
        setSelectType(selectType == null ? SelectType.NORMAL : selectType);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public SelectType getSelectType() {
        return selectType;
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DayType getType() {
        return type;
    }

    public void setType(DayType type) {
        this.type = type;
    }

    public enum DayType {
        TODAY, TOMORROW, T_D_A_T, NORMAL
    }

    public enum SelectType {
        UNENABLE, NORMAL, START, CENTER, END;
    }
}
