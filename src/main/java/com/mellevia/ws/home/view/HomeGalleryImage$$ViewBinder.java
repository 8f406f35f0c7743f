/*
 * Binds the four view fields of HomeGalleryImage to views found by id in the source, and clears
 * them again on unbind. Each lookup is required, so a missing id makes binding fail with a message
 * naming the field. The cast then fits the found view to the field's type.
 */
package com.mellevia.ws.home.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class HomeGalleryImage$$ViewBinder<T extends com.mellevia.ws.home.view.HomeGalleryImage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_home_gallery, "field 'flHomeGallery'");
    target.flHomeGallery = finder.castView(view, R.id.fl_home_gallery, "field 'flHomeGallery'");
    view = finder.findRequiredView(source, R.id.vp_gallery, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_gallery, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_gallery_point, "field 'mLayoutPoint'");
    target.mLayoutPoint = finder.castView(view, R.id.ll_gallery_point, "field 'mLayoutPoint'");
    view = finder.findRequiredView(source, R.id.tv_image_count, "field 'mTextCount'");
    target.mTextCount = finder.castView(view, R.id.tv_image_count, "field 'mTextCount'");
  }

  /**
   * Nulls every bound field so the target no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.flHomeGallery = null;
    target.mViewPager = null;
    target.mLayoutPoint = null;
    target.mTextCount = null;
  }
}
