/*
 * Binds the wallet screen's balance label, recharge label and list into the target activity's
 * fields, and routes clicks on the recharge label to the activity's onRecharge method.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onRecharge'");
        target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has been released, which keeps a quick double tap from calling onRecharge twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecharge();
            }
        });
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener stays on the view itself.
        target.tvBalance = null;
        target.tvRecharge = null;
        target.list = null;
    }
}
