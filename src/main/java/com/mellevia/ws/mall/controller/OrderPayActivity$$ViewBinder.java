/*
 * Wires the payment screen's layout views into the activity's fields and its two clickable views
 * to its handlers, with a matching teardown. bind looks up each view by id in the given source,
 * casts it to the field's type and assigns it, throwing with the quoted description when a
 * required view is absent. unbind nulls the same fields afterwards.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.HeadView;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds the view, then casts it, so a
    // view of the wrong type fails at the cast and the message names that field.
    View view;
    view = finder.findRequiredView(source, R.id.aup_number, "field 'mAddSubView'");
    target.mAddSubView = finder.<AddSubNumberPicker>castView(view, R.id.aup_number, "field 'mAddSubView'");
    view = finder.findRequiredView(source, R.id.tv_transactionNo, "field 'tv_transactionNo'");
    target.tv_transactionNo = finder.<TextView>castView(view, R.id.tv_transactionNo, "field 'tv_transactionNo'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.<TextView>castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.<TextView>castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.<TextView>castView(view, R.id.tv_pay, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tv_integral_money'");
    target.tv_integral_money = finder.<TextView>castView(view, R.id.tv_integral_money, "field 'tv_integral_money'");
    view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
    target.hv_head = finder.<HeadView>castView(view, R.id.hv_head, "field 'hv_head'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
    target.tv_timer = finder.<TimerTextView>castView(view, R.id.tv_timer, "field 'tv_timer'");
    view = finder.findRequiredView(source, R.id.tv_coupon_info, "field 'tv_coupon_info'");
    target.tv_coupon_info = finder.<TextView>castView(view, R.id.tv_coupon_info, "field 'tv_coupon_info'");
    // The description names both a field and a method because this one view serves both: it is
    // stored in tv_select_coupon and also wired to selectCoupon.
    view = finder.findRequiredView(source, R.id.tv_select_coupon, "field 'tv_select_coupon' and method 'selectCoupon'");
    target.tv_select_coupon = finder.<TextView>castView(view, R.id.tv_select_coupon, "field 'tv_select_coupon'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two coupon
    // popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon'");
    target.ll_coupon = finder.<LinearLayout>castView(view, R.id.ll_coupon, "field 'll_coupon'");
    view = finder.findRequiredView(source, R.id.tv_discount_money, "field 'tv_discount_money'");
    target.tv_discount_money = finder.<TextView>castView(view, R.id.tv_discount_money, "field 'tv_discount_money'");
    // The pay button is needed only for its click, so it is not kept in a field and unbind has
    // nothing to clear for it; taps reach pay, which checks the payment deadline.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mAddSubView = null;
    target.tv_transactionNo = null;
    target.tv_product_name = null;
    target.tv_total = null;
    target.tv_pay = null;
    target.tv_integral_money = null;
    target.hv_head = null;
    target.tv_timer = null;
    target.tv_coupon_info = null;
    target.tv_select_coupon = null;
    target.ll_coupon = null;
    target.tv_discount_money = null;
  }
}
