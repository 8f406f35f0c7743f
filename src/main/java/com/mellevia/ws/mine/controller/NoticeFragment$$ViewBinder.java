/*
 * Connects NoticeFragment's three view fields to the views with the matching ids in its layout,
 * and clears them again on unbind. Each lookup is required, so a missing id or a wrong view type
 * stops binding with an error that quotes the field description string.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_notice_list, "field 'listViewNotice'");
    target.listViewNotice = finder.castView(view, R.id.lv_notice_list, "field 'listViewNotice'");
    view = (View) finder.findRequiredView(source, R.id.rl_no_result, "field 'relativeLayoutNoResutl'");
    target.relativeLayoutNoResutl = finder.castView(view, R.id.rl_no_result, "field 'relativeLayoutNoResutl'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_result, "field 'textViewNoResult'");
    target.textViewNoResult = finder.castView(view, R.id.tv_no_result, "field 'textViewNoResult'");
  }

  @Override
  public void unbind(T target) {
    // After this, stopRefreshing sees a null list and does nothing.
    target.listViewNotice = null;
    target.relativeLayoutNoResutl = null;
    target.textViewNoResult = null;
  }
}
