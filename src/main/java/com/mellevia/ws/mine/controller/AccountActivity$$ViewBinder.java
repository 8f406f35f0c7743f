/*
 * Binds the account screen's three balance labels to the activity's fields. It also sends taps on
 * three row containers to one handler, onClickView. Each row gets its own debouncing listener, and
 * the handler tells the rows apart by view id. unbind nulls the three label fields, which the
 * activity checks before it writes to the labels again.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails in bind rather than
    // later.
    view = finder.findRequiredView(source, R.id.tv_u_bi, "field 'tvUBi'");
    target.tvUBi = finder.castView(view, R.id.tv_u_bi, "field 'tvUBi'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // The row containers are stored in no field; a click listener is all they need.
    view = finder.findRequiredView(source, R.id.ll_u, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_card, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_exchange, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
  }

  /**
   * The click listeners stay on the views after unbind; only the label references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvUBi = null;
    target.tvCard = null;
    target.tvCount = null;
  }
}
