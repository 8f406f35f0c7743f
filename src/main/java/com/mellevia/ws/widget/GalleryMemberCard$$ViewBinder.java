/*
 * Finds the pager and dot row by id in the source, casts them into the member card widget's
 * fields, and sets both back to null on unbind.
 */
package com.mellevia.ws.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class GalleryMemberCard$$ViewBinder<T extends GalleryMemberCard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the source has no vp_gallery view, binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.vp_gallery, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_gallery, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_gallery_point, "field 'mLayoutPoint'");
    target.mLayoutPoint = finder.castView(view, R.id.ll_gallery_point, "field 'mLayoutPoint'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mLayoutPoint = null;
  }
}
