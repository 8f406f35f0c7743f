/*
 * Binds lv_list of TravelMoneyDetailFragment, which both its add and minus subclasses use, to the
 * view with that id, and nulls it on unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class TravelMoneyDetailFragment$$ViewBinder<T extends com.mellevia.ws.mine.controller.TravelMoneyDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
  }

  @Override public void unbind(T target) {
    target.lv_list = null;
  }
}
