/*
 * Binds BalanceDetailActivity's pull-to-load list and its no-data view by id, failing with the
 * quoted field name when an id is missing, and clears both fields in unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class BalanceDetailActivity$$ViewBinder<T extends BalanceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
  }

  @Override public void unbind(T target) {
    target.lv_list = null;
    target.ll_no_data = null;
  }
}
