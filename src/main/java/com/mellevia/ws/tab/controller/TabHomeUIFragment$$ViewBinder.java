/*
 * Looks up the scroll view and the left search icon by id in the given source and assigns them to
 * the fragment's fields; ButterKnife fails if either view is missing, and unbind sets both fields
 * back to null.
 */
package com.mellevia.ws.tab.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class TabHomeUIFragment$$ViewBinder<T extends TabHomeUIFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_home, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_home, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_search_left, "field 'searchLeft'");
    target.searchLeft = finder.castView(view, R.id.iv_search_left, "field 'searchLeft'");
  }

  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.searchLeft = null;
  }
}
