/*
 * Binds StoragePaySuccessActivity's head view, its recommendation container and its horizontal
 * recommendation list by id and type, and clears all three fields in unbind. No click handlers are
 * bound here; the activity attaches its own listeners to the head view and the list.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;

import com.mellevia.ws.R;

public class StoragePaySuccessActivity$$ViewBinder<T extends com.mellevia.ws.schedule.controller.StoragePaySuccessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The activity sets its left-button listener on this view.
        view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
        target.hv_head = finder.castView(view, R.id.hv_head, "field 'hv_head'");
        view = finder.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend'");
        target.ll_recommend = finder.castView(view, R.id.ll_recommend, "field 'll_recommend'");
        view = finder.findRequiredView(source, R.id.shlv_recommend, "field 'shlv_recommend'");
        target.shlv_recommend = finder.castView(view, R.id.shlv_recommend, "field 'shlv_recommend'");
    }

    /**
     * Listeners the activity attached to these views are not removed here.
     */
    @Override public void unbind(T target) {
        target.hv_head = null;
        target.ll_recommend = null;
        target.shlv_recommend = null;
    }
}
