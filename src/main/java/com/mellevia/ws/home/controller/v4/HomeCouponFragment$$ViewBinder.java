/*
 * Finds the required view R.id.sv_scroll and stores it in HomeCouponFragment.scrollView on bind.
 * On unbind it sets that field back to null.
 */
package com.mellevia.ws.home.controller.v4;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class HomeCouponFragment$$ViewBinder<T extends HomeCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_scroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sv_scroll, "field 'scrollView'");
  }

  @Override public void unbind(T target) {
    target.scrollView = null;
  }
}
