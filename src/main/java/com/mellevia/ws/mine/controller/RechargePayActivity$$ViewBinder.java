/*
 * Looks up the recharge screen's header, two text views and pay view by resource id and stores
 * them in the activity's fields. findRequiredView throws if any of these ids is missing from the
 * inflated layout, so every field is non-null after bind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.pay.view.PayView;
import com.mellevia.ws.widget.HeadView;

public class RechargePayActivity$$ViewBinder<T extends RechargePayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
        target.hv_head = finder.castView(view, R.id.hv_head, "field 'hv_head'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
        target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
        view = finder.findRequiredView(source, R.id.tv_present_money, "field 'tv_present_money'");
        target.tv_present_money = finder.castView(view, R.id.tv_present_money, "field 'tv_present_money'");
        view = finder.findRequiredView(source, R.id.pay_view, "field 'pay_view'");
        target.pay_view = finder.castView(view, R.id.pay_view, "field 'pay_view'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears the same four fields that bind set, so the activity stops holding views
        // after unbinding.
        target.hv_head = null;
        target.tv_money = null;
        target.tv_present_money = null;
        target.pay_view = null;
    }
}
