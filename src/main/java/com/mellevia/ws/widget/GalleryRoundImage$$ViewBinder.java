/*
 * Connects GalleryRoundImage's three view fields to the views with matching ids in the given
 * source, and clears them again on unbind.
 */
package com.mellevia.ws.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class GalleryRoundImage$$ViewBinder<T extends GalleryRoundImage> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks a view up by id, failing with the quoted field name if it is absent,
   * then casts it to the field's declared type, so all three ids must exist in the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_gallery, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_gallery, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_gallery_point, "field 'mLayoutPoint'");
    target.mLayoutPoint = finder.castView(view, R.id.ll_gallery_point, "field 'mLayoutPoint'");
    view = finder.findRequiredView(source, R.id.tv_image_count, "field 'mTextCount'");
    target.mTextCount = finder.castView(view, R.id.tv_image_count, "field 'mTextCount'");
  }

  /**
   * Nulls the fields so the widget no longer holds its views; the widget's methods that touch them
   * cannot be used after this.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mLayoutPoint = null;
    target.mTextCount = null;
  }
}
