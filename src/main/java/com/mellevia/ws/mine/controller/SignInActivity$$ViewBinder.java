/*
 * Binds SignInActivity's header, sign-in labels, task list and today-sign image from the layout.
 * It sends taps on the today-sign image and the my-point row to the activity's onClick. The
 * my-point row is looked up only to attach a listener, so unbind clears the other eight stored
 * fields.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.HeadView;

// Generated code from Butter Knife. Do not modify!
public class SignInActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.SignInActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its quoted description if the id is absent from activity_sign_in.
   * lvTask is cast to the app's LinearLayoutForListView, not a framework list.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_point, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_point, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_continue_sign, "field 'tvContinueSign'");
    target.tvContinueSign = finder.castView(view, R.id.tv_continue_sign, "field 'tvContinueSign'");
    view = finder.findRequiredView(source, R.id.tv_sign_number, "field 'tvSignNumber'");
    target.tvSignNumber = finder.castView(view, R.id.tv_sign_number, "field 'tvSignNumber'");
    view = finder.findRequiredView(source, R.id.tv_point_item, "field 'tvPointItem'");
    target.tvPointItem = finder.castView(view, R.id.tv_point_item, "field 'tvPointItem'");
    view = finder.findRequiredView(source, R.id.tv_my_point, "field 'tvMyPoint'");
    target.tvMyPoint = finder.castView(view, R.id.tv_my_point, "field 'tvMyPoint'");
    view = finder.findRequiredView(source, R.id.tv_sign_point, "field 'tvSignPoint'");
    target.tvSignPoint = finder.castView(view, R.id.tv_sign_point, "field 'tvSignPoint'");
    view = finder.findRequiredView(source, R.id.lv_task, "field 'lvTask'");
    target.lvTask = finder.castView(view, R.id.lv_task, "field 'lvTask'");
    // ivTodaySign is both stored and made clickable. A tap on it starts the check-in request in
    // the activity.
    view = finder.findRequiredView(source, R.id.iv_today_sign, "field 'ivTodaySign' and method 'onClick'");
    target.ivTodaySign = finder.castView(view, R.id.iv_today_sign, "field 'ivTodaySign'");
    // The debounced listener drops rapid repeat taps, so a quick double tap does not send two
    // check-in requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // ll_my_point is a click source only. Its taps open the points screen.
    view = finder.findRequiredView(source, R.id.ll_my_point, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Nulls all eight stored fields. This is what updateSignView and refreshIntegral check
   * tvSignNumber and tvMyPoint against before writing to them.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.tvContinueSign = null;
    target.tvSignNumber = null;
    target.tvPointItem = null;
    target.tvMyPoint = null;
    target.tvSignPoint = null;
    target.lvTask = null;
    target.ivTodaySign = null;
  }
}
