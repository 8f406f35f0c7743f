/*
 * ButterKnife binder that fills the activity's list and letter-bar fields from the inflated layout
 * and clears them in unbind.
 */
package com.mellevia.ws.holiday.controller;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.holiday.view.SideLetterBar;

public class SelectCity2Activity$$ViewBinder<T extends SelectCity2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.lv_all_city, "field 'lv_all_city'");
    target.lv_all_city = (ListView) finder.castView(view, R.id.lv_all_city, "field 'lv_all_city'");
    view = finder.findRequiredView(source, R.id.slb_letter_bar, "field 'slb_letter_bar'");
    target.slb_letter_bar = (SideLetterBar) finder.castView(view, R.id.slb_letter_bar, "field 'slb_letter_bar'");
  }

  @Override public void unbind(T target) {
    target.lv_all_city = null;
    target.slb_letter_bar = null;
  }
}
