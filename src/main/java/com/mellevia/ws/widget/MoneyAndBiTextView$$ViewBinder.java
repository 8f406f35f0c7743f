/*
 * Connects MoneyAndBiTextView's eight views to the views with matching ids in the source and
 * clears them on unbind. Every lookup is required, so the inflated layout must contain all eight
 * ids.
 */
package com.mellevia.ws.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class MoneyAndBiTextView$$ViewBinder<T extends MoneyAndBiTextView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-then-cast pair resolves one id and casts it to the field's declared type, the
   * LinearLayout container first and then the seven text views; the quoted field name identifies
   * any view that is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_textview, "field 'll_textview'");
    target.ll_textview = finder.castView(view, R.id.ll_textview, "field 'll_textview'");
    view = finder.findRequiredView(source, R.id.tv_bi, "field 'tv_bi'");
    target.tv_bi = finder.castView(view, R.id.tv_bi, "field 'tv_bi'");
    view = finder.findRequiredView(source, R.id.tv_bi_unit, "field 'tv_bi_unit'");
    target.tv_bi_unit = finder.castView(view, R.id.tv_bi_unit, "field 'tv_bi_unit'");
    view = finder.findRequiredView(source, R.id.tv_connect_char, "field 'tv_connect_char'");
    target.tv_connect_char = finder.castView(view, R.id.tv_connect_char, "field 'tv_connect_char'");
    view = finder.findRequiredView(source, R.id.tv_money_symbol, "field 'tv_money_symbol'");
    target.tv_money_symbol = finder.castView(view, R.id.tv_money_symbol, "field 'tv_money_symbol'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_money_unit, "field 'tv_money_unit'");
    target.tv_money_unit = finder.castView(view, R.id.tv_money_unit, "field 'tv_money_unit'");
    view = finder.findRequiredView(source, R.id.tv_postfix, "field 'tv_postfix'");
    target.tv_postfix = finder.castView(view, R.id.tv_postfix, "field 'tv_postfix'");
  }

  /**
   * Drops every reference so the widget no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ll_textview = null;
    target.tv_bi = null;
    target.tv_bi_unit = null;
    target.tv_connect_char = null;
    target.tv_money_symbol = null;
    target.tv_money = null;
    target.tv_money_unit = null;
    target.tv_postfix = null;
  }
}
