/*
 * A draggable floating icon shown in its own window, positioned through WindowManager with
 * TYPE_PHONE layout parameters taken from the application object. The constructor restores the
 * saved position from FloatingPrefs, or falls back to a default near the bottom right.
 * onTouchEvent follows down, move and up. A move that passes the slop test marks a drag and moves
 * the window through updatePosition. Releasing a drag snaps the icon to the left or right screen
 * edge and saves x, y and the side. Releasing without a drag calls the stored click listener.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;

public class FloatView extends ImageView {

	// 窗口管理类
	private WindowManager windowManager;

	// 假定屏幕宽度
	int screenWidth;
	// 假定屏幕的高度
	int screenHeight;
	// 触屏监听是否为 拖动悬浮按钮
	private boolean dragging;

	// 触屏点距离悬浮按钮左边的距离
	private float touchDownX;
	// 触屏点到悬浮按钮顶部的距离
	private float touchDownY;

	// 触屏点到屏幕左边的距离
	private float rawX;
	// 触屏点到屏幕顶部的距离
	private float windowY;
	// 状态栏高度
	int statusBarHeight;

	// FloatView的高度
	int viewHeight;

	// 初始化后的layoutParams,完成对一些必要属性的赋值
	private WindowManager.LayoutParams layoutParams;

	// 为了记住这个FloatView最后悬停在(或者说贴在)屏幕的右边还是左边
	private boolean onRightEdge;

	// 要显示的悬浮按钮图标
	private int iconResId;

	/**
	 * Kept here instead of being handed to View, because setOnClickListener is overridden and
	 * onTouchEvent consumes every event; the listener runs only on a release that was not a drag.
	 */
	private OnClickListener clickListener;

	// 按住 FloatView 移动的触发范围
	private static int TOUCH_SLOP_DP = 35;

	private int maxY;
	private FloatingPrefs positionStore = null;

	private void updateMaxY() {
		// Lowest allowed window y: screen height minus the tab bar, view and status bar heights.
		// Example: 1920 - 150 - 120 - 60 gives maxY 1590. statusBarHeight stays 0 until the first
		// touch sets it.
		maxY = (int) (screenHeight - getResources().getDimension(R.dimen.tab_height) - viewHeight - statusBarHeight);
	}

	public FloatView(Context context) {
		super(context);
		// 获取WindowManager的引用,并初始化WindowManager的systenService
		windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// 初始化LayoutParams
		layoutParams = ((MyApplication)getContext().getApplicationContext()).getWindowLayoutParams();

		// 初始时
		dragging = false;
		// Overwritten below with the saved side.
		onRightEdge = false;
		iconResId = R.mipmap.invest_finance;
		// 获取屏幕宽度
		screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
		// 获取屏幕高度
		screenHeight = this.getContext().getResources().getDisplayMetrics().heightPixels;

		// // 获取存档中存储的FloatView位置
		positionStore = new FloatingPrefs(getContext());

		// TYPE_PHONE with FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL keeps key input away from
		// this window and lets touches outside the icon reach the windows behind it.
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;
		// 不能获取焦点
		// FLAG_NOT_FOCUSABLE 窗口不能获取焦点
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		// 设置布局相对于指定的Gravity位置，这里是左上角
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		
		
		int x = (int) positionStore.getFloatX();
		int y = (int) positionStore.getFloatY();

		// A saved x of 0 counts as unset when y is also 0 or when the right side was saved, and
		// the icon then starts at screenWidth. A left-edge icon with a saved y keeps x 0.
		if (x == 0 && (y == 0 || positionStore.isRight())) {
			x = screenWidth;
		}

		if (y == 0) {
			// Default y when nothing is saved is the screen height minus four tab bar heights, for
			// example 1920 - 4 * 150 = 1320.
			y = (int) (screenHeight - getResources().getDimension(R.dimen.tab_height) * 4);
		}

		layoutParams.x = x;
		layoutParams.y = y;
		// 指定FloatView以具体多少像素为单位,或者wrap_content(包裹内容)来显示
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		onRightEdge = positionStore.isRight();

		this.setImageResource(iconResId);
		// Measured with UNSPECIFIED specs because the view has no parent to lay it out yet; the
		// result is the height the icon asks for.
		viewHeight = getSelfViewHeight();
	}

	private int getSelfViewHeight() {
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return getMeasuredHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// updateMaxY runs before statusBarHeight is refreshed below, so it uses the value from the
		// previous touch event.
		updateMaxY();
		// The visible frame's top gives the status bar height, which is subtracted from raw y so
		// windowY lines up with the window's y coordinates.
		Rect frame = new Rect();
		// 获取相对屏幕的显示区域
		this.getWindowVisibleDisplayFrame(frame);

		// 状态栏高度
		statusBarHeight = frame.top;
		// 各个位置和距离
		// 触屏点到屏幕左边的距离
		rawX = event.getRawX();
		// 触屏点到屏幕顶部的距离
		windowY = event.getRawY() - statusBarHeight;

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 判断当前触屏动作为按下的时候,获取触屏点距离按钮(FloatView)左边距和顶部的距离
				touchDownX = event.getX();
				// These offsets of the finger inside the view are subtracted in updatePosition, so
				// the same point of the icon stays under the finger.
				touchDownY = event.getY();
				// 按下时置为初始位置 , 在putongdown里除了这里当时其他均为处理绘制不同的图标,先默认
				dragging = false;
				this.setImageResource(iconResId);
				break;

			case MotionEvent.ACTION_UP:
				// On release after a drag, the icon snaps by comparing rawX with half the screen
				// width (integer division). Example: with screenWidth 1080 the midpoint is 540,
				// and a release at rawX 700 snaps to the right with rawX 1080.
				if (dragging) {
					// 执行FloatView松开后的一些收尾动作
					dragging = false;
					// 标准状态下,1/2屏幕的宽度(就是悬浮按钮自动移到是否在屏幕左侧或有测的依据)
					float standardWidth = screenWidth / 2;
					// 执行浮窗的移动,触屏点距离在屏幕左侧
					if (rawX <= standardWidth) {
						rawX = 0;
						onRightEdge = false;
					} else {
						rawX = screenWidth;
						onRightEdge = true;
					}

					this.setImageResource(iconResId);

					// updatePosition still subtracts touchDownX from the snapped rawX before
					// moving the window.
					updatePosition();

					// 设置 FloatView 存档中的位置到被存位置
					positionStore.setFloatX(rawX);
					// The value saved is the finger position windowY, which updatePosition may
					// have clamped to maxY; it is not the window y (windowY - touchDownY).
					positionStore.setFloatY(windowY);
					// 保存这是悬浮在左侧还是右侧
					positionStore.setRight(onRightEdge);
				} else {
					this.setImageResource(iconResId);
					if (clickListener != null)
						clickListener.onClick(this);
				}
				// 布置调整一个FloatView的属性
				touchDownY = 0;
				// Resetting the offsets keeps values from this gesture out of the next one.
				touchDownX = 0;
				break;

			case MotionEvent.ACTION_MOVE:

				// A move counts as a drag when the finger is more than the slop (35 dp, converted
				// with dpToPx) from both screen sides, or has moved vertically in the view by more
				// than the slop. Near either side, only the vertical test can start a drag.
				int touchSlop = PhoneUtils.dpToPx(getContext(), TOUCH_SLOP_DP);
				// 该动作应该是我认为的按住 FloatView 且移动的开关
				if ((rawX > touchSlop && (screenWidth - rawX) > touchSlop) || (Math.abs(event.getY() - touchDownY) > touchSlop)) {
					dragging = true;
					this.setImageResource(iconResId);
					// 执行悬浮按钮的位置更新
					updatePosition();
				}
				break;
			default:
				break;
		}
		// 返回true表明点击事件结束后会被消费
		// 不再向上传递事件(触屏范围内)
		return true;
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		clickListener = l;
	}

	/**
	 * 主要处理了按下 FloatView 拖动时的位置移动
	 */
	private void updatePosition() {

		int y = 0;
		// 如果按住FloatView移动到屏幕的高度超出底部按钮栏的高度
		if (windowY > maxY) {
			// The clamp writes back into windowY, and at the clamp y is maxY itself, with no
			// touchDownY subtracted.
			windowY = maxY;
			y = maxY;

		} else {
			y = (int) (windowY - touchDownY);
		}
		layoutParams.x = (int) (rawX - touchDownX);
		layoutParams.y = y;
		// 执行位置更新
		windowManager.updateViewLayout(this, layoutParams);
	}

}
