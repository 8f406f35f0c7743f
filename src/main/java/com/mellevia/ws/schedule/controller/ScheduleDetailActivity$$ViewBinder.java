/*
 * Connects a ScheduleDetailActivity to its layout. bind looks up each required view by id in
 * source, casts it to the field's declared type and stores it on the target. It also attaches
 * click listeners that forward to the target's gotoBack or onClick. unbind clears the stored
 * fields again. bind must run after the target's views exist, because every lookup is required.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * T is bounded by ScheduleDetailActivity so the field writes and handler calls below compile
 * against that class. Those fields and the two handler methods therefore cannot be private.
 */
public class ScheduleDetailActivity$$ViewBinder<T extends ScheduleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched. Each findRequiredView call fails with its
   * description string when the id is not found. Removing any of these ids from the layout makes
   * binding fail for the whole screen rather than leaving one field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below uses target and its own v
    // parameter, not this variable, so reassigning it between lookups does not affect earlier
    // listeners.
    View view;
    view = finder.findRequiredView(source, R.id.gv_photos, "field 'mGvHeadPhotos'");
    // castView checks the found view against the field's declared type, GalleryImage here. A
    // layout that puts a different widget class under this id fails at this point.
    target.mGvHeadPhotos = finder.castView(view, R.id.gv_photos, "field 'mGvHeadPhotos'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_room_info, "field 'mTvRoomInfo'");
    target.mTvRoomInfo = finder.castView(view, R.id.tv_room_info, "field 'mTvRoomInfo'");
    view = finder.findRequiredView(source, R.id.iv_image_map, "field 'mIvImageMap'");
    target.mIvImageMap = finder.castView(view, R.id.iv_image_map, "field 'mIvImageMap'");
    view = finder.findRequiredView(source, R.id.tv_schedule_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_schedule_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.ll_score, "field 'mLlScore'");
    target.mLlScore = finder.castView(view, R.id.ll_score, "field 'mLlScore'");
    view = finder.findRequiredView(source, R.id.tv_commentNum, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_commentNum, "field 'mTvCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_last_comment, "field 'mTvtLastComment'");
    target.mTvtLastComment = finder.castView(view, R.id.tv_last_comment, "field 'mTvtLastComment'");
    view = finder.findRequiredView(source, R.id.tv_holiday_introduce, "field 'mTvHolidayIntroduce'");
    target.mTvHolidayIntroduce = finder.castView(view, R.id.tv_holiday_introduce, "field 'mTvHolidayIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_introduce_title, "field 'mTvIntroduceTitle'");
    target.mTvIntroduceTitle = finder.castView(view, R.id.tv_introduce_title, "field 'mTvIntroduceTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_and_regular, "field 'mTvDetailRegular'");
    target.mTvDetailRegular = finder.castView(view, R.id.tv_detail_and_regular, "field 'mTvDetailRegular'");
    view = finder.findRequiredView(source, R.id.tv_exchange_price, "field 'tvExchangePrice'");
    target.tvExchangePrice = finder.castView(view, R.id.tv_exchange_price, "field 'tvExchangePrice'");
    view = finder.findRequiredView(source, R.id.fl_layout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.fl_layout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.sv_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mHeadView'");
    // mHeadView, and later view_price_divider and view_dis, are declared as plain View. The found
    // view is therefore assigned directly without a cast.
    target.mHeadView = view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    // The description names both the field and the handler, since this one id supplies the back
    // button field and its click.
    view = finder.findRequiredView(source, R.id.iv_head_left, "field 'mIvBack' and method 'gotoBack'");
    target.mIvBack = finder.castView(view, R.id.iv_head_left, "field 'mIvBack'");
    // DebouncingOnClickListener ignores further clicks for a short moment after each accepted one.
    // A quick double tap therefore calls gotoBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.gotoBack();
      }
    });
    // This and every later listener forward to the single onClick(View), which tells the sources
    // apart by v.getId(). A new clickable id has to be added to that switch as well as here.
    view = finder.findRequiredView(source, R.id.ll_layout_detail_score, "field 'mLlDetailScore' and method 'onClick'");
    target.mLlDetailScore = finder.castView(view, R.id.ll_layout_detail_score, "field 'mLlDetailScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_introduce, "field 'mLlDetailIntroduce' and method 'onClick'");
    target.mLlDetailIntroduce = finder.castView(view, R.id.ll_detail_introduce, "field 'mLlDetailIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_and_regular, "field 'mLlDetailRegular' and method 'onClick'");
    target.mLlDetailRegular = finder.castView(view, R.id.ll_detail_and_regular, "field 'mLlDetailRegular'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_taowu_detail, "field 'taoWuImageView' and method 'onClick'");
    target.taoWuImageView = finder.castView(view, R.id.iv_taowu_detail, "field 'taoWuImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_on_line_time, "field 'onLineTime'");
    target.onLineTime = finder.castView(view, R.id.tv_on_line_time, "field 'onLineTime'");
    view = finder.findRequiredView(source, R.id.view_price_divider, "field 'view_price_divider'");
    target.view_price_divider = view;
    view = finder.findRequiredView(source, R.id.ll_exchange_price, "field 'll_exchange_price'");
    target.ll_exchange_price = finder.castView(view, R.id.ll_exchange_price, "field 'll_exchange_price'");
    view = finder.findRequiredView(source, R.id.ll_market_price, "field 'll_market_price'");
    target.ll_market_price = finder.castView(view, R.id.ll_market_price, "field 'll_market_price'");
    view = finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMardketPrice'");
    target.tvMardketPrice = finder.castView(view, R.id.tv_market_price, "field 'tvMardketPrice'");
    view = finder.findRequiredView(source, R.id.view_dis, "field 'view_dis'");
    target.view_dis = view;
    // From here on the views have no field: only their clicks are bound, so the activity holds no
    // reference to them.
    view = finder.findRequiredView(source, R.id.ll_matching_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_free, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_go_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_layout_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_customer_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scroll_to_top, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity stops referencing
   * its views. The click listeners set in bind stay attached to those views.
   */
  @Override public void unbind(T target) {
    target.mGvHeadPhotos = null;
    target.mTvTitle = null;
    target.mTvRoomInfo = null;
    target.mIvImageMap = null;
    target.mTvAddress = null;
    target.mLlScore = null;
    target.mTvCommentNum = null;
    target.mTvtLastComment = null;
    target.mTvHolidayIntroduce = null;
    target.mTvIntroduceTitle = null;
    target.mTvDetailRegular = null;
    target.tvExchangePrice = null;
    target.mFlowLayout = null;
    target.mScrollView = null;
    target.mHeadView = null;
    target.mTvHeadTitle = null;
    target.tv_distance = null;
    target.mIvBack = null;
    target.mLlDetailScore = null;
    target.mLlDetailIntroduce = null;
    target.mLlDetailRegular = null;
    target.taoWuImageView = null;
    target.onLineTime = null;
    target.view_price_divider = null;
    target.ll_exchange_price = null;
    target.ll_market_price = null;
    target.tvMardketPrice = null;
    target.view_dis = null;
  }
}
