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
     * Sets 20sp from the character after the first startStrSize up to the first endStrSize. Colors
     * white from the first startStrColor to the end. For example, "a(12)b" with "(" and ")" sizes
     * indices 2 to 4, which is "12". Both end markers must occur in the string, because setSpan
     * takes no negative index.
     */
    public static void setTextViewStyle(Context context, TextView mTextView, String mString, String startStrSize, String endStrSize, String startStrColor) {
        if (!TextUtils.isEmpty(mString)) {
            int sizeStartIdx = mString.indexOf(startStrSize) + 1;
            int sizeEndIdx = mString.indexOf(endStrSize);
            int startIdx = mString.indexOf(startStrColor);
            SpannableString ss = new SpannableString(mString);  //定义需要变色的字符串
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), startIdx, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(20, true), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(ss);
        }

    }

    /**
     * A null endStr extends the span to the end. Replaces the whole text, using 17sp.
     */
    public static void setTextViewStyle(Context context, TextView mTextView, String mString, String startStr, String endStr, int strColor) {
        if (!TextUtils.isEmpty(mString)) {
            int startIdx = mString.indexOf(startStr) + 1;
            int endIdx = endStr != null ? mString.indexOf(endStr) : mString.length();
            setSpan(context, mTextView, mString, startIdx, endIdx, strColor, 17);
        }
    }

    /**
     * Styles from index 0 up to endStr, or to the end when endStr is null.
     */
    public static void setTextViewStyle(Context context, TextView mTextView, String mString, String endStr, int strColor, int size) {
        if (!TextUtils.isEmpty(mString)) {
            int endIdx = endStr != null ? mString.indexOf(endStr) : mString.length();
            setSpan(context, mTextView, mString, 0, endIdx, strColor, size);
        }
    }

    /**
     * Builds the text by appending pieces in order: coin part, " 或 " only when both amounts are
     * present, then money part. A missing amount shows a " -- " placeholder. When both are empty,
     * the view is left cleared.
     */
    public static void setTextViewStyle2(Context context, TextView mTextView, String bi, String sym, String mone) {
        // Cleared first because every following piece is appended.
        mTextView.setText(null);
        if(TextUtils.isEmpty(bi) && TextUtils.isEmpty(mone)){
            mTextView.append("");
        }else {
            if(!TextUtils.isEmpty(bi)){
                String fBi = FormatData.format(bi);
                setSpan2(context, mTextView, fBi, 0, fBi.length(), R.color.color_price, 18);
                setSpan2(context, mTextView, "换游币", 0, 3, R.color.gray_6, 16);
            }else {
                String content = " -- 换游币";
                setSpan2(context, mTextView, content, 0, content.length(), R.color.gray_6, 16);
            }

            if(!TextUtils.isEmpty(bi) && !TextUtils.isEmpty(mone)){
                mTextView.append(" 或 ");
            }

            if(!TextUtils.isEmpty(mone)){
                String symMoney = sym+FormatData.format(mone);
                setSpan2(context, mTextView, symMoney, 0, symMoney.length(), R.color.color_price, 18);
                setSpan2(context, mTextView, "元", 0, 1, R.color.gray_6, 16);
            }else {
                String content = " -- 元";
                setSpan2(context, mTextView, content, 0, content.length(), R.color.gray_6, 16);
            }
        }


    }

    public static void setTextStyle(Context context, TextView mTextView, String mString) {
        if (!TextUtils.isEmpty(mString)) {
            setSpan(context, mTextView, mString, 0, mString.length(), R.color.color_price, 21);
        }
    }

    /**
     * Replaces the view's text. setSpan2 below appends instead, and the pieces in
     * setTextViewStyle2 depend on that difference.
     */
    public static void setSpan(Context context, TextView mTextView, String mString, int startIdx, int endIdx, int colorID, int textSize) {
        SpannableString ss = new SpannableString(mString);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorID)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(textSize, true), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(ss);
    }
    public static void setSpan2(Context context, TextView mTextView, String mString, int startIdx, int endIdx, int colorID, int textSize) {
        SpannableString ss = new SpannableString(mString);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorID)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(textSize, true), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.append(ss);
    }

    public static void setGiftStyle(Context context, TextView mTextView, String mString, String startStrSize, String endStrSize) {
        if (!TextUtils.isEmpty(mString)) {
            int sizeStartIdx = mString.indexOf(startStrSize) + 1;
            int sizeEndIdx = mString.indexOf(endStrSize);
            SpannableString ss = new SpannableString(mString);
            ss.setSpan(new AbsoluteSizeSpan(20, true), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(ss);
        }
    }

    /**
     * Unlike the other helpers, this span includes both markers. For example, "x[10:00]y" with "["
     * and "]" styles indices 1 to 8, which is "[10:00]".
     */
    public static void setCheckTimeStyle(Context context, TextView mTextView, String mString, String startStrSize, String endStrSize) {
        if (!TextUtils.isEmpty(mString)) {
            int sizeStartIdx = mString.indexOf(startStrSize);
            int sizeEndIdx = mString.indexOf(endStrSize) + 1;
            SpannableString ss = new SpannableString(mString);  //定义需要变色的字符串
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_9)), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(14, true), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(ss);
        }
    }

    public static SpannableString getForegroundColorSpan(Context mContext, String mString, int startIdx, int endIdx, int mColorRes) {
        SpannableString ss = new SpannableString(mString);  //定义需要变色的字符串
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(mColorRes)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static void setGiftExchangeStyle(Context context, TextView mTextView, String title, String startStrSize, String endStrSize) {
        if (!TextUtils.isEmpty(title)) {
            int sizeStartIdx = title.indexOf(startStrSize) + 1;
            int sizeEndIdx = title.indexOf(endStrSize);
            SpannableString ss = new SpannableString(title);  //定义需要变色的字符串
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.home_price_color)), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(20, true), sizeStartIdx, sizeEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(ss);
        }
    }

    public static void setHolidayTextStyle(Context context, TextView mTextView, String mString, String startStrColor, int color) {
        if (!TextUtils.isEmpty(mString)) {
            // If the marker is absent, indexOf gives -1 and the start becomes 0, so the whole
            // string is colored.
            int sizeStartIdx = mString.indexOf(startStrColor) + 1;
            SpannableString ss = new SpannableString(mString);  //定义需要变色的字符串
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), sizeStartIdx, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(ss);
        }

    }

    public static void setPriceTextViewStyle(Context context, TextView mTextView, String allPrice, String startStr, String endStr, int colorID, int size) {
        if (!TextUtils.isEmpty(allPrice)) {
            // A null startStr starts at 0. A size of zero or less applies only the color.
            int startIdx = startStr != null ? allPrice.indexOf(startStr) + 1 : 0;
            int endIdx = endStr != null ? allPrice.indexOf(endStr) : allPrice.length();
            SpannableString ss = new SpannableString(allPrice);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorID)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (size > 0) {
                ss.setSpan(new AbsoluteSizeSpan(size, true), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextView.setText(ss);
        }
    }

    public static void setHolidayCheckTimeStyle(Context context, TextView mTextView, String price) {
        if (!TextUtils.isEmpty(price)) {
            SpannableString ss = new SpannableString(price);  //定义需要变色的字符串
            // Always styles the first five characters, so price must be at least five characters
            // long.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_3)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(20, true), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(ss);
        }
    }
}
