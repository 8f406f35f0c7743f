/*
 * Binds AreaListActivity's header and list view by id, failing with the quoted field name when an
 * id is missing from the layout, and clears both fields in unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class AreaListActivity$$ViewBinder<T extends AreaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_area_act, "field 'hvAreaAct'");
    target.hvAreaAct = finder.castView(view, R.id.hv_area_act, "field 'hvAreaAct'");
    view = finder.findRequiredView(source, R.id.lv_city_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_city_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.hvAreaAct = null;
    target.listView = null;
  }
}
