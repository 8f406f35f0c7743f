/*
 * Cycles a stack of full-size images by fading the top one out and moving it to the bottom.
 * setImages stacks one ImageView per resource, with images[0] on top, and starts an AutoPlayTask
 * that posts itself to this view. Each run fades the view at currentIndex, then moves the index
 * down one, wrapping to the end. When a fade ends, its listener puts that view beneath the rest.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/*图片自动轮播*/
public class AutoPlayImageView extends FrameLayout {
	private Integer[] images;
	/**
	 * In milliseconds, used both as the fade length and as the delay between runs, so each fade
	 * ends about when the next one starts.
	 */
	private int interval = 3000;
	private int currentIndex;
	private Context context;
	private AutoPlayTask autoPlayTask;
	private List<ImageView> imageViews = new ArrayList<ImageView>();

	public AutoPlayImageView(Context context) {
		this(context, null);
	}

	public AutoPlayImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoPlayImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		if (images != null && images.length > 1) {
			initViews();
		}
	}

	private void initViews() {
		// Views of earlier images go, with their fades, so only these images show and are counted.
		for (ImageView imageView : imageViews) {
			imageView.setAnimation(null);
		}
		removeAllViews();
		imageViews.clear();
		// Adding in reverse puts images[0] last and so on top, which makes list index length-1 the
		// top view; with three images the list is [img2, img1, img0].
		for (int i = images.length - 1; i > -1; i--) {
			ImageView imageView = new ImageView(context);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(lp);
			imageView.setImageResource(images[i]);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			addView(imageView);
			imageViews.add(imageView);
		}

		if (autoPlayTask != null) {
			autoPlayTask.stop();
			autoPlayTask = null;
		}
		// Start at the top view's list index, so the first fade reveals images[1].
		currentIndex = images.length - 1;
		autoPlayTask = new AutoPlayTask();
		autoPlayTask.start();
	}

	private void fadeView(final int position) {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(interval);
		fadeOut.setFillAfter(true);
		imageViews.get(position).startAnimation(fadeOut);
		fadeOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Re-adding at child index 0 sends the faded view to the bottom, so the view at
				// the next lower list index is now on top, matching currentIndex after its
				// decrement.
				removeView(imageViews.get(position));
				addView(imageViews.get(position), 0);
			}
		});
	}

	public class AutoPlayTask implements Runnable {
		private boolean running = false;

		@Override
		public void run() {
			if (running) {
				fadeView(currentIndex);
				currentIndex--;
				if (currentIndex == -1) {
					currentIndex = images.length - 1;
				}
				postDelayed(this, interval);
			}
		}

		public void start() {
			if (!running) {
				running = true;
				// Clearing queued runs first leaves one pending post, and the first run comes 500
				// ms after start.
				removeCallbacks(this);
				postDelayed(this, 500);
			}
		}

		public void stop() {
			running = false;
			removeCallbacks(this);
		}
	}

	/**
	 * 开始图片自动循环播放
	 */
	public void startAutoPlay() {
		if (autoPlayTask != null) {
			autoPlayTask.start();
		}
	}

	/**
	 * 停止图片自动循环播放
	 */
	public void stopAutoPlay() {
		if (autoPlayTask != null) {
			autoPlayTask.stop();
		}
	}

	public AutoPlayImageView setImages(Integer[] images) {
		this.images = images;
		initViews();
		return this;
	}
}
