package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class SelectCheckInPersonActivity2$$ViewBinder<T extends com.mellevia.ws.mall.controller.SelectCheckInPersonActivity2> extends com.mellevia.ws.mall.controller.SelectBaseActivity$$ViewBinder<T> {
  /**
   * This code is executed when the ViewBinder.bind method is called. It
   * is used to bind listeners to views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base class views are bound first.
    super.bind(finder, target, source);
    View view;
    // View with ID tv_add_select_base has a @butterknife.OnClick annotation,
    // so the listener is bound below.
    view = finder.findRequiredView(source, R.id.tv_add_select_base, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
  }
}
