/*
 * Connects HouseDetailV2UIActivity's annotated fields to the views of its inflated layout and
 * wires its two float-bar buttons to onClickViewItem. bind must run after the layout exists,
 * because every lookup uses findRequiredView, which throws when an id is absent. unbind then
 * clears the same 17 fields so the activity no longer holds the views. The quoted field or method
 * names only label the error message.
 */
package com.mellevia.ws.holiday.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * T is bounded by HouseDetailV2UIActivity so the binder can write that class's package-private
 * fields directly.
 */
public class HouseDetailV2UIActivity$$ViewBinder<T extends HouseDetailV2UIActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks a view up by id, then castView converts it to the field's declared type and
    // fails with the quoted label if the view's class does not match.
    view = finder.findRequiredView(source, R.id.fl_tag, "field 'mFlowTag'");
    target.mFlowTag = finder.castView(view, R.id.fl_tag, "field 'mFlowTag'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.iv_house, "field 'mImageHouse'");
    target.mImageHouse = finder.castView(view, R.id.iv_house, "field 'mImageHouse'");
    view = finder.findRequiredView(source, R.id.iv_house_reflection, "field 'mImageHouseRef'");
    target.mImageHouseRef = finder.castView(view, R.id.iv_house_reflection, "field 'mImageHouseRef'");
    view = finder.findRequiredView(source, R.id.ll_house_info, "field 'll_house_info'");
    target.ll_house_info = finder.castView(view, R.id.ll_house_info, "field 'll_house_info'");
    view = finder.findRequiredView(source, R.id.page_detail, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.page_detail, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.iv_back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mMoreMenu'");
    target.mMoreMenu = finder.castView(view, R.id.iv_more, "field 'mMoreMenu'");
    view = finder.findRequiredView(source, R.id.view_head_bg, "field 'mHeadBg'");
    // mHeadBg and mHeadLine are declared as plain View, so they are assigned without a cast.
    target.mHeadBg = view;
    view = finder.findRequiredView(source, R.id.view_head_line, "field 'mHeadLine'");
    target.mHeadLine = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, R.id.tv_title, "field 'mHeadTitle'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'll_image'");
    target.ll_image = finder.castView(view, R.id.ll_image, "field 'll_image'");
    view = finder.findRequiredView(source, R.id.page_first, "field 'page_first'");
    target.page_first = finder.castView(view, R.id.page_first, "field 'page_first'");
    view = finder.findRequiredView(source, R.id.ll_ws_subscribe, "field 'll_ws_subscribe'");
    target.ll_ws_subscribe = finder.castView(view, R.id.ll_ws_subscribe, "field 'll_ws_subscribe'");
    view = finder.findRequiredView(source, R.id.ll_float_parent, "field 'll_float_parent'");
    target.ll_float_parent = finder.castView(view, R.id.ll_float_parent, "field 'll_float_parent'");
    view = finder.findRequiredView(source, R.id.tv_head_image_count, "field 'mTvImageCount'");
    target.mTvImageCount = finder.castView(view, R.id.tv_head_image_count, "field 'mTvImageCount'");
    view = finder.findRequiredView(source, R.id.image_type, "field 'image_type'");
    target.image_type = finder.castView(view, R.id.image_type, "field 'image_type'");
    // The two float-bar buttons get no field, only a click listener. DebouncingOnClickListener
    // drops a rapid repeat click, so a double tap calls onClickViewItem once.
    view = finder.findRequiredView(source, R.id.iv_float_top, "method 'onClickViewItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward the clicked view so onClickViewItem can branch on its id.
        target.onClickViewItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_float_tel, "method 'onClickViewItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewItem(p0);
      }
    });
  }

  /**
   * Nulls the same 17 fields that bind set; the click listeners are left on the views.
   */
  @Override public void unbind(T target) {
    target.mFlowTag = null;
    target.tab_layout = null;
    target.mImageHouse = null;
    target.mImageHouseRef = null;
    target.ll_house_info = null;
    target.mScrollView = null;
    target.mBack = null;
    target.mMoreMenu = null;
    target.mHeadBg = null;
    target.mHeadLine = null;
    target.mHeadTitle = null;
    target.ll_image = null;
    target.page_first = null;
    target.ll_ws_subscribe = null;
    target.ll_float_parent = null;
    target.mTvImageCount = null;
    target.image_type = null;
  }
}
