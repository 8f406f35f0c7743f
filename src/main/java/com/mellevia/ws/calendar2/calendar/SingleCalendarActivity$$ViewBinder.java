/*
 * Binds SingleCalendarActivity's lv_calendar field: bind looks up R.id.lv_calendar in source,
 * requires it to exist and casts it to the field's type; unbind sets the field back to null.
 */
package com.mellevia.ws.calendar2.calendar;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class SingleCalendarActivity$$ViewBinder<T extends SingleCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_calendar, "field 'lv_calendar'");
    target.lv_calendar = finder.castView(view, R.id.lv_calendar, "field 'lv_calendar'");
  }

  @Override
  public void unbind(T target) {
    target.lv_calendar = null;
  }
}
