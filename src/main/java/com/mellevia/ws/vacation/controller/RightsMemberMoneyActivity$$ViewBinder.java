/*
 * Binds the membership payment screen. The time text, the record list and the time row go into the
 * activity's fields, and the pay view is wired to onClick through a listener that drops repeated
 * taps in quick succession.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.LinearLayoutForListView;

public class RightsMemberMoneyActivity$$ViewBinder<T extends RightsMemberMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.tv_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.ll_time, "field 'timeLayout'");
    // The pay view is bound only for its click, so unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.tv_pay_money, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The activity's request callback checks the cleared timeView before it touches any views.
   */
  @Override public void unbind(T target) {
    target.timeView = null;
    target.listView = null;
    target.timeLayout = null;
  }
}
