/*
 * Connects NewStoryListFragment's story list and empty-state fields to the views with ids
 * lv_content and ll_no_data; bind looks up each view as required and casts it to the field's type,
 * and unbind clears both fields so the fragment's null checks can tell the views are gone.
 */
package com.mellevia.ws.home.controller;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;

public class NewStoryListFragment$$ViewBinder<T extends NewStoryListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = (XMoveListView) finder.castView(view, R.id.lv_content, "field 'lv_content'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'noDataView'");
    target.noDataView = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'noDataView'");
  }

  /**
   * Both fields are set to null here, so code that runs later, such as posted runnables, must
   * check them for null before use.
   */
  @Override public void unbind(T target) {
    target.lv_content = null;
    target.noDataView = null;
  }
}
