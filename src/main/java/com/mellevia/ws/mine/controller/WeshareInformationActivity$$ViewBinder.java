/*
 * Binds the lv_list view into WeshareInformationActivity's listView field when the layout is
 * bound, and clears that field on unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;

public class WeshareInformationActivity$$ViewBinder<T extends WeshareInformationActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if lv_list is absent, so the bound layout must contain it.
    target.listView = (XMoveListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list, "field 'listView'"), R.id.lv_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
