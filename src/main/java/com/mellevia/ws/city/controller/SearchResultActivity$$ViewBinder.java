/*
 * Connects SearchResultActivity's five annotated fields and its click handler to the views of the
 * inflated layout. bind looks up each view by id and casts it into its target field. The search
 * text view is both stored and given a debouncing click listener, while the back view only gets a
 * listener; both forward to target.onClick. unbind clears the five fields and leaves the listeners
 * on their views.
 */
package com.mellevia.ws.city.controller;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.view.LinearLayoutForListView;

public class SearchResultActivity$$ViewBinder<T extends com.mellevia.ws.city.controller.SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sv_scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.lv_search_result, "field 'listViewRecommend'");
    target.listViewRecommend = finder.castView(view, R.id.lv_search_result, "field 'listViewRecommend'");
    view = finder.findRequiredView(source, R.id.xls_list, "field 'moveListView'");
    target.moveListView = finder.castView(view, R.id.xls_list, "field 'moveListView'");
    // One lookup serves both the field and the click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'textViewSearch' and method 'onClick'");
    target.textViewSearch = finder.castView(view, R.id.tv_search, "field 'textViewSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_result_recommend, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_search_result_recommend, "field 'textView'");
    // The back view is located only to attach its listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.iv_head_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.scrollView = null;
    target.listViewRecommend = null;
    target.moveListView = null;
    target.textViewSearch = null;
    target.textView = null;
  }
}
