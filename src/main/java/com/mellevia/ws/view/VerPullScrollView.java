package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.core.common.widget.pull.XMoveScrollView;

public class VerPullScrollView extends XMoveScrollView {
	
	public VerPullScrollView(Context context, AttributeSet attrs)
	{
		super(context,attrs);
	}
	
	private float verticalMove;  	//滑动的垂直距离
    private float horizontalMove; 	//滑动的水平距离
    private float downX;
    private float downY;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) 
	{
		// Super is called first on every event, so its drag tracking still sees DOWN and MOVE when
		// this method returns false.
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
            // Each MOVE adds its offset from the previous MOVE (the down point for the first), so
            // the totals grow across the gesture and compare summed distances.
            horizontalMove += Math.abs(x - downX);
            verticalMove += Math.abs(y - downY);
            downX = x;
            downY = y;
            // A mostly horizontal drag is left to the child views.
            if (horizontalMove > verticalMove) 
            {
            	return false;
            }

            break;
		}
		return intercepted;
	}

}
