/*
 * Binds InviteRecordActivity's record list, points text and empty-state text to their required
 * layout views, failing if any is missing, and clears all three fields on unbind.
 */
package com.mellevia.ws.mine.controller;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class InviteRecordActivity$$ViewBinder<T extends InviteRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.lv_content = finder.castView(finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'"), R.id.lv_content, "field 'lv_content'");
    target.tv_integral = finder.castView(finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'"), R.id.tv_integral, "field 'tv_integral'");
    target.tv_null = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'"), R.id.tv_null, "field 'tv_null'");
  }

  @Override
  public void unbind(T target) {
    target.lv_content = null;
    target.tv_integral = null;
    target.tv_null = null;
  }
}
