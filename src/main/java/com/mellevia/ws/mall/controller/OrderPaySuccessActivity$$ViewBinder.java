/*
 * Connects OrderPaySuccessActivity to its layout. bind stores the required head view in hv_head
 * and sends clicks on the detail and go buttons to onButton through debouncing listeners. unbind
 * clears hv_head. If an id is missing from the layout, findRequiredView throws.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class OrderPaySuccessActivity$$ViewBinder<T extends OrderPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
    target.hv_head = finder.castView(view, R.id.hv_head, "field 'hv_head'");
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'onButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go, "method 'onButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButton(p0);
      }
    });
  }

  /**
   * Only the head field is cleared; the button listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.hv_head = null;
  }
}
