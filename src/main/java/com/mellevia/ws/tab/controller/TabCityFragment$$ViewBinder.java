/*
 * ButterKnife binder for TabCityFragment. bind finds the city list, the project list and the
 * no-result layout in the inflated view and stores them in the fragment's fields. It also forwards
 * item clicks from both lists to the fragment's handlers by position. unbind clears the three
 * fields so the fragment no longer holds the views.
 */
package com.mellevia.ws.tab.controller;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class TabCityFragment$$ViewBinder<T extends TabCityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no such id, so the layout
    // must contain all three views.
    view = finder.findRequiredView(source, R.id.lv_city_list, "field 'listViewCity' and method 'onItemClickCity'");
    target.listViewCity = finder.castView(view, R.id.lv_city_list, "field 'listViewCity'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the position is forwarded; the parent, the row view and the row id are dropped.
          target.onItemClickCity(position);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_project_list, "field 'listViewProject' and method 'onItemClickProject'");
    target.listViewProject = finder.castView(view, R.id.lv_project_list, "field 'listViewProject'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClickProject(position);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'relativeLayoutNoResult'");
    target.relativeLayoutNoResult = finder.castView(view, R.id.rl_no_result, "field 'relativeLayoutNoResult'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.listViewCity = null;
    target.listViewProject = null;
    target.relativeLayoutNoResult = null;
  }
}
