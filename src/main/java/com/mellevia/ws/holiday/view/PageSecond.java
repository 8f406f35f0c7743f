/*
 * Scroll view for a lower page that shares drags with the view two levels up. Down and up events
 * block that ancestor from intercepting. A downward drag while the page is scrolled to its top
 * releases the ancestor, so it can take the gesture. onScrollChanged caches the offset for that
 * check, and isAtTop lets a parent ask whether the page sits at its top.
 */
package com.mellevia.ws.holiday.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mellevia.ws.view.CusScrollView;

public class PageSecond extends CusScrollView {
    
    
    public float downY;
    private float downX;
    private int scrollY;
    
    
    public PageSecond(Context context) {
	    super(context);
    }

    public PageSecond(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
    }

    public PageSecond(Context context, AttributeSet attrs) {
	    super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
	
    	 super.onTouchEvent (event);
  	 
  		int action = event.getAction();
  		
  		switch(action){
  	
  		case MotionEvent.ACTION_DOWN :
  			
		    //禁止父视图拦截Touch事件
		    getParent().getParent().requestDisallowInterceptTouchEvent(true);
		    
		    downY  = event.getY() ;
		    downX = event.getX() ;
		    
  		break;
  		
  		case MotionEvent.ACTION_UP:
  			
  			// Up keeps the block on, whereas PageFirst releases it on up.
  			getParent().getParent().requestDisallowInterceptTouchEvent(true);
  			
  			break;
  			
  		case MotionEvent.ACTION_MOVE :
  			float dy = event.getY() - downY ;
  			float dx = event.getX() - downX ;
  				    // dy is measured from the down point. Example: down at Y 200 and a move at Y
  				    // 260 give dy 60, and with scrollY 0 the ancestor may take over.
  				    if (dy > 0) {
    			if (scrollY == 0) {
    			    getParent().getParent().requestDisallowInterceptTouchEvent(false);
    			}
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
    
    /**
     * Reads the live scroll position rather than the cached field, so the answer is right even
     * before any scroll change callback.
     */
    public boolean isAtTop(){
    	return getScrollY() <= 0;
    }
}
