/*
 * Connects the activity's view fields to views in its layout and sends taps on five views to the
 * activity's onClick. bind looks up each view by resource id with findRequiredView, which throws
 * when the view is missing and puts the description string in the message; it then casts the view
 * and stores it in the matching field. Lists are built from several ids in a fixed order, and the
 * activity reads them by position, so that order is part of the contract. unbind clears the same
 * fields. bind must run after the layout is set and before the activity reads any of these fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.home.view.DrawableTextView;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.SelectableRoundedImageView;

/**
 * The type parameter lets one binder fill the fields of the activity or of any subclass of it.
 */
public class SubscribeOrderDetailActivity$$ViewBinder<T extends SubscribeOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every single-view lookup, because each result is stored in its
        // field or given its listener before the next lookup.
        View view;
        view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
        target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
        view = finder.findRequiredView(source, R.id.ttv_timer, "field 'timerView'");
        target.timerView = finder.castView(view, R.id.ttv_timer, "field 'timerView'");
        view = finder.findRequiredView(source, R.id.tv_order_state_content, "field 'stateContentView'");
        target.stateContentView = finder.castView(view, R.id.tv_order_state_content, "field 'stateContentView'");
        view = finder.findRequiredView(source, R.id.tv_subscribe_order_state, "field 'stateTextView'");
        target.stateTextView = finder.castView(view, R.id.tv_subscribe_order_state, "field 'stateTextView'");
        view = finder.findRequiredView(source, R.id.ll_paying_money, "field 'payMoneyLayout'");
        target.payMoneyLayout = finder.castView(view, R.id.ll_paying_money, "field 'payMoneyLayout'");
        view = finder.findRequiredView(source, R.id.tv_deposit_total, "field 'textViewDepositTotal'");
        target.textViewDepositTotal = finder.castView(view, R.id.tv_deposit_total, "field 'textViewDepositTotal'");
        view = finder.findRequiredView(source, R.id.ll_house_type_detail_deposit_info, "field 'linearLayoutDepositInfo'");
        target.linearLayoutDepositInfo = finder.castView(view, R.id.ll_house_type_detail_deposit_info, "field 'linearLayoutDepositInfo'");
        view = finder.findRequiredView(source, R.id.tv_deposit, "field 'textViewDeposit'");
        target.textViewDeposit = finder.castView(view, R.id.tv_deposit, "field 'textViewDeposit'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'remarkView'");
        target.remarkView = finder.castView(view, R.id.tv_remark, "field 'remarkView'");
        view = finder.findRequiredView(source, R.id.sriv_cottage_image, "field 'cottageImageView'");
        target.cottageImageView = finder.castView(view, R.id.sriv_cottage_image, "field 'cottageImageView'");
        view = finder.findRequiredView(source, R.id.ll_invoices, "field 'invoicesLayout'");
        target.invoicesLayout = finder.castView(view, R.id.ll_invoices, "field 'invoicesLayout'");
        // Each of the five click views gets its own DebouncingOnClickListener, which drops further
        // clicks until the first one has been handled, so a quick double tap reaches
        // target.onClick only once.
        view = finder.findRequiredView(source, R.id.ll_refund_detail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
            public void doClick(View clickedView) {
            target.onClick(clickedView);
        }});
        view = finder.findRequiredView(source, R.id.tv_Cashier_Desk, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
            public void doClick(View clickedView) {
            target.onClick(clickedView);
        }});
        view = finder.findRequiredView(source, R.id.tv_hot_line_counseling, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
            public void doClick(View clickedView) {
            target.onClick(clickedView);
        }});
        view = finder.findRequiredView(source, R.id.iv_subscription_process, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
            public void doClick(View clickedView) {
            target.onClick(clickedView);
        }});
        view = finder.findRequiredView(source, R.id.ll_cottage_info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
            public void doClick(View clickedView) {
            target.onClick(clickedView);
        }});
        // Order matters: bindDepositInfo shows gift entry i in element i, so index 0 is the
        // discount view, 1 the fund view and 2 the integral view.
        target.textViews = ButterKnife.Finder.listOf(
            finder.<
                DrawableTextView>findRequiredView(source, R.id.tv_deposit_discount, "field 'textViews'")
            , finder.<
                DrawableTextView>findRequiredView(source, R.id.tv_deposit_fund, "field 'textViews'")
            , finder.<
                DrawableTextView>findRequiredView(source, R.id.tv_deposit_integral, "field 'textViews'")
        );
        // showOrderDetail reads these by index: 0 quantity, 1 invoice title, 2 invoice state, 3
        // order number, 4 creation time.
        target.orderViews = ButterKnife.Finder.listOf(
            finder.<
                TextView>findRequiredView(source, R.id.tv_order_number, "field 'orderViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_invoice_title, "field 'orderViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_invoice_state, "field 'orderViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_order_id, "field 'orderViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_place_an_order_time, "field 'orderViews'")
        );
        // Indices 0 to 3 hold name, mobile, email and address, in the order showOrderDetail fills
        // them.
        target.linkmanTextViews = ButterKnife.Finder.listOf(
            finder.<
                TextView>findRequiredView(source, R.id.tv_linkman_name, "field 'linkmanTextViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_linkman_mobile, "field 'linkmanTextViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_linkman_email, "field 'linkmanTextViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_linkman_address, "field 'linkmanTextViews'")
        );
        // All three elements receive the same formatted total in showOrderDetail.
        target.orderMoneyViews = ButterKnife.Finder.listOf(
            finder.<
                TextView>findRequiredView(source, R.id.tv_amount_to, "field 'orderMoneyViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_order_total, "field 'orderMoneyViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_order_total_money, "field 'orderMoneyViews'")
        );
        // Index 0 shows the resort name, 1 the combined cottage line and 2 the total price.
        target.cottageViews = ButterKnife.Finder.listOf(
            finder.<
                TextView>findRequiredView(source, R.id.tv_cottage_name, "field 'cottageViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_cottage_unit_info, "field 'cottageViews'")
            , finder.<
                TextView>findRequiredView(source, R.id.tv_cottage_total_price, "field 'cottageViews'")
        );
    }

    /**
     * Every field set in bind, single views and lists alike, is set back to null here, so the
     * activity no longer refers to the views.
     */
    @Override 
    public void unbind(T target) {
        target.headView = null;
        target.timerView = null;
        target.stateContentView = null;
        target.stateTextView = null;
        target.payMoneyLayout = null;
        target.textViewDepositTotal = null;
        target.linearLayoutDepositInfo = null;
        target.textViewDeposit = null;
        target.remarkView = null;
        target.cottageImageView = null;
        target.invoicesLayout = null;
        target.textViews = null;
        target.orderViews = null;
        target.linkmanTextViews = null;
        target.orderMoneyViews = null;
        target.cottageViews = null;
    }
}
