/*
 * Binds PlayOrderFragment's order list, empty-state layout and empty-state text to its fields, and
 * forwards list row clicks to the fragment's onItemClick. The list view is looked up once and used
 * both for the field and for the item click listener. unbind nulls the three fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class PlayOrderFragment$$ViewBinder<T extends PlayOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_order_play_list, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.lv_order_play_list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // The parent, row view, position and id pass through unchanged, so position indexes the
          // fragment's orders list.
          target.onItemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_no_result, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_no_result, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_no_result, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.relativeLayout = null;
    target.textView = null;
  }
}
