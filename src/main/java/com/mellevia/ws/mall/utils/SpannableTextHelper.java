/*
 * Applies colour, size, bold, custom style and image spans to TextView text for prices, coin
 * amounts and descriptions. Many methods find a range with indexOf on marker substrings, wrap the
 * string in a SpannableString with SPAN_EXCLUSIVE_EXCLUSIVE spans and call setText. The multi-part
 * price methods instead build the text piece by piece with append. Colours come from resource IDs
 * through the Context, and sizes are dp because every AbsoluteSizeSpan is built with dip set to
 * true. A marker that is not found gives index -1, and setSpan rejects such a range with an
 * exception, so marker strings must occur in the text.
 */
package com.mellevia.ws.mall.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;

/**
 * 带样式文本的包装类
 */
public class SpannableTextHelper {

    /**
     * 智能电视   \n设备数据表中的如下设备  \n电冰箱、洗衣机、微波炉、电热水壶  \n等
     * @param textView
     * @param desStr
     * @param startStr
     * @param endString
     * @param greyStr
     */
    public static void setDescriptionSpans(Context context, TextView textView, String desStr, String startStr, String endString, String greyStr) {
        // The range starts one character after the first startStr, so this only lines up when
        // startStr is a single character. It ends just before the first endString. A separate
        // colour span (R.color.white) runs from the first greyStr to the end of the text.
        if (!TextUtils.isEmpty(desStr)) {
            //空格占一个字符，所以start 会从第2个字符开始，加1
            int start = desStr.indexOf(startStr) + 1;
            int end = desStr.indexOf(endString);
            int greyBegin = desStr.indexOf(greyStr);

            SpannableString spannableString = new SpannableString(desStr);
            //设置颜色的起始点和长度
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), greyBegin, desStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体的大小
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //为文本设置内容
            textView.setText(spannableString);
        }
    }

    /**
     * 两个文本之间的
     * @param textView
     * @param desStr
     * @param startStr
     * @param endString
     * @param colorId
     */
    public static void setColorBetween(Context context, TextView textView, String desStr, String startStr, String endString, int colorId)
    {
        // startStr must be non-null (String.indexOf(null) throws). A null endString stretches the
        // range to the end of the text, which is then coloured and set to 17dp through
        // setColorAndSize.
        if(!TextUtils.isEmpty(desStr))
        {
            //空格占一个字符，所以start 会从第2个字符开始，加1
            int start = desStr.indexOf(startStr) + 1;
            int end = endString != null ? desStr.indexOf(endString) : desStr.length();

            setColorAndSize(context, textView, desStr, start, end, colorId, 17);
        }
    }

    /**
     * 设置某段文本颜色
     */
    public static void setColorSpan(Context context, TextView textView, String desStr, int start, int end, int grayId) {
        // The indices are used as given, so the caller must keep 0 <= start <= end <=
        // desStr.length().
        if (!TextUtils.isEmpty(desStr)) {
            SpannableString spannableString = new SpannableString(desStr);
            //设置颜色和范围
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(grayId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * 智能电视   \n设备数据表中的如下设备  \n电冰箱、洗衣机、微波炉、电热水壶  \n等
     * @param textView
     * @param desStr
     * @param endString
     */
    public static void setColorUntil(Context context, TextView textView, String desStr,  String endString, int colorId, int fontSize) {
        // Colours and sizes the text from index 0 up to, but not including, the first endString,
        // or the whole text when endString is null.
        if (!TextUtils.isEmpty(desStr)) {
            int end = endString != null ? desStr.indexOf(endString) : desStr.length();

            setColorAndSize(context, textView, desStr, 0, end, colorId, fontSize);

        }
    }


    /**
     * 设置产品换游币 + 现金价格格式显示
     * @param textView
     */
    public static void setPriceWithExchange(Context context, TextView textView, String earningCoins, String rmb, String price)
    {
        // Cleared first because everything below uses append. When both amounts are empty the view
        // stays empty.
        textView.setText(null);

        if(TextUtils.isEmpty(earningCoins) && TextUtils.isEmpty(price))
        {
            textView.append("");
        }
        else
        {
            //赚取游涌币 款项显示
            if(!TextUtils.isEmpty(earningCoins))
            {
                String coins = NumberUtils.formatNumberString(earningCoins);
                appendColorAndSize(context, textView, coins , 0, coins.length(), R.color.color_price, 18);

                appendColorAndSize(context, textView,"换游币", 0, "换游币".length(), R.color.gray_6, 16 );

            }
            else
            {
                String coins = " -- 换游币";
                appendColorAndSize(context, textView, coins , 0, coins.length(), R.color.gray_6, 16);
            }

            //空格隔开两段
            if(TextUtils.isEmpty(earningCoins) == false && TextUtils.isEmpty(price) == false)
            {
                // The " 或 " joiner appears only when both amounts are present; otherwise the
                // placeholder text sits right next to the other part.
                textView.append(" 或 ");
            }

            if(!TextUtils.isEmpty(price))
            {
                // rmb is prefixed as given, and a null rmb would show as the text "null".
                price = rmb + NumberUtils.formatNumberString(price);
                appendColorAndSize(context, textView, price, 0, price.length(), R.color.color_price, 18);

                appendColorAndSize(context, textView, "元", 0, "元".length(), R.color.gray_6, 16);
            }
            else
            {
                String smallFont = " -- 元";
                appendColorAndSize(context, textView, smallFont, 0, smallFont.length(), R.color.gray_6, 16);
            }
        }

    }

    /**
     * 设置产品价格显示
     * @param textView
     */
    public static void setPriceText(Context context, TextView textView, String price)
    {
        // Cleared because the price and its unit are both appended. An empty price leaves the view
        // empty.
        textView.setText(null);
        if(TextUtils.isEmpty(price))
        {
            textView.append("");
        }
        else
        {
            // Adds the ¥ sign before the formatted number; the number and sign are 18dp in the
            // price colour, followed by "元" at 16dp in gray_6.
            price = "\u00a5" + NumberUtils.formatNumberString(price);
            appendColorAndSize(context, textView, price, 0, price.length(), R.color.color_price, 18);

            appendColorAndSize(context, textView,"元", 0, 1, R.color.gray_6, 16 );

        }
    }

    /**
     * 设置产品大写价格显示
     * @param textView
     */
    public static void setBigPrice(Context context, TextView textView, String price)
    {
        // The price string is shown unformatted at 21dp. An empty price leaves the view's current
        // text unchanged.
        if(!TextUtils.isEmpty(price))
            setColorAndSize(context, textView, price, 0, price.length(), R.color.color_price, 21);
    }


    /**
     * Replaces the whole text with text, and start..end get both the colour and a dp size.
     */
    public static void setColorAndSize(Context context, TextView textView, String text, int start, int end, int colorId, int size)
    {
        // Shared by setColorBetween, setColorUntil and setBigPrice. Unlike those, it does not
        // check for empty text itself.
        SpannableString spannableString = new SpannableString(text);
        //设置颜色和范围
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(size,true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Appends instead of replacing, so multi-part callers clear or set the text first. Each piece
     * carries its own colour and size spans over begin..end of that piece.
     */
    public static void appendColorAndSize(Context context,TextView textView, String str, int begin, int end, int colorId,  int textSize )
    {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(textSize,true), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
    }

    /**
     * 价格12,600 换游币 文字格式
     * @param textView
     * @param desStr
     * @param startStr
     * @param endString
     */
    public static void setSizeBetween(Context context, TextView textView, String desStr, String startStr, String endString) {
        if (!TextUtils.isEmpty(desStr)) {
            //空格占一个字符，所以start 会从第2个字符开始，加1
            int start = desStr.indexOf(startStr) + 1;
            int end = desStr.indexOf(endString);

            SpannableString spannableString = new SpannableString(desStr);
            //设置字体的大小
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //为文本设置内容
            textView.setText(spannableString);
        }
    }

    /**
     * 设置"(￥4,500 )" 样式
     * @param textView
     * @param desStr
     * @param startStr
     * @param endString
     */
    public static void setGrayRange(Context context, TextView textView, String desStr, String startStr, String endString) {
        if (!TextUtils.isEmpty(desStr)) {
            // The range runs from startStr itself through the first character of endString, e.g.
            // "(￥4,500 )" with "(" and ")" makes the whole bracketed part 14dp in gray_9.
            int start = desStr.indexOf(startStr);
            int end = desStr.indexOf(endString) + 1;


            SpannableString spannableString = new SpannableString(desStr);
            //设置颜色的起始点和长度
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_9)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //为文本设置内容
            textView.setText(spannableString);
        }
    }

    /**
     * @param start
     * @param end
     * @param desStr
     * @return
     */
    public static SpannableString createColorSpan(Context context, String desStr, int start, int end, int colorId)
    {
        // Returns the span-carrying string without touching any view, so the caller decides where
        // it goes.
        SpannableString spannableString = new SpannableString(desStr);
        //设置颜色和范围
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * 设置游涌币的颜色
     * @param textView
     * @param desStr
     * @param startStr
     * @param endString
     */
    public static void setMainPriceRange(Context context, TextView textView, String desStr, String startStr, String endString) {
        if (!TextUtils.isEmpty(desStr)) {
            //空格占一个字符，所以start 会从第2个字符开始，加1
            int start = desStr.indexOf(startStr) + 1;
            int end = desStr.indexOf(endString);

            SpannableString spannableString = new SpannableString(desStr);
            //设置字体的颜色
            int color = context.getResources().getColor(R.color.home_price_color);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体的大小
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //为文本设置内容
            textView.setText(spannableString);
        }
    }

    /**
     * 根据起始点 来设置颜色
     * @param textView
     * @param desStr
     * @param startStr
     * @param colorId
     */
    public static void setColorFrom(Context context, TextView textView, String desStr, String startStr, int colorId) {
        if (!TextUtils.isEmpty(desStr)) {
            //空格占一个字符，所以start 会从第2个字符开始，加1
            int start = desStr.indexOf(startStr) + 1;

            SpannableString spannableString = new SpannableString(desStr);
            //设置字体的颜色
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), start, desStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //为文本设置内容
            textView.setText(spannableString);
        }
    }

    /**
     * 为字符串添加颜色和大小
     *
     * @param textView
     * @param desStr
     * @param startStr 为null 表示从头开始
     * @param endString 为null 表示从尾部结束
     * @param colorId 受影响范围的颜色
     * @param textSize 大于0 时设置字体大小
     */
    public static void setColorAndSizeRange(Context context, TextView textView, String desStr, String startStr, String endString, int colorId, int textSize) {
        if (!TextUtils.isEmpty(desStr)) {
            //空格占一个字符，所以start 会从第2个字符开始，加1
            int start = startStr != null ? desStr.indexOf(startStr) + 1 : 0;
            int end = endString != null ? desStr.indexOf(endString) : desStr.length();

            SpannableString spannableString = new SpannableString(desStr);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体的大小
            if (textSize > 0)
                spannableString.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //为文本设置内容
            textView.setText(spannableString);
        }
    }

    /**
     * 订单描述头
     * @param textView
     * @param desStr
     */
    public static void setGray3Header(Context context, TextView textView, String desStr) {
        if (!TextUtils.isEmpty(desStr)) {
            // A fixed range over the first five characters, so desStr shorter than five characters
            // makes setSpan throw.
            int start = 0;
            int end = 5;
            SpannableString spannableString = new SpannableString(desStr);
            //设置字体的颜色
            int color = context.getResources().getColor(R.color.gray_3);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体的大小
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //为文本设置内容
            textView.setText(spannableString);
        }
    }

    /**
     *
     * @param textView
     * @param desStr
     * @param begin
     * @param end
     */
    public static void  setMainColorAndSize(Context context, TextView textView, String desStr, String begin, String end)
    {
        if(!TextUtils.isEmpty(desStr))
        {
            // The colour runs from begin itself to the end of the text, but the 18dp size starts
            // one character later and stops at end. So the first character of begin is coloured
            // but not enlarged. begin must be non-null.
            int start = desStr.indexOf(begin);
            int total = desStr.length();
            int endIndex = end != null ? desStr.indexOf(end) : total;


            SpannableString spannableString = new SpannableString(desStr);
            //设置字体的颜色
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main)), start, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体的大小
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), start + 1, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //为文本设置内容
            textView.setText(spannableString);
        }
    }

    /**
     * 设置 人民币￥ 加格式化后的数字 
     * @param textView
     * @param price
     */
    public static void setPriceWithYuan(Context context, TextView textView, String source, double price)
    {

        // source replaces the current text. In "¥ " only the sign (0..1) is styled at 14dp, and
        // the space stays plain before the 21dp amount.
        textView.setText(source);
        appendColorAndSize(context, textView, "\u00a5 ", 0, 1, R.color.color_price, 14);

        String amount;
        amount = NumberUtils.formatDouble(price);

        appendColorAndSize(context, textView, amount, 0, amount.length(), R.color.color_price, 21);

    }


    public static void appendPrice(Context context, TextView textView, String source, double price)
    {

        textView.setText(source);
        appendColorAndSize(context, textView, "\u00a5 ", 0, 1, R.color.color_price, 24);

        String amount;
        amount = NumberUtils.formatDouble(price);

        SpannableString spannableString = new SpannableString(amount);
        // Subclassing AbsoluteSizeSpan lets a single span set both the 24dp size and a bold
        // sans-serif typeface when the text is drawn.
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(24, true){
            @Override
            public void updateDrawState(TextPaint ds) {
                Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                ds.setTypeface(typeface);
                super.updateDrawState(ds);
            }
        };

        spannableString.setSpan(textSizeSpan, 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_price)), 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(spannableString);
    }
    
    /**
     * 设置指定字体
     * @param textView
     * @param str
     * @param start 如果是字符串，则取下标
     */
    public static void setColorFromObject(Context context, TextView textView, String str, Object start)
    
    {
        if(!TextUtils.isEmpty(str))
        {
            int startIndex = 0;
            // An Integer is used as the index; a String is looked up with indexOf. Any other type,
            // including null, leaves 0 and colours the whole text. A String that is not found
            // gives -1 and setSpan throws.
            if(start instanceof Integer)
            {
                startIndex = (int)start;
            }
            else if(start instanceof String)
            {
                startIndex = str.indexOf((String)start);
            }
            
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_price)), startIndex, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
         
    }
    
    /**
     * 显示换游币数量及人民币金额
     * @param textView
     * @param coins
     * @param rmb
     */
    public static void setDualPrice(TextView textView, double coins, double rmb)
    {
        // 换游币
        String amount = NumberUtils.formatDouble(coins);
        // Nothing is cleared first, so these pieces are added after whatever the view already
        // shows. Without a Context no colour is set: the coins are bold 19dp, the ¥ sign is 12dp
        // and the rmb amount is bold 14dp, on a new line.
        appendBoldText(textView, amount, 0, amount.length(), 19);
        textView.append("换游币\n");
        appendSizedText(textView, "\u00a5 ", 0, 1, 12);
        amount = NumberUtils.formatDouble(rmb);
        appendBoldText(textView, amount, 0, amount.length(), 14);
    }
    
    /**
     * 设置尺寸文字
     * @param textView
     * @param str
     * @param begin
     * @param end
     * @param fontSize
     */
    private static void appendSizedText(TextView textView, String str, int begin, int end, int fontSize)
    {
        // Sets size only, with no colour, over begin..end of the appended piece.
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(fontSize, true), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
    }
    
    /**
     * 设置换游币价格
     * @param textView
     * @param price
     */
    public static void setExchangePrice(TextView textView, double price)
    {
        // 换游币
        String amount = NumberUtils.formatDouble(price);
        // Also appends without clearing; only the amount gets the 19dp size.
        appendSizedText(textView, amount, 0, amount.length(), 19);
        textView.append("换游币");
    }
    
    /**
     * 设置总共多少钱
     *
     */
    public static void setTotalPrice(Context context,TextView textView, double coinsAcross)
    {
        // "共：" replaces the earlier content and stays unstyled; both appended parts use the price
        // colour.
        textView.setText("共：");
        String amount = NumberUtils.formatDouble(coinsAcross);
        appendColorAndSize(context, textView, amount, 0, amount.length(), R.color.color_price, 19);
        appendColorAndSize(context, textView, "换游币", 0, "换游币".length(), R.color.color_price, 14);
    }
    
    
    /**
     * The bold-and-size span technique from appendPrice, applied to one appended piece with a size
     * chosen by the caller.
     */
    private static void appendBoldText(TextView textView, String str, int begin, int end, int fontSize)
    {
        SpannableString spannableString = new SpannableString(str);
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(fontSize, true){
            @Override
            public void updateDrawState(TextPaint ds) {
                Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                ds.setTypeface(typeface);
                super.updateDrawState(ds);
            }
        };
        spannableString.setSpan(textSizeSpan, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
    }
    
    /**
     * 设置粗体
     */
    public static void setBoldBefore(Context context, TextView textView, String text, String end, int colorId)
    {
        if(!TextUtils.isEmpty(text))
        {
            // endIndex + 1 makes the styled range include the first character of end. If end is
            // missing, endIndex is -1 and the range is empty.
            int endIndex = text.indexOf(end);
            
            SpannableString spannableString = new SpannableString(text);
            AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(18, true){
                @Override
                public void updateDrawState(TextPaint ds) {
                    Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                    ds.setTypeface(typeface);
                    super.updateDrawState(ds);
                }
            };
            
            spannableString.setSpan(textSizeSpan, 0, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), 0, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            textView.setText(spannableString);
        }
    }
     
    /**
     * Method that creates a new {@link CharSequence} where the input {@link CharSequence}'s <code>substring</code> is bold.
     * If the input sequence or substring are null, or if the substring doesn't exist within the sequence, the original sequence
     * will be returned.
     * 
     * @param text      The input text where a substring is to be bolded.
     * @param substring The substring of text that is to be bolded.
     * @return A sequence based on <b>text</b>, with <b>substring</b> bold where found. If there are any problems, the input {@link CharSequence} will be returned.
     */
    public static CharSequence styleSubstring(
            String text, String substring, int style,final TextPaintStyler styler) {
        // Despite the comment above, a null text with a non-null substring and styler returns "".
        // A null substring or styler returns text as given, even null. Only the first match is
        // styled.
        CharSequence boldSequence = text;
        final int matchStart;
        if( substring != null && styler != null ) {
            final boolean textIsNull = text == null;
            if( textIsNull || ( matchStart = text.indexOf( substring ) ) == -1 ) {
                boldSequence = textIsNull ? "" : text;
            } else {
                SpannableString spannableString = new SpannableString( text );
                StyleSpan styleSpan = new StyleSpan( style ) {
                    // styler changes the paint first, then StyleSpan applies style to the typeface
                    // the styler left.
                    @Override public void updateDrawState( TextPaint ds ) {
                        styler.applyStyle( ds );
                        super.updateDrawState( ds );
                    }
                };
                spannableString.setSpan( styleSpan, matchStart, matchStart + substring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                boldSequence = spannableString;
            }
        }
        return boldSequence;
    }
    
    /**
     * 对画笔应用自定义样式的回调
     */
    public interface TextPaintStyler
    {
        /**
         * Invoked from updateDrawState, that is each time the styled range is drawn.
         */
        void applyStyle(TextPaint textPaint);
    }
    
    public static void setImageSpan(TextView textView, String substring, int imgResourceId)
    {
        // The current text, with its spans, is read before the view is cleared below, and it
        // becomes the base of the new SpannableString.
        final CharSequence text = textView.getText();
        
        final String allStr = text.toString();
        if(substring == null || TextUtils.isEmpty(allStr) )
            return;
        
        textView.setText("");
        //居中对齐
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        
        SpannableString spannableString = new SpannableString( text );
        // Only the first occurrence is replaced by the image. If substring is absent, begin is -1
        // and setSpan throws after the view has already been cleared.
        final int begin = allStr.indexOf(substring);
        
        // The drawable is loaded through MyApplication.appContext and aligned to the text
        // baseline.
        ImageSpan span = new ImageSpan(MyApplication.appContext, imgResourceId, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, begin, begin + substring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        textView.setText(spannableString);
        
    }
      
}
