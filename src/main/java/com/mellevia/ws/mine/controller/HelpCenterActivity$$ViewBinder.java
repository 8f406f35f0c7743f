/*
 * Binds the ListView with id lv_help_center into HelpCenterActivity.listViewHelp, failing if that
 * view is missing. unbind sets the field back to null.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_help_center, "field 'listViewHelp'");
    target.listViewHelp = finder.castView(view, R.id.lv_help_center, "field 'listViewHelp'");
  }

  @Override public void unbind(T target) {
    target.listViewHelp = null;
  }
}
