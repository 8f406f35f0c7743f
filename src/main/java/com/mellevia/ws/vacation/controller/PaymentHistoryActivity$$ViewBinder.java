/*
 * Looks up the list and header views of the payment history screen and stores them in the
 * activity's fields. unbind sets both fields back to null, so the activity keeps no view
 * references after unbinding.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class PaymentHistoryActivity$$ViewBinder<T extends PaymentHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.headView = null;
  }
}
