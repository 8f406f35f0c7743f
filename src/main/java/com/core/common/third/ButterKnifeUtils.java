package com.core.common.third;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife方便使用配置类。
 * 
 */
public class ButterKnifeUtils {
	
	
	/**
	 * Bind a view to the specified activity. The current view hierarchy will be used as the content view.
	 *
	 * @param target Target activity for view binding.
	 */
	public static void bind(Activity target){
		ButterKnife.bind(target);
	}
	
	
	/**
	 * Bind annotated fields and methods in the specified {@link View}. The view and its children are used as the
	 * content for binding.
	 *
	 * @param target Target view for view binding.
	 */
	public static void bind(Object target,View source){
		// Use this for non-activity targets; annotated fields are looked up in source and its
		// children.
		ButterKnife.bind(target,source);
	}
	
	/**
	 * 解绑视图
	 * 
	 * @param target
	 */
	public static void unbind(Object target){
		// Pair with bind on the same target, once its views are no longer used.
		ButterKnife.unbind(target);
	}

	
	/**
	 * 设置是否开启调试模式
	 * @param debug
	 */
	public static void setDebug(boolean debug){
		ButterKnife.setDebug(debug);
	}
	
}
