/*
 * Binds LoginActivity's view fields and click handlers through ButterKnife's Finder. Each
 * findRequiredView looks up an id in source, and its description string names the field or method
 * in the error raised if the view is absent. castView converts the view to the field's declared
 * type. Every clickable view gets a DebouncingOnClickListener that forwards to target.onClick, so
 * one switch on the view id handles all five. bind must run before the activity reads these
 * fields, and unbind clears only the fields.
 */
package com.mellevia.ws.login.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tl_tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tl_tabLayout, "field 'tl_tabLayout'"), R.id.tl_tabLayout, "field 'tl_tabLayout'");
        target.iv_underline_pwd = finder.castView((View) finder.findRequiredView(source, R.id.iv_underline_pwd, "field 'iv_underline_pwd'"), R.id.iv_underline_pwd, "field 'iv_underline_pwd'");
        target.iv_underline_code = finder.castView((View) finder.findRequiredView(source, R.id.iv_underline_code, "field 'iv_underline_code'"), R.id.iv_underline_code, "field 'iv_underline_code'");
        // Here one lookup serves both the field and the click handler, which is why its
        // description names both.
        View view = (View) finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
        target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_mobile = finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'"), R.id.et_mobile, "field 'et_mobile'");
        target.et_pwd = finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'"), R.id.et_pwd, "field 'et_pwd'");
        target.et_code = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onClick'");
        target.tv_forget_pwd = finder.castView(view2, R.id.tv_forget_pwd, "field 'tv_forget_pwd'");
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_login = finder.castView((View) finder.findRequiredView(source, R.id.ll_login, "field 'll_login'"), R.id.ll_login, "field 'll_login'");
        target.fl_resize = finder.castView((View) finder.findRequiredView(source, R.id.fl_resize, "field 'fl_resize'"), R.id.fl_resize, "field 'fl_resize'");
        target.iv_logo = finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'"), R.id.iv_logo, "field 'iv_logo'");
        ((View) finder.findRequiredView(source, R.id.tv_login, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_register, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each view field so the activity holds no view references after unbinding; the
     * listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.tl_tabLayout = null;
        target.iv_underline_pwd = null;
        target.iv_underline_code = null;
        target.tv_get_code = null;
        target.et_mobile = null;
        target.et_pwd = null;
        target.et_code = null;
        target.tv_forget_pwd = null;
        target.ll_login = null;
        target.fl_resize = null;
        target.iv_logo = null;
    }

}
