/*
 * Binds the pay screen's views to the activity's fields and sends clicks on three of them to the
 * activity's onClick. bind finds each required view by id in the source, casts it into the field
 * of the same name, and for the recharge, pay and storage views it also attaches a click listener
 * that forwards to target.onClick. unbind sets the same thirteen fields back to null. The activity
 * can only use its view fields after bind has run.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class HolidayOrderPay2Activity$$ViewBinder<T extends HolidayOrderPay2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is missing from the inflated layout; the
    // quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tv_order_code'");
    target.tv_order_code = finder.castView(view, R.id.tv_order_code, "field 'tv_order_code'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tv_house_name'");
    target.tv_house_name = finder.castView(view, R.id.tv_house_name, "field 'tv_house_name'");
    view = finder.findRequiredView(source, R.id.tv_include, "field 'tv_include'");
    target.tv_include = finder.castView(view, R.id.tv_include, "field 'tv_include'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tv_pay_money'");
    target.tv_pay_money = finder.castView(view, R.id.tv_pay_money, "field 'tv_pay_money'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
    target.tv_timer = finder.castView(view, R.id.tv_timer, "field 'tv_timer'");
    view = finder.findRequiredView(source, R.id.tv_cha, "field 'tv_cha'");
    target.tv_cha = finder.castView(view, R.id.tv_cha, "field 'tv_cha'");
    view = finder.findRequiredView(source, R.id.tv_my_u, "field 'tv_my_u'");
    target.tv_my_u = finder.castView(view, R.id.tv_my_u, "field 'tv_my_u'");
    view = finder.findRequiredView(source, R.id.tv_cha_u, "field 'tv_cha_u'");
    target.tv_cha_u = finder.castView(view, R.id.tv_cha_u, "field 'tv_cha_u'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    target.tv_recharge = finder.castView(view, R.id.tv_recharge, "field 'tv_recharge'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // recharge calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    // Debouncing matters most on pay, because each accepted click shows loading and starts a
    // balance query that can end in a payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_storage, "field 'tv_storage' and method 'onClick'");
    target.tv_storage = finder.castView(view, R.id.tv_storage, "field 'tv_storage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_order_code = null;
    target.tv_house_name = null;
    target.tv_include = null;
    target.tv_time = null;
    target.tv_pay_money = null;
    target.tv_timer = null;
    target.tv_cha = null;
    target.tv_my_u = null;
    target.tv_cha_u = null;
    target.tv_recharge = null;
    target.tv_price = null;
    target.tv_pay = null;
    target.tv_storage = null;
  }
}
