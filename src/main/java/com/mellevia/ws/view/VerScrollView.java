/*
 * A ScrollView that stops intercepting a touch sequence once its summed horizontal movement
 * exceeds its summed vertical movement, which leaves sideways drags to the children.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerScrollView extends ScrollView{

	private float verticalMove; //滑动的垂直距离
    private float horizontalMove; //滑动的水平距离
    private float downX;
    private float downY;
		
	public VerScrollView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// The superclass runs first on every event, so its own drag tracking stays current even
		// when this method returns false.
		boolean intercepted = super.onInterceptTouchEvent(ev);
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
            verticalMove = 0;
            horizontalMove = 0;
            downX = ev.getX();
            downY = ev.getY();
            break;
		case MotionEvent.ACTION_MOVE:
            float x = ev.getX();
            float y = ev.getY();
            // The totals add the offset from the previous MOVE (the down point for the first);
            // they are reset only on DOWN.
            horizontalMove += Math.abs(x - downX);
            verticalMove += Math.abs(y - downY);
            downX = x;
            downY = y;
            // Two moves of (5, 2) each total 10 horizontal against 4 vertical, so the event is not
            // intercepted.
            if (horizontalMove > verticalMove) {
            	return false;
            }

            break;
		}
		return intercepted;
	}
}
