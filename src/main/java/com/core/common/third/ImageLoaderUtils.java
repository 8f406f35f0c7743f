package com.core.common.third;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.L;

/**
 * ImageLoader方便使用的配置类
 * 
 */
public class ImageLoaderUtils {

	/**
	 * Shared singleton. Every helper below uses it, so initConfig must run before any loadImage
	 * call.
	 */
	public static ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 初始化配置
	 * 
	 * @param context
	 */
	public final static void initConfig(Context context) {

		// Call once at startup. ImageLoader throws if displayImage runs before init, and logging
		// is switched off at the end.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				// 线程池内线程的数量
				.threadPoolSize(3)
				// 线程优先级
				.threadPriority(Thread.NORM_PRIORITY - 1)
				// 任务处理顺序
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				// 内存中不缓存同一图片的多种尺寸
				.denyCacheImageMultipleSizesInMemory()
				// 可以通过自己的内存缓存实现
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				// 内存缓存的最大值
				.memoryCacheSize(2 * 1024 * 1024)
				.memoryCacheSizePercentage(13)
				// The maximum size of cache directory
				.diskCacheSize(50 * 1024 * 1024)
				// 可以缓存的文件数量
				.diskCacheFileCount(100)
				// 将保存的时候的URI名称用HASHCODE加密
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				// 图片下载器
				.imageDownloader(new BaseImageDownloader(context))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				// 开启Debug模式
				.writeDebugLogs().build();
		// 使用上面的配置初始化ImageLoader
		imageLoader.init(config);

		// 关闭ImageLoader的log
		L.writeLogs(false);

	}

	/**
	 * 设置日志是否打印到LogCat中
	 * 
	 * @param writeLogs {@code true}：打印日志，否则反之
	 */
	public static void setDebug(boolean writeLogs) {
		// Call after initConfig, because initConfig turns logging off again.
		L.writeLogs(writeLogs);
	}

	/**
	 * DisplayImageOptions
	 * 
	 * @param defaultImageResId 默认占位图片
	 * @param cacheInPhone 是否需要缓存
	 * @return
	 */
	public final static DisplayImageOptions getDisplayImageOptions(int defaultImageResId, boolean cacheInPhone) {
		// The same resource shows while loading, for an empty URI and on failure. The later
		// cacheInMemory(true) wins, so memory caching is always on and cacheInPhone only controls
		// disk caching. RGB_565 uses 2 bytes per pixel instead of 4, so a 1000x1000 bitmap takes
		// 2,000,000 bytes rather than 4,000,000, with no alpha. IN_SAMPLE_INT decodes at an
		// integer downsampling factor.
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
		// 加载时显示
				.showImageOnLoading(defaultImageResId)
				// 空path显示的图片
				.showImageForEmptyUri(defaultImageResId)
				// 加载失败显示的图片
				.showImageOnFail(defaultImageResId)
				// 这个是用来设置加载图片时，重置imageview到它最初的状态（当imageview被其他task复用的时候是有用的）
				// 如果设置为true的时候，会重置imageview为占位图片或null（当你没有设置defaultImageResId或defaultImageDrawable的时候）。
				// 如果你设置为false的时候，Imageview将会维持显示上一个task的图片。
				.resetViewBeforeLoading(false)
				// 缓存到内存
				.cacheInMemory(cacheInPhone)
				// 缓存到DISC硬盘
				.cacheOnDisk(cacheInPhone)
				// 设置bitmap加载与解码
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 设置图片进行内存缓存
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();

		// A new options object is built on every call.
		return options;
	}

	/**
	 * 加载图片带图片默认图片
	 * 
	 * @param url ImageView的对应的图片URL
	 * @param imageView ImageView实例对象
	 * @param defaultImageResId 默认图片
	 */
	public static void loadImage(String url, ImageView imageView, int defaultImageResId) {
		// Defaults: no disk caching and no listener.
		loadImage(url, imageView, defaultImageResId, false);
	}

	/**
	 * 加载图片带图片默认图片
	 * 
	 * @param url ImageView的对应的图片URL
	 * @param imageView ImageView实例对象
	 * @param defaultImageResId 默认图片
	 * @param cacheInPhone 是否需要缓存 {@code true}：缓存到内存，硬盘，否则反之
	 */
	public static void loadImage(String url, ImageView imageView, int defaultImageResId, boolean cacheInPhone) {
		loadImage(url, imageView, defaultImageResId, cacheInPhone, null);
	}

	/**
	 * 加载图片带图片默认图片
	 * 
	 * @param url ImageView的对应的图片URL
	 * @param imageView ImageView实例对象
	 * @param defaultImageResId 默认图片ID
	 * @param imageLoadingListener 图片加载事件监听器
	 */
	public static void loadImage(String url, ImageView imageView, int defaultImageResId, SimpleImageLoadingListener imageLoadingListener) {
		// Defaults to no disk caching.
		loadImage(url, imageView, defaultImageResId, false, imageLoadingListener);
	}

	/**
	 * @param url ImageView的对应的图片URL
	 * @param imageView ImageView实例对象
	 * @param defaultImageResId 默认图片ID
	 * @param cacheInPhone 是否需要缓存
	 * @param imageLoadingListener 图片加载事件监听器
	 */
	public static void loadImage(String url, ImageView imageView, int defaultImageResId, boolean cacheInPhone, ImageLoadingListener imageLoadingListener) {
		// Loads asynchronously, and the listener may be null. Because resetViewBeforeLoading is
		// false, a recycled ImageView keeps its previous image until the new one is shown.
		imageLoader.displayImage(url, imageView, getDisplayImageOptions(defaultImageResId, cacheInPhone), imageLoadingListener);
	}

	/**
	 * 清空图片缓存
	 */
	public static void clear() {
		// Clears both memory and disk caches; images are fetched again on the next display.
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
	}

}
