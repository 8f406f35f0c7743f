/*
 * Binds IntegralDetailActivity's lv_content field to its required list view and sets it back to
 * null on unbind.
 */
package com.mellevia.ws.mine.controller;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class IntegralDetailActivity$$ViewBinder<T extends IntegralDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.lv_content = finder.castView(finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'"), R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.lv_content = null;
  }
}
