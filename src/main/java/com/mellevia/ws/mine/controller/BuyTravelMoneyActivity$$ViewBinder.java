/*
 * Fills the activity's view fields by looking up each required view by id in the source and
 * casting it to the field's type. It then routes clicks on the pay button to the target's onClick.
 * bind must run before any of these fields is read. unbind sets the ten fields that bind filled
 * back to null, but it leaves the button's click listener in place, because the button is never
 * stored in a field.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class BuyTravelMoneyActivity$$ViewBinder<T extends BuyTravelMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is not found, ButterKnife fails the bind and uses the
    // quoted description in its error message. The views are found and assigned one after another,
    // so the first missing one stops all the bindings after it.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.tv_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.tv_total_travel_money, "field 'totalTravelMoneyView'");
    target.totalTravelMoneyView = finder.castView(view, R.id.tv_total_travel_money, "field 'totalTravelMoneyView'");
    view = finder.findRequiredView(source, R.id.cb_select_clause, "field 'selectClauseView'");
    target.selectClauseView = finder.castView(view, R.id.cb_select_clause, "field 'selectClauseView'");
    view = finder.findRequiredView(source, R.id.tv_clause, "field 'clauseView'");
    target.clauseView = finder.castView(view, R.id.tv_clause, "field 'clauseView'");
    view = finder.findRequiredView(source, R.id.ll_select_money_list, "field 'selectMoneyListView'");
    target.selectMoneyListView = finder.castView(view, R.id.ll_select_money_list, "field 'selectMoneyListView'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'totalMoneyView'");
    target.totalMoneyView = finder.castView(view, R.id.tv_money, "field 'totalMoneyView'");
    view = finder.findRequiredView(source, R.id.tv_quota, "field 'quoteView'");
    target.quoteView = finder.castView(view, R.id.tv_quota, "field 'quoteView'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.ll_content, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.ll_time, "field 'timeLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    // Only a listener is attached here; no field keeps a reference to the pay button.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled. This stops a double tap from starting two payment flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the same ten fields that bind assigned. After this runs, any callback that is
    // still in flight sees null views, which the activity checks through scroll_view.
    target.timeView = null;
    target.totalTravelMoneyView = null;
    target.selectClauseView = null;
    target.clauseView = null;
    target.selectMoneyListView = null;
    target.totalMoneyView = null;
    target.quoteView = null;
    target.contentLayout = null;
    target.timeLayout = null;
    target.scroll_view = null;
  }
}
