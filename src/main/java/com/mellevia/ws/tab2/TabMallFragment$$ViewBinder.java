/*
 * Connects TabMallFragment's layout to its fields and click handler. bind looks up each required
 * view in source, casts it into the matching field of the target, and installs a listener on five
 * of the views that forwards the clicked view to target.onClick. unbind sets the eight view fields
 * back to null, so code that runs after it must check them before use.
 */
package com.mellevia.ws.tab2;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class TabMallFragment$$ViewBinder<T extends TabMallFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so the layout must hold all eleven
   * ids. One local view is reused for every lookup, which is why each listener is attached right
   * after its own find.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_exchange_record, "field 'exchangeRecordView' and method 'onClick'");
    target.exchangeRecordView = finder.castView(view, R.id.tv_exchange_record, "field 'exchangeRecordView'");
    // DebouncingOnClickListener filters taps that come in quick succession, then hands the clicked
    // view to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tl_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'walletLayout'");
    target.walletLayout = finder.castView(view, R.id.ll_wallet, "field 'walletLayout'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'pointView'");
    target.pointView = finder.castView(view, R.id.tv_points, "field 'pointView'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'couponView'");
    target.couponView = finder.castView(view, R.id.tv_coupon, "field 'couponView'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'loginView' and method 'onClick'");
    target.loginView = finder.castView(view, R.id.tv_login, "field 'loginView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // ll_points, ll_coupon and tv_task have no field. They only get a listener, and the fragment
    // recognises them in onClick by view id.
    view = finder.findRequiredView(source, R.id.ll_points, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the eight fields are cleared; listeners set in bind stay on their views. A callback that
   * reads titleView or couponView afterwards sees null, which is what the fragment's null checks
   * depend on.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.exchangeRecordView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.walletLayout = null;
    target.pointView = null;
    target.couponView = null;
    target.loginView = null;
  }
}
