/*
 * Connects the membership-fee screen to its layout: bind looks up the header, the list and the
 * promotion text by id, casts each into the target's matching field, and sets the purchase button
 * so that a click calls the target's onClick. The debouncing listener drops taps that come in
 * quick succession. unbind sets the three view fields to null, and the activity's async callbacks
 * check for that null before they touch any view.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.MyListView;

public class BecomeRightsExchangeMemberActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.BecomeRightsExchangeMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.mlv_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.mlv_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_promotion_words, "field 'tvPromotionWords'");
    target.tvPromotionWords = finder.castView(view, R.id.tv_promotion_words, "field 'tvPromotionWords'");
    view = finder.findRequiredView(source, R.id.btn_purchase, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.head = null;
    target.listView = null;
    target.tvPromotionWords = null;
  }
}
