/*
 * Connects the views of a HolidayOrderDetailActivity layout to the activity's fields and routes
 * clicks on several views to its onClick method, as a ButterKnife ViewBinder. bind looks up each
 * view by id in source, casts it to the field's type and stores it. Groups of text views become
 * lists, and their order sets the indexes the activity reads. unbind clears the same fields again,
 * so the activity stops holding the views.
 */
package com.mellevia.ws.oldschedule.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * T is bounded by HolidayOrderDetailActivity, so bind can write that activity's package-private
 * fields directly.
 */
public class HolidayOrderDetailActivity$$ViewBinder<T extends HolidayOrderDetailActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails, with the quoted description in its message, if the id is
   * absent from source, so every id listed here must exist in the layout; castView reports a view
   * of the wrong type in the same way.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'orderStatusView'");
    target.orderStatusView = finder.castView(view, R.id.tv_order_status, "field 'orderStatusView'");
    view = finder.findRequiredView(source, R.id.ll_pay_time, "field 'payTimeLayout'");
    target.payTimeLayout = finder.castView(view, R.id.ll_pay_time, "field 'payTimeLayout'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'countDownView'");
    target.countDownView = finder.castView(view, R.id.tv_count_down, "field 'countDownView'");
    view = finder.findRequiredView(source, R.id.tv_order_total_money, "field 'orderTotalMoneyView'");
    target.orderTotalMoneyView = finder.castView(view, R.id.tv_order_total_money, "field 'orderTotalMoneyView'");
    // tv_pay is both stored in a field and made clickable, so this description names both uses,
    // while the castView call names only the field.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'payView' and method 'onClick'");
    target.payView = finder.castView(view, R.id.tv_pay, "field 'payView'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, then doClick hands the view to the
    // activity's single onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.ll_pay, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.ll_pay_information, "field 'payInformationLayout'");
    target.payInformationLayout = finder.castView(view, R.id.ll_pay_information, "field 'payInformationLayout'");
    view = finder.findRequiredView(source, R.id.ll_refund_information, "field 'refundInformationLayout'");
    target.refundInformationLayout = finder.castView(view, R.id.ll_refund_information, "field 'refundInformationLayout'");
    // payLine is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_pay_line, "field 'payLine'");
    target.payLine = view;
    view = finder.findRequiredView(source, R.id.tv_cancel_reason, "field 'cancelReasonView'");
    target.cancelReasonView = finder.castView(view, R.id.tv_cancel_reason, "field 'cancelReasonView'");
    view = finder.findRequiredView(source, R.id.tv_hot_line, "field 'hotLine'");
    target.hotLine = finder.castView(view, R.id.tv_hot_line, "field 'hotLine'");
    // The next five views only get click listeners and are not stored as single fields.
    view = finder.findRequiredView(source, R.id.ll_home_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_home_mobile gets a listener here and is also the third entry of homeInfo below, so one
    // view serves both purposes.
    view = finder.findRequiredView(source, R.id.tv_home_mobile, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weshare_hot_line, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // List order fixes the indexes the activity uses: scheduleInfo index 0 receives the holiday
    // name and index 5 the night count.
    target.scheduleInfo = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_holiday_name, "field 'scheduleInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_holiday_type, "field 'scheduleInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_number, "field 'scheduleInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_check_in_time, "field 'scheduleInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_check_out_time, "field 'scheduleInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_total_tourism_day, "field 'scheduleInfo'"));
    // payInfo index 0 holds the order amount, index 1 the payment method and index 2 the amount
    // paid.
    target.payInfo = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_order_order_amount, "field 'payInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_pay_way, "field 'payInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_paid_money, "field 'payInfo'"));
    // refundInfo index 0 receives the refunded amount and index 1 the refund state text.
    target.refundInfo = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_refund_money, "field 'refundInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_refund_type, "field 'refundInfo'"));
    // homeInfo index 0 is the name line, index 1 the address and index 2 the phone line.
    target.homeInfo = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_home_name, "field 'homeInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_home_address, "field 'homeInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_home_mobile, "field 'homeInfo'"));
    target.checkAndOrderInfo = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_tourist_name, "field 'checkAndOrderInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_tourist_mobile, "field 'checkAndOrderInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_order_number, "field 'checkAndOrderInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_exchange_time, "field 'checkAndOrderInfo'"));
  }

  /**
   * Nulls only the fields assigned in bind; the click listeners set there stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.orderStatusView = null;
    target.payTimeLayout = null;
    target.countDownView = null;
    target.orderTotalMoneyView = null;
    target.payView = null;
    target.payLayout = null;
    target.payInformationLayout = null;
    target.refundInformationLayout = null;
    target.payLine = null;
    target.cancelReasonView = null;
    target.hotLine = null;
    target.scheduleInfo = null;
    target.payInfo = null;
    target.refundInfo = null;
    target.homeInfo = null;
    target.checkAndOrderInfo = null;
  }
}
