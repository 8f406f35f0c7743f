/*
 * Binds the web view with id wv_master_weshare to the activity's webViewMaster field, failing with
 * a message naming that field if it is missing, and clears the field on unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import com.mellevia.ws.R;

public class MasterWeshareActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.MasterWeshareActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.wv_master_weshare, "field 'webViewMaster'");
		target.webViewMaster = finder.castView(view, R.id.wv_master_weshare, "field 'webViewMaster'");
	}

	@Override public void unbind(T target) {
		target.webViewMaster = null;
	}
}
