/*
 * Attaches the contact form's views to the activity's fields by resource id and detaches them
 * again. bind looks up each required view and casts it into its field, then builds editTextList
 * from four edit texts in a fixed order: name, mobile, email, detailed address. The activity reads
 * that list by index, so the order here decides which field each index means. unbind nulls the
 * same six fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class ContactAddEditBaseActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.ContactAddEditBaseActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // inflated layout, so a missing view is reported during binding and the field is never
        // left null.
        view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
        target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
        view = finder.findRequiredView(source, R.id.cb_contact_default, "field 'checkBoxDefault'");
        target.checkBoxDefault = finder.castView(view, R.id.cb_contact_default, "field 'checkBoxDefault'");
        view = finder.findRequiredView(source, R.id.tv_contact_area, "field 'textViewArea'");
        target.textViewArea = finder.castView(view, R.id.tv_contact_area, "field 'textViewArea'");
        view = finder.findRequiredView(source, R.id.rl_contact_area, "field 'relativeLayoutArea'");
        target.relativeLayoutArea = finder.castView(view, R.id.rl_contact_area, "field 'relativeLayoutArea'");
        view = finder.findRequiredView(source, R.id.et_contact_name, "field 'editText'");
        target.editText = finder.castView(view, R.id.et_contact_name, "field 'editText'");
        // et_contact_name is looked up a second time, so editText and editTextList.get(0) are the
        // same view; the list order sets indices 0 to 3 for the save and load code.
        target.editTextList = ButterKnife.Finder.listOf(
                finder.<EditText>findRequiredView(source, R.id.et_contact_name, "field 'editTextList'"),
                finder.<EditText>findRequiredView(source, R.id.et_contact_mobile, "field 'editTextList'"),
                finder.<EditText>findRequiredView(source, R.id.et_contact_email, "field 'editTextList'"),
                finder.<EditText>findRequiredView(source, R.id.et_contact_detailed_address, "field 'editTextList'")
        );
    }

    /**
     * After this the activity holds no view references, and any field access hits null.
     */
    @Override public void unbind(T target) {
        target.headView = null;
        target.checkBoxDefault = null;
        target.textViewArea = null;
        target.relativeLayoutArea = null;
        target.editText = null;
        target.editTextList = null;
    }
}
