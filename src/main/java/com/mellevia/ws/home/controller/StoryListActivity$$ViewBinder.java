/*
 * Looks up the tab bar and pager by id in StoryListActivity's layout and stores them in the
 * target's fields. unbind clears both fields.
 */
package com.mellevia.ws.home.controller;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class StoryListActivity$$ViewBinder<T extends StoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or mismatched view type fails here, and the quoted text names the field in the
    // error.
    view = (View) finder.findRequiredView(source, R.id.tl_tabs, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tl_tabs, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.vp_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.vp_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
