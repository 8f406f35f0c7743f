/*
 * Generated ButterKnife binder for TaoWuHomeUIActivity. bind() finds three required views in
 * source, casts each one and assigns it to its field. The quoted description is used in the error
 * if a view is missing or has the wrong type.
 */
package com.mellevia.ws.taowu.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class TaoWuHomeUIActivity$$ViewBinder<T extends com.mellevia.ws.taowu.controller.TaoWuHomeUIActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_home, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_home, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_feedback, "field 'iv_feedback'");
    target.iv_feedback = finder.castView(view, R.id.iv_feedback, "field 'iv_feedback'");
    view = finder.findRequiredView(source, R.id.iv_head_left, "field 'backView'");
    target.backView = finder.castView(view, R.id.iv_head_left, "field 'backView'");
  }

  /**
   * Nulling the fields is why stopRefreshDelayed checks mScrollView before using it.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.iv_feedback = null;
    target.backView = null;
  }
}
