/*
 * Binds the record list view and the empty-state container to the fragment's fields by resource
 * id. It throws if either id is absent, and unbind clears both fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mXMoveListView'");
        target.mXMoveListView = finder.castView(view, R.id.list, "field 'mXMoveListView'");
        view = finder.findRequiredView(source, R.id.ll_null, "field 'mNull'");
        target.mNull = finder.castView(view, R.id.ll_null, "field 'mNull'");
    }

    @Override
    public void unbind(T target) {
        // These are the two fields that bind assigned.
        target.mXMoveListView = null;
        target.mNull = null;
    }
}
