/*
 * Connects the four views declared on AbsPaySuccessActivity to their layout ids. bind looks up
 * each id in the source, casts the view to the field's type and stores it on the target, and
 * unbind sets the same four fields back to null.
 */
package com.mellevia.ws.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class AbsPaySuccessActivity$$ViewBinder<T extends AbsPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so all four ids must exist in the inflated layout; the quoted text
     * only names the field in failure messages.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
        target.hv_head = finder.castView(view, R.id.hv_head, "field 'hv_head'");
        view = finder.findRequiredView(source, R.id.btn_start, "field 'btn_start'");
        target.btn_start = finder.castView(view, R.id.btn_start, "field 'btn_start'");
        view = finder.findRequiredView(source, R.id.tv_big_title, "field 'tv_big_title'");
        target.tv_big_title = finder.castView(view, R.id.tv_big_title, "field 'tv_big_title'");
        view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tv_small_title'");
        target.tv_small_title = finder.castView(view, R.id.tv_small_title, "field 'tv_small_title'");
    }

    @Override public void unbind(T target) {
        target.hv_head = null;
        target.btn_start = null;
        target.tv_big_title = null;
        target.tv_small_title = null;
    }
}
