/*
 * Connects the calendar screen's views to the activity. bind finds each required view by id in the
 * source, casts it and stores it in the target's matching field. It also gives the save button a
 * debounced click listener that calls the target's save method. unbind sets the four view fields
 * back to null, so bind must run before those fields are read.
 */
package com.mellevia.ws.calendar;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class CalendarActivity$$ViewBinder<T extends com.mellevia.ws.calendar.CalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // binding stops here instead of leaving a null field.
    target.lv_calendar = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_calendar, "field 'lv_calendar'"), R.id.lv_calendar, "field 'lv_calendar'");
    target.hv_head = (HeadView) finder.castView((View) finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'"), R.id.hv_head, "field 'hv_head'");
    target.tv_start_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_end_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.save();
        }
      });
  }

  @Override public void unbind(T target) {
    target.lv_calendar = null;
    target.hv_head = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
  }
}
