/*
 * Turns two-finger motion into rotation steps. Each move measures the slope of the line through
 * pointers 0 and 1 and reports the change in its angle since the last measurement, pivoting at
 * their midpoint.
 */
package com.mellevia.ws.view;

import android.view.MotionEvent;

public class RotateGestureDetector {
    private final static int MAX_ANGLE = 120;
    private float currentSlope;
    private float previousSlope;
    private float x0;
    private float y0;
    private float x1;
    private float y1;
    private RotateListener listener;

    public RotateGestureDetector(RotateListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    previousSlope = computeSlope(event);
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    previousSlope = computeSlope(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    currentSlope = computeSlope(event);
                    // atan maps each slope into -90..90 degrees. A previous slope of 1 (45°) and a
                    // current slope of 0 (0°) give -45. A flip across the vertical, from 89 to
                    // -89, gives -178, which MAX_ANGLE keeps from being reported.
                    double rotation = Math.toDegrees(Math.atan(currentSlope)) - Math.toDegrees(Math.atan(previousSlope));
                    if (Math.abs(rotation) <= MAX_ANGLE && listener != null) {
                        // Valid because computeSlope has just stored this event's pointer
                        // coordinates.
                        float pivotX = (x1 + x0) / 2;
                        float pivotY = (y1 + y0) / 2;
                        listener.onRotate((float) rotation, pivotX, pivotY);
                    }
                    previousSlope = currentSlope;
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
    }

    private float computeSlope(MotionEvent event) {
        x0 = event.getX(0);
        y0 = event.getY(0);
        x1 = event.getX(1);
        y1 = event.getY(1);
        // Equal x values with different y values give an infinite slope, which atan maps to ±90
        // degrees.
        float slope = (y1 - y0) / (x1 - x0);
        return slope;
    }
}
