/*
 * Looks up the comment activity's list view and circle layout by id, fails if either view is
 * missing from the inflated layout, and stores both in the activity's fields.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class CommentActivity$$ViewBinder<T extends com.mellevia.ws.schedule.controller.CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_comment, "field 'xlv_comment'");
    target.xlv_comment = finder.castView(view, R.id.xlv_comment, "field 'xlv_comment'");
    view = finder.findRequiredView(source, R.id.ll_circle, "field 'll_circle'");
    target.ll_circle = finder.castView(view, R.id.ll_circle, "field 'll_circle'");
  }

  /**
   * Clears only the two view references; nothing else on the target is reset.
   */
  @Override public void unbind(T target) {
    target.xlv_comment = null;
    target.ll_circle = null;
  }
}
