/*
 * Connects HotelDetailActivity's view fields and click handler to its inflated layout through
 * ButterKnife. bind looks up each id in source, casts the view to the field's declared type and
 * stores it on the target. For seven ids it also installs a debouncing listener that forwards
 * clicks to onItemView. unbind later nulls the fourteen fields that bind set. bind needs the
 * layout to be present in source already, because every lookup is required.
 */
package com.mellevia.ws.holiday.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class HotelDetailActivity$$ViewBinder<T extends HotelDetailActivity> implements ButterKnife.ViewBinder<T>{
  /**
   * Each findRequiredView call fails with the quoted description instead of returning null when
   * the id is absent from source, so a layout missing any of these ids stops binding at that id.
   * The description string only feeds that error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_layout, "field 'mFlowTag'");
    target.mFlowTag = finder.castView(view, R.id.fl_layout, "field 'mFlowTag'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.tv_all_title, "field 'tvAllTitle'");
    target.tvAllTitle = finder.castView(view, R.id.tv_all_title, "field 'tvAllTitle'");
    view = finder.findRequiredView(source, R.id.sv_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_scrollview, "field 'mScrollView'");
    // The photo header is both a field and a click target, so the same view is cast for the field
    // and then given a listener. The listener captures target, which is final for that reason.
    view = finder.findRequiredView(source, R.id.gv_photos, "field 'mGvHeadPhotos' and method 'onItemView'");
    target.mGvHeadPhotos = finder.castView(view, R.id.gv_photos, "field 'mGvHeadPhotos'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap reaches onItemView
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_image_count, "field 'tv_head_image_count'");
    target.tv_head_image_count = finder.castView(view, R.id.tv_head_image_count, "field 'tv_head_image_count'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mHeadView'");
    // mHeadView is declared as a plain View, so it is stored without a castView step.
    target.mHeadView = view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_light_point, "field 'tv_light_point' and method 'onItemView'");
    target.tv_light_point = finder.castView(view, R.id.tv_light_point, "field 'tv_light_point'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail_location, "field 'tv_detail_location' and method 'onItemView'");
    target.tv_detail_location = finder.castView(view, R.id.tv_detail_location, "field 'tv_detail_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head_left, "field 'mIvBack' and method 'onItemView'");
    target.mIvBack = finder.castView(view, R.id.iv_head_left, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.ll_ws_subscribe, "field 'll_ws_subscribe'");
    target.ll_ws_subscribe = finder.castView(view, R.id.ll_ws_subscribe, "field 'll_ws_subscribe'");
    // ll_more, btn_subscribe and tv_tel_consult get only the onItemView listener and no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_more, "method 'onItemView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_subscribe, "method 'onItemView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel_consult, "method 'onItemView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemView(p0);
      }
    });
  }

  /**
   * Nulls only the fields that bind assigned. The click listeners stay on the views, so a click
   * arriving afterwards still reaches onItemView on the target.
   */
  @Override public void unbind(T target) {
    target.mFlowTag = null;
    target.tab_layout = null;
    target.tvAllTitle = null;
    target.mScrollView = null;
    target.mGvHeadPhotos = null;
    target.tv_head_image_count = null;
    target.mHeadView = null;
    target.mTvHeadTitle = null;
    target.tv_title = null;
    target.tv_light_point = null;
    target.tv_detail_location = null;
    target.mIvBack = null;
    target.iv_more = null;
    target.ll_ws_subscribe = null;
  }
}
