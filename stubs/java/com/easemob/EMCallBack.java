/*
 * Stand-in for the Easemob chat SDK (a chat service that can't be had here): the answer to a
 * request such as logging in.
 */
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
