/*
 * Connects HolidayOrderPaySuccessActivity to its layout. bind looks up the header and image views
 * and stores them in the activity's fields. It then sends taps on the image and on the two buttons
 * to the activity's onButton, which tells them apart by view id. unbind clears only the two
 * fields, so the click listeners stay on the views.
 */
package com.mellevia.ws.oldschedule.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

// Generated code from Butter Knife. Do not modify!
public class HolidayOrderPaySuccessActivity$$ViewBinder<T extends com.mellevia.ws.oldschedule.controller.HolidayOrderPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so the layout must hold all
    // four ids for binding to succeed.
    view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
    target.hv_head = finder.castView(view, R.id.hv_head, "field 'hv_head'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'image' and method 'onButton'");
    target.image = finder.castView(view, R.id.iv_image, "field 'image'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending,
    // which stops a quick double tap from opening two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'onButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_go, "method 'onButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButton(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.hv_head = null;
    target.image = null;
  }
}
