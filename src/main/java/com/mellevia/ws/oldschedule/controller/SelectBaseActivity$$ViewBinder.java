/*
 * Binds the views shared by every SelectBaseActivity subclass to the activity's fields. It covers
 * ten ids, from the header down to the empty-state text. Subclass binders call this bind first and
 * then add their own click handlers, and unbind clears all ten fields again.
 */
package com.mellevia.ws.oldschedule.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

// Generated code from Butter Knife. Do not modify!
public class SelectBaseActivity$$ViewBinder<T extends com.mellevia.ws.oldschedule.controller.SelectBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so every layout bound here must contain all
    // ten ids.
    view = finder.findRequiredView(source, R.id.hv_select_base_mall, "field 'hvSelect'");
    target.hvSelect = finder.castView(view, R.id.hv_select_base_mall, "field 'hvSelect'");
    view = finder.findRequiredView(source, R.id.tv_add_select_base, "field 'tvAddBase'");
    target.tvAddBase = finder.castView(view, R.id.tv_add_select_base, "field 'tvAddBase'");
    view = finder.findRequiredView(source, R.id.tv_add_person, "field 'tvAddPerson'");
    target.tvAddPerson = finder.castView(view, R.id.tv_add_person, "field 'tvAddPerson'");
    view = finder.findRequiredView(source, R.id.ll_add_select_base, "field 'llAddBase'");
    target.llAddBase = finder.castView(view, R.id.ll_add_select_base, "field 'llAddBase'");
    view = finder.findRequiredView(source, R.id.et_select_base_mall, "field 'etAddBase'");
    target.etAddBase = finder.castView(view, R.id.et_select_base_mall, "field 'etAddBase'");
    view = finder.findRequiredView(source, R.id.lv_select_base_mall, "field 'lvSelect'");
    target.lvSelect = finder.castView(view, R.id.lv_select_base_mall, "field 'lvSelect'");
    view = finder.findRequiredView(source, R.id.tv_check_in_hint, "field 'tvCheckInHint'");
    target.tvCheckInHint = finder.castView(view, R.id.tv_check_in_hint, "field 'tvCheckInHint'");
    view = finder.findRequiredView(source, R.id.fl_add, "field 'flAdd'");
    target.flAdd = finder.castView(view, R.id.fl_add, "field 'flAdd'");
    // lvHeader is declared as a plain View, so it is stored without a castView step.
    view = finder.findRequiredView(source, R.id.lv_header, "field 'lvHeader'");
    target.lvHeader = view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * Only the fields are cleared here, because this binder sets no listeners.
   */
  @Override public void unbind(T target) {
    target.hvSelect = null;
    target.tvAddBase = null;
    target.tvAddPerson = null;
    target.llAddBase = null;
    target.etAddBase = null;
    target.lvSelect = null;
    target.tvCheckInHint = null;
    target.flAdd = null;
    target.lvHeader = null;
    target.tvEmpty = null;
  }
}
