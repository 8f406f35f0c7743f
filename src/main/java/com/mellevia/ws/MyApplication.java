package com.mellevia.ws;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.WindowManager;

import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.push.PushHelper;
import com.mellevia.ws.receiver.AuthReceiver;
import com.mellevia.ws.receiver.TimeReceiver;
import com.mellevia.ws.request.TokenManager;
import com.mellevia.ws.request.callback.ResultRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化各模块，持有全局请求对象
 */
public class MyApplication extends Application {

	public static Context appContext;

	public static ResultRequest requestManager;

	/** 支付流程中的页面，支付成功后关闭；页面销毁时移除 */
	private static List<Activity> payActivities = new ArrayList<>();

	private WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		requestManager = new ResultRequest(appContext);

		CrashHandler.getInstance().init(appContext);
		ImageLoaderUtils.initConfig(appContext);
		PushHelper.init(AppConfig.DEBUG, appContext);

		IntentFilter timeFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		timeFilter.addAction(Intent.ACTION_SCREEN_OFF);
		timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
		registerReceiver(new TimeReceiver(), timeFilter);
		IntentFilter authFilter = new IntentFilter("AKEY_LOGIN");
		authFilter.addAction("AKEY_LOGOUT");
		registerReceiver(new AuthReceiver(), authFilter);

		TokenManager.getInstance(appContext).checkToken();
	}

	public static void addActivity(Activity activity) {
		payActivities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		payActivities.remove(activity);
	}

	public static void onPaySuccess() {
		for (Activity activity : payActivities) {
			activity.finish();
		}
		payActivities.clear();
	}

	public WindowManager.LayoutParams getWindowLayoutParams() {
		return windowLayoutParams;
	}
}
