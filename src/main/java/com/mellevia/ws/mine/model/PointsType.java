/*
 * Pairs each points direction with a text code returned by getValue: ADD gives INCOME and DEPLETE
 * gives OUTLAY.
 */
package com.mellevia.ws.mine.model;

/**
 * 积分类型
 */
public enum PointsType {
    ADD("INCOME"), DEPLETE("OUTLAY");

    String content;

    private PointsType(String content) {
        this.content = content;
    }

    public String getValue() {
        return content;
    }
}
