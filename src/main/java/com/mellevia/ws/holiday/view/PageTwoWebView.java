/*
 * Web view that shares touch handling with the view two levels up. Down and up events block that
 * ancestor from intercepting. During a move, the ancestor gets control back when the horizontal
 * drag passes 120 px, or when the finger moves down while the content sits at its top.
 */
package com.mellevia.ws.holiday.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class PageTwoWebView extends WebView {
    
    
    public float downY;
    private float downX;
    private int scrollY;
    
    
    public PageTwoWebView(Context context) {
	    super(context);
    }

    public PageTwoWebView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
    }

    public PageTwoWebView(Context context, AttributeSet attrs) {
	    super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
	
	
  		// The superclass handles each event only once, after the ancestor flags are set.
  		int action = event.getAction();
  		
  		switch(action){
  		
  		case MotionEvent.ACTION_DOWN :
  			
		    //禁止父视图拦截Touch事件
		    getParent().getParent().requestDisallowInterceptTouchEvent(true);
		    
		    downY  = event.getY() ;
		    downX = event.getX() ;
		    
  		break;
  		
  		case MotionEvent.ACTION_UP:
  			
  			getParent().getParent().requestDisallowInterceptTouchEvent(true);
  			
  			break;
  			
  		case MotionEvent.ACTION_MOVE :
  			float dy = event.getY() - downY ;
  			float dx = Math.abs(event.getX() - downX);
  			// Example: down at X 100 and a move at X 230 give dx 130, so the drag is released to
  			// the ancestor.
  			if(dx>120){
  				getParent().getParent().requestDisallowInterceptTouchEvent(false);
  			}
  			
  			// Positive dy means a downward drag from the down point; scrollY is cached from
  			// onScrollChanged.
  			if(dy > 0 && this.scrollY == 0){ 
			    getParent().getParent().requestDisallowInterceptTouchEvent(false);
  			}
  			
  	
  		}
  	
	    return super.onTouchEvent(event);
    }


    //当scrollview 的y值变化时调用次方法
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    	scrollY = t;
    	super.onScrollChanged(l, t, oldl, oldt);
    }
    
}
