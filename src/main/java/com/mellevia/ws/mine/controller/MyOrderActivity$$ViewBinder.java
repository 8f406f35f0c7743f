/*
 * Copies the three required views of the order screen (the list, the empty-state layout and the
 * header) into the matching fields of the target activity, and clears them again on unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the given description if the id is missing from source;
        // castView then converts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
        target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
        target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
        view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
        target.hv_head = finder.castView(view, R.id.hv_head, "field 'hv_head'");
    }

    @Override
    public void unbind(T target) {
        target.lv_content = null;
        target.ll_no_data = null;
        target.hv_head = null;
    }
}
