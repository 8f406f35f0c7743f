/*
 * Wires the gallery activity to its layout. Four views are looked up by id and stored in fields,
 * and so is the header layout. Two click handlers are also set up: the orientation icon calls
 * changeImage, and the back icon calls goBack. Both handlers use debouncing listeners, so a burst
 * of taps starts only one action.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class CommentGalleryActivity$$ViewBinder<T extends com.mellevia.ws.schedule.controller.CommentGalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gpi_comment_gallery, "field 'galleryImage'");
    target.galleryImage = finder.castView(view, R.id.gpi_comment_gallery, "field 'galleryImage'");
    view = finder.findRequiredView(source, R.id.tv_imgindex_show, "field 'tvIndexShow'");
    target.tvIndexShow = finder.castView(view, R.id.tv_imgindex_show, "field 'tvIndexShow'");
    view = finder.findRequiredView(source, R.id.tv_comment_head_title, "field 'tv_comment_head_title'");
    target.tv_comment_head_title = finder.castView(view, R.id.tv_comment_head_title, "field 'tv_comment_head_title'");
    // This view serves twice: it is stored in iv_change and also gets the click handler below.
    view = finder.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'changeImage'");
    target.iv_change = finder.castView(view, R.id.iv_change, "field 'iv_change'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // processed, so repeated taps do not toggle the orientation several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.changeImage();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    // The back icon is not kept in any field; only its click is wired, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_comment_gallery_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.goBack();
      }
    });
  }

  /**
   * Clears the five stored view references; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.galleryImage = null;
    target.tvIndexShow = null;
    target.tv_comment_head_title = null;
    target.iv_change = null;
    target.rl_head = null;
  }
}
