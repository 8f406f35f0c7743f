/*
 * Binds the views of ScheduleOrderConfirmActivity after its layout is inflated, and releases them
 * again. bind looks up each required view by id through the ButterKnife Finder, casts it to the
 * type of the matching activity field and stores it there. Four views (btn_exchange,
 * tv_charge_detail, iv_select_tel and iv_add_man) also get a debouncing click listener that
 * forwards to the activity's single onClick switch. unbind nulls the same fields that bind filled;
 * the two listener-only views have no field, so there is nothing to clear for them.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.HeadView;

public class ScheduleOrderConfirmActivity$$ViewBinder<T extends
		ScheduleOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// findRequiredView throws with the quoted description when the id is not in the inflated
		// layout, so every id bound here must exist in activity_schedule_info_detail; castView
		// then checks the view's type against the field.
		target.headview = (HeadView) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.headview, "field 'headview'"),
						R.id.headview, "field 'headview'");
		// The description names both the field and the method because this one view is needed for
		// both.
		View view1 = (View) finder.findRequiredView(source, R.id.btn_exchange, "field 'btn_exchange' and method 'onClick'");
		target.btn_exchange = (Button) finder.castView(view1, R.id.btn_exchange, "field 'btn_exchange'");
		// ButterKnife's DebouncingOnClickListener ignores further clicks until a reset it posts to
		// the main thread has run, so quick repeated taps reach onClick only once.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v) {
				target.onClick(v);
			}
		});
		target.et_tel = (EditText) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'"),
						R.id.et_tel, "field 'et_tel'");
		target.aup_number = (AddSubNumberPicker) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.aup_number,
								"field 'aup_number'"),
						R.id.aup_number, "field 'aup_number'");
		target.ll_price = (LinearLayout) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.ll_price, "field 'll_price'"),
						R.id.ll_price, "field 'll_price'");
		target.et_remark = (EditText) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.et_remark,
								"field 'et_remark'"), R.id.et_remark, "field 'et_remark'");
		target.tv_coin_total = (TextView) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.tv_coin_total,
								"field 'tv_coin_total'"),
						R.id.tv_coin_total, "field 'tv_coin_total'");
		target.tv_title = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source, R.id.tv_title, "field 'tv_title'"),
						R.id.tv_title, "field 'tv_title'");
		target.tv_advice = (TextView) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.tv_advice,
								"field 'tv_advice'"), R.id.tv_advice, "field 'tv_advice'");
		target.tv_date = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source, R.id.tv_date, "field 'tv_date'"),
						R.id.tv_date, "field 'tv_date'");
		target.tv_coin_money = (TextView) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.tv_coin_money,
								"field 'tv_coin_money'"),
						R.id.tv_coin_money, "field 'tv_coin_money'");
		target.cancel_reason = (TextView) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.cancel_reason,
								"field 'cancel_reason'"),
						R.id.cancel_reason, "field 'cancel_reason'");
		// tv_charge_detail is handled like btn_exchange: it is stored in a field and its clicks
		// also go to the activity's onClick.
		View view2 = (View) finder.findRequiredView(source, R.id.tv_charge_detail,
						"field 'tv_charge_detail' and method 'onClick'");
		target.tv_charge_detail = (TextView) finder.castView(view2, R.id.tv_charge_detail, "field 'tv_charge_detail'");
				view2.setOnClickListener(new DebouncingOnClickListener() {

					@Override
					public void doClick(
							android.view.View v) {
						target.onClick(v);
					}
				});
		target.et_checkin = (EditText) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.et_checkin,
								"field 'et_checkin'"), R.id.et_checkin, "field 'et_checkin'");

		// iv_select_tel only needs a click handler, so no field is assigned for it.
		View view3 = (View) finder.findRequiredView(source, R.id.iv_select_tel, "method 'onClick'");
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v) {
				target.onClick(v);
			}
		});
		// iv_add_man is wired the same way as iv_select_tel: a click handler only, with no field.
		View view4 = (View) finder.findRequiredView(source, R.id.iv_add_man, "method 'onClick'");
		view4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Clearing these references lets the view tree be collected while the activity object is
		// still reachable. The list must match the fields that bind assigns.
		target.headview = null;
		target.btn_exchange = null;
		target.et_tel = null;
		target.aup_number = null;
		target.ll_price = null;
		target.et_remark = null;
		target.tv_coin_total = null;
		target.tv_title = null;
		target.tv_advice = null;
		target.tv_date = null;
		target.tv_coin_money = null;
		target.cancel_reason = null;
		target.tv_charge_detail = null;
		target.et_checkin = null;
	}
}
