/*
 * Connects WeshareView to its layout. It finds three tab TextViews by id in the source, stores
 * them in the target's fields, and routes each one's clicks to the target's OnClickItem through
 * ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks. unbind nulls the
 * same three fields, so the target must not touch them afterwards.
 */
package com.mellevia.ws.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class WeshareView$$ViewBinder<T extends WeshareView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent, so
    // all three ids must exist in the bound layout.
    view = (View) finder.findRequiredView(source, R.id.tv_ws_exchange, "field 'tv_ws_exchange' and method 'OnClickItem'");
    target.tv_ws_exchange = (TextView) finder.castView(view, R.id.tv_ws_exchange, "field 'tv_ws_exchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickItem(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_ws_experience, "field 'tv_ws_experience' and method 'OnClickItem'");
    target.tv_ws_experience = (TextView) finder.castView(view, R.id.tv_ws_experience, "field 'tv_ws_experience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickItem(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_ws_subscribe, "field 'tv_ws_subscribe' and method 'OnClickItem'");
    target.tv_ws_subscribe = (TextView) finder.castView(view, R.id.tv_ws_subscribe, "field 'tv_ws_subscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickItem(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_ws_exchange = null;
    target.tv_ws_experience = null;
    target.tv_ws_subscribe = null;
  }
}
