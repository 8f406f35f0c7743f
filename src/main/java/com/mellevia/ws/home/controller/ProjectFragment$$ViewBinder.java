/*
 * Connects ProjectFragment's lv_project field to the view with id lv_project, fetched as required
 * and cast to LinearLayoutForListView; unbind clears the field again.
 */
package com.mellevia.ws.home.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.view.LinearLayoutForListView;

public class ProjectFragment$$ViewBinder<T extends ProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_project, "field 'lv_project'");
    target.lv_project = (LinearLayoutForListView) finder.castView(view, R.id.lv_project, "field 'lv_project'");
  }

  @Override public void unbind(T target) {
    target.lv_project = null;
  }
}
