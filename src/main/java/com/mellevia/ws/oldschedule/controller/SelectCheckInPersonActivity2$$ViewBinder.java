/*
 * Extends the base binder. super.bind binds the ten shared views first, then a tap on
 * tv_add_select_base calls the activity's onClick. unbind only defers to the base, because this
 * binder adds no fields of its own.
 */
package com.mellevia.ws.oldschedule.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

// Generated code from Butter Knife. Do not modify!
public class SelectCheckInPersonActivity2$$ViewBinder<T extends com.mellevia.ws.oldschedule.controller.SelectCheckInPersonActivity2> extends SelectBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_add_select_base, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
