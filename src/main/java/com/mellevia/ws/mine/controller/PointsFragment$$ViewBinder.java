/*
 * Looks up lv_points_list in a PointsFragment and stores it in pointsListView, failing when the
 * layout lacks it; unbind sets the field back to null.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class PointsFragment$$ViewBinder<T extends com.mellevia.ws.mine.controller.PointsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_points_list, "field 'pointsListView'");
    target.pointsListView = finder.castView(view, R.id.lv_points_list, "field 'pointsListView'");
  }

  @Override public void unbind(T target) {
    target.pointsListView = null;
  }
}
