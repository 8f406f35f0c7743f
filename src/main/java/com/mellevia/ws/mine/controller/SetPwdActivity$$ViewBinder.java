/*
 * Binds SetPwdActivity's header, code button, three ClearEditText inputs and mobile TextView from
 * the layout, and routes code-button clicks to the activity's clickItem. bind looks up each view
 * by id and assigns it straight into the activity's package-visible fields. unbind nulls those
 * same six fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;

// Generated code from Butter Knife. Do not modify!
public class SetPwdActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.SetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is absent from
   * the inflated layout, so every id here must exist in activity_set_pwd. Activity code reads
   * these fields right after setContentView, so binding has to be complete by then.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_set_pwd, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_set_pwd, "field 'headView'");
    // This one view serves both as a field and as a click source, so its listener is attached
    // before the view variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.btn_get_verification_code, "field 'buttonGetCode' and method 'clickItem'");
    target.buttonGetCode = finder.castView(view, R.id.btn_get_verification_code, "field 'buttonGetCode'");
    // DebouncingOnClickListener drops rapid repeat taps, so clickItem runs once per burst of
    // clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickItem(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'cEtVercode'");
    target.cEtVercode = finder.castView(view, R.id.et_verification_code, "field 'cEtVercode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'cEtNewpassword'");
    target.cEtNewpassword = finder.castView(view, R.id.et_password, "field 'cEtNewpassword'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'cEtPwdConfirm'");
    target.cEtPwdConfirm = finder.castView(view, R.id.et_password_confirm, "field 'cEtPwdConfirm'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'textViewMobile'");
    target.textViewMobile = finder.castView(view, R.id.tv_mobile, "field 'textViewMobile'");
  }

  /**
   * Clears the same six fields that bind set, and in the same order, so the activity holds no view
   * references after unbinding.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.buttonGetCode = null;
    target.cEtVercode = null;
    target.cEtNewpassword = null;
    target.cEtPwdConfirm = null;
    target.textViewMobile = null;
  }
}
