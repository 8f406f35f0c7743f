/*
 * Scroll view that holds a scroll-state listener and a runnable for detecting when scrolling
 * stops. The runnable compares the current time with lastScrollTime. Once more than 100 ms have
 * passed, it resets the time and reports onScrollEnd. Otherwise it posts itself again after
 * scrollDelayMs.
 */
package com.mellevia.ws.holiday.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PageScrollView extends ScrollView {

    public PageScrollView(Context context){
	super(context);
    }

    public PageScrollView(Context context, AttributeSet attr){
	super(context, attr);
    }

    public PageScrollView(Context context, AttributeSet attr, int def){
	super(context, attr, def);
    }

    private long scrollDelayMs = 100L;
    /**
     * -1 marks that no scroll is being tracked; the runnable sets it back to -1 when it reports an
     * end.
     */
    private long lastScrollTime = -1;

    private Runnable idleChecker = new Runnable(){

	@Override
	public void run() {
	    long now = System.currentTimeMillis();
	    // The quiet threshold matches the 100 ms re-post delay, so at most about two checks pass
	    // after the last recorded scroll.
	    if(now - lastScrollTime > 100){
		lastScrollTime = -1;
		dispatchScrollEnd();
	    }else{
		PageScrollView.this.postDelayed(this, scrollDelayMs);
	    }
	}
    };

    public static interface OnScrollStateListener{
	public void onScrollStart();

	public void onScrollEnd();
    }

    private OnScrollStateListener scrollListener;

    private void dispatchScrollStart(){
	if(scrollListener != null){
	    scrollListener.onScrollStart();
	}
    }

    private void dispatchScrollEnd(){
	if(scrollListener != null){
	    scrollListener.onScrollEnd();
	}
    }

    /**
     * Only one listener is kept; null silences both callbacks.
     */
    public void setScrollListener(OnScrollStateListener listener){
	this.scrollListener = listener;
    }
}
