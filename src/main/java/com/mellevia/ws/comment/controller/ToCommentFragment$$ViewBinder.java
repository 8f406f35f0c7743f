/*
 * Binds ToCommentFragment's pull-to-refresh scroll view by id, failing if the layout lacks it.
 * unbind nulls the field, and stopRefreshing checks for that.
 */
package com.mellevia.ws.comment.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class ToCommentFragment$$ViewBinder<T extends com.mellevia.ws.comment.controller.ToCommentFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sv_comment, "field 'sv_comment'");
        target.sv_comment = finder.castView(view, R.id.sv_comment, "field 'sv_comment'");
    }

    @Override
    public void unbind(T target) {
        target.sv_comment = null;
    }
}
