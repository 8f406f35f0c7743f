/*
 * Binds the ticket exchange confirmation screen's views and click handlers onto an
 * OrderTicketConfirmActivity. bind looks up each view by id in source, casts it to its field's
 * type, and stores it on the target. It then attaches click listeners that call the target's
 * exchange, ticket holder and visit date handlers. unbind clears the view fields again, so bind
 * must run before the activity reads any of them.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.AddSubNumberPicker;

public class OrderTicketConfirmActivity$$ViewBinder<T extends OrderTicketConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from the layout, or the view's class does not
   * match the field, the finder fails here instead of leaving a null field. The quoted description
   * names the field or method in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup, so each findRequiredView and castView pair
    // must stay adjacent.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_type_title, "field 'tv_type_title'");
    target.tv_type_title = finder.castView(view, R.id.tv_type_title, "field 'tv_type_title'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_holder_name, "field 'tv_holder_name'");
    target.tv_holder_name = finder.castView(view, R.id.tv_holder_name, "field 'tv_holder_name'");
    view = finder.findRequiredView(source, R.id.tv_holder_cardId, "field 'tv_holder_cardId'");
    target.tv_holder_cardId = finder.castView(view, R.id.tv_holder_cardId, "field 'tv_holder_cardId'");
    view = finder.findRequiredView(source, R.id.aup_number, "field 'aup_number'");
    target.aup_number = finder.castView(view, R.id.aup_number, "field 'aup_number'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
    target.ll_detail = finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    view = finder.findRequiredView(source, R.id.tv_holder_tel, "field 'tv_holder_tel'");
    target.tv_holder_tel = finder.castView(view, R.id.tv_holder_tel, "field 'tv_holder_tel'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.tv_tour_time, "field 'tv_tour_time'");
    target.tv_tour_time = finder.castView(view, R.id.tv_tour_time, "field 'tv_tour_time'");
    view = finder.findRequiredView(source, R.id.tv_bottom_integral_money, "field 'tv_bottom_integral_money'");
    target.tv_bottom_integral_money = finder.castView(view, R.id.tv_bottom_integral_money, "field 'tv_bottom_integral_money'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    // These three views are only given listeners and are not stored on the target.
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap on exchange does not open two confirmation flows.
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'onExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onExchange();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_ticket, "method 'onTicket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTicket();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_take_rebate, "method 'onSelectDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectDate();
      }
    });
  }

  /**
   * Only the twelve view fields are nulled here. The listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_type_title = null;
    target.tv_price = null;
    target.tv_holder_name = null;
    target.tv_holder_cardId = null;
    target.aup_number = null;
    target.ll_detail = null;
    target.tv_holder_tel = null;
    target.tv_hint = null;
    target.tv_tour_time = null;
    target.tv_bottom_integral_money = null;
    target.et_remark = null;
  }
}
