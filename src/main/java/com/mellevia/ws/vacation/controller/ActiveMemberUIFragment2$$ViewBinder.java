/*
 * Connects the view fields and click handlers of ActiveMemberUIFragment2 to an inflated layout,
 * and later detaches the fields. bind looks up each view by resource id in the source, casts it to
 * the field's type and stores it on the target. Three views also get click listeners that call
 * back into the target; btn_code gets a listener but no field. unbind clears the same thirteen
 * fields, so the target must not touch them after unbind unless bind runs again.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * The type bound guarantees that the target has every field and handler named below.
 */
public class ActiveMemberUIFragment2$$ViewBinder<T extends ActiveMemberUIFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as a required view, so a layout without one of these ids fails here
   * rather than leaving a null field. The quoted text names the field or method for that failure's
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cb_user_rule, "field 'cbUserRule'");
    target.cbUserRule = finder.castView(view, R.id.cb_user_rule, "field 'cbUserRule'");
    view = finder.findRequiredView(source, R.id.tv_user_rule, "field 'tvUserRule'");
    target.tvUserRule = finder.castView(view, R.id.tv_user_rule, "field 'tvUserRule'");
    view = finder.findRequiredView(source, R.id.btn_send_idetifying, "field 'btnSendIdentifying'");
    target.btnSendIdentifying = finder.castView(view, R.id.btn_send_idetifying, "field 'btnSendIdentifying'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tv_user'");
    target.tv_user = finder.castView(view, R.id.tv_user, "field 'tv_user'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_identifying_code, "field 'etIdentifyingCode'");
    target.etIdentifyingCode = finder.castView(view, R.id.et_identifying_code, "field 'etIdentifyingCode'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // This view supplies both a field and a click handler, and the description names both of them.
    view = finder.findRequiredView(source, R.id.btn_confirm_active, "field 'btnConfirmActive' and method 'onClick'");
    target.btnConfirmActive = finder.castView(view, R.id.btn_confirm_active, "field 'btnConfirmActive'");
    // The debouncing listener ignores clicks that arrive in quick succession. Both
    // btn_confirm_active and iv_close_corner route to the same onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContianer'");
    target.llContianer = finder.castView(view, R.id.ll_container, "field 'llContianer'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.iv_close_corner, "field 'ivCloseCorner' and method 'onClick'");
    target.ivCloseCorner = finder.castView(view, R.id.iv_close_corner, "field 'ivCloseCorner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // btn_code is only looked up to attach its listener. It has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_code, "method 'selectCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.selectCode();
      }
    });
  }

  /**
   * The fields are nulled but the click listeners stay on their views. After this call the
   * target's view fields read as null.
   */
  @Override public void unbind(T target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.cbUserRule = null;
    target.tvUserRule = null;
    target.btnSendIdentifying = null;
    target.tv_user = null;
    target.etPhone = null;
    target.etIdentifyingCode = null;
    target.tvPhone = null;
    target.btnConfirmActive = null;
    target.llContianer = null;
    target.llDetail = null;
    target.ivCloseCorner = null;
  }
}
