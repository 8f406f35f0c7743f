/*
 * Binds BaseWebActivity's views to its package-private fields by id: header, WebView, extra-view
 * container and reload panel. It also wires the refresh button to onReload through a debouncing
 * listener, which ignores rapid repeat clicks. Each required lookup fails with the given
 * description if the id is absent from the layout. Unbind clears the four field references.
 */
package com.mellevia.ws.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class BaseWebActivity$$ViewBinder<T extends BaseWebActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
		target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
		view = finder.findRequiredView(source, R.id.wv_web, "field 'webView'");
		target.webView = finder.castView(view, R.id.wv_web, "field 'webView'");
		view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
		target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
		view = finder.findRequiredView(source, R.id.ll_reload, "field 'll_reload'");
		target.ll_reload = finder.castView(view, R.id.ll_reload, "field 'll_reload'");
		view = finder.findRequiredView(source, R.id.btn_refresh, "method 'onReload'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// onReload is overridable, so a subclass's version such as ActiveWebActivity's
				// runs here.
				target.onReload();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.headView = null;
		target.webView = null;
		target.ll_container = null;
		target.ll_reload = null;
	}
}
