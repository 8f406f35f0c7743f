/*
 * Connects a PointsActivity's views to its fields and its click handler, and later clears those
 * fields. bind finds each view by id in the source, casts it to the field's type and stores it on
 * the target. It also gives the points-detail view a click listener that calls clickItem. unbind
 * sets the eight view fields back to null.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class PointsActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.PointsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and the text names the
    // field in that error, so every bound id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.hv_point, "field 'hvPoint'");
    target.hvPoint = finder.castView(view, R.id.hv_point, "field 'hvPoint'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'textViewPoints'");
    target.textViewPoints = finder.castView(view, R.id.tv_points, "field 'textViewPoints'");
    view = finder.findRequiredView(source, R.id.tv_what_is_title, "field 'tv_what_is_title'");
    target.tv_what_is_title = finder.castView(view, R.id.tv_what_is_title, "field 'tv_what_is_title'");
    view = finder.findRequiredView(source, R.id.tv_what_is_content, "field 'tv_what_is_content'");
    target.tv_what_is_content = finder.castView(view, R.id.tv_what_is_content, "field 'tv_what_is_content'");
    view = finder.findRequiredView(source, R.id.tv_use_title, "field 'tv_use_title'");
    target.tv_use_title = finder.castView(view, R.id.tv_use_title, "field 'tv_use_title'");
    view = finder.findRequiredView(source, R.id.tv_use_content, "field 'tv_use_content'");
    target.tv_use_content = finder.castView(view, R.id.tv_use_content, "field 'tv_use_content'");
    view = finder.findRequiredView(source, R.id.tv_how_to_get_title, "field 'tv_how_to_get_title'");
    target.tv_how_to_get_title = finder.castView(view, R.id.tv_how_to_get_title, "field 'tv_how_to_get_title'");
    view = finder.findRequiredView(source, R.id.tv_how_to_get_content, "field 'tv_how_to_get_content'");
    target.tv_how_to_get_content = finder.castView(view, R.id.tv_how_to_get_content, "field 'tv_how_to_get_content'");
    view = finder.findRequiredView(source, R.id.tv_points_detail, "method 'clickItem'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches clickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.clickItem(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener on the points-detail view stays attached, and
   * no field holds that view.
   */
  @Override public void unbind(T target) {
    target.hvPoint = null;
    target.textViewPoints = null;
    target.tv_what_is_title = null;
    target.tv_what_is_content = null;
    target.tv_use_title = null;
    target.tv_use_content = null;
    target.tv_how_to_get_title = null;
    target.tv_how_to_get_content = null;
  }
}
