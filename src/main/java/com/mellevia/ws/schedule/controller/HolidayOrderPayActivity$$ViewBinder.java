/*
 * Connects the views of HolidayOrderPayActivity for ButterKnife. bind looks up each view by
 * resource id in source, casts it to the field's declared type and stores it on the target. unbind
 * sets the same fields back to null. The pay button also gets a debouncing click listener that
 * calls target.pay(). Every lookup is a required one, so bind succeeds only after a layout holding
 * all these ids has been set on the source; one missing id makes the whole bind fail.
 */
package com.mellevia.ws.schedule.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * T is HolidayOrderPayActivity or a subclass, and the binder writes its fields directly, so every
 * bound field must be reachable from this package and none of them can be private.
 */
public class HolidayOrderPayActivity$$ViewBinder<T extends HolidayOrderPayActivity> implements ButterKnife.ViewBinder<T>{

	/**
	 * The quoted strings only name the field, and for btn_pay also the method, inside the error
	 * raised when an id is missing or its view has the wrong class; they do not affect what gets
	 * bound.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// castView returns the view typed to the field. A layout whose view for this id has
		// another class fails here during binding instead of later when the field is used.
		target.tv_transactionNo = finder.castView(finder.findRequiredView(source, R.id.tv_transactionNo, "field 'tv_transactionNo'"), R.id.tv_transactionNo, "field 'tv_transactionNo'");
		target.tv_product_name = finder.castView(finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'"), R.id.tv_product_name, "field 'tv_product_name'");
		target.tv_child_name = finder.castView(finder.findRequiredView(source, R.id.tv_child_name, "field 'tv_child_name'"), R.id.tv_child_name, "field 'tv_child_name'");
		target.tv_total2 = finder.castView(finder.findRequiredView(source, R.id.tv_total2, "field 'tv_total2'"), R.id.tv_total2, "field 'tv_total2'");
		target.hv_head = finder.castView(finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'"), R.id.hv_head, "field 'hv_head'");
		target.tv_timer = finder.castView(finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'"), R.id.tv_timer, "field 'tv_timer'");
		target.rg_group_pay = finder.castView(finder.findRequiredView(source, R.id.rg_group_pay, "field 'rg_group_pay'"), R.id.rg_group_pay, "field 'rg_group_pay'");
		target.rb_pay_hy = finder.castView(finder.findRequiredView(source, R.id.rb_pay_hy, "field 'rb_pay_hy'"), R.id.rb_pay_hy, "field 'rb_pay_hy'");
		target.rb_pay_wx = finder.castView(finder.findRequiredView(source, R.id.rb_pay_wx, "field 'rb_pay_wx'"), R.id.rb_pay_wx, "field 'rb_pay_wx'");
		target.tv_money_low = finder.castView(finder.findRequiredView(source, R.id.tv_money_low, "field 'tv_money_low'"), R.id.tv_money_low, "field 'tv_money_low'");
		target.iv_should_u_tag = finder.castView(finder.findRequiredView(source, R.id.iv_should_u_tag, "field 'iv_should_u_tag'"), R.id.iv_should_u_tag, "field 'iv_should_u_tag'");
		target.iv_should_u = finder.castView(finder.findRequiredView(source, R.id.iv_should_u, "field 'iv_should_u'"), R.id.iv_should_u, "field 'iv_should_u'");
		target.iv_should_add = finder.castView(finder.findRequiredView(source, R.id.iv_should_add, "field 'iv_should_add'"), R.id.iv_should_add, "field 'iv_should_add'");
		target.iv_should_rmb_tag = finder.castView(finder.findRequiredView(source, R.id.iv_should_rmb_tag, "field 'iv_should_rmb_tag'"), R.id.iv_should_rmb_tag, "field 'iv_should_rmb_tag'");
		target.iv_should_rmb = finder.castView(finder.findRequiredView(source, R.id.iv_should_rmb, "field 'iv_should_rmb'"), R.id.iv_should_rmb, "field 'iv_should_rmb'");
		target.image_u = finder.castView(finder.findRequiredView(source, R.id.image_u, "field 'image_u'"), R.id.image_u, "field 'image_u'");
		target.tv_yue = finder.castView(finder.findRequiredView(source, R.id.tv_yue, "field 'tv_yue'"), R.id.tv_yue, "field 'tv_yue'");
		target.iv_use_u = finder.castView(finder.findRequiredView(source, R.id.iv_use_u, "field 'iv_use_u'"), R.id.iv_use_u, "field 'iv_use_u'");
		target.tv_pay_title = finder.castView(finder.findRequiredView(source, R.id.tv_pay_title, "field 'tv_pay_title'"), R.id.tv_pay_title, "field 'tv_pay_title'");
		target.tv_pay_hor = finder.castView(finder.findRequiredView(source, R.id.tv_pay_hor, "field 'tv_pay_hor'"), R.id.tv_pay_hor, "field 'tv_pay_hor'");
		target.iv_should_u_tag2 = finder.castView(finder.findRequiredView(source, R.id.iv_should_u_tag2, "field 'iv_should_u_tag2'"), R.id.iv_should_u_tag2, "field 'iv_should_u_tag2'");
		target.iv_should_u2 = finder.castView(finder.findRequiredView(source, R.id.iv_should_u2, "field 'iv_should_u2'"), R.id.iv_should_u2, "field 'iv_should_u2'");
		target.iv_should_add2 = finder.castView(finder.findRequiredView(source, R.id.iv_should_add2, "field 'iv_should_add2'"), R.id.iv_should_add2, "field 'iv_should_add2'");
		target.tv_total_rmb_tag2 = finder.castView(finder.findRequiredView(source, R.id.tv_total_rmb_tag2, "field 'tv_total_rmb_tag2'"), R.id.tv_total_rmb_tag2, "field 'tv_total_rmb_tag2'");
		target.tv_total_u_tag2 = finder.castView(finder.findRequiredView(source, R.id.tv_total_u_tag2, "field 'tv_total_u_tag2'"), R.id.tv_total_u_tag2, "field 'tv_total_u_tag2'");
		target.iv_should_rmb_tag2 = finder.castView(finder.findRequiredView(source, R.id.iv_should_rmb_tag2, "field 'iv_should_rmb_tag2'"), R.id.iv_should_rmb_tag2, "field 'iv_should_rmb_tag2'");
		target.iv_should_rmb2 = finder.castView(finder.findRequiredView(source, R.id.iv_should_rmb2, "field 'iv_should_rmb2'"), R.id.iv_should_rmb2, "field 'iv_should_rmb2'");
		// The button is looked up once, and that same View object serves both the field and the
		// listener, so the click handler sits on exactly the button stored in btn_pay.
		View view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'pay'");
		target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
		// DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
		// main-thread pass, so a quick double tap on the pay button starts only one pay() call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				// pay() is package-private in the activity, and the binder calls it directly.
				target.pay();
			}
		});
		target.tv_total = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'"), R.id.tv_total, "field 'tv_total'");
		target.tv_total_rmb_tag = finder.castView(finder.findRequiredView(source, R.id.tv_total_rmb_tag, "field 'tv_total_rmb_tag'"), R.id.tv_total_rmb_tag, "field 'tv_total_rmb_tag'");
		target.tv_total_u_tag = finder.castView(finder.findRequiredView(source, R.id.tv_total_u_tag, "field 'tv_total_u_tag'"), R.id.tv_total_u_tag, "field 'tv_total_u_tag'");
		target.rl_u_bi = finder.castView(finder.findRequiredView(source, R.id.rl_u_bi, "field 'rl_u_bi'"), R.id.rl_u_bi, "field 'rl_u_bi'");
		target.ll_group_price = finder.castView(finder.findRequiredView(source, R.id.ll_group_price, "field 'll_group_price'"), R.id.ll_group_price, "field 'll_group_price'");
		target.ll_single_price = finder.castView(finder.findRequiredView(source, R.id.ll_single_price, "field 'll_single_price'"), R.id.ll_single_price, "field 'll_single_price'");
		// v_low_line is declared as a plain View, so it needs no castView step.
		target.v_low_line = finder.findRequiredView(source, R.id.v_low_line, "field 'v_low_line'");
	}

	/**
	 * Clears every field that bind assigned, which drops the activity's references to the inflated
	 * views; any code that touches one of these fields afterwards sees null.
	 */
	@Override
	public void unbind(T target) {
		target.tv_transactionNo = null;
		target.tv_product_name = null;
		target.tv_child_name = null;
		target.tv_total2 = null;
		target.hv_head = null;
		target.tv_timer = null;
		target.rg_group_pay = null;
		target.rb_pay_hy = null;
		target.rb_pay_wx = null;
		target.tv_money_low = null;
		target.iv_should_u_tag = null;
		target.iv_should_u = null;
		target.iv_should_add = null;
		target.iv_should_rmb_tag = null;
		target.iv_should_rmb = null;
		target.image_u = null;
		target.tv_yue = null;
		target.iv_use_u = null;
		target.tv_pay_title = null;
		target.tv_pay_hor = null;
		target.iv_should_u_tag2 = null;
		target.iv_should_u2 = null;
		target.iv_should_add2 = null;
		target.tv_total_rmb_tag2 = null;
		target.tv_total_u_tag2 = null;
		target.iv_should_rmb_tag2 = null;
		target.iv_should_rmb2 = null;
		target.btn_pay = null;
		target.tv_total = null;
		target.tv_total_rmb_tag = null;
		target.tv_total_u_tag = null;
		target.rl_u_bi = null;
		target.ll_group_price = null;
		target.ll_single_price = null;
		target.v_low_line = null;
	}

}
