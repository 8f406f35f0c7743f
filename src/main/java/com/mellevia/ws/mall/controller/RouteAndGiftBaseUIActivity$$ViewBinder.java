/*
 * Binds the route and gift detail screen's scroll view and exchange button onto a
 * RouteAndGiftBaseUIActivity, and sends back-icon clicks to its onClick. unbind clears only the
 * two stored fields.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;

public class RouteAndGiftBaseUIActivity$$ViewBinder<T extends RouteAndGiftBaseUIActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_route_gift_detail, "field 'xsvRouteGift'");
    target.xsvRouteGift = finder.castView(view, R.id.xlv_route_gift_detail, "field 'xsvRouteGift'");
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'exchangeButton'");
    target.exchangeButton = finder.castView(view, R.id.btn_exchange, "field 'exchangeButton'");
    // The clicked view is passed on, so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.xsvRouteGift = null;
    target.exchangeButton = null;
  }
}
