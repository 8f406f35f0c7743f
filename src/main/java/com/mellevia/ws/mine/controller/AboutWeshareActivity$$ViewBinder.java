/*
 * Connects the about screen's layout views to the activity's fields and sends list-item taps and
 * image taps to its handlers. bind looks up each view by id, stores it in the matching field, and
 * attaches the listeners. The text passed with each lookup names the field or method that needed
 * the view, for the error raised when a required view is missing. unbind clears only the three
 * fields and leaves the listeners on the views. bind needs the layout in place, because every
 * lookup is required.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class AboutWeshareActivity$$ViewBinder<T extends AboutWeshareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the item listener, so the list view is found once and
    // used twice.
    view = finder.findRequiredView(source, R.id.lv_about_weshare, "field 'listViewWeshare' and method 'onItemClick'");
    target.listViewWeshare = finder.castView(view, R.id.lv_about_weshare, "field 'listViewWeshare'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.tv_app_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.tv_app_version, "field 'textViewVersion'");
    target.textViewVersion = finder.castView(view, R.id.tv_app_version, "field 'textViewVersion'");
    // The image gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_master_weshare, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.listViewWeshare = null;
    target.textViewName = null;
    target.textViewVersion = null;
  }
}
