package com.mellevia.ws.comment.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Five-star rating of a comment; reports changes with itself as the bar.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRatingBarChangeListener(final RatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener(listener == null ? null : new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChanged(RatingBar.this, rating, fromUser);
            }
        });
    }

    public interface RatingBarChangeListener {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }
}
