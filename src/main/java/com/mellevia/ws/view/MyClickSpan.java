/*
 * A clickable text span that hands both the click and the text paint styling to one listener, so
 * that listener must not be null when the span is clicked or drawn.
 */
package com.mellevia.ws.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 点击文字事件
 */
public class MyClickSpan extends ClickableSpan {
    private OnTextViewClickListener mListener;

    public MyClickSpan(OnTextViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        mListener.clickTextView();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        mListener.setStyle(ds);
    }

    public interface OnTextViewClickListener {
        void clickTextView();

        void setStyle(TextPaint ds);
    }

}
