/*
 * Connects the views of an OrderExchangeDetailActivity layout to the activity's fields and click
 * handler, and detaches them again. bind looks up each required view by resource id in the given
 * source, casts it to the field's type and stores it on the target. It also wires four views so
 * that taps reach the target's OnClick, then gathers four groups of text views into lists whose
 * order the activity relies on when it indexes them. unbind clears the same fields so the activity
 * no longer holds its views. bind must run after the layout is in place, since every lookup is
 * required.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * The type parameter lets one binder serve any subclass of the abstract activity, because bind and
 * unbind only touch fields and the handler declared on OrderExchangeDetailActivity.
 */
public class OrderExchangeDetailActivity$$ViewBinder<T extends OrderExchangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids stops binding
   * with a message naming the field or method given as the third argument.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'orderStatusView'");
    target.orderStatusView = finder.castView(view, R.id.tv_order_status, "field 'orderStatusView'");
    // The cancel-reason view is both stored in a field and made clickable, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_cancel_reason, "field 'cancelReasonView' and method 'OnClick'");
    target.cancelReasonView = finder.castView(view, R.id.tv_cancel_reason, "field 'cancelReasonView'");
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled. It then forwards the view to the target's shared OnClick, which tells the clickable
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account_changes, "field 'accountText'");
    target.accountText = finder.castView(view, R.id.tv_account_changes, "field 'accountText'");
    view = finder.findRequiredView(source, R.id.llflv_tourist_info, "field 'touristListView'");
    target.touristListView = finder.castView(view, R.id.llflv_tourist_info, "field 'touristListView'");
    view = finder.findRequiredView(source, R.id.ll_tourist_info, "field 'touristLinearLayout'");
    target.touristLinearLayout = finder.castView(view, R.id.ll_tourist_info, "field 'touristLinearLayout'");
    view = finder.findRequiredView(source, R.id.rl_tourism_date, "field 'tourismDateLayout'");
    target.tourismDateLayout = finder.castView(view, R.id.rl_tourism_date, "field 'tourismDateLayout'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.ll_pay, "field 'payLayout'");
    // payLine is declared as a plain View, so the found view is stored as it is, without a cast.
    view = finder.findRequiredView(source, R.id.v_pay_line, "field 'payLine'");
    target.payLine = view;
    view = finder.findRequiredView(source, R.id.tv_amount_due, "field 'amountDueView'");
    target.amountDueView = finder.castView(view, R.id.tv_amount_due, "field 'amountDueView'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'countDownView'");
    target.countDownView = finder.castView(view, R.id.tv_count_down, "field 'countDownView'");
    view = finder.findRequiredView(source, R.id.tv_check_out_text, "field 'checkOutText'");
    target.checkOutText = finder.castView(view, R.id.tv_check_out_text, "field 'checkOutText'");
    view = finder.findRequiredView(source, R.id.tv_check_in_text, "field 'checkInText'");
    target.checkInText = finder.castView(view, R.id.tv_check_in_text, "field 'checkInText'");
    view = finder.findRequiredView(source, R.id.tv_hot_line, "field 'hotLine'");
    target.hotLine = finder.castView(view, R.id.tv_hot_line, "field 'hotLine'");
    // The order-detail row, the pay button and the hotline view are bound only for clicks and get
    // no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_order_detail, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weshare_hot_line, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The list keeps the order the ids are given in: index 0 is the product name, 1 the quantity,
    // 2 the unit price, 3 the date, 4 the total nights, 5 the check-in time and 6 the check-out
    // time. The activity fills rows by these indexes, so reordering the ids changes which row
    // shows which value.
    target.scheduleInfo = ButterKnife.Finder.listOf(
      (TextView) finder.findRequiredView(source, R.id.tv_order_name, "field 'scheduleInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'scheduleInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'scheduleInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'scheduleInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_total_tourism_day, "field 'scheduleInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_check_in_time, "field 'scheduleInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_check_out_time, "field 'scheduleInfo'")
    );
    // The index order is order total, paid, to be paid and coupon discount, matching the payInfo
    // indexes the activity writes to.
    target.payInfo = ButterKnife.Finder.listOf(
      (TextView) finder.findRequiredView(source, R.id.tv_order_total_money, "field 'payInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_paid, "field 'payInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_to_be_paid, "field 'payInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_coupon_discount, "field 'payInfo'")
    );
    // Index 0 is the title, 1 the customer name, 2 the mobile number and 3 the id card.
    target.customerInfo = ButterKnife.Finder.listOf(
      (TextView) finder.findRequiredView(source, R.id.tv_customer_title, "field 'customerInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'customerInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_mobile_number, "field 'customerInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_id_card, "field 'customerInfo'")
    );
    // Index 0 holds the remark, 1 the order number and 2 the exchange time.
    target.remarkAndOrderInfo = ButterKnife.Finder.listOf(
      (TextView) finder.findRequiredView(source, R.id.tv_remark_content, "field 'remarkAndOrderInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_order_number, "field 'remarkAndOrderInfo'"), 
      (TextView) finder.findRequiredView(source, R.id.tv_exchange_time, "field 'remarkAndOrderInfo'")
    );
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.orderStatusView = null;
    target.cancelReasonView = null;
    target.accountText = null;
    target.touristListView = null;
    target.touristLinearLayout = null;
    target.tourismDateLayout = null;
    target.payLayout = null;
    target.payLine = null;
    target.amountDueView = null;
    target.countDownView = null;
    target.checkOutText = null;
    target.checkInText = null;
    target.hotLine = null;
    target.scheduleInfo = null;
    target.payInfo = null;
    target.customerInfo = null;
    target.remarkAndOrderInfo = null;
  }
}
