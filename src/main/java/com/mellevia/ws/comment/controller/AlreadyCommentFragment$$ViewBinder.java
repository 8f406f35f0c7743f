/*
 * Binds AlreadyCommentFragment's sv_comment field to the XMoveScrollView with id sv_comment in the
 * given source, and sets it back to null in unbind.
 */
package com.mellevia.ws.comment.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;

public class AlreadyCommentFragment$$ViewBinder<T extends AlreadyCommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.sv_comment = finder.castView((XMoveScrollView) finder.<View>findRequiredView(source, R.id.sv_comment, "field 'sv_comment'"), R.id.sv_comment, "field 'sv_comment'");
    }

    @Override
    public void unbind(T target) {
        target.sv_comment = null;
    }
}
