/*
 * Loads images through the shared ImageLoaderUtils.imageLoader, with display options built from a
 * placeholder resource and a cache flag. Both convenience methods load into a newly created
 * ImageView that is never attached to a layout. Their visible effect is fetching, and caching
 * since they pass true, plus the optional listener callback. displayImageInView does the actual
 * call and accepts a real target view.
 */
package com.mellevia.ws.support;

import android.content.Context;
import android.widget.ImageView;

import com.core.common.third.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载助手
 */
public class ImageDisplayHelper {
    /**
     * 不显示在图片上
     *
     * @param context
     * @param url
     * @param loadResId   loading图
     */
    public static void displayImage(Context context, String url, int loadResId) {
        // The placeholder applies only to the throwaway ImageView made here, and no listener is
        // passed.
        displayImageInView(context, url, new ImageView(context), loadResId, true, null);
    }

    /**
     * 不显示在图片上
     *
     * @param context
     * @param url
     * @param loadResId   loading图
     * @param loadingListener  下载结果回调
     */
    public static void displayImageWithListener(Context context, String url, int loadResId,
                                                ImageLoadingListener loadingListener) {
        // The listener is how the caller receives the load result, since the image goes into an
        // ImageView no one displays.
        displayImageInView(context, url, new ImageView(context), loadResId, true, loadingListener);
    }

    public static void displayImageInView(Context context, String url, ImageView targetView,
                                          int loadResId, boolean shouldCache,
                                          ImageLoadingListener imageLoadingListener) {
        // The options are built on each call from the placeholder id and cache flag.
        ImageLoaderUtils.imageLoader.displayImage(url, targetView,
                ImageLoaderUtils.getDisplayImageOptions(loadResId, shouldCache), imageLoadingListener);
    }
}
