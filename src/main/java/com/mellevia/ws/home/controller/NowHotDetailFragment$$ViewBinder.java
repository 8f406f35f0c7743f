/*
 * Connects NowHotDetailFragment's listView and ll_no_data fields to the views with ids list and
 * ll_no_data; bind fetches each as a required view and casts it to the field's type, and unbind
 * nulls both fields, which showDetail and hideRefresh check.
 */
package com.mellevia.ws.home.controller;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;

public class NowHotDetailFragment$$ViewBinder<T extends NowHotDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (XMoveListView) finder.castView(view, R.id.list, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.ll_no_data = null;
  }
}
