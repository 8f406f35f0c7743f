/*
 * A TextView that shows a price as an optional prefix, a styled yen sign, the formatted amount in
 * its own style, and an optional suffix. Each setPrice call replaces the whole text.
 */
package com.mellevia.ws.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.support.SpanHelper;

public class PriceView extends TextView {
    
    public PriceView(Context context) {
        super(context);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PriceView(Context context, AttributeSet attrs, int defStyle, int privateDefStyle) {
        super(context, attrs, defStyle, privateDefStyle);
    }

    public void setPrice(String price) {
        // Shorthand with no prefix or suffix, so the text is just the yen sign followed by the
        // formatted amount.
        setPrice(null, price, null);
    }
    
    public void setPrice(String prefix, String price, String suffix) {
        // Cleared first because everything after this appends.
        setText(null);
        if (!(TextUtils.isEmpty(prefix))) {
            append(prefix);
        }
        
        // The currency sign and the number get separate text appearance styles, so each can have
        // its own size or colour.
        CharSequence ss = SpanHelper.textAppearanceSpan(getContext(), "¥", 0, "¥".length(),  
                R.style.PriceViewHeadStyle);
        append(ss);
                    
        // The result of NumberUtils.formatNumberString must not be null, because its length is
        // read on the next line.
        price = NumberUtils.formatNumberString(price);
        ss = SpanHelper.textAppearanceSpan(getContext(), price, 0, price.length(),
                R.style.PriceViewStyle);
        append(ss);
        
        if (!(TextUtils.isEmpty(suffix))) {
            append(suffix);
        }
    }
}
