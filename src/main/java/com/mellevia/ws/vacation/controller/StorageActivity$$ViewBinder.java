/*
 * Binds the storage screen's header, title, detail text and two clickable text views into the
 * activity. The activate and go views both send clicks to the same onClick through listeners that
 * drop rapid repeat taps. unbind clears all five fields but leaves the listeners on the views.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class StorageActivity$$ViewBinder<T extends StorageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_head, "field 'hvHead'");
    target.hvHead = finder.castView(view, R.id.hv_head, "field 'hvHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    // The description names both the field and the method, so an error for a missing view refers
    // to both.
    view = finder.findRequiredView(source, R.id.btn_to_active, "field 'btnToActive' and method 'onClick'");
    target.btnToActive = finder.castView(view, R.id.btn_to_active, "field 'btnToActive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Same pattern as btn_to_active: the btn_go view is stored in a field and also routed to
    // onClick.
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onClick'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; each anonymous listener still holds the target through the
   * captured final parameter for as long as its view keeps it.
   */
  @Override public void unbind(T target) {
    target.hvHead = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.btnToActive = null;
    target.btnGo = null;
  }
}
