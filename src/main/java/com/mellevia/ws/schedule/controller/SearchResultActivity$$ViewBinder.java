/*
 * Connects SearchResultActivity to its inflated layout. bind finds five required views by id and
 * stores them in the activity's fields, then attaches debounced click listeners to the search text
 * and the header's left view, both of which call the activity's onClick. unbind clears only the
 * fields.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.view.LinearLayoutForListView;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearchComm'");
    target.lvSearchComm = finder.castView(view, R.id.lv_search, "field 'lvSearchComm'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'recommendText'");
    target.recommendText = finder.castView(view, R.id.tv_recommend, "field 'recommendText'");
    view = finder.findRequiredView(source, R.id.lv_recommend_result, "field 'recommendListView'");
    target.recommendListView = finder.castView(view, R.id.lv_recommend_result, "field 'recommendListView'");
    view = finder.findRequiredView(source, R.id.sv_scrollView, "field 'mScroll'");
    target.mScroll = finder.castView(view, R.id.sv_scrollView, "field 'mScroll'");
    // This view is both stored as searchTextView and given a click listener, so a single lookup
    // serves both bindings and its description names both.
    view = finder.findRequiredView(source, R.id.tv_holiday_search, "field 'searchTextView' and method 'onClick'");
    target.searchTextView = finder.castView(view, R.id.tv_holiday_search, "field 'searchTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The left header view is only clickable and is not stored in any field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_head_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvSearchComm = null;
    target.recommendText = null;
    target.recommendListView = null;
    target.mScroll = null;
    target.searchTextView = null;
  }
}
