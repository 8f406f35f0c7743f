/*
 * Connects the order-confirmation activity's fields and click handler to views found in `source`.
 * `bind` looks up each view by id and casts it to the field's declared type. `unbind` later sets
 * those fields back to null. Four clickable views share one debounced listener pattern that
 * forwards to `target.onClickItem`, which then switches on the view id. The description strings
 * passed to `findRequiredView` and `castView` name the field or method in ButterKnife's error when
 * a view is absent or of the wrong type.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.AddSubNumberPicker;

/**
 * Type parameter T lets subclasses of the activity reuse this binder, because every assignment
 * goes through `target`.
 */
public class OrderExpConfirmActivity$$ViewBinder<T extends com.mellevia.ws.mall.controller.OrderExpConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls first requires the view to exist, then casts it to the field's type, so a
    // layout lacking any of these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.aup_number, "field 'aup_number'");
    target.aup_number = finder.castView(view, R.id.aup_number, "field 'aup_number'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_advice, "field 'tv_advice'");
    target.tv_advice = finder.castView(view, R.id.tv_advice, "field 'tv_advice'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tv_integral_money'");
    target.tv_integral_money = finder.castView(view, R.id.tv_integral_money, "field 'tv_integral_money'");
    view = finder.findRequiredView(source, R.id.tv_bottom_integral_money, "field 'tv_bottom_integral_money'");
    target.tv_bottom_integral_money = finder.castView(view, R.id.tv_bottom_integral_money, "field 'tv_bottom_integral_money'");
    view = finder.findRequiredView(source, R.id.lv_name, "field 'lv_name'");
    target.lv_name = finder.castView(view, R.id.lv_name, "field 'lv_name'");
    view = finder.findRequiredView(source, R.id.order_hint, "field 'order_hint'");
    // No cast is needed here because `order_hint` is declared as a plain View.
    target.order_hint = view;
    view = finder.findRequiredView(source, R.id.iv_select_tel, "method 'onClickItem'");
    // `DebouncingOnClickListener` drops clicks that arrive in quick succession, which keeps a
    // double tap on `btn_exchange` from starting two confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_man, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_parent, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in `bind` remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.aup_number = null;
    target.et_tel = null;
    target.et_remark = null;
    target.tv_title = null;
    target.tv_advice = null;
    target.tv_date = null;
    target.tv_integral_money = null;
    target.tv_bottom_integral_money = null;
    target.lv_name = null;
    target.order_hint = null;
  }
}
