/*
 * Copies the view with id scroll_view into TabMineFragment.scrollView, cast to
 * PullToZoomScrollViewEx. findRequiredView fails with an exception if that view is missing, and
 * unbind sets the field back to null.
 */
package com.mellevia.ws.tab.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.mellevia.ws.R;

public class TabMineFragment$$ViewBinder<T extends TabMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (PullToZoomScrollViewEx) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  @Override public void unbind(T target) {
    target.scrollView = null;
  }
}
