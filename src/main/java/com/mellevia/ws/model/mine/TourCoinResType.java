/*
 * Enum with one constant whose getValue returns the label string passed to its constructor.
 */
package com.mellevia.ws.model.mine;

/**
 * 途客币来源分类
 */
public enum TourCoinResType {

    developergift("开发商赠送");

    String content;

    private TourCoinResType(String content) {
        this.content = content;
    }

    public String getValue() {
        return content;
    }

}
