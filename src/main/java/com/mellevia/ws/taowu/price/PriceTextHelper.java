/*
 * Builds a price label from a type, a full-width colon, the price and 万起, and hides the label when
 * the price is not positive. setPriceText builds the string, setColoredRangeText finds the span
 * between the colon and 起, and applyColorAndSize colours and resizes that span.
 */
package com.mellevia.ws.taowu.price;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceTextHelper {

    /**
     * 设置价格样式
     */
    public static void setPriceText(Context context, TextView textView, String priceType, int textSize, float minPrice){
        if(minPrice <= 0){
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);

            // For priceType 全套, if floorToDecimals returns 12.3, the text is 全套：12.3万起.
            String priceText = priceType + "\uFF1A" + NumberUtils.floorToDecimals(minPrice + "", 1) + "万起";
            setColoredRangeText(context, textView, priceText, "\uFF1A", "起", R.color.home_price_color, textSize);
        }
    }

    /**
     * 使用颜色与字号突出begin与end之间的内容
     *
     * @param context context
     * @param text    文本
     * @param begin   开始
     * @param end     结束
     * @param color   颜色
     */
    private static void setColoredRangeText(Context context, TextView tv, String text,
                                            String begin, String end, int color, int textSize) {
        if (!TextUtils.isEmpty(text)) {
            // 获取需要改变段落的起始与结束位置
            int indexBegin = text.indexOf(begin) + 1;
            // The end marker is excluded from the span. In 全套：12.3万起 the colon is at index 2 and 起
            // at index 8, so the span covers indices 3 to 7, which is the number and 万.
            int indexEnd = end != null ? text.indexOf(end) : text.length();
            applyColorAndSize(context, tv, text, indexBegin, indexEnd, color, textSize);
        }
    }

    /**
     * 用颜色加亮显示文本
     *
     * @param context    context
     * @param tv         textView
     * @param text       文本
     * @param startIndex 起始索引
     * @param endIndex   结束索引
     * @param color      颜色R。id
     */
    private static void applyColorAndSize(Context context, TextView tv, String text, int startIndex, int endIndex, int color, int textSize) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(color));
        // The true flag makes textSize a dip value, so 15 scales with screen density.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
        spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    public static String formatOneDecimal(float minPrice){
        // RoundingMode.DOWN truncates toward zero, so 12.39f gives 12.3.
        return new BigDecimal(minPrice+"").setScale(1, RoundingMode.DOWN).toPlainString();
    }

}
