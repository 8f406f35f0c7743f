/*
 * Binds OrderActivity's slidePager field to the sp_pager view by id, failing with an error that
 * names the field if the view is missing, and clears the field on unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.sp_pager, "field 'slidePager'");
    target.slidePager = finder.castView(view, R.id.sp_pager, "field 'slidePager'");
  }

  @Override
  public void unbind(T target) {
    target.slidePager = null;
  }
}
