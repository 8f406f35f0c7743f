/*
 * Wires a HotelCardDetailActivity's views and click handlers from its inflated layout. bind looks
 * up each required view by id and casts it into the matching field. It routes three clickable
 * views to the activity's single onClick, which tells them apart by view id. unbind sets the view
 * fields back to null; the click listeners stay attached to the views themselves.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

// Generated code from Butter Knife. Do not modify!
public class HotelCardDetailActivity$$ViewBinder<T extends HotelCardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so every id here must exist in that layout.
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.llflv_store_up_list, "field 'storeUpListView'");
    target.storeUpListView = finder.castView(view, R.id.llflv_store_up_list, "field 'storeUpListView'");
    view = finder.findRequiredView(source, R.id.tv_store_up_record, "field 'storeUpRecordView'");
    target.storeUpRecordView = finder.castView(view, R.id.tv_store_up_record, "field 'storeUpRecordView'");
    view = finder.findRequiredView(source, R.id.ll_store_up_record, "method 'onClick'");
    // DebouncingOnClickListener guards against repeated taps in quick succession before it calls
    // onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_store_up, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_question, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The list order is the order the activity indexes it by: 0 is the hotel name, 1 the validity
    // period and 2 the address.
    target.houseInfo = finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_house_name, "field 'houseInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_useful_life, "field 'houseInfo'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_address, "field 'houseInfo'"));
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.storeUpListView = null;
    target.storeUpRecordView = null;
    target.houseInfo = null;
  }
}
