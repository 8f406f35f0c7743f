/*
 * Vertical scroll view that stacks a PageFirst and a PageSecond in a LinearLayout and snaps
 * between them. On the first measure it finds both pages, sizes them from the screen and the
 * attributes, and gives the first page the lower page's height. On release it snaps to one page or
 * the other depending on how far it has scrolled. Its intercept logic leaves horizontal swipes and
 * scrolling inside the second page alone. Each switch goes to an ItemSelectListener, and
 * firstPageShow records the current page.
 */
package com.mellevia.ws.holiday.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.mellevia.ws.R;
import com.mellevia.ws.view.CusScrollView;

public class PageWrapper extends CusScrollView {
    
    
    /**
     * Screen height minus status bar and tab bar; this is also the scroll offset at which the
     * second page starts.
     */
    private int pageHeight;
    
    private PageFirst pageOne;
    private PageSecond pageTwo;
    /**
     * Ensures the page lookup and sizing in onMeasure run once.
     */
    private boolean init=false;
    private float lastX;
    private float lastY;
    private float downY;
    private boolean firstPageShow = true;
    private ItemSelectListener pageListener;
    
    public final static int PAGE_FIRST = 0; 
    
    public final static int PAGE_SECOND = 1; 
    
    private int tagbarHeight;
    

    public PageWrapper(Context context){
	super(context);
	readAttributes(context, null, 0);
    }

    public PageWrapper(Context context, AttributeSet attr){
	super(context, attr);
	readAttributes(context, attr, 0);
    }

    public PageWrapper(Context context, AttributeSet attr, int def){
	super(context, attr, def);
	readAttributes(context, attr, def);
    }

    private void readAttributes(Context context, AttributeSet attr, int def) {
	TypedArray ta = context.obtainStyledAttributes(attr,
		R.styleable.PageWrapper);

	// Index 0 is a height in dp, converted with ScreenUtils2, and index 1 is read directly as a
	// pixel dimension; with null attributes both are 0.
	int tabBarHeightDp = ta.getInteger(0, 0);
	tagbarHeight = (int)ta.getDimension(1, 0);
	pageHeight = ScreenUtils2.getScreenHeight(context) - ScreenUtils2.getStatusBarHeight(context) - ScreenUtils2.dpToPx(context, tabBarHeightDp);
	ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	if (!init) {
		// Expects a LinearLayout as the first child, with a PageFirst first inside it. The first
		// PageSecond after that becomes the second page.
		LinearLayout wrapper = (LinearLayout)getChildAt(0);
		pageOne = (PageFirst)wrapper.getChildAt(0);
		int childCount = wrapper.getChildCount();
		for (int i = 1; i < childCount; i++) {
			View child = wrapper.getChildAt(i);
			if( child instanceof PageSecond){
				pageTwo = (PageSecond)wrapper.getChildAt(i);
				break;
			}
		}
		
		// The second page is shorter than the first by the tag bar height.
		pageOne.getLayoutParams().height = pageHeight;
		pageTwo.getLayoutParams().height = pageHeight - tagbarHeight;
		init = true;
		if(pageTwo != null){
			pageOne.setScrollPageHeight(pageHeight - tagbarHeight);
		}
	}
    }

   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
	super.onLayout(changed, l, t, r, b);
	
