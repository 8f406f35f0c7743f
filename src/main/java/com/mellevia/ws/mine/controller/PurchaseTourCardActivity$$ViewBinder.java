/*
 * Wires the purchase screen's views to a PurchaseTourCardActivity. bind looks up each required
 * view by id in source and stores six of them in the target's fields. It routes taps on six ids to
 * the target's single onClick(View), which tells them apart by id. unbind clears only the six
 * stored fields and leaves the click listeners on the views.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class PurchaseTourCardActivity$$ViewBinder<T extends PurchaseTourCardActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent from the layout held by source, so every
		// id here must exist there. The quoted text names the field or method in that error
		// message.
		view = finder.findRequiredView(source, R.id.tv_expiry_date, "field 'tvExpiryDate'");
		target.tvExpiryDate = finder.castView(view, R.id.tv_expiry_date, "field 'tvExpiryDate'");
		view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
		target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
		view = finder.findRequiredView(source, R.id.tv_tour_card_price, "field 'tvTourCardPrice' and method 'onClick'");
		target.tvTourCardPrice = finder.castView(view, R.id.tv_tour_card_price, "field 'tvTourCardPrice'");
		// DebouncingOnClickListener ignores further taps until a re-enable posted to the main
		// thread has run, so a fast double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_tour_coin, "field 'ivTourCoin'");
		target.ivTourCoin = finder.castView(view, R.id.iv_tour_coin, "field 'ivTourCoin'");
		view = finder.findRequiredView(source, R.id.ll_account, "field 'llAccount'");
		target.llAccount = finder.castView(view, R.id.ll_account, "field 'llAccount'");
		view = finder.findRequiredView(source, R.id.btn_purchase, "field 'btnPurchase' and method 'onClick'");
		target.btnPurchase = finder.castView(view, R.id.btn_purchase, "field 'btnPurchase'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		// These four ids only get the click listener; no field keeps a reference to them.
		view = finder.findRequiredView(source, R.id.tv_card_imformation, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_purchase_tour_coin, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_more_privilege, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_exchange_tour_card, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * A field nulled here is how the activity's callbacks tell that the views are gone.
	 */
	@Override public void unbind(T target) {
		target.tvExpiryDate = null;
		target.tvAccount = null;
		target.tvTourCardPrice = null;
		target.ivTourCoin = null;
		target.llAccount = null;
		target.btnPurchase = null;
	}
}
