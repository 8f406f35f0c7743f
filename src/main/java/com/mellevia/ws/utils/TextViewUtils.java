package com.mellevia.ws.utils;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;

import com.mellevia.ws.support.SpanHelper;

/**
 * Older names of the span factories in {@link SpanHelper}: each wraps the string in a new
 * SpannableString with one span over [start, end).
 */
public class TextViewUtils {

    /**
     * colorRes is a colour resource id.
     */
    public static SpannableString getForegroundColorSpan(Context context, String str, int start, int end, int colorRes) {
        return SpanHelper.foregroundColorResSpan(context, str, start, end, colorRes);
    }

    /**
     * style is a text appearance style resource.
     */
    public static SpannableString getTextAppearanceSpan(Context context, String str, int start, int end, int style) {
        return SpanHelper.textAppearanceSpan(context, str, start, end, style);
    }

    /**
     * spSize is converted to pixels with the context's scaled density.
     */
    public static SpannableString getSizeSpanSpToPx(Context context, String str, int start, int end, int spSize) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spSize, context.getResources().getDisplayMetrics());
        return SpanHelper.absoluteSpan(str, start, end, px);
    }
}
