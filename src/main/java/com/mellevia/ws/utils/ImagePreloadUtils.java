/*
 * Loads an image by URL through the shared image loader without displaying it. The shorter
 * overloads fill in a new ImageView and pass cache as true. Every overload ends in one loadImage
 * call, whose display options ImageLoaderUtils builds from the placeholder resource and the cache
 * flag.
 */
package com.mellevia.ws.utils;

import android.content.Context;
import android.widget.ImageView;

import com.core.common.third.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImagePreloadUtils {

	public static void load(Context context, String url, int placeholderResources) {
		load(context, url, new ImageView(context), placeholderResources, true, null);
	}

	public static void load(Context context, String url, int placeholderResources, final ImageLoadingListener listener) {
		load(context, url, new ImageView(context), placeholderResources, true, listener);
	}

	public static void load(Context context, String url, ImageView iv, int placeholderResources, boolean cache, final ImageLoadingListener listener) {
		ImageLoaderUtils.imageLoader.loadImage(url, ImageLoaderUtils.getDisplayImageOptions(placeholderResources, cache), listener);
	}
}
