/*
 * Binds the order detail screen's views to the fields of a PlayOrderDetailActivity and routes its
 * two clickable views to the activity's onClick. bind looks up each view by id in source through
 * the finder, casts it to the field's type and stores it. findRequiredView fails when an id is
 * missing, and the quoted description names the field or method in that failure. unbind sets every
 * view field and both list fields to null, dropping the view references; it leaves the click
 * listeners in place.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class PlayOrderDetailActivity$$ViewBinder<T extends PlayOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup, so each find must stay directly before the cast
    // and store that use it.
    view = finder.findRequiredView(source, R.id.ll_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.ll_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sriv_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.sriv_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'textViewHouseName'");
    target.textViewHouseName = finder.castView(view, R.id.tv_house_name, "field 'textViewHouseName'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'textViewHouseAddress'");
    target.textViewHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'textViewHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_orderCheckedIn, "field 'textViewOrderCheckedIn'");
    target.textViewOrderCheckedIn = finder.castView(view, R.id.tv_orderCheckedIn, "field 'textViewOrderCheckedIn'");
    view = finder.findRequiredView(source, R.id.btn_commentStatus, "field 'buttonCommentStatus'");
    target.buttonCommentStatus = finder.castView(view, R.id.btn_commentStatus, "field 'buttonCommentStatus'");
    view = finder.findRequiredView(source, R.id.tv_play_order_list_item_unit, "field 'textViewUnit'");
    target.textViewUnit = finder.castView(view, R.id.tv_play_order_list_item_unit, "field 'textViewUnit'");
    view = finder.findRequiredView(source, R.id.tv_jianshu, "field 'textViewJianshu'");
    target.textViewJianshu = finder.castView(view, R.id.tv_jianshu, "field 'textViewJianshu'");
    view = finder.findRequiredView(source, R.id.tv_hot_line_counseling, "method 'onClick'");
    // The debouncing base class calls doClick only for the first click until it re-enables itself,
    // so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hot_house, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The list order is the index contract used by the activity: 0 earliest check-in, 1 latest
    // check-out, 2 total nights, 3 check-in date, 4 check-out date, so reordering these ids shows
    // data in the wrong views.
    target.textViewCheckLists = finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_earliest_check_in_time, "field 'textViewCheckLists'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_late_check_out_time, "field 'textViewCheckLists'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_total_days, "field 'textViewCheckLists'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_check_in_time, "field 'textViewCheckLists'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_check_out_time, "field 'textViewCheckLists'"));
    // Index 0 holds the order id and index 1 the order time, as read by bindOrderIds.
    target.textViewOrders = finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_order_id, "field 'textViewOrders'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_place_an_order_time, "field 'textViewOrders'"));
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.imageView = null;
    target.textViewHouseName = null;
    target.textViewHouseAddress = null;
    target.textViewOrderCheckedIn = null;
    target.buttonCommentStatus = null;
    target.textViewUnit = null;
    target.textViewJianshu = null;
    target.textViewCheckLists = null;
    target.textViewOrders = null;
  }
}
