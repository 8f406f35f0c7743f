/*
 * Connects PinyinSortListView's single list field to lv_sort_list_view after inflation, and the
 * lookup fails if the view is missing. unbind clears the field so the view no longer holds the
 * list.
 */
package com.mellevia.ws.city.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class PinyinSortListView$$ViewBinder<T extends PinyinSortListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_sort_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_sort_list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
