/*
 * A ViewPager that can slide its content slowly to the right by itself. startAutoScroll posts a
 * repeating task on a Handler that scrolls SCROLL_STEP pixels every 34 ms. The task stops once the
 * scroll offset reaches the combined width of all but one child, or when there is at most one
 * child. stopAutoScroll cancels it, and a horizontal swipe longer than SWIPE_THRESHOLD_DP,
 * measured at release, also stops it. handler and autoScrollTask are always both null or both set.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.core.common.utils.PhoneUtils;

public class MyViewPager extends ViewPager {
	private static final int SCROLL_STEP = 2;
	private Handler handler = null;
	private Runnable autoScrollTask = null;
	private int scrollRange = 0;
	Context context;
	private float touchDownX;
	public MyViewPager(Context context) {
		super(context);
		this.context=context;
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}
	
	public void startAutoScroll() {
		// Does nothing while a task already exists, so at most one task is queued.
		if (handler == null && autoScrollTask == null) {
			handler = new Handler();
			autoScrollTask = new Runnable() {
				@Override
				public void run() {
					scrollBy(SCROLL_STEP, 0);
					// The scroll happens before the child check, so a pager with one child still
					// moves SCROLL_STEP once.
					if (getChildCount() <= 1) {
						stopAutoScroll();
					} else {
						// Example: 3 children 1080 px wide give a range of 2160, reached after
						// 1080 ticks of 2 px, about 37 seconds at 34 ms a tick.
						scrollRange = getChildAt(0).getWidth()
								* (getChildCount() - 1);
						if (scrollRange > 0 && getScrollX() >= scrollRange) {
							stopAutoScroll();
						} else {
							// The delay 1000 * 17 / 500 is 34 ms in integer arithmetic. The null
							// check stops a task from requeueing after stopAutoScroll has cleared
							// the fields.
							if (handler != null && autoScrollTask != null)
								handler.postDelayed(this, 1000 * 17 / 500);
						}
					}
				}
			};
			handler.post(autoScrollTask);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
            	int touchSlop = PhoneUtils.dpToPx(context, SWIPE_THRESHOLD_DP);
                // Only the x positions at down and up are compared, so a drag that comes back near
                // its start does not stop the scrolling.
                if (Math.abs(touchDownX - ev.getX()) > touchSlop) {//手指左右移动超过阈值时停止自动滚动
                	if (handler != null && autoScrollTask != null) {
                        stopAutoScroll();
                    }
                }
                break;
            }
        }
        // The event is always passed on, so normal paging still works.
        return super.dispatchTouchEvent(ev);
    }


	public void stopAutoScroll() {
		if (handler != null && autoScrollTask != null) {
			handler.removeCallbacks(autoScrollTask);
			// Clearing both fields lets a later startAutoScroll create a new task.
			handler = null;
			autoScrollTask = null;
		}
	}
	private static int SWIPE_THRESHOLD_DP = 25;
}
