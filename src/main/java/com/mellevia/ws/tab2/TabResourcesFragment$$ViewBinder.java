/*
 * Connects a TabResourcesFragment's views to its fields and handlers, and clears those fields
 * again. bind looks up each required view in the source by id and stores it in the matching field,
 * cast where the field is a specific view type. It then attaches a debouncing click listener, or
 * an item-click listener for the city list, that forwards to the fragment's handler. unbind nulls
 * the same ten fields, so bind must run on a layout that contains every one of these ids.
 */
package com.mellevia.ws.tab2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class TabResourcesFragment$$ViewBinder<T extends TabResourcesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for each lookup, so each listener set just after a lookup lands on
    // the view found by that lookup.
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    // The search view and the cover view share onClickView, which tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickView'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The four tab views share onTabClick, which maps the clicked view's id to a tab position.
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onTabClick'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hotel, "field 'tvHotel' and method 'onTabClick'");
    target.tvHotel = finder.castView(view, R.id.tv_hotel, "field 'tvHotel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good_hotel, "field 'tvGoodHotel' and method 'onTabClick'");
    target.tvGoodHotel = finder.castView(view, R.id.tv_good_hotel, "field 'tvGoodHotel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onTabClick'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    // onClickCity takes no argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClickCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCity();
      }
    });
    // mRlLayout is a plain View field, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'mRlLayout'");
    target.mRlLayout = view;
    view = finder.findRequiredView(source, R.id.lv_city_list, "field 'mLvCity' and method 'onItemClickCity'");
    target.mLvCity = finder.castView(view, R.id.lv_city_list, "field 'mLvCity'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClickCity(position);
      }
    });
    view = finder.findRequiredView(source, R.id.view_cover, "field 'mViewCover' and method 'onClickView'");
    target.mViewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  /**
   * Nulls every field bind set, so the fragment keeps no references to views after its layout is
   * released; the listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.fl_content = null;
    target.tvSearch = null;
    target.tvRecommend = null;
    target.tvHotel = null;
    target.tvGoodHotel = null;
    target.tvCoupon = null;
    target.tvCity = null;
    target.mRlLayout = null;
    target.mLvCity = null;
    target.mViewCover = null;
  }
}
