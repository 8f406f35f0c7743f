/*
 * Separates exchanges paid purely in points from mixed points-plus-money ones.
 */
package com.mellevia.ws.model.mall;

public enum ExchangeType {
    /**
     * 纯积分兑换
     */
    INTEGRAL,
    /**
     * 积分+钱混合兑换
     */
    MIXED
}
