/*
 * Fills the holiday fragment's six view fields and attaches click listeners to four views: city,
 * banner, search and check-time. Every listener forwards to the fragment's `onClick`. Search and
 * check-time get only a listener and no field. Unbinding clears the six fields but leaves the
 * listeners in place.
 */
package com.mellevia.ws.tab2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class TabHolidayFragment$$ViewBinder<T extends TabHolidayFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view, so the same instance is both cast into the field and given the
    // listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'cityView' and method 'onClick'");
    target.cityView = (TextView) finder.castView(view, R.id.tv_city, "field 'cityView'");
    // ButterKnife's debouncing listener drops taps that arrive before a pending click has been
    // handled, so a double tap opens its screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkInTimeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_check_in_time, "field 'checkInTimeView'"), R.id.tv_check_in_time, "field 'checkInTimeView'");
    target.checkOutTimeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_check_out_time, "field 'checkOutTimeView'"), R.id.tv_check_out_time, "field 'checkOutTimeView'");
    view = (View) finder.findRequiredView(source, R.id.iv_banner, "field 'bannerView' and method 'onClick'");
    target.bannerView = (ImageView) finder.castView(view, R.id.iv_banner, "field 'bannerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numberView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'numberView'"), R.id.tv_number, "field 'numberView'");
    target.contentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'contentLayout'"), R.id.ll_content, "field 'contentLayout'");
    // The description names only the method, because no field is bound to this view.
    view = (View) finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_check_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in `bind` stay on the views.
    target.cityView = null;
    target.checkInTimeView = null;
    target.checkOutTimeView = null;
    target.bannerView = null;
    target.numberView = null;
    target.contentLayout = null;
  }
}
