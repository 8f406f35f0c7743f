/*
 * Lists three kinds of value: points, coupons and tour coins, in declaration order.
 */
package com.mellevia.ws.model.schedule;

/**
 * 优惠券或者积分的类型
 *
 */
public enum DescType {
    POINT,
    COUPON,
    TOURCOIN
}
