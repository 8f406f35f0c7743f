package com.mellevia.ws.mine.model;

/**
 * Exactly two constants, so a switch over it needs no third case.
 */
public enum GenderType {
    MALE, // 男
    FEMALE, // 女
}
