/*
 * Connects HouseDetailActivity's view fields and click handlers to the views of its layout through
 * ButterKnife's Finder, on top of whatever the HouseDetailUIActivity binder sets up. bind first
 * lets the superclass binder run. Then, for each id, it looks up a required view and casts it to
 * the field's type. Where a handler is named, it attaches a DebouncingOnClickListener that
 * forwards the click to a method on the target. unbind clears the same fields after the superclass
 * unbind, so the fields are usable only between a bind call and the matching unbind.
 */
package com.mellevia.ws.home.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * Extends the parent activity's binder so that the parent's fields and listeners are handled by
 * the super calls in bind and unbind, and this class only adds the views declared in
 * HouseDetailActivity.
 */
public class HouseDetailActivity$$ViewBinder<T extends HouseDetailActivity> extends HouseDetailUIActivity$$ViewBinder<T> {
  /**
   * super.bind runs first, so the parent's fields are in place before any of these listeners can
   * fire. Every lookup uses findRequiredView, so a layout missing one of these ids is reported as
   * an error instead of leaving a null field. The quoted string names the field or method for that
   * error message only.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // The same local is reused for each id. When an id has both a field and a handler, the
    // listener is set on that same view right after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.ll_house_type, "field 'mLvHouse'");
    target.mLvHouse = finder.castView(view, R.id.ll_house_type, "field 'mLvHouse'");
    view = finder.findRequiredView(source, R.id.tv_head_title2, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.tv_head_title2, "field 'mTvTitle2'");
    // tv_head_image_count is both stored in mTvCount and made clickable. It shares gotoPhoto with
    // view_null further down, so either view opens the gallery.
    view = finder.findRequiredView(source, R.id.tv_head_image_count, "field 'mTvCount' and method 'gotoPhoto'");
    target.mTvCount = finder.castView(view, R.id.tv_head_image_count, "field 'mTvCount'");
    // DebouncingOnClickListener ignores a click that arrives while a previous debounced click is
    // still being handled, so a fast double tap runs gotoPhoto once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.gotoPhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_head_title_info, "field 'mTvTitleInfo'");
    target.mTvTitleInfo = finder.castView(view, R.id.tv_head_title_info, "field 'mTvTitleInfo'");
    view = finder.findRequiredView(source, R.id.tv_minUnitPrice, "field 'mTvMinUnitPrice'");
    target.mTvMinUnitPrice = finder.castView(view, R.id.tv_minUnitPrice, "field 'mTvMinUnitPrice'");
    // The lookup description uses the field name as it stands, so an error for this id names
    // tv_time_price exactly.
    view = finder.findRequiredView(source, R.id.tv_time_price, "field 'tv_time_price'");
    target.tv_time_price = finder.castView(view, R.id.tv_time_price, "field 'tv_time_price'");
    view = finder.findRequiredView(source, R.id.tv_tags, "field 'mTvTags'");
    target.mTvTags = finder.castView(view, R.id.tv_tags, "field 'mTvTags'");
    // The location text is also a button; its click goes to gotoLocation, which does nothing until
    // the detail has loaded.
    view = finder.findRequiredView(source, R.id.tv_detail_location, "field 'mTvLocation' and method 'gotoLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_detail_location, "field 'mTvLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.gotoLocation();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_load_more_type, "field 'mTvLoadMoreType'");
    target.mTvLoadMoreType = finder.castView(view, R.id.tv_load_more_type, "field 'mTvLoadMoreType'");
    view = finder.findRequiredView(source, R.id.tv_project_developers, "field 'mTvProjectDevelopers'");
    target.mTvProjectDevelopers = finder.castView(view, R.id.tv_project_developers, "field 'mTvProjectDevelopers'");
    view = finder.findRequiredView(source, R.id.tv_project_year, "field 'mTvProjectYear'");
    target.mTvProjectYear = finder.castView(view, R.id.tv_project_year, "field 'mTvProjectYear'");
    view = finder.findRequiredView(source, R.id.tv_project_plot_rate, "field 'mTvProjectPlotRate'");
    target.mTvProjectPlotRate = finder.castView(view, R.id.tv_project_plot_rate, "field 'mTvProjectPlotRate'");
    view = finder.findRequiredView(source, R.id.tv_project_green_rate, "field 'mTvProjectGreenRate'");
    target.mTvProjectGreenRate = finder.castView(view, R.id.tv_project_green_rate, "field 'mTvProjectGreenRate'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tv_summary'");
    target.tv_summary = finder.castView(view, R.id.tv_summary, "field 'tv_summary'");
    view = finder.findRequiredView(source, R.id.tv_coreAdvantage, "field 'tv_coreAdvantage'");
    target.tv_coreAdvantage = finder.castView(view, R.id.tv_coreAdvantage, "field 'tv_coreAdvantage'");
    view = finder.findRequiredView(source, R.id.tv_poem, "field 'tv_poem'");
    target.tv_poem = finder.castView(view, R.id.tv_poem, "field 'tv_poem'");
    view = finder.findRequiredView(source, R.id.tv_sale_count, "field 'tv_sale_count'");
    target.tv_sale_count = finder.castView(view, R.id.tv_sale_count, "field 'tv_sale_count'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_all_price = finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
    view = finder.findRequiredView(source, R.id.ll_sale_count, "field 'll_sale_count'");
    target.ll_sale_count = finder.castView(view, R.id.ll_sale_count, "field 'll_sale_count'");
    view = finder.findRequiredView(source, R.id.btn_bags, "field 'btn_bags'");
    target.btn_bags = finder.castView(view, R.id.btn_bags, "field 'btn_bags'");
    view = finder.findRequiredView(source, R.id.ll_all_price, "field 'll_all_price'");
    target.ll_all_price = finder.castView(view, R.id.ll_all_price, "field 'll_all_price'");
    view = finder.findRequiredView(source, R.id.ll_fen_quan, "field 'll_fen_quan'");
    target.ll_fen_quan = finder.castView(view, R.id.ll_fen_quan, "field 'll_fen_quan'");
    view = finder.findRequiredView(source, R.id.ll_fen_shi, "field 'll_fen_shi'");
    target.ll_fen_shi = finder.castView(view, R.id.ll_fen_shi, "field 'll_fen_shi'");
    view = finder.findRequiredView(source, R.id.lv_project, "field 'lv_project'");
    target.lv_project = finder.castView(view, R.id.lv_project, "field 'lv_project'");
    // Both tab labels route to the same swtichTitle method and pass the clicked view, which is how
    // the handler tells the two tabs apart by id.
    view = finder.findRequiredView(source, R.id.tv_label1, "field 'mTvLabel1' and method 'swtichTitle'");
    target.mTvLabel1 = finder.castView(view, R.id.tv_label1, "field 'mTvLabel1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.swtichTitle(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_label2, "field 'mTvLabel2' and method 'swtichTitle'");
    target.mTvLabel2 = finder.castView(view, R.id.tv_label2, "field 'mTvLabel2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.swtichTitle(v);
        }
      });
    // The slide lines are kept as plain View fields, so they are assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.view_slide_line1, "field 'mViewLine1'");
    target.mViewLine1 = view;
    view = finder.findRequiredView(source, R.id.view_slide_line2, "field 'mViewLine2'");
    target.mViewLine2 = view;
    // From here on, views are looked up only to attach a listener. No field keeps them, which is
    // why unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.tv_bottom_collect, "method 'onClickCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickCollect();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_detail_share, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.share();
        }
      });
    // view_null is a second entry point to gotoPhoto besides the image count.
    view = finder.findRequiredView(source, R.id.view_null, "method 'gotoPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.gotoPhoto();
        }
      });
    // tv_plane gets only a listener here, and no field is assigned for it in this binder.
    view = finder.findRequiredView(source, R.id.tv_plane, "method 'plane'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.plane();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_detail_free, "method 'call'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.call();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_go_buy, "method 'goBuy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goBuy();
        }
      });
    // tv_detail_help and tv_detail_time open prompt dialogs whose text comes from the two requests
    // in loadDevolutionInfo.
    view = finder.findRequiredView(source, R.id.tv_detail_help, "method 'goFenQuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goFenQuan();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_detail_time, "method 'goFenShi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goFenShi();
        }
      });
  }

  /**
   * Clears exactly the fields assigned in bind, after the parent's unbind has cleared its own. The
   * click listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLvHouse = null;
    target.mTvTitle2 = null;
    target.mTvCount = null;
    target.mTvTitleInfo = null;
    target.mTvMinUnitPrice = null;
    target.tv_time_price = null;
    target.mTvTags = null;
    target.mTvLocation = null;
    target.mTvLoadMoreType = null;
    target.mTvProjectDevelopers = null;
    target.mTvProjectYear = null;
    target.mTvProjectPlotRate = null;
    target.mTvProjectGreenRate = null;
    target.tv_summary = null;
    target.tv_coreAdvantage = null;
    target.tv_poem = null;
    target.tv_sale_count = null;
    target.tv_all_price = null;
    target.ll_sale_count = null;
    target.btn_bags = null;
    target.ll_all_price = null;
    target.ll_fen_quan = null;
    target.ll_fen_shi = null;
    target.lv_project = null;
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mViewLine1 = null;
    target.mViewLine2 = null;
  }
}
