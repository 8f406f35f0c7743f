/*
 * Looks up each view the activity needs by id in the given source, casts it into the matching
 * activity field, and sends clicks from the get-code, reset and back views to the activity's
 * single onClick. unbind later clears the same eight fields. bind must run after the layout
 * holding these ids is in place, because every lookup is required and fails when an id is absent.
 */
package com.mellevia.ws.login.controller;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.ClearEditText;

public class PwdResetActivity$$ViewBinder<T extends PwdResetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The get-code button is both a field and a click source, so the one found view is cast into
    // the field and also given the listener.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'getCodeButton' and method 'onClick'");
    target.getCodeButton = finder.castView(view, R.id.btn_get_code, "field 'getCodeButton'");
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.hiddenCheckBox = finder.castView(finder.findRequiredView(source, R.id.cb_reset_pwd_hidden, "field 'hiddenCheckBox'"), R.id.cb_reset_pwd_hidden, "field 'hiddenCheckBox'");
    target.passwordEdit = finder.castView(finder.findRequiredView(source, R.id.cet_reset_password, "field 'passwordEdit'"), R.id.cet_reset_password, "field 'passwordEdit'");
    target.codeEdit = finder.castView(finder.findRequiredView(source, R.id.cet_code_resetpwd, "field 'codeEdit'"), R.id.cet_code_resetpwd, "field 'codeEdit'");
    target.mobileEdit = finder.castView(finder.findRequiredView(source, R.id.cet_mobile_resetpwd, "field 'mobileEdit'"), R.id.cet_mobile_resetpwd, "field 'mobileEdit'");
    target.parentView = finder.castView(finder.findRequiredView(source, R.id.ll_parent, "field 'parentView'"), R.id.ll_parent, "field 'parentView'");
    target.contentView = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'contentView'"), R.id.ll_content, "field 'contentView'");
    target.logoView = finder.castView(finder.findRequiredView(source, R.id.iv_logo, "field 'logoView'"), R.id.iv_logo, "field 'logoView'");
    // The reset and back views are bound only for clicks and no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_pwd_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.getCodeButton = null;
    target.hiddenCheckBox = null;
    target.passwordEdit = null;
    target.codeEdit = null;
    target.mobileEdit = null;
    target.parentView = null;
    target.contentView = null;
    target.logoView = null;
  }
}
