/*
 * Connects TabMallV2Fragment to its layout. bind fills webView, ll_reload and tv_title from
 * required ids and routes btn_refresh clicks through a debouncing listener to onReload. unbind
 * nulls the three fields, and the fragment's title callback checks tv_title before use.
 */
package com.mellevia.ws.tab2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.BaseWebView;

public class TabMallV2Fragment$$ViewBinder<T extends TabMallV2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_web, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_reload, "field 'll_reload'");
    target.ll_reload = finder.castView(view, R.id.ll_reload, "field 'll_reload'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // btn_refresh has no field; only its listener is set, and the listener stays after unbind.
    view = finder.findRequiredView(source, R.id.btn_refresh, "method 'onReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onReload();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.ll_reload = null;
    target.tv_title = null;
  }
}
