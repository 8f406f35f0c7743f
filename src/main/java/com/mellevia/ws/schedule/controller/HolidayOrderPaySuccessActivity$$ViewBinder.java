/*
 * Wires the pay-success screen's views into its activity. bind looks up the header and the image
 * by id and stores them in the target's fields. Clicks on the image and on both buttons go through
 * debouncing listeners to the target's single onButton handler. unbind clears the two stored view
 * references.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class HolidayOrderPaySuccessActivity$$ViewBinder<T extends com.mellevia.ws.schedule.controller.HolidayOrderPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
    target.hv_head = finder.castView(view, R.id.hv_head, "field 'hv_head'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'image' and method 'onButton'");
    target.image = finder.castView(view, R.id.iv_image, "field 'image'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButton(p0);
        }
      });
    // btn_detail and btn_go get no field and only a listener, so unbind has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'onButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_go, "method 'onButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButton(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.hv_head = null;
    target.image = null;
  }
}
