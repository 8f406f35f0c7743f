/*
 * Generated ButterKnife binder for TestFragment. It finds three required views in source and
 * assigns them to the fragment's fields. It gives each of 22 clickable ids its own debouncing
 * listener, and each listener forwards the pressed view to startTaowuHome, which chooses an action
 * by id. A missing id makes findRequiredView fail with the quoted description, and castView does
 * the same for a wrong type. unbind clears only the three fields; the click listeners set in bind
 * stay on their views.
 */
package com.mellevia.ws.test;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class TestFragment$$ViewBinder<T extends com.mellevia.ws.test.TestFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The view variable is reused for each lookup. If one lookup throws, binding stops partway and
   * the earlier fields stay assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // locationView receives the longitude/latitude text from TestFragment's location callback.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'locationView'");
    target.locationView = finder.castView(view, R.id.tv_location, "field 'locationView'");
    // TestFragment checks mGroup's radio button using ServerConfig.environment as the id.
    view = finder.findRequiredView(source, R.id.group, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.group, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.circle, "field 'circle'");
    target.circle = finder.castView(view, R.id.circle, "field 'circle'");
    // weblink leads to TestWebActivity with a WebInfo extra. Every listener below calls this same
    // method.
    view = finder.findRequiredView(source, R.id.weblink, "method 'startTaowuHome'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          // target is final so the anonymous listener can capture it. clicked is the pressed view
          // whose id startTaowuHome switches on.
          target.startTaowuHome(clicked);
        }
      });
    // html opens a page bundled in the app's assets through WebUtils.
    view = finder.findRequiredView(source, R.id.html, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    // btn_hefeng has no case in startTaowuHome's switch, so a click reaches the method and does
    // nothing.
    view = finder.findRequiredView(source, R.id.btn_hefeng, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    // btn_hefeng2 opens the hotel detail screen. btn_hefeng3 through btn_hefeng9 each start one
    // payment-related activity.
    view = finder.findRequiredView(source, R.id.btn_hefeng2, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_hefeng3, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_hefeng4, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_hefeng5, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_hefeng6, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_hefeng7, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_hefeng8, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_hefeng9, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    // btn_zhangyu shows MemberRightsDialog instead of starting an activity.
    view = finder.findRequiredView(source, R.id.btn_zhangyu, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    // btn_zhangyu2 starts ExchangeSuccessActivity through ActivityUtils instead of startActivity.
    view = finder.findRequiredView(source, R.id.btn_zhangyu2, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    // btn_zhangyu3 and btn_zhangyu4 also have no case in the switch, so their clicks do nothing.
    view = finder.findRequiredView(source, R.id.btn_zhangyu3, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_zhangyu4, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    // btn_zhangyu5 starts its success activity through ActivityUtils.
    view = finder.findRequiredView(source, R.id.btn_zhangyu5, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    // btn_qianke opens the chat login screen only when LoginState reports a successful login;
    // otherwise it opens LoginActivity.
    view = finder.findRequiredView(source, R.id.btn_qianke, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    // btn_qianke1 through btn_qianke5 each start exactly one activity.
    view = finder.findRequiredView(source, R.id.btn_qianke1, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_qianke2, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_qianke3, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_qianke4, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_qianke5, "method 'startTaowuHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.startTaowuHome(clicked);
        }
      });
  }

  /**
   * After this the fields are null until bind runs again. Code that touches them later must check
   * for null.
   */
  @Override public void unbind(T target) {
    target.locationView = null;
    target.mGroup = null;
    target.circle = null;
  }
}
