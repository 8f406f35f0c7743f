package com.core.common.widget.pull;

import android.view.View;

/**
 * Screen sizes and dp conversion for the pull views (inherited), plus measuring a view before it
 * is laid out.
 */
public class PhoneUtils extends com.core.common.utils.PhoneUtils {

    /**
     * Measures the view with no size limit and returns its wanted height, or its width when
     * isHeight is false. For an ImageView that is the drawable's size plus padding.
     */
    public static int getViewHeight(View view, boolean isHeight) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return isHeight ? view.getMeasuredHeight() : view.getMeasuredWidth();
    }
}
