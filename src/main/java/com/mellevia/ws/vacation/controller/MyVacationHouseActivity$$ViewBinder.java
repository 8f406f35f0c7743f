/*
 * Extends the shared list-screen binder for the vacation-house screen. The parent binds the
 * header, list, bottom bar and tabs, and this binder attaches two click listeners that forward to
 * MyVacationHouseActivity.onClick.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

// Generated code from Butter Knife. Do not modify!
public class MyVacationHouseActivity$$ViewBinder<T extends MyVacationHouseActivity> extends MyRightsCardOrVacationHouseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The shared fields are bound by the parent before these listeners are added.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_payment_history, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_active_vacation, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Nothing extra to clear, since this binder only adds click listeners and keeps no fields of
    // its own.
    super.unbind(target);


  }
}
