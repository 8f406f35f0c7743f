/*
 * Binds IntegralActivity's head view, points text and task list fields to their layout views, and
 * routes clicks on the mall and detail views to clickItem. Each view is required, so a layout
 * lacking any of these ids fails when binding. unbind clears only the three fields; the click
 * listeners stay on the views.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.hvPoint = finder.castView(finder.findRequiredView(source, R.id.hv_point, "field 'hvPoint'"), R.id.hv_point, "field 'hvPoint'");
    target.textViewPoints = finder.castView(finder.findRequiredView(source, R.id.tv_points, "field 'textViewPoints'"), R.id.tv_points, "field 'textViewPoints'");
    target.list_task = finder.castView(finder.findRequiredView(source, R.id.list_task, "field 'list_task'"), R.id.list_task, "field 'list_task'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_integral_mall, "method 'clickItem'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls clickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_integral_detail, "method 'clickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.hvPoint = null;
    target.textViewPoints = null;
    target.list_task = null;
  }
}
