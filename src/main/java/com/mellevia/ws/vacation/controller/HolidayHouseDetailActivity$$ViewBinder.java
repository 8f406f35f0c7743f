/*
 * Binds HolidayHouseDetailActivity's annotated fields and click handler to views found in source.
 * Each lookup uses findRequiredView, which fails with the given field or method description when
 * the id is missing. Three ids get a debouncing click listener that forwards to target.onClick,
 * and the six house-info text views are gathered into one list in a fixed order. unbind clears the
 * four fields but leaves the click listeners on the views.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.HeadView;

public class HolidayHouseDetailActivity$$ViewBinder<T extends HolidayHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.llflv_store_up_list, "field 'storeUpListView'");
    target.storeUpListView = finder.castView(view, R.id.llflv_store_up_list, "field 'storeUpListView'");
    view = finder.findRequiredView(source, R.id.tv_store_up_record, "field 'storeUpRecordView'");
    target.storeUpRecordView = finder.castView(view, R.id.tv_store_up_record, "field 'storeUpRecordView'");
    view = finder.findRequiredView(source, R.id.ll_store_up_record, "method 'onClick'");
    // DebouncingOnClickListener calls doClick only for the first of several rapid taps, so onClick
    // is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_up, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The order is the index contract fillHouseInfo relies on: 0 name, 1 room number, 2 area, 3
    // room type, 4 type, 5 address.
    target.houseInfo = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_house_name, "field 'houseInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_room_number, "field 'houseInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_area, "field 'houseInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_room_type, "field 'houseInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_type, "field 'houseInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_address, "field 'houseInfo'")
    );
  }

  /**
   * Only fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.storeUpListView = null;
    target.storeUpRecordView = null;
    target.houseInfo = null;
  }
}
