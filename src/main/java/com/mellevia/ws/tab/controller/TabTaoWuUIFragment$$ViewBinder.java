/*
 * Fills the five @Bind fields of TabTaoWuUIFragment by resource id, failing through
 * findRequiredView when a view is absent, and casts each to its field type; unbind clears the same
 * five fields.
 */
package com.mellevia.ws.tab.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class TabTaoWuUIFragment$$ViewBinder<T extends TabTaoWuUIFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error raised when the id is missing from source.
    view = finder.findRequiredView(source, R.id.sv_home, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_home, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_feedback, "field 'iv_feedback'");
    target.iv_feedback = finder.castView(view, R.id.iv_feedback, "field 'iv_feedback'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.tv_search, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.ll_search_left, "field 'searchLeft'");
    target.searchLeft = finder.castView(view, R.id.ll_search_left, "field 'searchLeft'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
  }

  @Override public void unbind(T target) {
    // After this, code that runs late must null-check these fields, as stopRefreshDelayed does.
    target.mScrollView = null;
    target.iv_feedback = null;
    target.searchLayout = null;
    target.searchLeft = null;
    target.ll_search = null;
  }
}
