/*
 * Connects HouseTypeDetailActivity's annotated view fields and its click handler to the inflated
 * layout through ButterKnife. bind finds each view by id in source, casts it to the field's type
 * and assigns it, then routes taps on four views to the activity's single onClick. unbind clears
 * the same fields, so the activity stops holding views. bind has to run after the content view
 * exists, because every lookup here is required and a missing id makes ButterKnife throw.
 */
package com.mellevia.ws.home.controller;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.home.view.DrawableTextView;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.GalleryImage;
import com.mellevia.ws.widget.HeadView;

public class HouseTypeDetailActivity$$ViewBinder<T extends com.mellevia.ws.home.controller.HouseTypeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a required view and casts it to the target field's declared type; the
   * quoted description only names the field in ButterKnife's error if the id is absent or the cast
   * fails. A failure aborts the method, so fields assigned after that point stay null. The order
   * of assignments carries no meaning beyond that.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.gi_house_type_image, "field 'galleryImage'");
    target.galleryImage = finder.castView(view, R.id.gi_house_type_image, "field 'galleryImage'");
    view = finder.findRequiredView(source, R.id.shlv_house_type_detail_deposit_more, "field 'moreHorizontalListView'");
    target.moreHorizontalListView = finder.castView(view, R.id.shlv_house_type_detail_deposit_more, "field 'moreHorizontalListView'");
    view = finder.findRequiredView(source, R.id.tv_more_title, "field 'textViewMore'");
    target.textViewMore = finder.castView(view, R.id.tv_more_title, "field 'textViewMore'");
    view = finder.findRequiredView(source, R.id.tv_deposit_total, "field 'textViewDepositTotal'");
    target.textViewDepositTotal = finder.castView(view, R.id.tv_deposit_total, "field 'textViewDepositTotal'");
    view = finder.findRequiredView(source, R.id.tv_resort, "field 'textViewResort'");
    target.textViewResort = finder.castView(view, R.id.tv_resort, "field 'textViewResort'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'textViewIntroduce'");
    target.textViewIntroduce = finder.castView(view, R.id.tv_introduce, "field 'textViewIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_saleCount, "field 'textViewSaleCount'");
    target.textViewSaleCount = finder.castView(view, R.id.tv_saleCount, "field 'textViewSaleCount'");
    view = finder.findRequiredView(source, R.id.ll_already_sold, "field 'linearLayoutAlreadySale'");
    target.linearLayoutAlreadySale = finder.castView(view, R.id.ll_already_sold, "field 'linearLayoutAlreadySale'");
    view = finder.findRequiredView(source, R.id.ll_detail_deposit_more, "field 'linearLayoutMore'");
    target.linearLayoutMore = finder.castView(view, R.id.ll_detail_deposit_more, "field 'linearLayoutMore'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'textViewArea'");
    target.textViewArea = finder.castView(view, R.id.tv_area, "field 'textViewArea'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'textViewTotalPrice'");
    target.textViewTotalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'textViewTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'textViewUnit'");
    target.textViewUnit = finder.castView(view, R.id.tv_unit, "field 'textViewUnit'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'textViewDeposit'");
    target.textViewDeposit = finder.castView(view, R.id.tv_deposit, "field 'textViewDeposit'");
    view = finder.findRequiredView(source, R.id.tv_resort_name, "field 'textViewResortName'");
    target.textViewResortName = finder.castView(view, R.id.tv_resort_name, "field 'textViewResortName'");
    view = finder.findRequiredView(source, R.id.ll_house_type_detail_deposit_info, "field 'linearLayoutDepositInfo'");
    target.linearLayoutDepositInfo = finder.castView(view, R.id.ll_house_type_detail_deposit_info, "field 'linearLayoutDepositInfo'");
    // The deposit button is both stored in mBtnDeposit and given a click listener, so the activity
    // can enable or disable it and also react to taps.
    view = finder.findRequiredView(source, R.id.btn_deposit_pay_deposit, "field 'mBtnDeposit' and method 'onClick'");
    target.mBtnDeposit = finder.castView(view, R.id.btn_deposit_pay_deposit, "field 'mBtnDeposit'");
    // DebouncingOnClickListener drops extra taps that arrive before the first one has been
    // handled, so one quick double tap does not open two screens. Every listener in this method
    // forwards the tapped view to target.onClick, which tells the cases apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // This view and the next two are only clickable. Nothing stores them on the target, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_free_consultation, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_subscription_process, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_hint, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The list keeps the order discount, fund, integral. The activity indexes it by the position
    // of each gift pack entry, so changing this order changes which entry lands in which text
    // view.
    target.textViews = ButterKnife.Finder.listOf(
        finder.<DrawableTextView>findRequiredView(source, R.id.tv_deposit_discount, "field 'textViews'"),
        finder.<DrawableTextView>findRequiredView(source, R.id.tv_deposit_fund, "field 'textViews'"),
        finder.<DrawableTextView>findRequiredView(source, R.id.tv_deposit_integral, "field 'textViews'")
        );
  }

  /**
   * Nulls every field that bind assigned, including the list, so the views can be collected once
   * the activity lets go of them. The activity treats a null headView as unbound views.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.galleryImage = null;
    target.moreHorizontalListView = null;
    target.textViewMore = null;
    target.textViewDepositTotal = null;
    target.textViewResort = null;
    target.textViewIntroduce = null;
    target.textViewSaleCount = null;
    target.linearLayoutAlreadySale = null;
    target.linearLayoutMore = null;
    target.textViewArea = null;
    target.textViewTotalPrice = null;
    target.textViewUnit = null;
    target.textViewDeposit = null;
    target.textViewResortName = null;
    target.linearLayoutDepositInfo = null;
    target.mBtnDeposit = null;
    target.tvCount = null;
    target.textViews = null;
  }
}
