package com.mellevia.ws.model.mine;

/**
 * Renaming a constant changes its name() and valueOf() text, so keep these spellings.
 */
public enum CouponState {

    NOTUSER, // 未使用

    ALREADYUSER, //已使用

    EXPIRED;// 已过期
}
