/*
 * ButterKnife view binder for EditAddBaseActivity: bind looks up the head view, the three edit
 * texts and the save button in the layout by id, casting each into the matching target field and
 * failing if a required view is absent.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;

public class EditAddBaseActivity$$ViewBinder<T extends EditAddBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_edit_add_mall, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_edit_add_mall, "field 'headView'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_certificate_number, "field 'etCertifiNumb'");
    target.etCertifiNumb = finder.castView(view, R.id.et_certificate_number, "field 'etCertifiNumb'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumb'");
    target.etPhoneNumb = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumb'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    // The save button's listener is debounced, so rapid repeated taps reach target.onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the four view fields but leaves the save button's click listener attached.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.etName = null;
    target.etCertifiNumb = null;
    target.etPhoneNumb = null;
  }
}
