/*
 * Connects a SearchActivity's annotated fields and click handler to the views of its inflated
 * layout, and detaches those fields later. bind looks up each view by resource id and casts it
 * into the matching target field. It also wraps the clear-history and cancel views in debouncing
 * listeners that forward to target.onClick. unbind nulls the six fields so the activity stops
 * holding those views. bind has to run after the layout is set, because every lookup is a required
 * one and fails when the id is absent.
 */
package com.mellevia.ws.city.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.city.view.MeshTitleView;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.MyGridView;

public class SearchActivity$$ViewBinder<T extends com.mellevia.ws.city.controller.SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field or method that a view belongs to, so a failed lookup
   * or cast can report which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mtv_search_feature, "field 'meshTitleViewFeature'");
    target.meshTitleViewFeature = finder.castView(view, R.id.mtv_search_feature, "field 'meshTitleViewFeature'");
    view = finder.findRequiredView(source, R.id.mtv_search_type, "field 'meshTitleViewType'");
    target.meshTitleViewType = finder.castView(view, R.id.mtv_search_type, "field 'meshTitleViewType'");
    view = finder.findRequiredView(source, R.id.llflv_search_history, "field 'listViewHistory'");
    target.listViewHistory = finder.castView(view, R.id.llflv_search_history, "field 'listViewHistory'");
    view = finder.findRequiredView(source, R.id.mtv_grid_view, "field 'gridViewCity'");
    target.gridViewCity = finder.castView(view, R.id.mtv_grid_view, "field 'gridViewCity'");
    view = finder.findRequiredView(source, R.id.rl_search_history, "field 'relativeLayoutSearchHistory'");
    target.relativeLayoutSearchHistory = finder.castView(view, R.id.rl_search_history, "field 'relativeLayoutSearchHistory'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'editTextSearch'");
    target.editTextSearch = finder.castView(view, R.id.et_search, "field 'editTextSearch'");
    // The two click-only views are looked up but not stored. Their listeners keep a reference to
    // target, and DebouncingOnClickListener ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.tv_search_clear_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.meshTitleViewFeature = null;
    target.meshTitleViewType = null;
    target.listViewHistory = null;
    target.gridViewCity = null;
    target.relativeLayoutSearchHistory = null;
    target.editTextSearch = null;
  }
}
