/*
 * Binds MyCommentActivity's tab layout and view pager by id, failing if either is missing, and
 * nulls both on unbind. The activity's event handler checks for that null.
 */
package com.mellevia.ws.comment.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class MyCommentActivity$$ViewBinder<T extends com.mellevia.ws.comment.controller.MyCommentActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tl_tabs, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tl_tabs, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.vp_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_pager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.mViewPager = null;
    }
}
