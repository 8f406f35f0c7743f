/*
 * Binds CommentSuccessActivity's views to its fields through ButterKnife's Finder, and clears them
 * again on unbind. bind looks up each id in source, casts the view to the field's type, and wires
 * the all-comments row's click to target.onClick. unbind nulls the same three fields.
 */
package com.mellevia.ws.comment.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class CommentSuccessActivity$$ViewBinder<T extends com.mellevia.ws.comment.controller.CommentSuccessActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so each of these three views must exist.
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.llflv_list, "field 'llflv_list'");
        target.llflv_list = finder.castView(view, R.id.llflv_list, "field 'llflv_list'");
        view = finder.findRequiredView(source, R.id.ll_all_comment, "field 'll_all_comment' and method 'onClick'");
        target.ll_all_comment = finder.castView(view, R.id.ll_all_comment, "field 'll_all_comment'");
        // The debouncing listener drops a tap that follows another too quickly, so a double tap
        // does not call onClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.tv_number = null;
        target.llflv_list = null;
        target.ll_all_comment = null;
    }
}
