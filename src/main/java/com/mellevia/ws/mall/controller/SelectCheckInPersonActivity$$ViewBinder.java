/*
 * Extends the base selection binder: bind first fills the base fields, then sends debounced clicks
 * on the add-person view to the activity's onClick. unbind adds nothing beyond the base clearing.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class SelectCheckInPersonActivity$$ViewBinder<T extends com.mellevia.ws.mall.controller.SelectCheckInPersonActivity>
        extends com.mellevia.ws.mall.controller.SelectBaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_add_person, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

    }
}
