/*
 * Connects ExchangeTourCardActivity to its layout. bind looks up the five views by id, stores them
 * in the activity's fields, and sends clicks on the exchange button to the activity's onClick.
 * unbind clears those fields again.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class ExchangeTourCardActivity$$ViewBinder<T extends ExchangeTourCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from source, findRequiredView fails with an error naming the quoted
    // field, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_identifying_code, "field 'etIdentifyingCode'");
    target.etIdentifyingCode = finder.castView(view, R.id.et_identifying_code, "field 'etIdentifyingCode'");
    view = finder.findRequiredView(source, R.id.btn_send_idetifying, "field 'btnSendIdetifying'");
    target.btnSendIdetifying = finder.castView(view, R.id.btn_send_idetifying, "field 'btnSendIdetifying'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onClick'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'");
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeats before
    // forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the view fields are null, and the activity's result callback checks for that before
   * acting.
   */
  @Override public void unbind(T target) {
    target.etUser = null;
    target.etIdentifyingCode = null;
    target.btnSendIdetifying = null;
    target.etPhone = null;
    target.btnExchange = null;
  }
}
