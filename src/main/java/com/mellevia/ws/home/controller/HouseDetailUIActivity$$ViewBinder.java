/*
 * Connects HouseDetailUIActivity to its inflated layout. bind looks up each required view by id in
 * the given source, casts it to the matching field's type and stores it on the target. It also
 * attaches debounced click listeners that forward to onClickBack, goToTop and onButtonClick.
 * unbind later sets the stored view fields back to null. bind can only succeed once the layout
 * exists, because every lookup is required and fails when its id is absent.
 */
package com.mellevia.ws.home.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.CusScrollView;

/**
 * Generic over T so one binder serves HouseDetailUIActivity and any subclass. It writes the
 * activity's package-private fields directly, which compiles only because it sits in the same
 * package.
 */
public class HouseDetailUIActivity$$ViewBinder<T extends HouseDetailUIActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error. Every id looked up here must therefore exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_house, "field 'mImageHouse'");
    // castView casts to the field's declared type, so a layout view of an incompatible class fails
    // here rather than later.
    target.mImageHouse = finder.castView(view, R.id.iv_house, "field 'mImageHouse'");
    view = finder.findRequiredView(source, R.id.iv_house_reflection, "field 'mImageHouseRef'");
    target.mImageHouseRef = finder.castView(view, R.id.iv_house_reflection, "field 'mImageHouseRef'");
    view = finder.findRequiredView(source, R.id.tv_plane, "field 'tv_plane'");
    target.tv_plane = finder.castView(view, R.id.tv_plane, "field 'tv_plane'");
    view = finder.findRequiredView(source, R.id.sv_detail_more, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_detail_more, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_float_parent, "field 'mLlFloatParent'");
    target.mLlFloatParent = finder.castView(view, R.id.ll_float_parent, "field 'mLlFloatParent'");
    view = finder.findRequiredView(source, R.id.ll_base_parent, "field 'mLlBaseParent'");
    target.mLlBaseParent = finder.castView(view, R.id.ll_base_parent, "field 'mLlBaseParent'");
    view = finder.findRequiredView(source, R.id.view_null, "field 'mViewNull'");
    // No cast is needed because mViewNull, mHeadBg, mHeadLine and mViewLine are declared as plain
    // View.
    target.mViewNull = view;
    view = finder.findRequiredView(source, R.id.view_head_bg, "field 'mHeadBg'");
    target.mHeadBg = view;
    view = finder.findRequiredView(source, R.id.view_head_line, "field 'mHeadLine'");
    target.mHeadLine = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mImageBack' and method 'onClickBack'");
    target.mImageBack = finder.castView(view, R.id.iv_back, "field 'mImageBack'");
    // Clicks pass through a debouncing listener, which filters rapid repeat clicks, before
    // reaching onClickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_bottom_parent, "field 'mLlBottomParent'");
    target.mLlBottomParent = finder.castView(view, R.id.ll_bottom_parent, "field 'mLlBottomParent'");
    view = finder.findRequiredView(source, R.id.tv_bottom_share, "field 'mTvShare'");
    target.mTvShare = finder.castView(view, R.id.tv_bottom_share, "field 'mTvShare'");
    view = finder.findRequiredView(source, R.id.tv_detail_call, "field 'tv_detail_call'");
    target.tv_detail_call = finder.castView(view, R.id.tv_detail_call, "field 'tv_detail_call'");
    view = finder.findRequiredView(source, R.id.tv_bottom_collect, "field 'mTvCollect'");
    target.mTvCollect = finder.castView(view, R.id.tv_bottom_collect, "field 'mTvCollect'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    // iv_float_top and iv_float_sale are looked up only to attach listeners. No field keeps them,
    // so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_float_top, "method 'goToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToTop();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_float_sale, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on because onButtonClick chooses its action by switching on
        // the view's id.
        target.onButtonClick(p0);
      }
    });
  }

  /**
   * Clears the sixteen fields assigned in bind so the activity no longer references its views. The
   * click listeners set in bind remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mImageHouse = null;
    target.mImageHouseRef = null;
    target.tv_plane = null;
    target.mScrollView = null;
    target.mLlFloatParent = null;
    target.mLlBaseParent = null;
    target.mViewNull = null;
    target.mHeadBg = null;
    target.mHeadLine = null;
    target.mImageBack = null;
    target.mTvTitle = null;
    target.mLlBottomParent = null;
    target.mTvShare = null;
    target.tv_detail_call = null;
    target.mTvCollect = null;
    target.mViewLine = null;
  }
}
