/*
 * Binds the SlidePager with id sp_pager to the activity's slidePager field, failing with a message
 * naming that field if it is missing, and clears the field on unbind.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import com.mellevia.ws.R;

public class MessageActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.MessageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sp_pager, "field 'slidePager'");
		target.slidePager = finder.castView(view, R.id.sp_pager, "field 'slidePager'");
	}

	@Override public void unbind(T target) {
		target.slidePager = null;
	}
}
