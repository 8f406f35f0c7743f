/*
 * Binds the cashier desk layout's views to CashierDeskActivity fields and wires its click
 * handlers. bind looks up each required id in source, casts it and stores it on the target. Two
 * ids send clicks through a debouncing listener to target.onClick, and two text views are
 * collected into orderViews. unbind only nulls the fields, so the listeners stay attached to the
 * views.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.widget.HeadView;

public class CashierDeskActivity$$ViewBinder<T extends CashierDeskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted description in its message, when the layout lacks
    // the id, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ttv_timer, "field 'timerView'");
    target.timerView = finder.castView(view, R.id.ttv_timer, "field 'timerView'");
    view = finder.findRequiredView(source, R.id.tv_collection_account, "field 'collectionAccountView'");
    target.collectionAccountView = finder.castView(view, R.id.tv_collection_account, "field 'collectionAccountView'");
    view = finder.findRequiredView(source, R.id.tv_pay_deposit, "field 'depositView'");
    target.depositView = finder.castView(view, R.id.tv_pay_deposit, "field 'depositView'");
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.tv_order_time, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.tv_hot_line_counseling, "method 'onClick'");
    // The hotline and process views share one handler, and the activity tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_subscription_process, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list order is significant: the activity writes the order number to index 0 and the
    // placing time to index 1.
    target.orderViews = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_order_id, "field 'orderViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_place_an_order_time, "field 'orderViews'")
        );
  }

  @Override public void unbind(T target) {
    target.timerView = null;
    target.collectionAccountView = null;
    target.depositView = null;
    target.headView = null;
    target.timeTextView = null;
    target.orderViews = null;
  }
}
