/*
 * Binds the change-password layout to ChangePwdActivity. It finds and casts the header and three
 * password inputs into the target's fields, and routes debounced clicks on the forget-password
 * text to target.clickItem. unbind nulls the four fields but leaves that listener on its view.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.hv_change_pwd, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_change_pwd, "field 'headView'");
    view = finder.findRequiredView(source, R.id.et_password_old, "field 'cEtOldPwd'");
    target.cEtOldPwd = finder.castView(view, R.id.et_password_old, "field 'cEtOldPwd'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'cEtNewPwd'");
    target.cEtNewPwd = finder.castView(view, R.id.et_password, "field 'cEtNewPwd'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'cEtNewPwdConfirm'");
    target.cEtNewPwdConfirm = finder.castView(view, R.id.et_password_confirm, "field 'cEtNewPwdConfirm'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'clickItem'");
    // Repeated quick taps on the forget-password text are debounced, so they do not open several
    // reset screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickItem(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.cEtOldPwd = null;
    target.cEtNewPwd = null;
    target.cEtNewPwdConfirm = null;
  }
}
