/*
 * Connects CollectActivity to its layout by looking up each required view by id and casting it
 * into the activity's list and empty-view fields. The go-home button is not kept in a field; its
 * clicks go through a DebouncingOnClickListener to the activity's onClick. unbind clears the two
 * fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;

public class CollectActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_mine_collect_list, "field 'listViewCollect'");
    target.listViewCollect = (XMoveListView) finder.castView(view, R.id.lv_mine_collect_list, "field 'listViewCollect'");
    view = finder.findRequiredView(source, R.id.rl_collect_no_result, "field 'relativeLayoutNoResult'");
    target.relativeLayoutNoResult = (RelativeLayout) finder.castView(view, R.id.rl_collect_no_result, "field 'relativeLayoutNoResult'");
    view = finder.findRequiredView(source, R.id.btn_mine_collect_go_home, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the two view fields are cleared; the listener set on the button stays on that view.
   */
  @Override public void unbind(T target) {
    target.listViewCollect = null;
    target.relativeLayoutNoResult = null;
  }
}
