/*
 * Binds the two views of ExchangeRecordActivity from its layout. bind requires the hv_head and
 * lv_list views through the finder and casts them into headView and listView. unbind sets both
 * fields to null so the activity stops holding them.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class ExchangeRecordActivity$$ViewBinder<T extends com.mellevia.ws.mall.controller.ExchangeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.listView = null;
  }
}
