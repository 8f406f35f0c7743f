/*
 * Binds the no-result panel, its text view and the list view of WeshareOrationFragment by id when
 * the layout is bound, casting each view to its field type. It sets all three fields back to null
 * on unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class WeshareOrationFragment$$ViewBinder<T extends WeshareOrationFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if an id is absent, so the fragment's layout must contain
    // rl_no_result, tv_no_result and lv_oration_list.
    target.relativeLayoutNoResutl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_no_result, "field 'relativeLayoutNoResutl'"), R.id.rl_no_result, "field 'relativeLayoutNoResutl'");
    target.textViewNoResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_result, "field 'textViewNoResult'"), R.id.tv_no_result, "field 'textViewNoResult'");
    target.listViewOration = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_oration_list, "field 'listViewOration'"), R.id.lv_oration_list, "field 'listViewOration'");
  }

  /**
   * Clearing the fields drops the fragment's references to the old views.
   */
  @Override public void unbind(T target) {
    target.relativeLayoutNoResutl = null;
    target.textViewNoResult = null;
    target.listViewOration = null;
  }
}
