/*
 * Binds SearchResultV3Activity's four view fields and its click handler to views found in the
 * given source. Each view is fetched by id and cast to its field's type. Two of the views,
 * tv_holiday_search and iv_head_left, get a click listener that forwards to target.onClick, which
 * tells them apart by id. unbind clears the fields.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;

import com.mellevia.ws.R;

public class SearchResultV3Activity$$ViewBinder<T extends com.mellevia.ws.schedule.controller.SearchResultV3Activity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
        view = finder.findRequiredView(source, R.id.ll_no_result_head, "field 'll_no_result_head'");
        target.ll_no_result_head = finder.castView(view, R.id.ll_no_result_head, "field 'll_no_result_head'");
        view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend'");
        target.tv_recommend = finder.castView(view, R.id.tv_recommend, "field 'tv_recommend'");
        // The description names both the field and the click method that depend on this view, so a
        // missing view can be traced to either binding.
        view = finder.findRequiredView(source, R.id.tv_holiday_search, "field 'tv_holiday_search' and method 'onClick'");
        target.tv_holiday_search = finder.castView(view, R.id.tv_holiday_search, "field 'tv_holiday_search'");
        // DebouncingOnClickListener drops rapid repeat taps before doClick runs, so onClick is not
        // called twice by a double tap.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // iv_head_left has no field on the activity, so it is only looked up to attach the click
        // handler.
        view = finder.findRequiredView(source, R.id.iv_head_left, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind remain on the views.
     */
    @Override public void unbind(T target) {
        target.ll_container = null;
        target.ll_no_result_head = null;
        target.tv_recommend = null;
        target.tv_holiday_search = null;
    }
}
