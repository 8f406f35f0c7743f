/*
 * Wires the activity's layout into its fields and click handler: bind looks up each view by
 * resource id in the source, casts it to the field's type and assigns it, and unbind clears the
 * same seven fields. Every lookup is required, so bind must run after the layout holding all these
 * ids is set.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class MallHomeActivity$$ViewBinder<T extends MallHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field or method in the error raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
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
    view = finder.findRequiredView(source, R.id.ll_login, "field 'laginLayout'");
    target.laginLayout = finder.castView(view, R.id.ll_login, "field 'laginLayout'");
    // The login text view is not kept in a field; it only forwards clicks to the activity's
    // onClick, through a listener that drops clicks coming too close together.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the login view.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.walletLayout = null;
    target.pointView = null;
    target.couponView = null;
    target.laginLayout = null;
  }
}
