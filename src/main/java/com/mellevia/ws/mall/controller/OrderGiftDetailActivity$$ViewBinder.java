/*
 * Connects OrderGiftDetailActivity to its layout. bind looks up each required view in source,
 * stores the two single TextViews and the three TextView lists on the target, and sends clicks on
 * three views to the target's OnClick method. unbind clears the stored view references. Each list
 * is built in id order, and the activity reads the lists by index, so reordering an id here
 * changes which text goes into which view.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class OrderGiftDetailActivity$$ViewBinder<T extends OrderGiftDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source and uses the quoted description in
    // the error, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'orderStatusView'");
    target.orderStatusView = finder.castView(view, R.id.tv_order_status, "field 'orderStatusView'");
    view = finder.findRequiredView(source, R.id.tv_cancel_reason, "field 'cancelReasonView' and method 'OnClick'");
    target.cancelReasonView = finder.castView(view, R.id.tv_cancel_reason, "field 'cancelReasonView'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap sends only one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gift_introduce, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weshare_hot_line, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The activity writes the contact name to index 0, the phone to 1 and the address to 2, so
    // this order must match.
    target.customerInfo = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'customerInfo'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_customer_mobile, "field 'customerInfo'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_customer_address, "field 'customerInfo'"));
    target.remarkAndOrderInfo = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_remark_content, "field 'remarkAndOrderInfo'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_order_number, "field 'remarkAndOrderInfo'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_exchange_time, "field 'remarkAndOrderInfo'"));
    // Five entries in id order: name, introduction, unit price, quantity and total;
    // showOrderDetail addresses them as indexes 0 to 4.
    target.giftInfo = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_gift_name, "field 'giftInfo'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_gift_introduce, "field 'giftInfo'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'giftInfo'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'giftInfo'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_order_total_money, "field 'giftInfo'"));
  }

  /**
   * Clears only the view fields; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.orderStatusView = null;
    target.cancelReasonView = null;
    target.customerInfo = null;
    target.remarkAndOrderInfo = null;
    target.giftInfo = null;
  }
}
