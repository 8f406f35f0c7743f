/*
 * Initializes the Baidu map SDK, always with the application context of the given context.
 */
package com.mellevia.ws.map;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

public class MapInitializer {
    public static void init(Context context) {
        SDKInitializer.initialize(context.getApplicationContext());
    }
}
