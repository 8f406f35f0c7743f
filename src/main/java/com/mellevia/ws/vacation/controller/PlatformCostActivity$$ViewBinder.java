/*
 * Binds the view with id list into the platform cost activity's list field, and clears that field
 * again on unbind.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class PlatformCostActivity$$ViewBinder<T extends PlatformCostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
