/*
 * Looks up the three views EditActivity needs by id, casts each one to its field type and stores
 * it on the activity, and clears those fields again on unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

// Generated code from Butter Knife. Do not modify!
public class EditActivity$$ViewBinder<T extends EditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id makes binding fail with the quoted
    // field name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.hv_edit, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_edit, "field 'headView'");
    view = finder.findRequiredView(source, R.id.et_edit, "field 'editTextEdit'");
    target.editTextEdit = finder.castView(view, R.id.et_edit, "field 'editTextEdit'");
    view = finder.findRequiredView(source, R.id.tv_instruction, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_instruction, "field 'textView'");
  }

  /**
   * Nulls only the fields that bind set, so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.editTextEdit = null;
    target.textView = null;
  }
}
