/*
 * Butter Knife view binder for WsSubscribeActivity. bind stores the header view on the target's
 * headView field and gives the phone-consult and subscribe views debounced click listeners that
 * forward to onClickItem. unbind clears the stored field.
 */
package com.mellevia.ws.holiday.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class WsSubscribeActivity$$ViewBinder<T extends WsSubscribeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = null;
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    // castView casts the found view to the field's type, HeadView, and reports the id and field
    // name if the cast fails.
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");

    view = finder.findRequiredView(source, R.id.tv_tel_consult, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_subscribe, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only headView is stored by bind, so it is the only thing cleared.
    target.headView = null;
  }
}
