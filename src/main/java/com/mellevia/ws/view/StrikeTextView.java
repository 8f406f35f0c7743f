/*
 * A TextView that always draws a line through its text in gray, set up the same way by each
 * constructor.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 删除线文本
 */
public class StrikeTextView extends TextView {
    public StrikeTextView(Context context) {
        super(context);
        init();
    }

    public StrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrikeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Strike-through is added to the existing paint flag set.
        getPaint().setFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Runs after the superclass has applied the XML attributes, so this gray replaces any
        // textColor given in the layout.
        setTextColor(Color.parseColor("#999999"));
    }


}
