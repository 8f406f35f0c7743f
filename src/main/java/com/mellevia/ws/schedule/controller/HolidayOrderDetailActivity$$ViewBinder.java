/*
 * Connects HolidayOrderDetailActivity's view fields and its click handler to the views of a layout
 * source. bind looks up each view by id through the Finder, casts it to the field's type and
 * stores it on the target. It also registers the target's onClick on six clickable views, and
 * unbind clears the same fields. bind must run after the layout exists in the source, because
 * every lookup is required and fails when an id is absent. The list fields fix the index order in
 * which the activity reads them.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * T is bounded to the activity so the binder can write its package-private fields and call its
 * onClick directly.
 */
public class HolidayOrderDetailActivity$$ViewBinder<T extends com.mellevia.ws.schedule.controller.HolidayOrderDetailActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is not found in
   * source. castView fails when the view is not of the field's type. So a layout change that drops
   * or retypes one of these ids breaks here, at bind time, rather than later.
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
    // tv_pay is looked up once and serves both as the payView field and as a click target, which
    // is why its description names both.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'payView' and method 'onClick'");
    target.payView = finder.castView(view, R.id.tv_pay, "field 'payView'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a fast double tap yields one onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.ll_pay, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.ll_pay_information, "field 'payInformationLayout'");
    target.payInformationLayout = finder.castView(view, R.id.ll_pay_information, "field 'payInformationLayout'");
    view = finder.findRequiredView(source, R.id.ll_refund_information, "field 'refundInformationLayout'");
    target.refundInformationLayout = finder.castView(view, R.id.ll_refund_information, "field 'refundInformationLayout'");
    view = finder.findRequiredView(source, R.id.v_pay_line, "field 'payLine'");
    // payLine and v_line are bound as plain View, so no cast is needed.
    target.payLine = view;
    view = finder.findRequiredView(source, R.id.tv_cancel_reason, "field 'cancelReasonView'");
    target.cancelReasonView = finder.castView(view, R.id.tv_cancel_reason, "field 'cancelReasonView'");
    view = finder.findRequiredView(source, R.id.tv_hot_line, "field 'hotLine'");
    target.hotLine = finder.castView(view, R.id.tv_hot_line, "field 'hotLine'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = view;
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend'");
    target.ll_recommend = finder.castView(view, R.id.ll_recommend, "field 'll_recommend'");
    view = finder.findRequiredView(source, R.id.shlv_recommend, "field 'shlv_recommend'");
    target.shlv_recommend = finder.castView(view, R.id.shlv_recommend, "field 'shlv_recommend'");
    // The next five ids only get a click listener and no field holds them. All of them route to
    // the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_home_name, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_home_address, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tv_home_mobile is found again below as the third entry of homeInfo, so the same view is both
    // a click target and a list element.
    view = finder.findRequiredView(source, R.id.tv_home_mobile, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_weshare_hot_line, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The order of views in each listOf is the index the activity uses: scheduleInfo.get(0) is
    // tv_holiday_name and get(5) is tv_total_tourism_day, so reordering here changes which text
    // lands in which view.
    target.scheduleInfo = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_holiday_name, "field 'scheduleInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_holiday_type, "field 'scheduleInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_number, "field 'scheduleInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_check_in_time, "field 'scheduleInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_check_out_time, "field 'scheduleInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_total_tourism_day, "field 'scheduleInfo'")
        );
    target.payInfo = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_order_order_amount, "field 'payInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_pay_way, "field 'payInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_paid_money, "field 'payInfo'")
        );
    target.refundInfo = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_refund_money, "field 'refundInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_refund_type, "field 'refundInfo'")
        );
    target.homeInfo = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_home_name, "field 'homeInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_home_address, "field 'homeInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_home_mobile, "field 'homeInfo'")
        );
    target.checkAndOrderInfo = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_tourist_name, "field 'checkAndOrderInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_tourist_mobile, "field 'checkAndOrderInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_order_number, "field 'checkAndOrderInfo'")
        , finder.<TextView>findRequiredView(source, R.id.tv_exchange_time, "field 'checkAndOrderInfo'")
        );
  }

  /**
   * unbind clears only the fields; click listeners set in bind stay on their views and still call
   * the target if clicked.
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
    target.v_line = null;
    target.ll_recommend = null;
    target.shlv_recommend = null;
    target.scheduleInfo = null;
    target.payInfo = null;
    target.refundInfo = null;
    target.homeInfo = null;
    target.checkAndOrderInfo = null;
  }
}
