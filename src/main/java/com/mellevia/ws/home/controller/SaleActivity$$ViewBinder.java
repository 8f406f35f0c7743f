/*
 * Binds a SaleActivity's views by resource id into its fields and sends clicks on three of those
 * views to its onClick method. bind finds each view with findRequiredView and casts it to the
 * field's type with castView. For the verification-code button, the city text and the tv_book
 * view, it also attaches a debouncing click listener. unbind nulls the eleven fields that bind
 * assigned, so it must see the same target that bind filled.
 */
package com.mellevia.ws.home.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

// Generated code from Butter Knife. Do not modify!
public class SaleActivity$$ViewBinder<T extends com.mellevia.ws.home.controller.SaleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description passed with each id names the field or method that needs the view, and
   * it is used to report the failure when the source has no view with that id. Every view here is
   * required, so a layout missing any of these ids stops binding with an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_book, "field 'hvBook'");
    target.hvBook = finder.castView(view, R.id.head_book, "field 'hvBook'");
    view = finder.findRequiredView(source, R.id.rg_book_type, "field 'rgBookType'");
    target.rgBookType = finder.castView(view, R.id.rg_book_type, "field 'rgBookType'");
    view = finder.findRequiredView(source, R.id.rb_full_set, "field 'rbFullSet'");
    target.rbFullSet = finder.castView(view, R.id.rb_full_set, "field 'rbFullSet'");
    view = finder.findRequiredView(source, R.id.rb_seperation, "field 'rbSeperation'");
    target.rbSeperation = finder.castView(view, R.id.rb_seperation, "field 'rbSeperation'");
    view = finder.findRequiredView(source, R.id.rb_timeshare, "field 'rb_timeshare'");
    target.rb_timeshare = finder.castView(view, R.id.rb_timeshare, "field 'rb_timeshare'");
    view = finder.findRequiredView(source, R.id.et_book_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_book_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.btn_get_vercode, "field 'btnVercodeBook' and method 'onClick'");
    target.btnVercodeBook = finder.castView(view, R.id.btn_get_vercode, "field 'btnVercodeBook'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.et_book_vercode, "field 'etVercode'");
    target.etVercode = finder.castView(view, R.id.et_book_vercode, "field 'etVercode'");
    view = finder.findRequiredView(source, R.id.et_book_telephone, "field 'etTelephone'");
    target.etTelephone = finder.castView(view, R.id.et_book_telephone, "field 'etTelephone'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_book_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tv_book_city, "field 'tvCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // tv_book is looked up only to attach its click listener, and no field keeps it. That is why
    // unbind has no line for it.
    view = finder.findRequiredView(source, R.id.tv_book, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears each field that bind set, so the activity stops holding references to the views. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.hvBook = null;
    target.rgBookType = null;
    target.rbFullSet = null;
    target.rbSeperation = null;
    target.rb_timeshare = null;
    target.etName = null;
    target.btnVercodeBook = null;
    target.etVercode = null;
    target.etTelephone = null;
    target.etRemark = null;
    target.tvCity = null;
  }
}
