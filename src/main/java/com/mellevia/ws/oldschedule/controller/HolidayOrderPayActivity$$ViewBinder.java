/*
 * Connects the views of the holiday-order pay screen to the activity's fields and attaches the pay
 * button's click handler. bind looks up each view by its resource id, casts it to the field's
 * declared type and assigns it. It then routes clicks on btn_pay to target.pay(). unbind clears
 * the same fields afterwards.
 */
package com.mellevia.ws.oldschedule.controller;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.widget.HeadView;

public class HolidayOrderPayActivity$$ViewBinder<T extends HolidayOrderPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same two steps: findRequiredView locates the view, and castView
   * converts it to the field's type. The quoted string names the field or method in the finder's
   * error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup because each view only needs to be held until
    // it is assigned or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_transactionNo, "field 'tv_transactionNo'");
    target.tv_transactionNo = finder.castView(view, R.id.tv_transactionNo, "field 'tv_transactionNo'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_child_name, "field 'tv_child_name'");
    target.tv_child_name = finder.castView(view, R.id.tv_child_name, "field 'tv_child_name'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tv_integral_money'");
    target.tv_integral_money = finder.castView(view, R.id.tv_integral_money, "field 'tv_integral_money'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
    target.hv_head = finder.castView(view, R.id.hv_head, "field 'hv_head'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
    target.tv_timer = finder.castView(view, R.id.tv_timer, "field 'tv_timer'");
    view = finder.findRequiredView(source, R.id.rg_group_pay, "field 'rg_group_pay'");
    target.rg_group_pay = finder.castView(view, R.id.rg_group_pay, "field 'rg_group_pay'");
    view = finder.findRequiredView(source, R.id.rb_pay_hy, "field 'rb_pay_hy'");
    target.rb_pay_hy = finder.castView(view, R.id.rb_pay_hy, "field 'rb_pay_hy'");
    view = finder.findRequiredView(source, R.id.rb_pay_wx, "field 'rb_pay_wx'");
    target.rb_pay_wx = finder.castView(view, R.id.rb_pay_wx, "field 'rb_pay_wx'");
    // btn_pay is not stored in a field. It is looked up only so its click can be routed to pay(),
    // which is why its description says "method" rather than "field".
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'pay'");
    // Clicks go through ButterKnife's debouncing listener, which drops repeated clicks arriving
    // before the current one has been handled. A fast double tap therefore calls pay() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  /**
   * unbind nulls each of the twelve fields assigned in bind, so the activity stops holding its
   * view references once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.tv_transactionNo = null;
    target.tv_product_name = null;
    target.tv_child_name = null;
    target.tv_total = null;
    target.tv_pay = null;
    target.tv_integral_money = null;
    target.tv_unit = null;
    target.hv_head = null;
    target.tv_timer = null;
    target.rg_group_pay = null;
    target.rb_pay_hy = null;
    target.rb_pay_wx = null;
  }
}
