/*
 * Looks up the pager, dot row and count text by id in the source, casts them into the photo
 * gallery's three fields, and sets all three back to null on unbind.
 */
package com.mellevia.ws.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class GalleryPhotoImage$$ViewBinder<T extends GalleryPhotoImage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_gallery, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_gallery, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_gallery_point, "field 'mLayoutPoint'");
    target.mLayoutPoint = finder.castView(view, R.id.ll_gallery_point, "field 'mLayoutPoint'");
    // mTextCount is written on every page selection, so the source must contain tv_image_count;
    // otherwise binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_image_count, "field 'mTextCount'");
    target.mTextCount = finder.castView(view, R.id.tv_image_count, "field 'mTextCount'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mLayoutPoint = null;
    target.mTextCount = null;
  }
}
