/*
 * Connects SearchGuideActivity to its inflated layout. bind looks up four required views by id,
 * casts them into the activity's fields, and routes taps on the clear-history and cancel views to
 * the activity's onClick; unbind nulls those fields again. bind must run before the activity
 * touches any of those fields.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.city.view.MeshTitleView;
import com.mellevia.ws.view.LinearLayoutForListView;

public class SearchGuideActivity$$ViewBinder<T extends SearchGuideActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here, and the quoted text
   * names the field or method whose binding is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mtv_popular_destination, "field 'meshPopularDestination'");
    target.meshPopularDestination = finder.castView(view, R.id.mtv_popular_destination, "field 'meshPopularDestination'");
    view = finder.findRequiredView(source, R.id.llflv_search_history, "field 'listViewHistory'");
    target.listViewHistory = finder.castView(view, R.id.llflv_search_history, "field 'listViewHistory'");
    view = finder.findRequiredView(source, R.id.rl_search_history, "field 'searchHistoryView'");
    target.searchHistoryView = finder.castView(view, R.id.rl_search_history, "field 'searchHistoryView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'editTextSearch'");
    target.editTextSearch = finder.castView(view, R.id.et_search, "field 'editTextSearch'");
    view = finder.findRequiredView(source, R.id.tv_search_clear_history, "method 'onClick'");
    // Both listeners debounce taps and forward the tapped view, so onClick tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.meshPopularDestination = null;
    target.listViewHistory = null;
    target.searchHistoryView = null;
    target.editTextSearch = null;
  }
}
