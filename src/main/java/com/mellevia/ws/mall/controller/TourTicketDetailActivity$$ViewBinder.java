/*
 * Looks up the scroll view, exchange button and back control in the source view by id and stores
 * the first two on the activity. Clicks on the exchange button and the back control go through
 * debounced listeners to the activity's onClickExchange and onClickBack. unbind clears only the
 * two stored fields, and the click listeners stay on the views.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;

public class TourTicketDetailActivity$$ViewBinder<T extends TourTicketDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sv_scroll, "field 'mXScrollView'");
        target.mXScrollView = (XMoveScrollView) finder.castView(view, R.id.sv_scroll, "field 'mXScrollView'");
        view = finder.findRequiredView(source, R.id.btn_exchange, "field 'exchangeButton' and method 'onClickExchange'");
        target.exchangeButton = (Button) finder.castView(view, R.id.btn_exchange, "field 'exchangeButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickExchange();
            }
        });
        // The back control must exist but is not stored on the target, so only its click listener
        // is attached.
        view = finder.findRequiredView(source, R.id.iv_ticker_back, "method 'onClickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mXScrollView = null;
        target.exchangeButton = null;
    }
}
