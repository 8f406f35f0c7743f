/*
 * Finds the header and web views by id in a source hierarchy, casts them and stores them in the
 * activity's fields; unbind sets both fields back to null.
 */
package com.mellevia.ws;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.mellevia.ws.widget.HeadView;

public class WebViewActivity$$ViewBinder<T extends com.mellevia.ws.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error raised if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.hv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.wv_web, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.wv_web, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.webView = null;
  }
}
