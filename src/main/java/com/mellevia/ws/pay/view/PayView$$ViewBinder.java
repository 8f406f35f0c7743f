/*
 * Fills a PayView's price text and pay button from the views with ids tv_price and btn_pay when
 * binding, and nulls both fields when unbinding. findRequiredView is given the field name so that
 * a missing view can be reported by name.
 */
package com.mellevia.ws.pay.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class PayView$$ViewBinder<T extends com.mellevia.ws.pay.view.PayView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
  }

  /**
   * Call this when the view is torn down so the target stops holding the two views; after it runs,
   * both fields are null.
   */
  @Override public void unbind(T target) {
    target.tv_price = null;
    target.btn_pay = null;
  }
}
