/*
 * Binds the fragment's single list view field by id in bind and clears it in unbind; the lookup is
 * required, so the layout must contain lv_list.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class MallHomeFragment$$ViewBinder<T extends MallHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