	if(changed){
		// A changed layout scrolls back to the top, where the first page shows.
		scrollTo(0,0);
	}

   }
   
   @Override
    public boolean onTouchEvent(MotionEvent ev) {
	boolean result = true;
	// The superclass sees the release as well, before the snap below starts a smooth scroll.
	super.onTouchEvent(ev);
	
	int action = ev.getAction();
	
	switch(action){
	
	case MotionEvent.ACTION_UP:
	    int curY = getScrollY();
	    // One sixth of the page. With 1695 it is 282 px: passing 282 px
	    // from page one snaps to page two, and scrolling back at least 282 px from page two snaps
	    // to page one.
	    int snapDistance = pageHeight / 6;
	    if(firstPageShow){
		    if(curY <= snapDistance){
		    	scrollToPage(true, PageWrapper.PAGE_FIRST);
		    }else{
		    	scrollToPage(true, PageWrapper.PAGE_SECOND);
		    	PageWrapper.this.setFocusable(false);
		    }	    	
	    }else{
		    // Example on the second page: with pageHeight 1695 and curY 1500, only 195 px have
		    // been pulled back, which is under 282, so the view stays on the second page.
		    if((pageHeight - curY) >= snapDistance){
		    	scrollToPage(true, PageWrapper.PAGE_FIRST);
		    }else{
		    	scrollToPage(true, PageWrapper.PAGE_SECOND);
		    }
	    }
	    break;
	
	default:
		result = super.onTouchEvent(ev);
	}	
	// Up always reports the event as handled; other actions return the superclass result.
	return result;
    }


   /**
    * Not forced: it scrolls and notifies only when the target differs from the current page, so
    * repeated calls do nothing.
    */
   public void goToPage(int index){
       scrollToPage(false, index);
   }

   /**
    * With abs true it scrolls and notifies even when already on that page, so a short drag
    * animates back. Any index other than the two constants is ignored.
    */
   public void scrollToPage(boolean abs, int index){
	switch(index){
	case PAGE_FIRST:
	    if(abs || !firstPageShow){
	    	smoothScrollTo(0, 0);
	    	firstPageShow = true;
	    	setPageListener(index);
	    	
	    }
	    break;
	case PAGE_SECOND:
	    if(abs || firstPageShow){
		smoothScrollTo(0, pageHeight);
		firstPageShow = false;
		setPageListener(index);
	    }
	    break;
	}
    }

    public boolean isFirstPageShown(){
    	return firstPageShow;
    }
    
    private float verticalMove;
    private float horizontalMove;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean result = false;
    // Called on every event so the superclass keeps its drag state, even when the value is
    // overridden below.
    boolean intercept = super.onInterceptTouchEvent(ev);
	switch(ev.getAction()){
	case MotionEvent.ACTION_DOWN:
		verticalMove = 0;
		horizontalMove = 0;
	    this.lastX = ev.getX();
	    this.downY = ev.getY();
	    this.lastY = downY;
	    break;
	case MotionEvent.ACTION_MOVE: 
		float moveX = ev.getX();
		float moveY = ev.getY();
		float dy = moveY - this.downY ;
		// Each move adds its distance from the previous move; dy stays measured from the down point.
		horizontalMove += Math.abs(moveX - lastX);
		verticalMove += Math.abs(moveY - lastY);//根据水平滑动距离与垂直滑动距离的比较，判断用户想要上下滑动还是左右滑动
		lastX = moveX;
		lastY = moveY;
		// A mostly horizontal gesture returns at once, skipping the second-page check below.
		if(horizontalMove > verticalMove){
			return false;
		}else{
			// An upward drag on the second page is left to that page to scroll its own content.
			if(dy<0&&!this.isFirstPageShown()){
				intercept = false;
			}
			break;
		}
	}	
	result = intercept;
	// On the second page the wrapper never intercepts until page two reaches its top, so page two
	// keeps its scrolling.
	if(!this.isFirstPageShown()){
		if(pageTwo != null&&!pageTwo.isAtTop()){
			result = false;
		}
	}
	
	return result;
}
   /**
    * 注册页面切换监听器
    * @param mListener
    */
	public void setPageListener(ItemSelectListener mListener) {
		// Only one listener is kept; a new call replaces it.
		this.pageListener = mListener;
	}
	/**
	 * This private overload, despite its name, reports the page just selected rather than storing
	 * anything.
	 */
	private void setPageListener(int currentPage){
		if(pageListener!=null){
			pageListener.onSelected(currentPage);
		}
	}
}
