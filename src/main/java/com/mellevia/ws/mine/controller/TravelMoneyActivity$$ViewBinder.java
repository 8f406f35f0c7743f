/*
 * Binds TravelMoneyActivity's three view fields and routes clicks on the use button and the
 * instructions text to its onClick. bind finds and casts each required view by id. The two
 * click-only views are not stored, so unbind nulls just the three fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class TravelMoneyActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.TravelMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount_total, "field 'tv_amount_total'");
    target.tv_amount_total = finder.castView(view, R.id.tv_amount_total, "field 'tv_amount_total'");
    view = finder.findRequiredView(source, R.id.hv_tour_coin, "field 'hv_tour_coin'");
    target.hv_tour_coin = finder.castView(view, R.id.hv_tour_coin, "field 'hv_tour_coin'");
    view = finder.findRequiredView(source, R.id.llfv_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.llfv_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_use, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tour_coin_instruc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_amount_total = null;
    target.hv_tour_coin = null;
    target.listView = null;
  }
}
