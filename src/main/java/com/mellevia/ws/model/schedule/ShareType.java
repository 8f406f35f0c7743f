/*
 * Four share targets; reordering them changes each constant's ordinal().
 */
package com.mellevia.ws.model.schedule;

/**
 * 分享类型
 *
 */
public enum ShareType {
    QQ,
    SINA,
    WECHATFRI,
    WECHATCIR
}
