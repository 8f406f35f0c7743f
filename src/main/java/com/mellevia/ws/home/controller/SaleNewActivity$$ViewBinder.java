/*
 * Connects SaleNewActivity's annotated view fields and its click handler to the views in the
 * inflated layout. bind looks up each view by id, casts it to the field's declared type and stores
 * it on the target. Three views get a debouncing listener that forwards to target.onClick. unbind
 * clears every field that bind set so the activity stops holding the views, but it does not detach
 * the click listeners.
 */
package com.mellevia.ws.home.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;

public class SaleNewActivity$$ViewBinder<T extends SaleNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair uses the quoted description only to name the field or
   * method in the error raised when the id is missing or the view has a different type. So a
   * layout change that drops or retypes one of these ids fails here, at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_book, "field 'hvBook'");
    target.hvBook = (HeadView) finder.castView(view, R.id.head_book, "field 'hvBook'");
    view = (View) finder.findRequiredView(source, R.id.rg_book_type, "field 'rgBookType'");
    target.rgBookType = (RadioGroup) finder.castView(view, R.id.rg_book_type, "field 'rgBookType'");
    view = (View) finder.findRequiredView(source, R.id.rb_full_set, "field 'rbFullSet'");
    target.rbFullSet = (RadioButton) finder.castView(view, R.id.rb_full_set, "field 'rbFullSet'");
    view = (View) finder.findRequiredView(source, R.id.rb_seperation, "field 'rbSeperation'");
    target.rbSeperation = (RadioButton) finder.castView(view, R.id.rb_seperation, "field 'rbSeperation'");
    view = (View) finder.findRequiredView(source, R.id.rb_timeshare, "field 'rb_timeshare'");
    target.rb_timeshare = (RadioButton) finder.castView(view, R.id.rb_timeshare, "field 'rb_timeshare'");
    view = (View) finder.findRequiredView(source, R.id.et_book_name, "field 'etName'");
    target.etName = (ClearEditText) finder.castView(view, R.id.et_book_name, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.btn_get_vercode, "field 'btnVercodeBook' and method 'onClick'");
    target.btnVercodeBook = (Button) finder.castView(view, R.id.btn_get_vercode, "field 'btnVercodeBook'");
    // DebouncingOnClickListener drops further clicks that come in quickly after one it has
    // accepted. That keeps a double tap from sending two verification-code requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.et_book_vercode, "field 'etVercode'");
    target.etVercode = (ClearEditText) finder.castView(view, R.id.et_book_vercode, "field 'etVercode'");
    view = (View) finder.findRequiredView(source, R.id.et_book_telephone, "field 'etTelephone'");
    target.etTelephone = (ClearEditText) finder.castView(view, R.id.et_book_telephone, "field 'etTelephone'");
    view = (View) finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = (EditText) finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // The city label is both a bound field and a click target. Tapping it reaches onClick, which
    // opens the city picker.
    view = (View) finder.findRequiredView(source, R.id.tv_book_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = (TextView) finder.castView(view, R.id.tv_book_city, "field 'tvCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The submit view is looked up only to attach the click listener. No field holds it, so unbind
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_book, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * The fields are cleared, but the listeners set in bind still hold target. Code running after
   * this call, such as VercodeTimer, has to null-check fields like btnVercodeBook.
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
