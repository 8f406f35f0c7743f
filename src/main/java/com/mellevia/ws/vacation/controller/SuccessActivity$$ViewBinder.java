/*
 * Binds the success screen's seven views to their fields. bind looks up each required id in
 * source, casts the view and stores it on target, and unbind nulls the same seven fields. No click
 * listeners are attached here, so the two buttons get no handling through this binder.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class SuccessActivity$$ViewBinder<T extends SuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when any of the seven ids is missing, so the layout set by
   * SuccessActivity must contain all of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_main, "field 'ivMain'");
    target.ivMain = finder.castView(view, R.id.iv_main, "field 'ivMain'");
    view = finder.findRequiredView(source, R.id.hv_head, "field 'hvHead'");
    target.hvHead = finder.castView(view, R.id.hv_head, "field 'hvHead'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.btn_one, "field 'btnOne'");
    target.btnOne = finder.castView(view, R.id.btn_one, "field 'btnOne'");
    view = finder.findRequiredView(source, R.id.btn_two, "field 'btnTwo'");
    target.btnTwo = finder.castView(view, R.id.btn_two, "field 'btnTwo'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
  }

  /**
   * Leaves every bound field null again.
   */
  @Override public void unbind(T target) {
    target.ivMain = null;
    target.hvHead = null;
    target.tvDetail = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
  }
}
