/*
 * Wires the home fragment's layout into the fragment. bind looks up each required view by id,
 * stores four of them in the target's fields, and sends clicks on five views to the target's
 * single onClickView handler. unbind clears the stored fields again.
 */
package com.mellevia.ws.home.controller.v4;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class TabHomeV4Fragment$$ViewBinder<T extends com.mellevia.ws.home.controller.v4.TabHomeV4Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if source has no view with this id; the quoted text only names the
    // field in that failure's message.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tab_container, "field 'mTabContainer'");
    target.mTabContainer = finder.castView(view, R.id.tab_container, "field 'mTabContainer'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'll_head'");
    target.ll_head = finder.castView(view, R.id.ll_head, "field 'll_head'");
    view = finder.findRequiredView(source, R.id.image_more, "field 'image_more' and method 'onClickView'");
    target.image_more = finder.castView(view, R.id.image_more, "field 'image_more'");
    // image_more is both stored and clickable, so the same found view gets a listener right after
    // the cast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // This view and the next three are only clickable, not stored, so no cast follows their
    // lookup.
    view = finder.findRequiredView(source, R.id.iv_weshare, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_tel, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  /**
   * Only the four stored fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mTabContainer = null;
    target.ll_head = null;
    target.image_more = null;
  }
}
