/*
 * Stand-in for the old WeChat SDK (the WeChat client can't be had here): the client's answer,
 * handed to the app's entry activities. errCode 0 = done, -2 = cancelled by the user; type 5 = pay.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String openId;
    public String transaction;

    public abstract int getType();
}
