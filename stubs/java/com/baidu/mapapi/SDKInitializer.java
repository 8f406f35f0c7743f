/*
 * Stand-in for the Baidu map SDK: a device/renderer that can't be had here, so there is nothing
 * to initialise.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
