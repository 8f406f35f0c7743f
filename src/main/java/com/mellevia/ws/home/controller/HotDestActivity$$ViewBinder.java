/*
 * Connects a HotDestActivity to its layout through ButterKnife: bind looks up five views by id and
 * stores them in the activity's fields, then gives the back button and the two "more" links click
 * listeners that all call the activity's onClickViewListener. unbind clears the five view fields
 * afterwards, but leaves the listeners on the three clickable views in place.
 */
package com.mellevia.ws.home.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class HotDestActivity$$ViewBinder<T extends com.mellevia.ws.home.controller.HotDestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so every id here must exist in the layout the activity inflated.
    view = finder.findRequiredView(source, R.id.sl_image_play, "field 'sl_image_play'");
    target.sl_image_play = finder.castView(view, R.id.sl_image_play, "field 'sl_image_play'");
    view = finder.findRequiredView(source, R.id.sl_hot_address, "field 'sl_hot_address'");
    target.sl_hot_address = finder.castView(view, R.id.sl_hot_address, "field 'sl_hot_address'");
    view = finder.findRequiredView(source, R.id.lv_travels, "field 'lv_travels'");
    target.lv_travels = finder.castView(view, R.id.lv_travels, "field 'lv_travels'");
    view = finder.findRequiredView(source, R.id.lv_hotel, "field 'lv_hotel'");
    target.lv_hotel = finder.castView(view, R.id.lv_hotel, "field 'lv_hotel'");
    view = finder.findRequiredView(source, R.id.iv_head_image, "field 'iv_head_image'");
    target.iv_head_image = finder.castView(view, R.id.iv_head_image, "field 'iv_head_image'");
    view = finder.findRequiredView(source, R.id.iv_head_back, "method 'onClickViewListener'");
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap does
    // not run the handler twice. All three views share one handler, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickViewListener(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_travels_more, "method 'onClickViewListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickViewListener(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hotel_more, "method 'onClickViewListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickViewListener(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners still hold the target for as long as their
   * views hold them.
   */
  @Override public void unbind(T target) {
    target.sl_image_play = null;
    target.sl_hot_address = null;
    target.lv_travels = null;
    target.lv_hotel = null;
    target.iv_head_image = null;
  }
}
