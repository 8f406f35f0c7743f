/*
 * Attaches HouseDetailV2Activity's views and click handlers through ButterKnife, layered on the
 * parent binder. bind first lets the parent attach its own views. It then looks up each id in
 * source, casts the view into the matching target field and, for clickable ids, adds a
 * DebouncingOnClickListener that forwards to onClickItem(v) or onQuestion(). unbind calls the
 * parent's unbind and then nulls the same fields.
 */
package com.mellevia.ws.holiday.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.CirclePercentView;

public class HouseDetailV2Activity$$ViewBinder<T extends HouseDetailV2Activity>
		extends HouseDetailV2UIActivity$$ViewBinder<T>   {

	/**
	 * findRequiredView throws when an id is missing from source, so the layout must contain every
	 * id listed here. The description string names the field or method in that error message.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// The parent binder runs first, so its fields are set before this subclass's fields.
		super.bind(finder, target, source);
		target.tv_project_title = finder.castView(finder.findRequiredView(source,R.id.tv_project_title, "field 'tv_project_title'"), R.id.tv_project_title, "field 'tv_project_title'");
		View view=finder.findRequiredView(source, R.id.tv_light_point, "field 'tv_light_point' and method 'onClickItem'");
		target.tv_light_point = finder.castView(view, R.id.tv_light_point, "field 'tv_light_point'");
		// ButterKnife's DebouncingOnClickListener drops a click that arrives right after another
		// handled click, so a quick double tap opens at most one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickItem(v);
			}
		});

		View view2=finder.findRequiredView(source, R.id.tv_detail_location, "field 'tv_detail_location' and method 'onClickItem'");
		target.tv_detail_location = finder.castView(view2, R.id.tv_detail_location, "field 'tv_detail_location'");
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickItem(v);
			}
		});

		target.tv_dec = finder.castView(finder.findRequiredView(source,R.id.tv_dec, "field 'tv_dec'"), R.id.tv_dec, "field 'tv_dec'");
		target.tv_u_price = finder.castView(finder.findRequiredView(source,R.id.tv_u_price, "field 'tv_u_price'"), R.id.tv_u_price, "field 'tv_u_price'");
		target.tv_rmb_price = finder.castView(finder.findRequiredView(source,R.id.tv_rmb_price, "field 'tv_rmb_price'"), R.id.tv_rmb_price, "field 'tv_rmb_price'");

		View view3=finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClickItem'");
		target.tv_comment = finder.castView(view3, R.id.tv_comment, "field 'tv_comment'");
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickItem(v);
			}
		});

		// castView casts to the field's declared type, so this id must be a CirclePercentView in
		// the layout.
		target.tv_score_circle = finder.castView(finder.findRequiredView(source,R.id.tv_score_circle, "field 'tv_score_circle'"), R.id.tv_score_circle, "field 'tv_score_circle'");

		View view5=finder.findRequiredView(source, R.id.tv_goto_exchange, "field 'tv_goto_exchange' and method 'onClickItem'");
		target.tv_goto_exchange = finder.castView(view5, R.id.tv_goto_exchange, "field 'tv_goto_exchange'");
		view5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickItem(v);
			}
		});

		// btn_subscribe, tv_tel_consult and iv_float_question get only a listener and have no
		// field on the target.
		View view6=finder.findRequiredView(source, R.id.btn_subscribe, "method 'onClickItem'");
		view6.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickItem(v);
			}
		});

		View view7=finder.findRequiredView(source, R.id.tv_tel_consult, "method 'onClickItem'");
		view7.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickItem(v);
			}
		});

		View view8=finder.findRequiredView(source, R.id.iv_float_question, "method 'onQuestion'");
		view8.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onQuestion();
			}
		});
	}

	/**
	 * Only the fields set in bind are nulled here. The click listeners stay attached to the views.
	 */
	@Override
	public void unbind(T target) {
		super.unbind(target);

		target.tv_project_title = null;
		target.tv_light_point = null;
		target.tv_detail_location = null;
		target.tv_dec = null;
		target.tv_u_price = null;
		target.tv_rmb_price = null;
		target.tv_comment = null;
		target.tv_score_circle = null;
		target.tv_goto_exchange = null;

	}

}
