/*
 * Builds styled text for TextViews: each factory wraps the string in a new SpannableString and
 * attaches one or two character styles. Ranges are half-open: start is included and end is
 * excluded. SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its edges.
 * Every factory takes a plain String and starts from scratch, so two styles on one string need a
 * combined helper such as foregroundAndSizeSpan rather than chained calls. Out-of-range or
 * reversed indexes make setSpan throw IndexOutOfBoundsException.
 */
package com.mellevia.ws.support;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.core.common.utils.PhoneUtils;

public class SpanHelper {


    /**
     * This AbsoluteSizeSpan constructor takes pixels, so 36 means 36 px on every screen.
     */
    public static SpannableString absoluteSpan(final String str, final int startIndex, final int endIndex, final int fontSize) {
        final SpannableString sp = new SpannableString(str);
        final AbsoluteSizeSpan span = new AbsoluteSizeSpan(fontSize);
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * The true flag makes fontSize a dip value: 18 is drawn at 18 × density pixels, e.g. 54 px at
     * density 3.
     */
    public static SpannableString absoluteSpanPx(final String str, final int startIndex, final int endIndex, final int fontSize) {
        final SpannableString sp = new SpannableString(str);
        final AbsoluteSizeSpan span = new AbsoluteSizeSpan(fontSize, true);
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * dpSize is converted to pixels once through PhoneUtils.dpToPx with this context, then applied
     * as a pixel span.
     */
    public static SpannableString absoluteSpanDp(Context context, final String str, final int startIndex, final int endIndex, final int dpSize) {
        final SpannableString sp = new SpannableString(str);
        final AbsoluteSizeSpan span = new AbsoluteSizeSpan(PhoneUtils.dpToPx(context, dpSize));
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * proportion scales the surrounding text size: 1.5f draws the range half again as large, 0.5f
     * at half size.
     */
    public static SpannableString relativeSizeSpan(final String str, final int startIndex, final int endIndex, final float proportion) {
        final SpannableString sp = new SpannableString(str);
        final RelativeSizeSpan span = new RelativeSizeSpan(proportion);
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * fontFamily is a family name such as "monospace" or "serif".
     */
    public static SpannableString typefaceSpan(final String str, final int startIndex, final int endIndex, final String fontFamily) {
        final SpannableString sp = new SpannableString(str);
        final TypefaceSpan span = new TypefaceSpan(fontFamily);
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * style takes Typeface constants such as BOLD, ITALIC or BOLD_ITALIC.
     */
    public static SpannableString styleSpan(final String str, final int startIndex, final int endIndex, final int style) {
        final SpannableString sp = new SpannableString(str);
        final StyleSpan span = new StyleSpan(style);
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * appearance is a style resource id whose text attributes TextAppearanceSpan reads through
     * context.
     */
    public static SpannableString textAppearanceSpan(Context context, final String str, final int startIndex, final int endIndex, final int appearance) {
        final SpannableString sp = new SpannableString(str);
        final TextAppearanceSpan span = new TextAppearanceSpan(context, appearance);
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static SpannableString underlineSpan(final String str, final int startIndex, final int endIndex) {
        final SpannableString sp = new SpannableString(str);
        final UnderlineSpan span = new UnderlineSpan();
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static SpannableString strikethroughSpan(final String str, final int startIndex, final int endIndex) {
        final SpannableString sp = new SpannableString(str);
        final StrikethroughSpan span = new StrikethroughSpan();
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static SpannableString superscriptSpan(final String str, final int startIndex, final int endIndex) {
        final SpannableString sp = new SpannableString(str);
        final SuperscriptSpan span = new SuperscriptSpan();
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * proportion stretches only the glyph width: 2f doubles it and leaves the height unchanged.
     */
    public static SpannableString scaleXSpan(final String str, final int startIndex, final int endIndex, final float proportion) {
        final SpannableString sp = new SpannableString(str);
        final ScaleXSpan span = new ScaleXSpan(proportion);
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static SpannableString subscriptSpan(final String str, final int startIndex, final int endIndex) {
        final SpannableString sp = new SpannableString(str);
        final SubscriptSpan span = new SubscriptSpan();
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static SpannableString backgroundColorSpan(final String str, final int startIndex, final int endIndex, final int color) {
        final SpannableString sp = new SpannableString(str);
        final BackgroundColorSpan span = new BackgroundColorSpan(color);
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * hexColor goes through Color.parseColor, which accepts "#RRGGBB", "#AARRGGBB" or a known
     * colour name and throws IllegalArgumentException otherwise.
     */
    public static SpannableString backgroundColorHexSpan(final String str, final int startIndex, final int endIndex, final String hexColor) {
        final SpannableString sp = new SpannableString(str);
        final BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor(hexColor));
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static SpannableString foregroundColorSpan(final String str, final int startIndex, final int endIndex, final int color) {
        final SpannableString sp = new SpannableString(str);
        final ForegroundColorSpan span = new ForegroundColorSpan(color);
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Parses hexColor by the same rules as backgroundColorHexSpan.
     */
    public static SpannableString foregroundColorHexSpan(final String str, final int startIndex, final int endIndex, final String hexColor) {
        final SpannableString sp = new SpannableString(str);
        final ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(hexColor));
        sp.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Resolves the colour resource with Resources.getColor and returns foregroundColorSpan's
     * result, which wraps str afresh.
     */
    public static SpannableString foregroundColorResSpan(Context context, final String str, final int startIndex, final int endIndex, @ColorRes final int color) {
        final SpannableString sp = new SpannableString(str);
        return foregroundColorSpan(str, startIndex, endIndex, context.getResources().getColor(color));
    }

    /**
     * 前景色作用于 [startPostion, endPosition)，字体大小作用于第 4 个字符到末尾
     */
    public static SpannableString coloredAbsoluteSpan(String content, int startPostion, int endPosition, String colorResource, int textSize) {
        // colorResource is parsed as a colour string by Color.parseColor, not looked up as a
        // resource.
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorResource));
        spannableString.setSpan(foregroundColorSpan, startPostion, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
        // The pixel size span always starts at index 4, whatever the colour range, covering
        // everything after the first four characters: for "abcdefg" it sizes "efg". Content
        // shorter than four characters makes setSpan throw.
        spannableString.setSpan(sizeSpan, 4, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 局部刷色设置字体大小
     */
    public static SpannableString foregroundAndSizeSpan(String content, int start, int end, int colorResource,
                                                        int textSize) {
        SpannableString spannableString = new SpannableString(content);
        // colorResource is used directly as the colour int, not resolved from resources, e.g.
        // Color.RED. Colour and size share [start, end), and textSize is in pixels.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorResource);
        spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
        spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置第一个和最后一个字的大小
     */
    public static SpannableString firstAndLastSizeSpan(String phone, int textSize) {
        SpannableString spannableString;
        // Null or empty input returns an empty SpannableString before any index arithmetic runs.
        if (TextUtils.isEmpty(phone)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(phone);
            AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(textSize);
            // Styles index 0 and the last index: for "abcde" that is "a" and "e", and a
            // one-character string gets both spans on that character. The last character needs a
            // new span instance, because setting spanSize again would move it off the first one.
            spannableString.setSpan(spanSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(textSize), phone.length() - 1, phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
