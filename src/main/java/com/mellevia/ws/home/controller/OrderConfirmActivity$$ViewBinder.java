/*
 * Binds the order confirmation screen's views into an OrderConfirmActivity. bind looks up each
 * view by resource id in the given source and stores it in the matching target field or ordered
 * list. It attaches click listeners that all forward to the target's one onClick handler. unbind
 * clears the same fields, so the target stops holding the views. Every lookup here is required, so
 * the source must already contain the whole layout when bind runs.
 */
package com.mellevia.ws.home.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.home.view.DrawableTextView;

/**
 * T may be OrderConfirmActivity or any subclass of it. The binder writes the target's
 * package-private fields directly, so those fields can't be made private without breaking this
 * class.
 */
public class OrderConfirmActivity$$ViewBinder<T extends com.mellevia.ws.home.controller.OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up in source. findRequiredView fails when an id is absent,
   * and its string argument names the field or method for that failure message. The one local view
   * is reused for every lookup, so each listener must be attached before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_reduce is both stored in reduce and given a click listener, so one lookup serves both the
    // field and the method binding.
    view = finder.findRequiredView(source, R.id.iv_reduce, "field 'reduce' and method 'onClick'");
    target.reduce = finder.castView(view, R.id.iv_reduce, "field 'reduce'");
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener in this binder calls the same onClick, which decides what to do by the id
        // of the view passed in as p0.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'add' and method 'onClick'");
    target.add = finder.castView(view, R.id.iv_add, "field 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The single views from here on are only stored in fields; this binder gives them no listener.
    view = finder.findRequiredView(source, R.id.tv_subscribe_number, "field 'subNumberView'");
    target.subNumberView = finder.castView(view, R.id.tv_subscribe_number, "field 'subNumberView'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'messageView'");
    target.messageView = finder.castView(view, R.id.et_message, "field 'messageView'");
    view = finder.findRequiredView(source, R.id.cb_invoices, "field 'invoicesView'");
    target.invoicesView = finder.castView(view, R.id.cb_invoices, "field 'invoicesView'");
    view = finder.findRequiredView(source, R.id.tv_invoice_title, "field 'invoiceTitleView'");
    target.invoiceTitleView = finder.castView(view, R.id.tv_invoice_title, "field 'invoiceTitleView'");
    view = finder.findRequiredView(source, R.id.ed_invoice_title, "field 'invoiceEdit'");
    target.invoiceEdit = finder.castView(view, R.id.ed_invoice_title, "field 'invoiceEdit'");
    view = finder.findRequiredView(source, R.id.cb_agree_agreement, "field 'agreeAgreementView'");
    target.agreeAgreementView = finder.castView(view, R.id.cb_agree_agreement, "field 'agreeAgreementView'");
    view = finder.findRequiredView(source, R.id.tv_go_linkman, "field 'goLinkman'");
    target.goLinkman = finder.castView(view, R.id.tv_go_linkman, "field 'goLinkman'");
    view = finder.findRequiredView(source, R.id.ll_linkman_info, "field 'linkmanInfoView'");
    target.linkmanInfoView = finder.castView(view, R.id.ll_linkman_info, "field 'linkmanInfoView'");
    view = finder.findRequiredView(source, R.id.tv_order_total_money, "field 'totalMoneyView'");
    target.totalMoneyView = finder.castView(view, R.id.tv_order_total_money, "field 'totalMoneyView'");
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.sriv_cottage_image, "field 'cottageImageView'");
    target.cottageImageView = finder.castView(view, R.id.sriv_cottage_image, "field 'cottageImageView'");
    view = finder.findRequiredView(source, R.id.tv_deposit_total, "field 'textViewDepositTotal'");
    target.textViewDepositTotal = finder.castView(view, R.id.tv_deposit_total, "field 'textViewDepositTotal'");
    view = finder.findRequiredView(source, R.id.ll_house_type_detail_deposit_info, "field 'linearLayoutDepositInfo'");
    target.linearLayoutDepositInfo = finder.castView(view, R.id.ll_house_type_detail_deposit_info, "field 'linearLayoutDepositInfo'");
    view = finder.findRequiredView(source, R.id.tv_total_number, "field 'totalNumberView'");
    target.totalNumberView = finder.castView(view, R.id.tv_total_number, "field 'totalNumberView'");
    view = finder.findRequiredView(source, R.id.tv_order_total, "field 'orderTotalView'");
    target.orderTotalView = finder.castView(view, R.id.tv_order_total, "field 'orderTotalView'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'textViewDeposit'");
    target.textViewDeposit = finder.castView(view, R.id.tv_deposit, "field 'textViewDeposit'");
    // The next four views are bound only for clicks and get no field on the target.
    view = finder.findRequiredView(source, R.id.ll_link_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cashier_desk, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subscription_process, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subscribe_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list keeps the order of the ids given here. showOrderInfo fills these slots by index
    // from the gift pack entries, so reordering the ids changes which line each entry lands in.
    target.textViews = ButterKnife.Finder.listOf(
        (DrawableTextView) finder.findRequiredView(source, R.id.tv_deposit_discount, "field 'textViews'"),
        (DrawableTextView) finder.findRequiredView(source, R.id.tv_deposit_fund, "field 'textViews'"),
        (DrawableTextView) finder.findRequiredView(source, R.id.tv_deposit_integral, "field 'textViews'")
    );
    // The activity indexes this list by position: 0 is name, 1 mobile, 2 email and 3 address.
    // Reordering the ids would put contact values into the wrong views.
    target.linkmanTextViews = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_linkman_name, "field 'linkmanTextViews'"),
        (TextView) finder.findRequiredView(source, R.id.tv_linkman_mobile, "field 'linkmanTextViews'"),
        (TextView) finder.findRequiredView(source, R.id.tv_linkman_email, "field 'linkmanTextViews'"),
        (TextView) finder.findRequiredView(source, R.id.tv_linkman_address, "field 'linkmanTextViews'")
    );
    // Index 0 gets the resort name, 1 the cottage name, unit and area line, and 2 the total price,
    // as showOrderInfo expects.
    target.cottageViews = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_cottage_name, "field 'cottageViews'"),
        (TextView) finder.findRequiredView(source, R.id.tv_cottage_unit_info, "field 'cottageViews'"),
        (TextView) finder.findRequiredView(source, R.id.tv_cottage_total_price, "field 'cottageViews'")
    );
  }

  /**
   * Nulls every field and list that bind set. The click listeners attached in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.reduce = null;
    target.add = null;
    target.subNumberView = null;
    target.messageView = null;
    target.invoicesView = null;
    target.invoiceTitleView = null;
    target.invoiceEdit = null;
    target.agreeAgreementView = null;
    target.goLinkman = null;
    target.linkmanInfoView = null;
    target.totalMoneyView = null;
    target.headView = null;
    target.cottageImageView = null;
    target.textViewDepositTotal = null;
    target.linearLayoutDepositInfo = null;
    target.totalNumberView = null;
    target.orderTotalView = null;
    target.textViewDeposit = null;
    target.textViews = null;
    target.linkmanTextViews = null;
    target.cottageViews = null;
  }
}
