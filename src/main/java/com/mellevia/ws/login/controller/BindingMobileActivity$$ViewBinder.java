/*
 * Wires a BindingMobileActivity instance to its layout. It looks up the mobile field, the code
 * field and the get-code button by resource id and assigns them to the activity's fields. Clicks
 * on the get-code, back and bind views all go to the activity's one onClick handler through
 * debouncing listeners. unbind sets the three field references back to null.
 */
package com.mellevia.ws.login.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.ClearEditText;

public class BindingMobileActivity$$ViewBinder<T extends BindingMobileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.cet_mobile_pwd = finder.castView((android.view.View) finder.findRequiredView(source, R.id.cet_mobile_pwd, "field 'cet_mobile_pwd'"), R.id.cet_mobile_pwd, "field 'cet_mobile_pwd'");
        // One lookup serves both the field and the click listener, so the description string names
        // both uses. That text is what ButterKnife reports if the required view is missing from
        // the layout.
        View view = (View) finder.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onClick'");
        target.btn_get_code = finder.castView(view, R.id.btn_get_code, "field 'btn_get_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        target.cet_code_pwd = finder.castView((android.view.View) finder.findRequiredView(source, R.id.cet_code_pwd, "field 'cet_code_pwd'"), R.id.cet_code_pwd, "field 'cet_code_pwd'");
        ((android.view.View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.btn_binding_mobile, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.cet_mobile_pwd = null;
        target.btn_get_code = null;
        target.cet_code_pwd = null;
    }
}
