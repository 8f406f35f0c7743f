/*
 * Connects NowHotActivity's tab strip, pager and header fields to the views tl_tabs, vp_pager and
 * hv_head; bind fetches each view as required and casts it to the field's type, and unbind clears
 * all three so the activity no longer holds the views.
 */
package com.mellevia.ws.home.controller;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class NowHotActivity$$ViewBinder<T extends NowHotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tl_tabs, "field 'tl_tabs'");
    target.tl_tabs = (TabLayout) finder.castView(view, R.id.tl_tabs, "field 'tl_tabs'");
    view = (View) finder.findRequiredView(source, R.id.vp_pager, "field 'vp_pager'");
    target.vp_pager = (ViewPager) finder.castView(view, R.id.vp_pager, "field 'vp_pager'");
    view = (View) finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
    target.hv_head = (HeadView) finder.castView(view, R.id.hv_head, "field 'hv_head'");
  }

  /**
   * Clears the three fields set by bind; the activity's own code does not check them for null.
   */
  @Override public void unbind(T target) {
    target.tl_tabs = null;
    target.vp_pager = null;
    target.hv_head = null;
  }
}
