/*
 * Binds SelectDestinationActivity's list field to the lv_dest_list view and clears it in unbind;
 * no click handlers are bound here.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;

import com.mellevia.ws.R;

public class SelectDestinationActivity$$ViewBinder<T extends com.mellevia.ws.schedule.controller.SelectDestinationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_dest_list, "field 'listView'");
        target.listView = finder.castView(view, R.id.lv_dest_list, "field 'listView'");
    }

    /**
     * Only the field is cleared; the item click listener set by the activity stays on the view.
     */
    @Override public void unbind(T target) {
        target.listView = null;
    }
}
