package com.mellevia.ws.mine.model;

/**
 * NORMAL is declared first, so its ordinal is 0 and VIP's is 1.
 */
public enum MemberType {
    NORMAL, // 普通会籍
    VIP, // VIP  会籍
}
