/*
 * Wires the address form's header, its three input boxes and its area label to
 * EditAddAddressActivity's fields. Clicks on the area label and on the save button both go to the
 * activity's single onClick handler, and unbind clears the view fields again.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;

// Generated code from Butter Knife. Do not modify!
public class EditAddAddressActivity$$ViewBinder<T extends EditAddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_edit_add_address, "field 'hvEditAddAddress'");
    target.hvEditAddAddress = finder.castView(view, R.id.hv_edit_add_address, "field 'hvEditAddAddress'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_phone_number, "field 'etMobile'");
    // This view serves both as a field and as a click target, so it is cast and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    // The debouncing listener ignores a click that comes too soon after another one. It then
    // passes the view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'");
    target.etAddressDetail = finder.castView(view, R.id.et_address_detail, "field 'etAddressDetail'");
    // The save button only gets a listener and is never stored on the activity, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.hvEditAddAddress = null;
    target.etName = null;
    target.etMobile = null;
    target.tvArea = null;
    target.etAddressDetail = null;
  }
}
