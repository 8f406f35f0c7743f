/*
 * Runs the base view setup, then sets this screen's empty-state message, passes true to
 * setWeshareType and calls onDone, all after super.
 */
package com.mellevia.ws.holiday.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 度假假屋换住
 */
public class WsExchangeFragment extends BaseExchangeExpFragment {

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewProxy(inflater, container, savedInstanceState);

        setEmptyText("抱歉，该度假屋还未开放换住入住，看看其他吧～～");
        setWeshareType(true);
        onDone();
    }

}
