/*
 * Attaches CouponActivity's header, coupon list, empty-state text and exchange button by id. It
 * also wires the button's click to addCoupon through a debouncing listener. unbind clears the four
 * fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class CouponActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.CouponActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hv_head, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.hv_head, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.lv_coupon, "field 'lvCoupon'");
        target.lvCoupon = finder.castView(view, R.id.lv_coupon, "field 'lvCoupon'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        // One lookup serves both the field and the click handler, so the description names both.
        view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnAddCoupon' and method 'addCoupon'");
        target.btnAddCoupon = finder.castView(view, R.id.btn_exchange, "field 'btnAddCoupon'");
        // DebouncingOnClickListener drops rapid repeat clicks before calling addCoupon.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.addCoupon();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listener set in bind stays on the button.
     */
    @Override public void unbind(T target) {
        target.mHeadView = null;
        target.lvCoupon = null;
        target.tvEmpty = null;
        target.btnAddCoupon = null;
    }
}
