/*
 * Extends the base binder: super.bind first fills the header, WebView, container and reload panel
 * and wires refresh, then this binds the test panel, address field and start button. Unbind clears
 * the base fields and then these three.
 */
package com.mellevia.ws.web;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class TestWebActivity$$ViewBinder<T extends TestWebActivity> extends BaseWebActivity$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.ll_test, "field 'll'");
		target.ll = finder.castView(view, R.id.ll_test, "field 'll'");
		view = finder.findRequiredView(source, R.id.et, "field 'et'");
		target.et = finder.castView(view, R.id.et, "field 'et'");
		view = finder.findRequiredView(source, R.id.btn_start, "field 'btn_start'");
		target.btn_start = finder.castView(view, R.id.btn_start, "field 'btn_start'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.ll = null;
		target.et = null;
		target.btn_start = null;
	}
}
