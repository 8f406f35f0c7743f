/*
 * Binds the vacation rights screen. The base binder fills the inherited views first, then the
 * payment history and activate-vacation text views each send their clicks to target.onClick.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class MyVacationRightsActivity$$ViewBinder<T extends MyVacationRightsActivity> extends MyRightsCardOrVacationHouseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks this id, so both clickable views must exist in
    // the layout.
    view = finder.findRequiredView(source, R.id.tv_payment_history, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_active_vacation, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * This binder binds no field of its own, so unbind only lets the base binder clear the inherited
   * fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
