/*
 * Binds GiftFragment's required sv_gift view into mScrollView, casting it to the field's type;
 * unbind sets the field to null so the fragment no longer holds it.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class GiftFragment$$ViewBinder<T extends com.mellevia.ws.mall.controller.GiftFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_gift, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_gift, "field 'mScrollView'");
  }

  @Override public void unbind(T target) {
    target.mScrollView = null;
  }
}
