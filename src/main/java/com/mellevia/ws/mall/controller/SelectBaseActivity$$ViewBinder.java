/*
 * Binds the ten views of the shared selection layout to the fields of SelectBaseActivity and
 * clears them again. bind looks up each view by id, using a description that names the target
 * field, and casts it to that field's type. unbind sets the same fields to null. Subclass binders,
 * such as the check-in one, call this bind first and then attach their click listeners.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;

/**
 * This binder implements the ViewBinder interface directly, so it is the root of the chain that
 * subclass binders extend.
 */
public class SelectBaseActivity$$ViewBinder<T extends com.mellevia.ws.mall.controller.SelectBaseActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // Every lookup is required, so an id missing from the layout makes findRequiredView fail
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.hv_select_base_mall, "field 'hvSelect'");

        target.hvSelect = (HeadView) finder.castView(view, R.id.hv_select_base_mall, "field 'hvSelect'");

        view = finder.findRequiredView(source, R.id.tv_add_select_base, "field 'tvAddBase'");

        target.tvAddBase = (TextView) finder.castView(view, R.id.tv_add_select_base, "field 'tvAddBase'");

        view = finder.findRequiredView(source, R.id.tv_add_person, "field 'tvAddPerson'");

        target.tvAddPerson = (TextView) finder.castView(view, R.id.tv_add_person, "field 'tvAddPerson'");

        view = finder.findRequiredView(source, R.id.ll_add_select_base, "field 'llAddBase'");

        target.llAddBase = (LinearLayout) finder.castView(view, R.id.ll_add_select_base, "field 'llAddBase'");

        view = finder.findRequiredView(source, R.id.et_select_base_mall, "field 'etAddBase'");

        target.etAddBase = (ClearEditText) finder.castView(view, R.id.et_select_base_mall, "field 'etAddBase'");

        view = finder.findRequiredView(source, R.id.lv_select_base_mall, "field 'lvSelect'");

        target.lvSelect = (ListView) finder.castView(view, R.id.lv_select_base_mall, "field 'lvSelect'");

        view = finder.findRequiredView(source, R.id.tv_check_in_hint, "field 'tvCheckInHint'");

        target.tvCheckInHint = (TextView) finder.castView(view, R.id.tv_check_in_hint, "field 'tvCheckInHint'");

        view = finder.findRequiredView(source, R.id.fl_add, "field 'flAdd'");

        target.flAdd = (FrameLayout) finder.castView(view, R.id.fl_add, "field 'flAdd'");

        view = finder.findRequiredView(source, R.id.lv_header, "field 'lvHeader'");

        // lvHeader is a plain View, so no cast is needed.
        target.lvHeader = view;

        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");

        target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    /**
     * Every field set in bind is nulled here, so any later use of those views through the activity
     * reads null.
     */
    @Override public void unbind(T target) {

        target.hvSelect = null;

        target.tvAddBase = null;

        target.tvAddPerson = null;

        target.llAddBase = null;

        target.etAddBase = null;

        target.lvSelect = null;

        target.tvCheckInHint = null;

        target.flAdd = null;

        target.lvHeader = null;

        target.tvEmpty = null;
    }
}
