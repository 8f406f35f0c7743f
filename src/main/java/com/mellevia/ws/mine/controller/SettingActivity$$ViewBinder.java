/*
 * Binds SettingActivity's cache label, logout label and hidden test label, and sends taps on six
 * views to the activity's single clickItem handler. Three views (cache row, score, notification)
 * and the parent layout are looked up only to attach listeners and are never stored. That is why
 * unbind clears just the three stored fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with its quoted description if the id is missing from
   * activity_setting. A view that is both a field and a click source is stored first, and then
   * gets its listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cache_count, "field 'textViewCache'");
    target.textViewCache = finder.castView(view, R.id.tv_cache_count, "field 'textViewCache'");
    view = finder.findRequiredView(source, R.id.tv_exit_login, "field 'textViewExit' and method 'clickItem'");
    target.textViewExit = finder.castView(view, R.id.tv_exit_login, "field 'textViewExit'");
    // Every listener here is a DebouncingOnClickListener forwarding to clickItem. Rapid repeat
    // taps are dropped, and clickItem tells the views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickItem(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_test, "field 'tv_test' and method 'clickItem'");
    target.tv_test = finder.castView(view, R.id.tv_test, "field 'tv_test'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickItem(clicked);
        }
      });
    // The rl_clear_cache, tv_score, tv_notification and ll_parent views are only click sources, so
    // no field assignment follows.
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'clickItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickItem(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_score, "method 'clickItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickItem(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_notification, "method 'clickItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickItem(clicked);
        }
      });
    // Taps on ll_parent are counted by clickItem to reveal the test entry.
    view = finder.findRequiredView(source, R.id.ll_parent, "method 'clickItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickItem(clicked);
        }
      });
  }

  /**
   * Only fields are cleared. The listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.textViewCache = null;
    target.textViewExit = null;
    target.tv_test = null;
  }
}
