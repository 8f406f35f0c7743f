/*
 * Writes a labelled minimum price into a TextView, colouring and resizing only the amount, and
 * hides the view when the price is not positive. setPrice builds the text, setTextViewStyle finds
 * the span bounds from a start and an end marker, and setSpan applies the colour and size spans.
 */
package com.mellevia.ws.taowu.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.tool.FormatData;

public class PriceUtil {

    public static void setPrice(Context context, TextView mTextView,String priceText,int textSize,float price) {
        if (price <= 0) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
            // For price 12.5f and label "分权" the text is 分权：, then FormatData's result for "12.5",
            // then 万起. The float becomes a string by concatenation before it is formatted.
            String text = priceText+"：" + FormatData.getPrice("" + price, 1) + "万起";
            setTextViewStyle(context,mTextView, text, "：", "起", R.color.home_price_color,textSize);
        }
    }

    private static void setTextViewStyle(Context context,TextView mTextView, String text, String start, String end, int color,int textSize) {
        if (!TextUtils.isEmpty(text)) {
            // The span runs from just after the separator up to the end marker. For "分权：…万起", spanStart =
            // 2 + 1 = 3 and spanEnd is the index of "起", so the amount and "万" are styled.
            int spanStart = text.indexOf(start) + 1;
            int spanEnd = 0;
            // A null end marker makes the span run to the end of the text.
            if (end != null) {
                spanEnd = text.indexOf(end);
            } else {
                spanEnd = text.length();
            }
            setSpan(context,mTextView, text, spanStart, spanEnd, color, textSize);
        }
    }

    private static void setSpan(Context context,TextView mTextView, String text, int spanStart, int spanEnd, int color,int textSize) {
        SpannableString strSpan = new SpannableString(text);
        strSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size is read as dp because the second constructor argument is true.
        strSpan.setSpan(new AbsoluteSizeSpan(textSize, true), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(strSpan);
    }

    /**
     * Truncates without rounding to one digit after the decimal point: 3.14159f gives "3.1".
     */
    public static String subFloat(float f) {
        String s = String.valueOf(f);
        return s.substring(0, s.indexOf('.') + 2);
    }
}
