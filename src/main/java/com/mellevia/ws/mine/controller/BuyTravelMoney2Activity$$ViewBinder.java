/*
 * Connects BuyTravelMoney2Activity's view fields to the views found in the given source and routes
 * taps on the buy button to the activity's onClick; unbind later nulls those same fields. The
 * description string passed with each lookup names the field or method, and ButterKnife uses it in
 * the error it raises when a view is missing or has the wrong type.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * The type bound on T lets this binder write the activity's package-private fields directly, so
 * those fields must not be made private.
 */
public class BuyTravelMoney2Activity$$ViewBinder<T extends com.mellevia.ws.mine.controller.BuyTravelMoney2Activity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is cast and stored before the next lookup
    // overwrites it.
    View view;
    // findRequiredView fails the whole bind when the id is absent from the source, so every id
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ll_u_difference, "field 'll_u_difference'");
    // castView casts to the field's declared type, so a layout widget of a different class fails
    // here with the field name in the message.
    target.ll_u_difference = finder.castView(view, R.id.ll_u_difference, "field 'll_u_difference'");
    view = finder.findRequiredView(source, R.id.tv_u_balance, "field 'tv_u_balance'");
    target.tv_u_balance = finder.castView(view, R.id.tv_u_balance, "field 'tv_u_balance'");
    view = finder.findRequiredView(source, R.id.tv_u_difference, "field 'tv_u_difference'");
    target.tv_u_difference = finder.castView(view, R.id.tv_u_difference, "field 'tv_u_difference'");
    view = finder.findRequiredView(source, R.id.ll_buy_card, "field 'll_buy_card'");
    target.ll_buy_card = finder.castView(view, R.id.ll_buy_card, "field 'll_buy_card'");
    view = finder.findRequiredView(source, R.id.tv_card_price, "field 'tv_card_price'");
    target.tv_card_price = finder.castView(view, R.id.tv_card_price, "field 'tv_card_price'");
    view = finder.findRequiredView(source, R.id.cb_buy, "field 'cb_buy'");
    target.cb_buy = finder.castView(view, R.id.cb_buy, "field 'cb_buy'");
    view = finder.findRequiredView(source, R.id.tv_give_u, "field 'tv_give_u'");
    target.tv_give_u = finder.castView(view, R.id.tv_give_u, "field 'tv_give_u'");
    view = finder.findRequiredView(source, R.id.tv_proportion, "field 'tv_proportion'");
    target.tv_proportion = finder.castView(view, R.id.tv_proportion, "field 'tv_proportion'");
    view = finder.findRequiredView(source, R.id.tv_quota, "field 'tv_quota'");
    target.tv_quota = finder.castView(view, R.id.tv_quota, "field 'tv_quota'");
    view = finder.findRequiredView(source, R.id.ll_select_money_list, "field 'll_select_money_list'");
    target.ll_select_money_list = finder.castView(view, R.id.ll_select_money_list, "field 'll_select_money_list'");
    view = finder.findRequiredView(source, R.id.ll_u_list, "field 'll_u_list'");
    target.ll_u_list = finder.castView(view, R.id.ll_u_list, "field 'll_u_list'");
    view = finder.findRequiredView(source, R.id.tv_get_u, "field 'tv_get_u'");
    target.tv_get_u = finder.castView(view, R.id.tv_get_u, "field 'tv_get_u'");
    view = finder.findRequiredView(source, R.id.cb_select_clause, "field 'cb_select_clause'");
    target.cb_select_clause = finder.castView(view, R.id.cb_select_clause, "field 'cb_select_clause'");
    view = finder.findRequiredView(source, R.id.tv_clause, "field 'tv_clause'");
    target.tv_clause = finder.castView(view, R.id.tv_clause, "field 'tv_clause'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.ll_get_u, "field 'll_get_u'");
    target.ll_get_u = finder.castView(view, R.id.ll_get_u, "field 'll_get_u'");
    // The id hv_head feeds the field headView, so renaming either side means updating this pair.
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_be_write, "field 'tv_be_write'");
    target.tv_be_write = finder.castView(view, R.id.tv_be_write, "field 'tv_be_write'");
    // tv_buy is looked up only to attach its click and is never stored, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    // The debouncing listener drops further clicks until its re-enable runs on the main thread, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same 18 fields that bind sets; a field added to bind must also be nulled here.
    target.ll_u_difference = null;
    target.tv_u_balance = null;
    target.tv_u_difference = null;
    target.ll_buy_card = null;
    target.tv_card_price = null;
    target.cb_buy = null;
    target.tv_give_u = null;
    target.tv_proportion = null;
    target.tv_quota = null;
    target.ll_select_money_list = null;
    target.ll_u_list = null;
    target.tv_get_u = null;
    target.cb_select_clause = null;
    target.tv_clause = null;
    target.tv_price = null;
    target.ll_get_u = null;
    target.headView = null;
    target.tv_be_write = null;
  }
}
