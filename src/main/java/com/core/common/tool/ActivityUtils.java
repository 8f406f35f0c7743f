package com.core.common.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Activity操作管理类
 * 
 */
public class ActivityUtils {
	/**
	 * Sentinel meaning "leave intent flags untouched". Since -1 sets every bit, it cannot also be
	 * passed as a real flag set.
	 */
	public static final int NO_FLAG = -1;

	/**
	 * 打开新的Activity
	 * 
	 * @param context Activity上下文
	 * @param cls 需要跳转的Activity类
	 */
	public static void startNewActivity(Context context, Class<?> cls) {
		startNewActivity(context, cls, null, NO_FLAG);
	}

	/**
	 * 打开新的Activity
	 * 
	 * @param context Activity上下文
	 * @param cls 需要跳转的Activity类
	 * @param mFlag 从该Activity栈开始到新的Activity关系，和Manifest配置即启动级别有关
	 */
	public static void startNewActivity(Context context, Class<?> cls, int mFlag) {
		startNewActivity(context, cls, null, mFlag);
	}

	/**
	 * 打开新的Activity
	 * 
	 * @param context Activity上下文
	 * @param cls 需要跳转的Activity类
	 * @param bundle 跳转时需要携带的数据封装
	 */
	public static void startNewActivity(Context context, Class<?> cls, Bundle bundle) {
		startNewActivity(context, cls, bundle, NO_FLAG);
	}

	/**
	 * 打开新的Activity
	 * 
	 * @param context Activity上下文
	 * @param cls 需要跳转的Activity类
	 * @param bundle 跳转时需要携带的数据封装
	 * @param mFlag 从该Activity栈开始到新的Activity关系，和Manifest配置即启动级别有关
	 */
	public static void startNewActivity(Context context, Class<?> cls, Bundle bundle, int mFlag) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		if (mFlag != NO_FLAG) {
			// setFlags replaces any existing flags rather than adding to them.
			intent.setFlags(mFlag);
		}
		// Starting from a non-Activity context fails on Android unless FLAG_ACTIVITY_NEW_TASK is
		// passed as mFlag.
		context.startActivity(intent);
	}

	/**
	 * 打开新的Activity
	 * 
	 * @param context Activity上下文
	 * @param intent 需要跳转的意图
	 */
	public static void startNewActivity(Context context, Intent intent) {
		context.startActivity(intent);
	}

	/**
	 * 打开新的Activity
	 * 
	 * @param context Activity上下文
	 * @param cls 需要跳转的Activity类
	 * @param requestCode 请求码
	 */
	public static void startActivityForResult(Context context, Class<?> cls, int requestCode) {
		// Only an Activity can receive a result. For any other context nothing is started and only
		// a warning is logged.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			activity.startActivityForResult(new Intent(context, cls), requestCode);
		} else {
			LogManager.w("startActivityForResult error : Context must Activity");
		}
	}

	/**
	 * 打开新的Activity
	 * 
	 * @param context Activity上下文
	 * @param intent 已配置的意图
	 * @param requestCode 请求码
	 */
	public static void startActivityForResult(Context context, Intent intent, int requestCode) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			activity.startActivityForResult(intent, requestCode);
		} else {
			LogManager.w("startActivityForResult error : Context must Activity");
		}
	}

	/**
	 * 打开新的Activity
	 * 
	 * @param fm 发起跳转的Fragment
	 * @param intent 已配置的意图
	 * @param requestCode 请求码
	 */
	public static void startActivityForResult(Fragment fm, Intent intent, int requestCode) {
		// The result is delivered to this fragment's onActivityResult.
		fm.startActivityForResult(intent, requestCode); // fragment中调用
	}

}
