package com.mellevia.ws.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose left drawable and text are centred together as one block, instead of the
 * drawable sitting at the view's left edge.
 */
public class DrawableTextView extends TextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null && getText().length() > 0) {
            float textWidth = getPaint().measureText(getText().toString());
            float blockWidth = textWidth + getCompoundDrawablePadding() + left.getBounds().width();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - blockWidth;
            if (free > 0) {
                int save = canvas.save();
                canvas.translate(free / 2, 0);
                super.onDraw(canvas);
                canvas.restoreToCount(save);
                return;
            }
        }
        super.onDraw(canvas);
    }
}
