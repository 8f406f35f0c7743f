/*
 * Extends the base screen's binder. After the parent binds the shared views, a debounced click
 * listener on tv_add_select_base calls the activity's no-argument onClick.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class SelectCheckInPersonActivity3$$ViewBinder<T extends SelectCheckInPersonActivity3> extends SelectBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds first, so the inherited fields exist before this listener is added.
        super.bind(finder, target, source);
        ((android.view.View) finder.findRequiredView(source, R.id.tv_add_select_base, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
