/*
 * Connects ContactActivity's views by id. The city and service-number text views are stored in its
 * fields, and they and the phone icon get click listeners that forward to onCLick. Each
 * findRequiredView and castView call receives a description naming the field or method that view
 * serves. Every forwarded click is wrapped in a DebouncingOnClickListener.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class ContactActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.ContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The city view is both a stored field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_exhibition_city, "field 'tvCity' and method 'onCLick'");
    target.tvCity = (TextView) finder.castView(view, R.id.tv_exhibition_city, "field 'tvCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onCLick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_exhibition_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_exhibition_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_service_call, "field 'tv_service_call' and method 'onCLick'");
    target.tv_service_call = (TextView) finder.castView(view, R.id.tv_service_call, "field 'tv_service_call'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onCLick(v);
        }
      });
    // The phone icon is only a click source, so it gets a listener but no field.
    view = finder.findRequiredView(source, R.id.btn_phone_icon, "method 'onCLick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onCLick(v);
        }
      });
  }

  /**
   * Only the three fields are cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvCity = null;
    target.tvAddress = null;
    target.tv_service_call = null;
  }
}
