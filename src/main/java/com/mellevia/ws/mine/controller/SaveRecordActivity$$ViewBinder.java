/*
 * Binds the tab strip and view pager of the record screen to the activity's fields by resource id.
 * findRequiredView throws if either is missing, and unbind clears both fields.
 */
package com.mellevia.ws.mine.controller;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class SaveRecordActivity$$ViewBinder<T extends SaveRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tl_tabs, "field 'tl_tabs'");
        target.tl_tabs = finder.castView(view, R.id.tl_tabs, "field 'tl_tabs'");
        view = finder.findRequiredView(source, R.id.vp_pager, "field 'vp_pager'");
        target.vp_pager = finder.castView(view, R.id.vp_pager, "field 'vp_pager'");
    }

    @Override
    public void unbind(T target) {
        // These are the two fields that bind assigned.
        target.tl_tabs = null;
        target.vp_pager = null;
    }
}
