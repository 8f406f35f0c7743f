/*
 * Binds EditAddressActivity's header, area label and address box by id. A click on the area label
 * calls getAddress through a debouncing listener that drops clicks arriving in quick succession.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

// Generated code from Butter Knife. Do not modify!
public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
    // The area label is needed both as a field and as a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'textViewArea' and method 'getAddress'");
    target.textViewArea = finder.castView(view, R.id.tv_address, "field 'textViewArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.getAddress(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'editTextAddress'");
    target.editTextAddress = finder.castView(view, R.id.et_address, "field 'editTextAddress'");
  }

  /**
   * Clears the three view fields set in bind; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.textViewArea = null;
    target.editTextAddress = null;
  }
}
