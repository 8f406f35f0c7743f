/*
 * Binds MyCameraActivity's six view fields to their layout IDs and clears them again. bind looks
 * up each required view in source and casts it to the field's type; the quoted text names the
 * field in the error raised if a view is missing. unbind sets the same six fields to null, so the
 * activity must not touch them after unbinding.
 */
package com.mellevia.ws.camera2.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class MyCameraActivity$$ViewBinder<T extends com.mellevia.ws.camera2.view.MyCameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_camera_director, "field 'tvCameraDirect'");
    target.tvCameraDirect = finder.castView(view, R.id.tv_camera_director, "field 'tvCameraDirect'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.tv_pic_count, "field 'tvPicCount'");
    target.tvPicCount = finder.castView(view, R.id.tv_pic_count, "field 'tvPicCount'");
    view = finder.findRequiredView(source, R.id.activity_my_camera, "field 'activityMyCamera'");
    target.activityMyCamera = finder.castView(view, R.id.activity_my_camera, "field 'activityMyCamera'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.tvCameraDirect = null;
    target.tvCancel = null;
    target.btnConfirm = null;
    target.tvPicCount = null;
    target.activityMyCamera = null;
    target.gridview = null;
  }
}
