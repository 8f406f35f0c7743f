/*
 * Connects the contact-management screen's views to its fields with ButterKnife. bind looks up the
 * empty-state label, the contact list and the header by id, and sends list item clicks to the
 * activity's onItemClick. unbind clears the three fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import com.mellevia.ws.R;

public class ManageContactActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.ManageContactActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
		target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
		// One lookup serves both the list field and its click handler, so a missing view fails
		// with a message that names both.
		view = finder.findRequiredView(source, R.id.lv_manage_contact, "field 'listView' and method 'onItemClick'");
		target.listView = finder.castView(view, R.id.lv_manage_contact, "field 'listView'");
		((android.widget.AdapterView<?>) view).setOnItemClickListener(
			new android.widget.AdapterView.OnItemClickListener() {
				@Override public void onItemClick(
					android.widget.AdapterView<?> p0,
					android.view.View p1,
					int p2,
					long p3
				) {
					target.onItemClick(p0, p1, p2, p3);
				}
			});
		view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
		target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
	}

	/**
	 * Only the field references are cleared here; the item-click listener set during bind is not
	 * removed from the list.
	 */
	@Override public void unbind(T target) {
		target.tvEmpty = null;
		target.listView = null;
		target.headView = null;
	}
}
