/*
 * Extends CustomViewPager so that each finger release finds the child under the touch point by its
 * on-screen bounds and makes that child's index the current item, before the event goes on to the
 * superclass.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可滚动的ViewPager
 */
public class ScrollViewPager extends CustomViewPager {

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View view = findChildAtTouch(ev);
            if (view != null) {
                // indexOfChild gives the child's position among this view's children, and that
                // value is passed to setCurrentItem.
                int index = indexOfChild(view);
                setCurrentItem(index);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View findChildAtTouch(MotionEvent ev) {

        View returnValue = null;

        int childCount = getChildCount();

        int[] childLoc = new int[2];

        for (int index = 0; index < childCount; index++) {

            View currentChild = getChildAt(index);

            // Screen coordinates match getRawX and getRawY, so the test holds however this view is
            // offset on screen.
            currentChild.getLocationOnScreen(childLoc);

            int left = childLoc[0];
            int top = childLoc[1];
            int right = childLoc[0] + currentChild.getWidth();
            int bottom = childLoc[1] + currentChild.getHeight();

            float touchX = ev.getRawX();
            float touchY = ev.getRawY();

            // The comparisons are strict, so a touch exactly on an edge matches no child; the
            // first matching child in child order wins.
            if ((touchX > left && touchX < right) && (touchY > top && touchY < bottom)) {
                returnValue = currentChild;
                break;
            }

        }

        return returnValue;
    }
}
