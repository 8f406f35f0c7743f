/*
 * Binds the four views the shared list screen and its subclasses use. bind finds each required id
 * in the layout and casts it into the matching field, and unbind sets all four back to null. The
 * rights-card and vacation-house binders call this bind first and then attach their own listeners.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

// Generated code from Butter Knife. Do not modify!
public class MyRightsCardOrVacationHouseActivity$$ViewBinder<T extends MyRightsCardOrVacationHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this field description.
    view = finder.findRequiredView(source, R.id.hv_head, "field 'hvHead'");
    target.hvHead = finder.castView(view, R.id.hv_head, "field 'hvHead'");
    view = finder.findRequiredView(source, R.id.lv_detail_list, "field 'lvDetailList'");
    target.lvDetailList = finder.castView(view, R.id.lv_detail_list, "field 'lvDetailList'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tl_tabs, "field 'tlTabs'");
    target.tlTabs = finder.castView(view, R.id.tl_tabs, "field 'tlTabs'");
  }

  @Override public void unbind(T target) {
    target.hvHead = null;
    target.lvDetailList = null;
    target.llBottom = null;
    target.tlTabs = null;
  }
}
