/*
 * Wires RegisterActivity's annotated fields and its click handler to the inflated layout. bind
 * looks up each view id in source through the finder, casts it to the field's type and stores it
 * on the target. It also attaches a debouncing listener to four views, and each listener forwards
 * to target.onClick, which switches on the view id. unbind later drops the eleven field references
 * so the activity no longer holds the views; the click listeners stay on the views.
 */
package com.mellevia.ws.login.controller;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.ClearEditText;

/**
 * 借助butterkinf做依赖注入
 *
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description instead of returning null when the id is
    // absent, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'getCodeButton' and method 'onClick'");

    target.getCodeButton = finder.castView(view, R.id.btn_get_code, "field 'getCodeButton'");


    // DebouncingOnClickListener collapses rapid repeated clicks into one doClick, so a double tap
    // on the code button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hiddenCheckBox = finder.castView(finder.findRequiredView(source, R.id.cb_register_pwd_hidden, "field 'hiddenCheckBox'"), R.id.cb_register_pwd_hidden, "field 'hiddenCheckBox'");
    target.mobileEdit = finder.castView(finder.findRequiredView(source, R.id.cet_register_mobile, "field 'mobileEdit'"), R.id.cet_register_mobile, "field 'mobileEdit'");
    target.vercodeEdit = finder.castView(finder.findRequiredView(source, R.id.cet_register_vercode, "field 'vercodeEdit'"), R.id.cet_register_vercode, "field 'vercodeEdit'");
    target.passwordEdit = finder.castView(finder.findRequiredView(source, R.id.cet_register_password, "field 'passwordEdit'"), R.id.cet_register_password, "field 'passwordEdit'");
    target.parentView = finder.castView(finder.findRequiredView(source, R.id.ll_parent, "field 'parentView'"), R.id.ll_parent, "field 'parentView'");
    target.contentView = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'contentView'"), R.id.ll_content, "field 'contentView'");
    target.logoView = finder.castView(finder.findRequiredView(source, R.id.iv_logo, "field 'logoView'"), R.id.iv_logo, "field 'logoView'");
    target.agreementView = finder.castView(finder.findRequiredView(source, R.id.tv_agreement, "field 'agreementView'"), R.id.tv_agreement, "field 'agreementView'");
    target.inviteCodeEdit = finder.castView(finder.findRequiredView(source, R.id.cet_invite_code, "field 'inviteCodeEdit'"), R.id.cet_invite_code, "field 'inviteCodeEdit'");
    // The register button is both a field and a click source, so this single lookup feeds both the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");

    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and invite-explain views have handlers but no field, so they are only looked up
    // here and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_invite_explain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.getCodeButton = null;
    target.hiddenCheckBox = null;
    target.mobileEdit = null;
    target.vercodeEdit = null;
    target.passwordEdit = null;
    target.parentView = null;
    target.contentView = null;
    target.logoView = null;
    target.agreementView = null;
    target.inviteCodeEdit = null;
    target.btn_register = null;
  }
}
