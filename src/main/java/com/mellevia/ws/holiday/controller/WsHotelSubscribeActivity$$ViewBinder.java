/*
 * Connects WsHotelSubscribeActivity to its layout. bind looks up the header view and stores it in
 * headView, then puts debounced click listeners on the phone-consult text and the subscribe
 * button, and both listeners forward to onClickItem. findRequiredView throws when an id is absent,
 * and the quoted description goes into its message. unbind clears only headView; the click
 * listeners stay on their views.
 */
package com.mellevia.ws.holiday.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class WsHotelSubscribeActivity$$ViewBinder<T extends WsHotelSubscribeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
        target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
        view = finder.findRequiredView(source, R.id.tv_tel_consult, "method 'onClickItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItem(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_subscribe, "method 'onClickItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItem(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headView = null;
    }
}
