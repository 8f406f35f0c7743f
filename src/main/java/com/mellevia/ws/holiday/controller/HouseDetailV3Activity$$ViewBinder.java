/*
 * Looks up each view the house detail screen needs from a layout source, casts it to the type of
 * the matching field on HouseDetailV3Activity and stores it there. It also routes eight clickable
 * views to the activity's single onClick(View) method. bind must run after the layout is in place
 * and before any code reads these fields, and unbind sets all 36 fields back to null. The fields
 * have no access modifier, so this class must stay in the activity's package to assign them.
 */
package com.mellevia.ws.holiday.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

// Generated code from Butter Knife. Do not modify!
public class HouseDetailV3Activity$$ViewBinder<T extends com.mellevia.ws.holiday.controller.HouseDetailV3Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder hides whether source is an activity or a view. Each findRequiredView call fails on
   * a missing id, and castView fails when the view's class does not match the field type. In both
   * cases the quoted string names the field or method in the error text. Each lookup reuses the
   * same local and touches one field, so the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'adView'");
    target.adView = finder.castView(view, R.id.iv_ad, "field 'adView'");
    // The description names both the field and onClick because this view is stored and also gets a
    // listener below. The same pattern repeats for every id listed in the activity's @OnClick
    // annotation.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backView' and method 'onClick'");
    target.backView = finder.castView(view, R.id.iv_back, "field 'backView'");
    // The debouncing wrapper lets one click through and ignores further clicks until the main
    // thread re-enables it, so a double tap reaches onClick once. Every wrapper forwards the
    // clicked view unchanged, and onClick tells the views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_head_name, "field 'headNameView'");
    target.headNameView = finder.castView(view, R.id.tv_head_name, "field 'headNameView'");
    view = finder.findRequiredView(source, R.id.gv_photos, "field 'galleryImage'");
    target.galleryImage = finder.castView(view, R.id.gv_photos, "field 'galleryImage'");
    view = finder.findRequiredView(source, R.id.tv_market_prices, "field 'marketPricesView'");
    target.marketPricesView = finder.castView(view, R.id.tv_market_prices, "field 'marketPricesView'");
    view = finder.findRequiredView(source, R.id.tl_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tl_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tl_levitate_tabs, "field 'levitateTabLayout'");
    target.levitateTabLayout = finder.castView(view, R.id.tl_levitate_tabs, "field 'levitateTabLayout'");
    view = finder.findRequiredView(source, R.id.wv_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_web, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_house_content, "field 'houseContentLayout'");
    target.houseContentLayout = finder.castView(view, R.id.ll_house_content, "field 'houseContentLayout'");
    view = finder.findRequiredView(source, R.id.sv_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.rl_head, "field 'headView'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_u_price, "field 'uPriceView'");
    target.uPriceView = finder.castView(view, R.id.tv_u_price, "field 'uPriceView'");
    // Like the back button, this view is both stored and wired to onClick, which hides the bottom
    // banner row when it is tapped.
    view = finder.findRequiredView(source, R.id.iv_x, "field 'closeView' and method 'onClick'");
    target.closeView = finder.castView(view, R.id.iv_x, "field 'closeView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.tv_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.fl_label, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.fl_label, "field 'flowLayout'");
    // The activity may later hide this layout with GONE, and a GONE view receives no clicks, so
    // the listener needs no extra guard.
    view = finder.findRequiredView(source, R.id.ll_comment_on, "field 'commentOnLayout' and method 'onClick'");
    target.commentOnLayout = finder.castView(view, R.id.ll_comment_on, "field 'commentOnLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_score, "field 'scoreView'");
    target.scoreView = finder.castView(view, R.id.tv_score, "field 'scoreView'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'numberView'");
    target.numberView = finder.castView(view, R.id.tv_number, "field 'numberView'");
    view = finder.findRequiredView(source, R.id.ll_privilege, "field 'privilegeLayout'");
    target.privilegeLayout = finder.castView(view, R.id.ll_privilege, "field 'privilegeLayout'");
    view = finder.findRequiredView(source, R.id.mgv_privilege_list, "field 'privilageListView'");
    target.privilageListView = finder.castView(view, R.id.mgv_privilege_list, "field 'privilageListView'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.tv_address, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.tv_check_in_time, "field 'checkInTimeView'");
    target.checkInTimeView = finder.castView(view, R.id.tv_check_in_time, "field 'checkInTimeView'");
    view = finder.findRequiredView(source, R.id.tv_check_out_time, "field 'checkOutTimeView'");
    target.checkOutTimeView = finder.castView(view, R.id.tv_check_out_time, "field 'checkOutTimeView'");
    view = finder.findRequiredView(source, R.id.celv_list, "field 'houseListView'");
    target.houseListView = finder.castView(view, R.id.celv_list, "field 'houseListView'");
    view = finder.findRequiredView(source, R.id.tv_type_detail_name, "field 'houseDetailTypeView'");
    target.houseDetailTypeView = finder.castView(view, R.id.tv_type_detail_name, "field 'houseDetailTypeView'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'detailView'");
    target.detailView = finder.castView(view, R.id.tv_detail, "field 'detailView'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.iv_type, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.tv_assess, "field 'assessView'");
    target.assessView = finder.castView(view, R.id.tv_assess, "field 'assessView'");
    view = finder.findRequiredView(source, R.id.iv_schedule, "field 'scheduleView' and method 'onClick'");
    target.scheduleView = finder.castView(view, R.id.iv_schedule, "field 'scheduleView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_address, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = finder.castView(view, R.id.ll_address, "field 'addressLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_no_result, "field 'noHouseLayout'");
    target.noHouseLayout = finder.castView(view, R.id.ll_no_result, "field 'noHouseLayout'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'timeLayout' and method 'onClick'");
    target.timeLayout = finder.castView(view, R.id.ll_time, "field 'timeLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The field names tv_house_type, ll_detail and tv_read_more are used as they stand, and the
    // same names appear in the description strings.
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tv_house_type'");
    target.tv_house_type = finder.castView(view, R.id.tv_house_type, "field 'tv_house_type'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail' and method 'onClick'");
    target.ll_detail = finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_read_more, "field 'tv_read_more'");
    target.tv_read_more = finder.castView(view, R.id.tv_read_more, "field 'tv_read_more'");
    // ll_facilities has no field on the activity. Its view is found only to attach the listener,
    // so it is neither stored nor cleared in unbind.
    view = finder.findRequiredView(source, R.id.ll_facilities, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order. The listeners set in bind
   * stay on the views, and ll_facilities needs nothing because it has no field. Code that reads
   * these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.adView = null;
    target.backView = null;
    target.headNameView = null;
    target.galleryImage = null;
    target.marketPricesView = null;
    target.mTabLayout = null;
    target.levitateTabLayout = null;
    target.webView = null;
    target.houseContentLayout = null;
    target.mScrollView = null;
    target.headView = null;
    target.view = null;
    target.uPriceView = null;
    target.closeView = null;
    target.nameView = null;
    target.flowLayout = null;
    target.commentOnLayout = null;
    target.scoreView = null;
    target.numberView = null;
    target.privilegeLayout = null;
    target.privilageListView = null;
    target.addressView = null;
    target.checkInTimeView = null;
    target.checkOutTimeView = null;
    target.houseListView = null;
    target.houseDetailTypeView = null;
    target.detailView = null;
    target.typeView = null;
    target.assessView = null;
    target.scheduleView = null;
    target.addressLayout = null;
    target.noHouseLayout = null;
    target.timeLayout = null;
    target.tv_house_type = null;
    target.ll_detail = null;
    target.tv_read_more = null;
  }
}
