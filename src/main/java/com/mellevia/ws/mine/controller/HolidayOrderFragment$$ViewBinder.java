/*
 * Binds the fragment's holidayListView field to the required lv_order_holiday_list layout view,
 * failing if that view is missing, and sets the field back to null on unbind.
 */
package com.mellevia.ws.mine.controller;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class HolidayOrderFragment$$ViewBinder<T extends HolidayOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.holidayListView = finder.castView(finder.findRequiredView(source, R.id.lv_order_holiday_list, "field 'holidayListView'"), R.id.lv_order_holiday_list, "field 'holidayListView'");
  }

  @Override
  public void unbind(T target) {
    target.holidayListView = null;
  }
}
