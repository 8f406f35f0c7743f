/*
 * Binds the recharge screen to a RechargeActivity. bind stores six required views from source in
 * the target's fields and sends taps on the recharge button to the target's no-argument onClick.
 * unbind clears those fields but leaves the listener on the button.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.MyGridView;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup throws if the id is missing from the inflated layout, and the quoted name
		// appears in that error.
		view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tv_recharge_money'");
		target.tv_recharge_money = finder.castView(view, R.id.tv_recharge_money, "field 'tv_recharge_money'");
		view = finder.findRequiredView(source, R.id.tv_present_money, "field 'tv_present_money'");
		target.tv_present_money = finder.castView(view, R.id.tv_present_money, "field 'tv_present_money'");
		view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
		target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
		view = finder.findRequiredView(source, R.id.mgv_recharge_list, "field 'mgv_recharge_list'");
		target.mgv_recharge_list = finder.castView(view, R.id.mgv_recharge_list, "field 'mgv_recharge_list'");
		view = finder.findRequiredView(source, R.id.tv_recharge_protocol, "field 'tv_recharge_protocol'");
		target.tv_recharge_protocol = finder.castView(view, R.id.tv_recharge_protocol, "field 'tv_recharge_protocol'");
		view = finder.findRequiredView(source, R.id.tv_my_balance, "field 'tv_my_balance'");
		target.tv_my_balance = finder.castView(view, R.id.tv_my_balance, "field 'tv_my_balance'");
		view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
		// The debouncing listener ignores a second tap that arrives before the first has been
		// handled on the main thread, so one quick double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick();
			}
		});
	}

	@Override public void unbind(T target) {
		target.tv_recharge_money = null;
		target.tv_present_money = null;
		target.tv_total_money = null;
		target.mgv_recharge_list = null;
		target.tv_recharge_protocol = null;
		target.tv_my_balance = null;
	}
}
