/*
 * Connects TourCoinDetailActivity's annotated view fields to views in its layout. bind finds each
 * view by id inside source and casts it to the field's type, and the quoted text names the field
 * in any lookup error.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class TourCoinDetailActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.TourCoinDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_tourcoin_detail, "field 'lv_tourcoin_detail'");
    target.lv_tourcoin_detail = finder.castView(view, R.id.lv_tourcoin_detail, "field 'lv_tourcoin_detail'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
  }

  @Override public void unbind(T target) {
    // Nulling these lets the activity's late network callbacks see, through their null checks,
    // that the views have been released.
    target.lv_tourcoin_detail = null;
    target.tv_total = null;
    target.headView = null;
  }
}
