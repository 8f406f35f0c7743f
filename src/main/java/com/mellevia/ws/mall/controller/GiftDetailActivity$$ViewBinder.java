/*
 * Extends the RouteAndGiftBaseUIActivity binder for GiftDetailActivity. bind first binds the base
 * views, then requires btn_exchange and sends its clicks through a DebouncingOnClickListener to
 * target.exchangeListener(). unbind only delegates to the base, because this binder stores no
 * field of its own.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class GiftDetailActivity$$ViewBinder<T extends com.mellevia.ws.mall.controller.GiftDetailActivity> extends RouteAndGiftBaseUIActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'exchangeListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exchangeListener();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
