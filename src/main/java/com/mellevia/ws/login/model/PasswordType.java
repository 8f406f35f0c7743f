/*
 * Two constants, YES and NO, mark whether the user has a password.
 */
package com.mellevia.ws.login.model;

/**
 * 是否含有密码的枚举
 *
 */
public enum PasswordType {
    YES, NO;
}
