/*
 * Initializes the Baidu Map SDK with the application context rather than the context passed in.
 */
package com.mellevia.ws.thrid.baidumap;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

/**
 * baidu地图sdk管理类，主要用于初始化
 */
public class MapSDKManage {

	public static void initSDK(Context context) {
		SDKInitializer.initialize(context.getApplicationContext());
	}
}
