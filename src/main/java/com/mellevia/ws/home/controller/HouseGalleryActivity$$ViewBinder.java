/*
 * Wires HouseGalleryActivity's layout views into its fields and click handlers. bind looks up each
 * id under the given source, casts the view to the field's type and stores it, then attaches
 * debounced click listeners for the change and back buttons. unbind later clears the stored
 * fields.
 */
package com.mellevia.ws.home.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.GalleryPhotoImage;

public class HouseGalleryActivity$$ViewBinder<T extends HouseGalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.hgi_gallery_image, "field 'galleryImage'");
    target.galleryImage = finder.castView(view, R.id.hgi_gallery_image, "field 'galleryImage'");
    view = finder.findRequiredView(source, R.id.hlv_house_image_type, "field 'horizontalListView'");
    target.horizontalListView = finder.castView(view, R.id.hlv_house_image_type, "field 'horizontalListView'");
    view = finder.findRequiredView(source, R.id.tv_effect_image, "field 'textViewCount'");
    target.textViewCount = finder.castView(view, R.id.tv_effect_image, "field 'textViewCount'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'textViewHouseName'");
    target.textViewHouseName = finder.castView(view, R.id.tv_house_name, "field 'textViewHouseName'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'headLayout'");
    target.headLayout = finder.castView(view, R.id.rl_head, "field 'headLayout'");
    view = finder.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'changeImage'");
    target.iv_change = finder.castView(view, R.id.iv_change, "field 'iv_change'");
    // The anonymous listener calls back into target, which is why target is final.
    // DebouncingOnClickListener filters rapid repeated taps, so one burst does not toggle
    // changeImage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeImage();
      }
    });
    // The back button is bound only for its click handler and has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_house_gallery_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Nulls each field assigned in bind. After this, galleryImage is null, and the activity's
   * response callback checks for exactly that.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.galleryImage = null;
    target.horizontalListView = null;
    target.textViewCount = null;
    target.textViewHouseName = null;
    target.headLayout = null;
    target.iv_change = null;
  }
}
