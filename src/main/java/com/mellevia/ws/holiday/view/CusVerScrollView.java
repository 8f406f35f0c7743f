/*
 * Vertical scroll view that stops intercepting a touch gesture once its total horizontal motion
 * exceeds its total vertical motion, leaving sideways swipes to its children.
 */
package com.mellevia.ws.holiday.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mellevia.ws.view.CusScrollView;

public class CusVerScrollView extends CusScrollView {
	private float touchDownX, touchDownY;
	private float horizontalMove, verticalMove;
	public CusVerScrollView(Context context) {
		super(context);
	}

	public CusVerScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CusVerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The superclass sees every event first, so its own drag tracking stays current even when
		// the result is overridden below.
		boolean intercept = super.onInterceptTouchEvent(ev);
		switch(ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			// The totals reset on each down, so every gesture is judged on its own.
			horizontalMove = 0;
			verticalMove = 0;
			touchDownX = ev.getX();
			touchDownY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = ev.getX();
			float moveY = ev.getY();
			// Each move adds its distance from the previous move, not from the down point.
			horizontalMove += Math.abs(moveX - touchDownX);
			verticalMove += Math.abs(moveY - touchDownY);
			touchDownX = moveX;
			touchDownY = moveY;
			// Example: moves of (10, 2) and then (8, 3) give 18 horizontal against 5 vertical, so
			// interception is refused.
			if(horizontalMove > verticalMove){
				return false;
			}
			break;
		}
		return intercept;
	}

}
