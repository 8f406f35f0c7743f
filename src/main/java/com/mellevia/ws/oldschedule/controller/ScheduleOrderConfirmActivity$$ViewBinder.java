/*
 * Wires the confirm-order screen's views into the activity's fields and sends their clicks to its
 * one onClick handler, then clears those fields again. bind looks up each view by id in the given
 * source and casts it to the field's declared type. findRequiredView fails when an id is missing,
 * so every listed id must exist in the layout. Four views get a DebouncingOnClickListener that
 * forwards to target.onClick, which switches on the view id: the exchange button, the
 * charge-detail text and two icons. unbind nulls the fourteen bound fields and leaves the click
 * listeners on the views.
 */
package com.mellevia.ws.oldschedule.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.HeadView;

/**
 * The type parameter lets this binder serve any subclass of the activity, since every assignment
 * goes through T's package-visible fields.
 */
public class ScheduleOrderConfirmActivity$$ViewBinder<T extends ScheduleOrderConfirmActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup, and each listener attaches to whatever view
    // it holds at that moment. So each setOnClickListener must directly follow its own
    // findRequiredView.
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btn_exchange' and method 'onClick'");
    target.btn_exchange = finder.castView(view, R.id.btn_exchange, "field 'btn_exchange'");
    // The debouncing listener filters out rapid repeated taps, so a quick double tap on the submit
    // button does not reach onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.lv_checkin, "field 'lv_checkin'");
    target.lv_checkin = finder.castView(view, R.id.lv_checkin, "field 'lv_checkin'");
    view = finder.findRequiredView(source, R.id.aup_number, "field 'aup_number'");
    target.aup_number = finder.castView(view, R.id.aup_number, "field 'aup_number'");
    view = finder.findRequiredView(source, R.id.tv_bottom_integral_money, "field 'tv_bottom_integral_money'");
    target.tv_bottom_integral_money = finder.castView(view, R.id.tv_bottom_integral_money, "field 'tv_bottom_integral_money'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tv_coin_total, "field 'tv_coin_total'");
    target.tv_coin_total = finder.castView(view, R.id.tv_coin_total, "field 'tv_coin_total'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_advice, "field 'tv_advice'");
    target.tv_advice = finder.castView(view, R.id.tv_advice, "field 'tv_advice'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_coin_money, "field 'tv_coin_money'");
    target.tv_coin_money = finder.castView(view, R.id.tv_coin_money, "field 'tv_coin_money'");
    view = finder.findRequiredView(source, R.id.cancel_reason, "field 'cancel_reason'");
    target.cancel_reason = finder.castView(view, R.id.cancel_reason, "field 'cancel_reason'");
    view = finder.findRequiredView(source, R.id.tv_charge_detail, "field 'tv_charge_detail' and method 'onClick'");
    target.tv_charge_detail = finder.castView(view, R.id.tv_charge_detail, "field 'tv_charge_detail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The two icons have no field and only a click route, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_select_tel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_add_man, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // After these assignments, the activity's network callbacks see null in their checks such as
    // tv_charge_detail != null, and they skip their view work.
    target.headview = null;
    target.btn_exchange = null;
    target.et_tel = null;
    target.lv_checkin = null;
    target.aup_number = null;
    target.tv_bottom_integral_money = null;
    target.et_remark = null;
    target.tv_coin_total = null;
    target.tv_title = null;
    target.tv_advice = null;
    target.tv_date = null;
    target.tv_coin_money = null;
    target.cancel_reason = null;
    target.tv_charge_detail = null;
  }
}
