/*
 * Copies the activity's five annotated view fields from the inflated layout: bind looks each one
 * up by resource id in the given source and casts it to the field's declared type, and unbind sets
 * the same five fields back to null. The quoted field name in each call is the text Butter Knife
 * puts in the error it raises when a required view is missing.
 */
package com.mellevia.ws.taowu.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

// Generated code from Butter Knife. Do not modify!
public class TaoWuFeatureTypeActivity$$ViewBinder<T extends com.mellevia.ws.taowu.controller.TaoWuFeatureTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here rather than leaving a
   * null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_feature_type_fragment_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_feature_type_fragment_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.lv_tab_feature, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_tab_feature, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'noResultView'");
    target.noResultView = finder.castView(view, R.id.rl_no_result, "field 'noResultView'");
    view = finder.findRequiredView(source, R.id.tv_no_result, "field 'textViewNoResult'");
    target.textViewNoResult = finder.castView(view, R.id.tv_no_result, "field 'textViewNoResult'");
    view = finder.findRequiredView(source, R.id.tl_tabs, "field 'tl_tabs'");
    target.tl_tabs = finder.castView(view, R.id.tl_tabs, "field 'tl_tabs'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.listView = null;
    target.noResultView = null;
    target.textViewNoResult = null;
    target.tl_tabs = null;
  }
}
