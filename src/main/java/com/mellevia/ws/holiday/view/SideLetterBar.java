/*
 * Draws a fixed column of index labels (three text labels, then A to Z) and turns a vertical touch
 * into the label under the finger. dispatchTouchEvent maps the touch y to a row, stores it in
 * selectedIndex, tells the listener and shows the label in the optional overlay TextView. onDraw
 * then paints every row and bolds the selected one. Lifting or cancelling the touch clears the
 * selection and hides the overlay.
 */
package com.mellevia.ws.holiday.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mellevia.ws.R;

/**
 * 快速索引条。
 */
public class SideLetterBar extends View {

    /**
     * 侧边栏点击事件。
     */
    public interface OnLetterChangedListener {
        /**
         * Called with the label of the row just entered, once per change of row, not on every move
         * event.
         */
        void onLetterChanged(String letter);
    }

    private OnLetterChangedListener listener;
    /**
     * -1 means no row is selected. It is reset to -1 on ACTION_UP and ACTION_CANCEL.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private boolean touching = false;
    private TextView overlay;
    /**
     * Index 0 is the top row, and each row's height comes from dividing the view height by the 29
     * entries.
     */
    private static final String[] LETTERS = {"当前","历史","热门","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    public SideLetterBar(Context context) {
        super(context);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (touching) {
            canvas.drawColor(Color.TRANSPARENT);
        }

        int height = getHeight();
        int width = getWidth();
        // Integer division: a 580 px bar gives 20 px rows, and any remainder is left empty at the
        // bottom.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            // Size, color and antialiasing are set again for every row because paint.reset() at
            // the end of the loop clears them.
            paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
            paint.setColor(getResources().getColor(R.color.gray_9));
            paint.setAntiAlias(true);

            if (i == selectedIndex) {
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of row i: with 20 px rows, row 3 ("A") is drawn at y
            // = 80.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // Also clears the fake bold, so only the selected row is drawn bold.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = selectedIndex;
        final OnLetterChangedListener listener = this.listener;
        // Scales y to a row: y = 100 in a 580 px bar gives 100 / 580 * 29 = 5, the label "C".
        // Touches past either end give an out-of-range index, which the checks below ignore.
        final int newIndex = (int) (y / getHeight() * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Without a listener nothing changes: there is no selection, no redraw and no
                // overlay.
                if (oldIndex != newIndex && listener != null && newIndex >= 0 && newIndex < LETTERS.length) {
                    listener.onLetterChanged(LETTERS[newIndex]);
                    selectedIndex = newIndex;
                    invalidate();
                    if (overlay != null) {
                        overlay.setVisibility(View.VISIBLE);
                        overlay.setText(LETTERS[newIndex]);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (oldIndex != newIndex && listener != null && newIndex >= 0 && newIndex < LETTERS.length) {
                    listener.onLetterChanged(LETTERS[newIndex]);
                    selectedIndex = newIndex;
                    invalidate();
                    if (overlay != null) {
                        overlay.setVisibility(View.VISIBLE);
                        overlay.setText(LETTERS[newIndex]);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                selectedIndex = -1;
                invalidate();
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                break;
        }
        // Consumes every event so the bar keeps receiving MOVE and UP for the whole gesture.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }
}
