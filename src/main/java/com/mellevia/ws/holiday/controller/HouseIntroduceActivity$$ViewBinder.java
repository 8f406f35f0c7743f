/*
 * Connects HouseIntroduceActivity's seven annotated fields to views of its inflated layout by id,
 * and unbind clears them again. Each lookup uses findRequiredView, so a missing id throws, and
 * castView checks that each view matches its field's type. No click listeners are attached here;
 * the activity sets its own.
 */
package com.mellevia.ws.holiday.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class HouseIntroduceActivity$$ViewBinder<T extends HouseIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup-and-cast pair is independent, so a failure names the quoted field.
    view = finder.findRequiredView(source, R.id.tl_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tl_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_float_top, "field 'iv_float_top'");
    target.iv_float_top = finder.castView(view, R.id.iv_float_top, "field 'iv_float_top'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.tv_light_point, "field 'tvLightPoint'");
    target.tvLightPoint = finder.castView(view, R.id.tv_light_point, "field 'tvLightPoint'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
  }

  /**
   * Sets the same seven fields back to null so the activity no longer references the views.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.webView = null;
    target.mScrollView = null;
    target.iv_float_top = null;
    target.head = null;
    target.tvLightPoint = null;
    target.tvInfo = null;
  }
}
