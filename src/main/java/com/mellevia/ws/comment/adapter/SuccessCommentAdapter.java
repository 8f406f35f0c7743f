package com.mellevia.ws.comment.adapter;

import android.content.Context;

import com.mellevia.ws.model.comment.ToCommentEntity;

import java.util.List;

/**
 * The orders still waiting for a comment, listed after a comment was sent; a row's "去点评" is
 * handed to the screen's listener.
 */
public class SuccessCommentAdapter extends ToCommentAdapter {
    private OnCommentClickListener listener;

    public SuccessCommentAdapter(Context context, List<ToCommentEntity> list) {
        super(context, list);
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCommentClick(ToCommentEntity item) {
        if (listener != null) {
            listener.onCommentClick(item);
        }
    }

    public interface OnCommentClickListener {
        void onCommentClick(ToCommentEntity item);
    }
}
