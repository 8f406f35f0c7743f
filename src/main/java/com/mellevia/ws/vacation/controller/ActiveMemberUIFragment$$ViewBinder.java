/*
 * Binds each view field of the activation fragment to the view with the matching id, and clears
 * those fields again. bind looks up every id as a required view through the ButterKnife finder and
 * casts it to the field's type. For the confirm button and the close icon it also installs a click
 * listener that forwards to the fragment's onClick. unbind sets the same thirteen fields back to
 * null. bind must run once the layout holding these ids exists, and the fields are only meant to
 * be used between bind and unbind.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.ClearEditText;

/**
 * The unchecked warnings come from castView, which infers its return type from the field being
 * assigned.
 */
@SuppressWarnings("unchecked")
public class ActiveMemberUIFragment$$ViewBinder<T extends ActiveMemberUIFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the id is absent, with the quoted text naming the field in the
		// error, so every id here must exist in the inflated layout.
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
		view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
		target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
		view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
		target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
		view = finder.findRequiredView(source, R.id.et_identifying_code, "field 'etIdentifyingCode'");
		target.etIdentifyingCode = finder.castView(view, R.id.et_identifying_code, "field 'etIdentifyingCode'");
		view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
		target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
		// The description also names onClick because this view gets a listener below, and a lookup
		// failure would affect both bindings.
		view = finder.findRequiredView(source, R.id.btn_confirm_active, "field 'btnConfirmActive' and method 'onClick'");
		target.btnConfirmActive = finder.castView(view, R.id.btn_confirm_active, "field 'btnConfirmActive'");
		// The listener is attached through the local view before that variable is reused for the
		// next lookup. The debouncing base class drops rapid repeat clicks, so a double tap does
		// not submit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_container, "field 'llContianer'");
		target.llContianer = finder.castView(view, R.id.ll_container, "field 'llContianer'");
		view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
		target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
		view = finder.findRequiredView(source, R.id.iv_close_corner, "field 'ivCloseCorner' and method 'onClick'");
		target.ivCloseCorner = finder.castView(view, R.id.iv_close_corner, "field 'ivCloseCorner'");
		// Both listeners call the same onClick, which tells the two views apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the click listeners set in bind stay on the
		// views.
		target.ivTitle = null;
		target.tvTitle = null;
		target.cbUserRule = null;
		target.tvUserRule = null;
		target.btnSendIdentifying = null;
		target.etUser = null;
		target.etPhone = null;
		target.etIdentifyingCode = null;
		target.tvPhone = null;
		target.btnConfirmActive = null;
		target.llContianer = null;
		target.llDetail = null;
		target.ivCloseCorner = null;
	}
}
