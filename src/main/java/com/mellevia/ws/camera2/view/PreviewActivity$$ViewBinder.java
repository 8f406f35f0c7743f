/*
 * Binds PreviewActivity's gallery, count label, confirm button and checkbox to their layout IDs,
 * casting each required view to its field type. A tap on the back view calls goBack. unbind nulls
 * only the four fields; the back view keeps its listener.
 */
package com.mellevia.ws.camera2.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class PreviewActivity$$ViewBinder<T extends com.mellevia.ws.camera2.view.PreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gpi_comment_gallery, "field 'galleryImage'");
    target.galleryImage = finder.castView(view, R.id.gpi_comment_gallery, "field 'galleryImage'");
    view = finder.findRequiredView(source, R.id.tv_pic_count, "field 'tv_pic_count'");
    target.tv_pic_count = finder.castView(view, R.id.tv_pic_count, "field 'tv_pic_count'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.image_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.image_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.iv_comment_gallery_back, "method 'goBack'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.galleryImage = null;
    target.tv_pic_count = null;
    target.btnConfirm = null;
    target.cbCheck = null;
  }
}
