/*
 * A ScrollView that reports the direction of vertical scrolling to one listener and removes the
 * top and bottom fading edges below Honeycomb. onScrollChanged compares the old and new top
 * offsets: a larger new offset reports isScrollDown true, and a smaller one reports false. An
 * unchanged top offset reports nothing, even if the horizontal offset moved.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CusScrollView extends ScrollView {

    public void setOnScrollChangedListener(final OnScrollChangedListener listener) {
        this.listener = listener;
    }

    protected OnScrollChangedListener listener;

    public interface OnScrollChangedListener {
        void onScroll(boolean isScrollDown, int l, int t, int oldl, int oldt);
    }

    public CusScrollView(final Context context) {
        super(context);
    }

    public CusScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CusScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
        // Example: oldt 120 and t 80 means the content moved back toward its top, so onScroll gets
        // isScrollDown false; with oldt 80 and t 120 it gets true.
        if (oldt > t && oldt - t > 0) {
            if (listener != null) {
                listener.onScroll(false, l, t, oldl, oldt);
            }
        } else if (oldt < t && t - oldt > 0) {
            if (listener != null) {
                listener.onScroll(true, l, t, oldl, oldt);
            }
        }

    }

    /**
     * 这里主要用于去掉滚动边缘的阴影
     */
    private boolean fadingEdgeEnabled = true;
    private static final int DEFAULT_VALUE = 0;

    /**
     * A strength of 0 draws no edge shadow. fadingEdgeEnabled is only ever true, so the SDK
     * version alone decides, and Honeycomb and later use the superclass value.
     */
    @Override
    protected float getTopFadingEdgeStrength() {
        if (fadingEdgeEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return DEFAULT_VALUE;
        } else {
            return super.getTopFadingEdgeStrength();
        }
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        if (fadingEdgeEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return DEFAULT_VALUE;
        } else {
            return super.getBottomFadingEdgeStrength();
        }
    }

}
