/*
 * Stand-in for the old WeChat SDK (the WeChat client can't be had here): a request to the client.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
