/*
 * Binds the four views of the platform-fee payment page into the activity's fields, and releases
 * them. bind finds each required view by id and casts it to its field type. unbind clears the same
 * fields.
 */
package com.mellevia.ws.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.pay.view.PayView;
import com.mellevia.ws.widget.HeadView;

public class PayPlatformCostActivity$$ViewBinder<T extends PayPlatformCostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.<TextView>castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
    target.hv_head = finder.<HeadView>castView(view, R.id.hv_head, "field 'hv_head'");
    view = finder.findRequiredView(source, R.id.pay_view, "field 'payView'");
    target.payView = finder.<PayView>castView(view, R.id.pay_view, "field 'payView'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.<TextView>castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  /**
   * Sets every field that bind filled back to null.
   */
  @Override public void unbind(T target) {
    target.tv_time = null;
    target.hv_head = null;
    target.payView = null;
    target.tvMoney = null;
  }
}
