/*
 * Shows a block of text that folds to five lines behind a toggle label once it runs longer than
 * that. The setDesc methods and taps on the label only reset state and request a layout; onLayout
 * then reads the measured line count and, when folding applies, posts ExpandToggleRunnable to
 * switch between the folded and unfolded forms. The state field carries the current form from one
 * layout pass to the next, so the toggle flips it each time.
 */
package com.mellevia.ws.comment.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevia.ws.R;

/**
 * 可折叠的文本控件
 */
public class CollapsibleTextView extends LinearLayout implements OnClickListener {

    /**
     * Text that fits within the limit, so there is no toggle label and nothing to fold.
     */
    private static final int STATE_NONE = 0;

    private static final int STATE_COLLAPSED = 1;
    private static final int STATE_EXPANDED = 2;

    /**
     * Number of lines kept visible while folded; the last visible line ends in an ellipsis.
     */
    private static final int MAX_COLLAPSED_LINES = 5;

    private TextView opView;
    private TextView descView;

    private String shrinkText;
    private String spreadText;

    /**
     * Current form: STATE_NONE, STATE_COLLAPSED or STATE_EXPANDED, read by onLayout and flipped by
     * ExpandToggleRunnable.
     */
    private int state;
    /**
     * Makes onLayout check the lines once per change instead of on every layout pass.
     */
    private boolean layoutDone;

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shrinkText = context.getString(R.string.desc_shrinkup);
        spreadText = context.getString(R.string.desc_spread);

        View view = inflate(context, R.layout.collapsible_textview, this);
        view.setPadding(0, -1, 0, 0);

        descView = (TextView) view.findViewById(R.id.desc_tv);
        opView = (TextView) view.findViewById(R.id.desc_op_tv);
        opView.setOnClickListener(this);
    }


    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    /**
     * Shows the text unlimited first so the next layout measures its full line count, then starts
     * in STATE_EXPANDED so the first toggle folds it; for example, eight lines become five.
     */
    public void setDesc(CharSequence text, TextView.BufferType type) {
        descView.setMaxLines(Integer.MAX_VALUE);
        descView.setEllipsize(null);
        descView.setText(text, type);
        layoutDone = false;
        state = STATE_EXPANDED;
        requestLayout();
    }

    public void setDesc(CharSequence text) {
        descView.setMaxLines(Integer.MAX_VALUE);
        descView.setEllipsize(null);
        descView.setText(text);
        layoutDone = false;
        state = STATE_EXPANDED;
        requestLayout();
    }


    /**
     * Only re-arms the line check; the next layout pass then posts the toggle.
     */
    @Override
    public void onClick(View v) {
        layoutDone = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!layoutDone) {
            layoutDone = true;
            int lineCount = descView.getLineCount();

            // While folded, getLineCount reports at most the five visible lines, so the
            // STATE_COLLAPSED test is what lets a tap unfold the text.
            if (lineCount > MAX_COLLAPSED_LINES || state == STATE_COLLAPSED) {
                // Posted rather than run here, so that changing the max line count takes effect in
                // a fresh layout pass instead of in the middle of this one.
                post(new ExpandToggleRunnable());
            } else {
                state = STATE_NONE;
                opView.setVisibility(View.GONE);
                descView.setMaxLines(MAX_COLLAPSED_LINES + 1);
                descView.setEllipsize(null);
            }
        }
    }

    /**
     * Flips between folded (five lines, ellipsis, label showing spreadText) and unfolded
     * (unlimited lines, label showing shrinkText); it does nothing in STATE_NONE.
     */
    class ExpandToggleRunnable implements Runnable {

        @Override
        public void run() {
            if (state == STATE_EXPANDED) {
                descView.setMaxLines(MAX_COLLAPSED_LINES);
                descView.setEllipsize(TextUtils.TruncateAt.END);
                opView.setVisibility(View.VISIBLE);
                opView.setText(spreadText);
                state = STATE_COLLAPSED;
            } else if (state == STATE_COLLAPSED) {
                descView.setMaxLines(Integer.MAX_VALUE);
                descView.setEllipsize(null);
                opView.setVisibility(View.VISIBLE);
                opView.setText(shrinkText);
                state = STATE_EXPANDED;
            }
        }
    }


}
