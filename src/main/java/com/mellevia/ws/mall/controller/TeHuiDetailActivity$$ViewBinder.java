/*
 * Connects TeHuiDetailActivity's fields and click handling to the views of its inflated layout
 * through ButterKnife's ViewBinder contract. bind looks up each view by id in source, assigns the
 * typed views to the activity's fields, and attaches click listeners. Clicks on seven of these
 * views all go to the activity's single onClick method, which tells them apart by view id. unbind
 * later sets the 23 view fields back to null. bind needs the layout to be present in source
 * already, so it can only run after the content view is set.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class TeHuiDetailActivity$$ViewBinder<T extends com.mellevia.ws.mall.controller.TeHuiDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up every view in one pass. findRequiredView fails with the quoted field or method
   * description when the id is missing from the layout, so each id used here must exist in the
   * activity's layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same looked-up view serves both the field assignment and the click listener. castView
    // checks it against the field's declared type before assigning it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backView' and method 'onClick'");
    target.backView = finder.castView(view, R.id.iv_back, "field 'backView'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. A double tap on back
    // or share therefore reaches onClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored in fields and get no listener. A missing id or a wrong view type
    // still stops binding here.
    target.headNameView = finder.castView(finder.findRequiredView(source, R.id.tv_head_name, "field 'headNameView'"), R.id.tv_head_name, "field 'headNameView'");
    target.galleryImage = finder.castView(finder.findRequiredView(source, R.id.gv_photos, "field 'galleryImage'"), R.id.gv_photos, "field 'galleryImage'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tl_tabs, "field 'mTabLayout'"), R.id.tl_tabs, "field 'mTabLayout'");
    target.levitateTabLayout = finder.castView(finder.findRequiredView(source, R.id.tl_levitate_tabs, "field 'levitateTabLayout'"), R.id.tl_levitate_tabs, "field 'levitateTabLayout'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.wv_web, "field 'webView'"), R.id.wv_web, "field 'webView'");
    target.houseContentLayout = finder.castView(finder.findRequiredView(source, R.id.ll_house_content, "field 'houseContentLayout'"), R.id.ll_house_content, "field 'houseContentLayout'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.sv_scrollview, "field 'mScrollView'"), R.id.sv_scrollview, "field 'mScrollView'");
    target.headView = finder.castView(finder.findRequiredView(source, R.id.rl_head, "field 'headView'"), R.id.rl_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_go_top, "field 'iv_go_top' and method 'onClick'");
    target.iv_go_top = finder.castView(view, R.id.iv_go_top, "field 'iv_go_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkInTimeView = finder.castView(finder.findRequiredView(source, R.id.tv_check_in_time, "field 'checkInTimeView'"), R.id.tv_check_in_time, "field 'checkInTimeView'");
    target.checkOutTimeView = finder.castView(finder.findRequiredView(source, R.id.tv_check_out_time, "field 'checkOutTimeView'"), R.id.tv_check_out_time, "field 'checkOutTimeView'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_original_price = finder.castView(finder.findRequiredView(source, R.id.tv_original_price, "field 'tv_original_price'"), R.id.tv_original_price, "field 'tv_original_price'");
    target.llflv_package_list = finder.castView(finder.findRequiredView(source, R.id.llflv_package_list, "field 'llflv_package_list'"), R.id.llflv_package_list, "field 'llflv_package_list'");
    target.tv_address = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
    target.llflv_package_type_list = finder.castView(finder.findRequiredView(source, R.id.llflv_package_type_list, "field 'llflv_package_type_list'"), R.id.llflv_package_type_list, "field 'llflv_package_type_list'");
    target.tv_purchase_notes = finder.castView(finder.findRequiredView(source, R.id.tv_purchase_notes, "field 'tv_purchase_notes'"), R.id.tv_purchase_notes, "field 'tv_purchase_notes'");
    target.ll_package_text = finder.castView(finder.findRequiredView(source, R.id.ll_package_text, "field 'll_package_text'"), R.id.ll_package_text, "field 'll_package_text'");
    target.ll_notes_text = finder.castView(finder.findRequiredView(source, R.id.ll_notes_text, "field 'll_notes_text'"), R.id.ll_notes_text, "field 'll_notes_text'");
    // Click-only views are looked up for their listener and never stored. This is why unbind has
    // nothing to clear for ll_revise, tv_subscribe, iv_zi_xun or ll_address.
    view = finder.findRequiredView(source, R.id.ll_revise, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subscribe, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zi_xun, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references, so the activity no longer holds on to views. Listeners
   * attached in bind stay on the views themselves. The activity's callbacks check headView for
   * null to detect this cleared state.
   */
  @Override
  public void unbind(T target) {
    target.backView = null;
    target.headNameView = null;
    target.galleryImage = null;
    target.mTabLayout = null;
    target.levitateTabLayout = null;
    target.webView = null;
    target.houseContentLayout = null;
    target.mScrollView = null;
    target.headView = null;
    target.iv_share = null;
    target.iv_go_top = null;
    target.checkInTimeView = null;
    target.checkOutTimeView = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_price = null;
    target.tv_original_price = null;
    target.llflv_package_list = null;
    target.tv_address = null;
    target.llflv_package_type_list = null;
    target.tv_purchase_notes = null;
    target.ll_package_text = null;
    target.ll_notes_text = null;
  }
}
