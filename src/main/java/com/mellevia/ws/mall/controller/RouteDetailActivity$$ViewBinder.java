/*
 * Builds on the parent binder, which binds the shared views. After that, debounced clicks on the
 * exchange button go to the activity's exchangeListener. unbind only hands off to the parent
 * because this binder adds no fields.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class RouteDetailActivity$$ViewBinder<T extends com.mellevia.ws.mall.controller.RouteDetailActivity>
        extends com.mellevia.ws.mall.controller.RouteAndGiftBaseUIActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent's bindings run first, so the inherited fields are filled before this listener
        // is attached.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.btn_exchange, "method 'exchangeListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.exchangeListener();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

    }
}
