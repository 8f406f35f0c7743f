/*
 * Binds the five views of the platform-fee success page and wires the go button to the activity's
 * onClick. bind looks up each required view by id, casts it to its field type, and sets a click
 * listener on btn_go. unbind clears the fields.
 */
package com.mellevia.ws.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class PayPlatformCostSuccessActivity$$ViewBinder<T extends PayPlatformCostSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.<LinearLayout>castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.<TextView>castView(view, R.id.tv_tips, "field 'tvTips'");
    // btn_go is both bound to a field and given a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onClick'");
    target.btnGo = finder.<TextView>castView(view, R.id.btn_go, "field 'btnGo'");
    // ButterKnife's DebouncingOnClickListener lets one click through and drops further clicks that
    // arrive before that one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.<HeadView>castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.iv_bar, "field 'ivBar'");
    target.ivBar = finder.<ImageView>castView(view, R.id.iv_bar, "field 'ivBar'");
  }

  /**
   * unbind only nulls the fields. The click listener set on btn_go stays on the view.
   */
  @Override public void unbind(T target) {
    target.llDetail = null;
    target.tvTips = null;
    target.btnGo = null;
    target.head = null;
    target.ivBar = null;
  }
}
