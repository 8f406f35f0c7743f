/*
 * Looks up the sp_pager view of a PointsDetailActivity and stores it in slidePager, failing when
 * the layout lacks it; unbind sets the field back to null.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class PointsDetailActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.PointsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_pager, "field 'slidePager'");
    target.slidePager = finder.castView(view, R.id.sp_pager, "field 'slidePager'");
  }

  @Override public void unbind(T target) {
    target.slidePager = null;
  }
}
