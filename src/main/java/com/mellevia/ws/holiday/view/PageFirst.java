/*
 * Scroll view for a top page that turns taps into header actions and shares touch handling with
 * the view two levels up. On down it blocks that ancestor from intercepting. During a move it
 * hands control back once the horizontal drag passes 120 px, or when an upward drag starts while
 * the page is scrolled to its top. On up it tests raw screen coordinates against a back corner, a
 * menu corner and the upper third of the screen, reports the first match through OnTapListener,
 * and releases the ancestor.
 */
package com.mellevia.ws.holiday.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.core.common.tool.LogManager;
import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.view.CusScrollView;

public class PageFirst extends CusScrollView {

	private int				scrollPageHeight;
	public float			downY;
	private float			downX;

	// 点击区域的边距
	public static final int	TAP_EDGE_MARGIN	= 24;
	/**
	 * Screen height minus the status bar and the tag bar height, which is read in dp from the
	 * styled attributes.
	 */
	private int				availableHeight;

	// 点击返回
	public static final int	TAP_BACK		= 0;
	// 点击菜单
	public static final int	TAP_MENU		= 1;
	// 点击上半部分内容
	public static final int	TAP_UPPER_HALF	= 2;

	// 头部的图片大小
	private int				imageSize;
	/**
	 * Left edge of the menu tap region: screen width minus one header image width.
	 */
	private int				menuX;
	private int				upperThirdHeight;

	private OnTapListener tapListener;

	private int				scrollOffset;

	public PageFirst(Context context) {
		super(context);

		readAttributes(context, null, 0);
	}

	public PageFirst(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs, defStyle);
	}

	public PageFirst(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs, 0);
	}

	private void readAttributes(Context context, AttributeSet attrs, int def) {
		// With null attrs, as in the one-argument constructor, the integer at index 0 falls back
		// to 0, so the tag bar subtracts nothing.
		TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.PageFirst);

		// 获取导航栏高度
		int tagBarHeightDp = attr.getInteger(0, 0);
		availableHeight = ScreenUtils2.getScreenHeight(context) - ScreenUtils2.getStatusBarHeight(context) - ScreenUtils2.dpToPx(context, tagBarHeightDp);

		attr.recycle();

		imageSize = (int) this.getResources().getDimension(R.dimen.image_size);
		menuX = PhoneUtils.getScreenWidth(context) - imageSize;
		// One third of the screen height, e.g. 1920 / 3 = 640.
		upperThirdHeight = PhoneUtils.getScreenHeight(context) / 3;
	}

	/**
	 * The wrapper sets this. A raw Y beyond this height is shifted up by it before the menu check.
	 */
	public void setScrollPageHeight(int height) {
		scrollPageHeight = height;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		super.onTouchEvent(event);

		int action = event.getAction();

		switch (action) {

		case MotionEvent.ACTION_DOWN:

			// 禁止父视图拦截Touch事件
			getParent().getParent().requestDisallowInterceptTouchEvent(true);

			downY = event.getY();
			downX = event.getX();
			break;

		case MotionEvent.ACTION_UP:

			// getY 相对于当前 view
			// getRawY 相对于当前屏幕
			float y = event.getRawY();

			// Example: with a page height of 1500 and a tap at raw Y 1550, y becomes 50, so a tap
			// near the top of the following page still falls in the menu band. Only the menu test
			// uses y; the back and upper-third tests use raw Y.
			if (event.getRawY() > scrollPageHeight) {
				y = event.getRawY() - scrollPageHeight;
			}

			// The back region is the top-left square, one image size plus 24 px on each side. The
			// tests run in order, so the first region that matches wins. The last test covers taps
			// below the header image and above one third of the screen height.
			if (event.getRawY() <= imageSize + TAP_EDGE_MARGIN && event.getRawX() <= imageSize + TAP_EDGE_MARGIN) {

				// 返回
				LogManager.i("返回");
				if (tapListener != null) {
					tapListener.onTap(TAP_BACK);
				}

			} else if (event.getRawX() >= (menuX - TAP_EDGE_MARGIN) && y <= imageSize + TAP_EDGE_MARGIN) {

				// 菜单
				LogManager.i("菜单");
				// Reached when raw X is no more than 24 px left of menuX, and the shifted y lies
				// within the header band.
				if (tapListener != null) {
					tapListener.onTap(TAP_MENU);
				}

			} else if (event.getRawY() < upperThirdHeight && event.getRawY() >= imageSize) {

				// 上半个屏幕
				LogManager.i("上半个屏幕");
				if (tapListener != null) {
					tapListener.onTap(TAP_UPPER_HALF);
				}
			}

			// Released after every up event, whether or not a tap matched.
			getParent().getParent().requestDisallowInterceptTouchEvent(false);
			break;

		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			float dx = Math.abs(event.getX() - downX);
			if (dx > 120) {
				// 当在水平方向滑动的距离大于 120 时，允许父视图拦截事件
				getParent().getParent().requestDisallowInterceptTouchEvent(false);
			}

			int move = this.getChildAt(0).getMeasuredHeight() - this.scrollOffset;
			// An upward drag of more than 30 px while scrolled to the top hands the gesture to the
			// ancestor.
			if (dy < -30f && this.scrollOffset == 0) {
				getParent().getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	// 当scrollview 的y值变化时调用次方法
	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		// Cached so the move handling can tell whether the page sits at its top.
		scrollOffset = y;
	
		super.onScrollChanged(x, y, oldx, oldy);
	}

	/**
	 * 点击头部返回，菜单，上半部分屏幕会触发的事件监听器
	 */
	public interface OnTapListener {

		public void onTap(int action);

	}

	/**
	 * Only one listener is kept; a new call replaces it, and null stops tap reports.
	 */
	public void setHeadListener(OnTapListener listener) {

		this.tapListener = listener;
	}
}
