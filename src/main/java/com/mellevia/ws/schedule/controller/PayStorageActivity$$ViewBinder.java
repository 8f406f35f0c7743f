/*
 * Binds the stored-value payment screen's views into its activity. bind looks up each required
 * view by id, casts it to the field's type and assigns it to the matching target field. Three of
 * these views also get a debouncing click listener that forwards to the target's single onCLick
 * handler. unbind nulls every field that bind set, so the activity drops its view references. The
 * recharge view has no field and keeps only its listener.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class PayStorageActivity$$ViewBinder<T extends com.mellevia.ws.schedule.controller.PayStorageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_not_balance, "field 'll_not_balance'");
    target.ll_not_balance = finder.castView(view, R.id.ll_not_balance, "field 'll_not_balance'");
    view = finder.findRequiredView(source, R.id.tv_my_u, "field 'tv_my_u'");
    target.tv_my_u = finder.castView(view, R.id.tv_my_u, "field 'tv_my_u'");
    view = finder.findRequiredView(source, R.id.tv_cha_u, "field 'tv_cha_u'");
    target.tv_cha_u = finder.castView(view, R.id.tv_cha_u, "field 'tv_cha_u'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    // castView checks the found view against the field's type, here ListView, and fails with a
    // message naming the field if they differ.
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_u, "field 'tv_u'");
    target.tv_u = finder.castView(view, R.id.tv_u, "field 'tv_u'");
    view = finder.findRequiredView(source, R.id.tv_order_u, "field 'tv_order_u'");
    target.tv_order_u = finder.castView(view, R.id.tv_order_u, "field 'tv_order_u'");
    view = finder.findRequiredView(source, R.id.tv_poundage, "field 'tv_poundage'");
    target.tv_poundage = finder.castView(view, R.id.tv_poundage, "field 'tv_poundage'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onCLick'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, so a quick double tap on pay reaches onCLick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCLick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_poundage, "field 'll_poundage'");
    target.ll_poundage = finder.castView(view, R.id.ll_poundage, "field 'll_poundage'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    target.ll_order = finder.castView(view, R.id.ll_order, "field 'll_order'");
    view = finder.findRequiredView(source, R.id.ll_total, "field 'll_total'");
    target.ll_total = finder.castView(view, R.id.ll_total, "field 'll_total'");
    // Same pattern as tv_phone: the view is kept in a field and its clicks are forwarded to
    // onCLick.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onCLick'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCLick(p0);
        }
      });
    // Looked up only to attach the listener; no field receives it, which is why unbind does not
    // touch it.
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onCLick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCLick(p0);
        }
      });
  }

  /**
   * Nulls the fourteen fields assigned in bind, in the same order; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ll_not_balance = null;
    target.tv_my_u = null;
    target.tv_cha_u = null;
    target.lv_list = null;
    target.tv_money = null;
    target.tv_u = null;
    target.tv_order_u = null;
    target.tv_poundage = null;
    target.tv_pay_price = null;
    target.tv_phone = null;
    target.ll_poundage = null;
    target.ll_order = null;
    target.ll_total = null;
    target.tv_pay = null;
  }
}
