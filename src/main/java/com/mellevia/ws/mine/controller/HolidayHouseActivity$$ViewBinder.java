/*
 * Binds the XMoveListView with id lv_list into HolidayHouseActivity.listView, failing if it is
 * missing. unbind resets that field to null.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class HolidayHouseActivity$$ViewBinder<T extends HolidayHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
