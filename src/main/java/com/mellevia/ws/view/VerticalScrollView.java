/*
 * A ScrollView that intercepts a touch only when the superclass would and a GestureDetector also
 * reports the scroll as mostly vertical.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 垂直ScrollView
 */
public class VerticalScrollView extends ScrollView {
    private GestureDetector gestureDetector;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Create a Gesture detector for ourselves.
        gestureDetector = new GestureDetector(context, new ScrollDirectionListener());
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both tests must pass, so a sideways drag stays with the children.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }


    //Our gesture listener class.
    class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // distanceY 10 against distanceX 3 counts as vertical, while a tie counts as
            // horizontal.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
