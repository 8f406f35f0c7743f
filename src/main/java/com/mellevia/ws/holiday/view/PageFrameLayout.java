/*
 * Frame layout that inflates layout a as its child when built with attributes. Every touch it
 * handles lets the view two levels up intercept again.
 */
package com.mellevia.ws.holiday.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mellevia.ws.R;

public class PageFrameLayout extends FrameLayout {

    public PageFrameLayout(Context context){
	super(context);
    }

    public PageFrameLayout(Context context, AttributeSet attr){
	super(context, attr);
	// Only this constructor, the one used for XML inflation, adds the child; the one-argument
	// constructor leaves the frame empty.
	addView(LayoutInflater.from(context).inflate(R.layout.a, null));
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	getParent().getParent().requestDisallowInterceptTouchEvent(false);
    	return super.onTouchEvent(event);
    }
    
}
