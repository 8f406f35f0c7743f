/*
 * Binds AddCouponActivity's code input and header view by id in bind, failing with the quoted
 * field name if either id is missing, and clears both fields in unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class AddCouponActivity$$ViewBinder<T extends AddCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.headview, "field 'headView'");
    target.headView = finder.castView(view, R.id.headview, "field 'headView'");
  }

  @Override public void unbind(T target) {
    target.etCode = null;
    target.headView = null;
  }
}
