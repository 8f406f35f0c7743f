/*
 * A scroll view that skips interception for moves that are more horizontal than vertical, measured
 * from the down point only.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.core.common.widget.pull.XMoveScrollView;

public class VerXMoveScrollView extends XMoveScrollView {

	
	public VerXMoveScrollView(Context context, AttributeSet attrs)
	{
		super(context,attrs);
	}
	
	
	private float downX = 0;
	private float downY = 0;
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		float moveX = ev.getX();
		float moveY = ev.getY();
		int action = ev.getAction();
		
		boolean intercepted ;
		
		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			downX = moveX;
			downY = moveY;
			
			break;
		
		case MotionEvent.ACTION_MOVE:
			float deltaX = Math.abs(moveX - downX);
			float deltaY = Math.abs(moveY - downY);
			// A down at (100, 100) and a move at (130, 110) give 30 against 10, so false returns
			// before the superclass sees this event. Ties go to the superclass.
			if (deltaX > deltaY)
			{
				return false;
			}
			
			break;
		
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		
		intercepted = super.onInterceptTouchEvent(ev);
		
		return intercepted;
	}

}
