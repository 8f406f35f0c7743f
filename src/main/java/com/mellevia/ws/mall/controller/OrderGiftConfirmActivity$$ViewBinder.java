/*
 * Binds the confirm screen's views and click handlers into an OrderGiftConfirmActivity. bind looks
 * up each required view by id in source, casts it to the target field's type and stores it on the
 * target. It sends clicks on three views (tv_add_address, ll_address_detail and btn_exchange) to
 * the target's onAddAdress. unbind later clears the stored fields. Because every lookup is
 * required, bind only works once the layout holding all these ids is in place.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class OrderGiftConfirmActivity$$ViewBinder<T extends com.mellevia.ws.mall.controller.OrderGiftConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: find the view, then cast it to the field type; the quoted text
   * names the field or method in any error that a failed lookup or cast reports. The local view is
   * reused for every id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tv_address_name'");
    target.tv_address_name = finder.castView(view, R.id.tv_address_name, "field 'tv_address_name'");
    view = finder.findRequiredView(source, R.id.tv_address_tel, "field 'tv_address_tel'");
    target.tv_address_tel = finder.castView(view, R.id.tv_address_tel, "field 'tv_address_tel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'");
    target.tv_introduce = finder.castView(view, R.id.tv_introduce, "field 'tv_introduce'");
    view = finder.findRequiredView(source, R.id.tv_introduce2, "field 'tv_introduce2'");
    target.tv_introduce2 = finder.castView(view, R.id.tv_introduce2, "field 'tv_introduce2'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
    target.tv_integral = finder.castView(view, R.id.tv_integral, "field 'tv_integral'");
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tv_integral_money'");
    target.tv_integral_money = finder.castView(view, R.id.tv_integral_money, "field 'tv_integral_money'");
    // The description names both the field and the method because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onAddAdress'");
    target.tv_add_address = finder.castView(view, R.id.tv_add_address, "field 'tv_add_address'");
    // The debouncing listener drops clicks that arrive while one is still being handled, so a
    // double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddAdress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.aup_number, "field 'aup_number'");
    target.aup_number = finder.castView(view, R.id.aup_number, "field 'aup_number'");
    view = finder.findRequiredView(source, R.id.ll_address_detail, "field 'll_address_detail' and method 'onAddAdress'");
    target.ll_address_detail = finder.castView(view, R.id.ll_address_detail, "field 'll_address_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddAdress(p0);
      }
    });
    // btn_exchange only gets a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'onAddAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddAdress(p0);
      }
    });
  }

  /**
   * unbind only nulls the eleven stored fields; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_address_name = null;
    target.tv_address_tel = null;
    target.tv_address = null;
    target.tv_introduce = null;
    target.tv_introduce2 = null;
    target.tv_integral = null;
    target.tv_integral_money = null;
    target.tv_add_address = null;
    target.et_remark = null;
    target.aup_number = null;
    target.ll_address_detail = null;
  }
}
