/*
 * Styles TextView content with Android spans. Each method wraps a string in a SpannableString and
 * applies a ForegroundColorSpan and/or an AbsoluteSizeSpan. Sizes are in dp because the dip flag
 * is true. The span range comes from indexOf on marker substrings or from fixed offsets. The
 * styled text then either replaces the view's text or is appended to it. Colors are passed as
 * resource ids and resolved through the Context's Resources on each call. setSpan replaces the
 * text while setSpan2 appends, which lets setTextViewStyle2 chain differently styled pieces after
 * clearing the view once. No state is kept between calls.
 */
package com.mellevia.ws.mall.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.tool.FormatData;

public class TextViewStyleUtil {

    /**
     * Example: with text "¥128起", startStrSize "¥" and endStrSize "起", the size range is 1 to 4,
     * covering "128" at 20dp. The white color starts at the startStrColor match itself, not after
     * it, and runs to the end. Each marker must be found, in order, or setSpan rejects the range.
     */
    public static void setTextViewStyle(Context context, TextView textView, String text, String startStrSize, String endStrSize, String startStrColor) {
        if (!TextUtils.isEmpty(text)) {
            int sizeStartIdx = text.indexOf(startStrSize) + 1;
            int sizeEndIdx = text.indexOf(endStrSize);
            int startIdx = text.indexOf(startStrColor);
            SpannableString ss = new SpannableString(text);  //定义需要变色的字符串
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), startIdx, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(20, true), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }

    }

    /**
     * The colored 17dp range starts one character after startStr and ends at endStr, or at the end
     * of the text when endStr is null.
     */
    public static void setTextViewStyle(Context context, TextView textView, String text, String startStr, String endStr, int strColor) {
        if (!TextUtils.isEmpty(text)) {
            int startIdx = text.indexOf(startStr) + 1;
            int endIdx = endStr != null ? text.indexOf(endStr) : text.length();
            setSpan(context, textView, text, startIdx, endIdx, strColor, 17);
        }
    }

    /**
     * Styles from the start of the text up to endStr, or the whole text when endStr is null.
     */
    public static void setTextViewStyle(Context context, TextView textView, String text, String endStr, int strColor, int size) {
        if (!TextUtils.isEmpty(text)) {
            int endIdx = endStr != null ? text.indexOf(endStr) : text.length();
            setSpan(context, textView, text, 0, endIdx, strColor, size);
        }
    }

    public static void setTextViewStyle2(Context context, TextView textView, String coins, String symbol, String money) {
        // Cleared first because every piece below is appended.
        textView.setText(null);
        if(TextUtils.isEmpty(coins) && TextUtils.isEmpty(money)){
            // Appending an empty string leaves the view empty when both amounts are missing.
            textView.append("");
        }else {
            if(!TextUtils.isEmpty(coins)){
                String formattedCoins = FormatData.format(coins);
                setSpan2(context, textView, formattedCoins, 0, formattedCoins.length(), R.color.color_price, 18);
                setSpan2(context, textView, "换游币", 0, 3, R.color.gray_6, 16);
            }else {
                // When one amount is missing, a gray placeholder takes its place. For example,
                // coins "100" with an empty money gives the formatted 100 and "换游币", followed by "
                // -- 元" and no "或".
                String content = " -- 换游币";
                setSpan2(context, textView, content, 0, content.length(), R.color.gray_6, 16);
            }

            if(!TextUtils.isEmpty(coins) && !TextUtils.isEmpty(money)){
                // The separator is appended as plain text, so it takes the view's own color and
                // size.
                textView.append(" 或 ");
            }

            if(!TextUtils.isEmpty(money)){
                String symMoney = symbol+FormatData.format(money);
                setSpan2(context, textView, symMoney, 0, symMoney.length(), R.color.color_price, 18);
                setSpan2(context, textView, "元", 0, 1, R.color.gray_6, 16);
            }else {
                String content = " -- 元";
                setSpan2(context, textView, content, 0, content.length(), R.color.gray_6, 16);
            }
        }


    }

    public static void setTextStyle(Context context, TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            setSpan(context, textView, text, 0, text.length(), R.color.color_price, 21);
        }
    }

    /**
     * Replaces the view's text; startIdx and endIdx must lie within text, with start not after
     * end.
     */
    public static void setSpan(Context context, TextView textView, String text, int startIdx, int endIdx, int colorID, int textSize) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorID)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(textSize, true), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }
    /**
     * Same styling as setSpan, but the text is appended, so earlier pieces are kept.
     */
    public static void setSpan2(Context context, TextView textView, String text, int startIdx, int endIdx, int colorID, int textSize) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorID)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(textSize, true), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(ss);
    }

    public static void setGiftStyle(Context context, TextView textView, String text, String startStrSize, String endStrSize) {
        if (!TextUtils.isEmpty(text)) {
            // Only enlarges the text between the two markers, with no color change.
            int sizeStartIdx = text.indexOf(startStrSize) + 1;
            int sizeEndIdx = text.indexOf(endStrSize);
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new AbsoluteSizeSpan(20, true), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }
    }

    public static void setCheckTimeStyle(Context context, TextView textView, String text, String startStrSize, String endStrSize) {
        if (!TextUtils.isEmpty(text)) {
            // Unlike the other marker methods, this range includes both markers: it starts at
            // startStrSize and ends one past endStrSize.
            int sizeStartIdx = text.indexOf(startStrSize);
            int sizeEndIdx = text.indexOf(endStrSize) + 1;
            SpannableString ss = new SpannableString(text);  //定义需要变色的字符串
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_9)), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(14, true), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }
    }

    /**
     * The caller sets the returned text; nothing is applied to a view here.
     */
    public static SpannableString getForegroundColorSpan(Context context, String text, int startIdx, int endIdx, int colorRes) {
        SpannableString ss = new SpannableString(text);  //定义需要变色的字符串
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static void setGiftExchangeStyle(Context context, TextView textView, String title, String startStrSize, String endStrSize) {
        if (!TextUtils.isEmpty(title)) {
            // Same range rule as setGiftStyle, also colored with home_price_color.
            int sizeStartIdx = title.indexOf(startStrSize) + 1;
            int sizeEndIdx = title.indexOf(endStrSize);
            SpannableString ss = new SpannableString(title);  //定义需要变色的字符串
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.home_price_color)), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(20, true), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }
    }

    public static void setHolidayTextStyle(Context context, TextView textView, String text, String startStrColor, int color) {
        if (!TextUtils.isEmpty(text)) {
            // Colors from one character after the marker to the end; a missing marker gives
            // indexOf -1, so the color then covers the whole text.
            int sizeStartIdx = text.indexOf(startStrColor) + 1;
            SpannableString ss = new SpannableString(text);  //定义需要变色的字符串
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), sizeStartIdx, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }

    }

    public static void setPriceTextViewStyle(Context context, TextView textView, String allPrice, String startStr, String endStr, int colorID, int size) {
        if (!TextUtils.isEmpty(allPrice)) {
            // A null startStr starts at 0 and a null endStr ends at the text length, so passing
            // both as null styles the whole string.
            int startIdx = startStr != null ? allPrice.indexOf(startStr) + 1 : 0;
            int endIdx = endStr != null ? allPrice.indexOf(endStr) : allPrice.length();
            SpannableString ss = new SpannableString(allPrice);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorID)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A size of 0 or less applies only the color.
            if (size > 0) {
                ss.setSpan(new AbsoluteSizeSpan(size, true), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ss);
        }
    }

    public static void setHolidayCheckTimeStyle(Context context, TextView textView, String price) {
        if (!TextUtils.isEmpty(price)) {
            SpannableString ss = new SpannableString(price);  //定义需要变色的字符串
            // Fixed to the first five characters, so price must be at least five characters long.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_3)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(20, true), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }
    }
}
