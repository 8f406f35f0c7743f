/*
 * Binds the lv_comment view to CommentActivity's lvComment field. bind looks the view up in the
 * source and casts it to ListView, and unbind sets the field back to null.
 */
package com.mellevia.ws.oldschedule.controller;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the
    // description names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
    target.lvComment = (ListView) finder.castView(view, R.id.lv_comment, "field 'lvComment'");
  }

  @Override public void unbind(T target) {
    target.lvComment = null;
  }
}
