/*
 * Binds HotCitySortListView's list field to the view with id lv_sort_list_view, which must exist,
 * and nulls it on unbind.
 */
package com.mellevia.ws.widget;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class HotCitySortListView$$ViewBinder<T extends HotCitySortListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_sort_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_sort_list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
