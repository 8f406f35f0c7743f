/*
 * Looks up the pager, dot row, gallery frame and count text by id in the source and casts each
 * into the matching GalleryImage field. On unbind it sets all four fields back to null.
 */
package com.mellevia.ws.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class GalleryImage$$ViewBinder<T extends GalleryImage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_gallery, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_gallery, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_gallery_point, "field 'mLayoutPoint'");
    target.mLayoutPoint = finder.castView(view, R.id.ll_gallery_point, "field 'mLayoutPoint'");
    // fl_gallery is the frame whose height setViewHeight changes. If the source has no view with
    // this id, binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.fl_gallery, "field 'fl_gallery'");
    target.fl_gallery = finder.castView(view, R.id.fl_gallery, "field 'fl_gallery'");
    view = finder.findRequiredView(source, R.id.tv_image_count, "field 'mTextCount'");
    target.mTextCount = finder.castView(view, R.id.tv_image_count, "field 'mTextCount'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mLayoutPoint = null;
    target.fl_gallery = null;
    target.mTextCount = null;
  }
}
