/*
 * Binds HotelIntroduceActivity's view fields by id from the given source, and routes clicks on the
 * close, schedule and refresh views to the activity's onReload through debouncing click listeners.
 * bind must run against a source whose layout holds every listed id, because each lookup is a
 * required one. unbind only clears the fields and leaves the click listeners on the views.
 */
package com.mellevia.ws.holiday.controller;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.VerticalImageView;
import com.mellevia.ws.widget.HeadView;

public class HotelIntroduceActivity$$ViewBinder<T extends HotelIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.headView = (HeadView) finder.castView((View) finder.findRequiredView(source, R.id.hv_head, "field 'headView'"), R.id.hv_head, "field 'headView'");
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_web, "field 'webView'"), R.id.wv_web, "field 'webView'");
    target.adView = (VerticalImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ad, "field 'adView'"), R.id.iv_ad, "field 'adView'");
    // Stored as a plain View with no cast, since the activity only toggles its visibility.
    target.view = (View) finder.findRequiredView(source, R.id.v_view, "field 'view'");
    View view;
    // A single lookup serves both the closeView field and its click listener; the quoted text
    // names both so a lookup failure can say which binding needed the id.
    view = (View) finder.findRequiredView(source, R.id.iv_ad_close, "field 'closeView' and method 'onReload'");
    target.closeView = (ImageView) finder.castView(view, R.id.iv_ad_close, "field 'closeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onReload(v);
      }
    });
    // The schedule view follows the same pattern and shares the onReload handler; onReload tells
    // the sources apart by view id.
    view = (View) finder.findRequiredView(source, R.id.iv_schedule, "field 'scheduleView' and method 'onReload'");
    target.scheduleView = (ImageView) finder.castView(view, R.id.iv_schedule, "field 'scheduleView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onReload(v);
      }
    });
    target.ll_reload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_reload, "field 'll_reload'"), R.id.ll_reload, "field 'll_reload'");
    // The refresh button gets only a listener and no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "method 'onReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onReload(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.webView = null;
    target.adView = null;
    target.view = null;
    target.closeView = null;
    target.scheduleView = null;
    target.ll_reload = null;
  }
}
