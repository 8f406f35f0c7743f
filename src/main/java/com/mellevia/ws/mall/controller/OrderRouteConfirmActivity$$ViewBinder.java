/*
 * Connects the route order confirm screen's layout to its target activity. bind looks up each
 * required view by resource id, casts it to the type of the matching target field and stores it.
 * It then attaches debounced click listeners to four views, and all four call the target's
 * onViewClickItem, which tells them apart by view id. unbind clears the same ten view fields.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class OrderRouteConfirmActivity$$ViewBinder<T extends com.mellevia.ws.mall.controller.OrderRouteConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call fails with the quoted field
    // or method description if the id is absent from source, so a missing view stops binding at
    // that point.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The tv_price field is filled from the tv_integral_money id, so any layout change to that id
    // affects this field.
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_integral_money, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_bottom_integral_money, "field 'tv_bottom_integral_money'");
    target.tv_bottom_integral_money = finder.castView(view, R.id.tv_bottom_integral_money, "field 'tv_bottom_integral_money'");
    view = finder.findRequiredView(source, R.id.lv_name, "field 'lv_name'");
    target.lv_name = finder.castView(view, R.id.lv_name, "field 'lv_name'");
    view = finder.findRequiredView(source, R.id.aup_number, "field 'aup_number'");
    target.aup_number = finder.castView(view, R.id.aup_number, "field 'aup_number'");
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'et_contact_name'");
    target.et_contact_name = finder.castView(view, R.id.et_contact_name, "field 'et_contact_name'");
    view = finder.findRequiredView(source, R.id.et_contact_tel, "field 'et_contact_tel'");
    target.et_contact_tel = finder.castView(view, R.id.et_contact_tel, "field 'et_contact_tel'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    // order_hint is stored as a plain View, so no cast is done.
    view = finder.findRequiredView(source, R.id.order_hint, "field 'order_hint'");
    target.order_hint = view;
    view = finder.findRequiredView(source, R.id.ll_tourist, "method 'onViewClickItem'");
    // Each listener is a DebouncingOnClickListener, so rapid repeat taps on these views are
    // ignored until the first click has been handled, instead of running onViewClickItem several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClickItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_contact, "method 'onViewClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClickItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_take_rebate, "method 'onViewClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClickItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'onViewClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClickItem(v);
      }
    });
  }

  /**
   * Only the ten view fields are nulled here; the click listeners attached in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_price = null;
    target.tv_date = null;
    target.tv_bottom_integral_money = null;
    target.lv_name = null;
    target.aup_number = null;
    target.et_contact_name = null;
    target.et_contact_tel = null;
    target.et_remark = null;
    target.order_hint = null;
  }
}
