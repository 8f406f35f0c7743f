/*
 * Runs the base view setup, then sets this screen's empty-state message, passes false to
 * setWeshareType and calls onDone, all after super.
 */
package com.mellevia.ws.holiday.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 度假假屋体验
 */
public class WsExperienceFragment extends BaseExchangeExpFragment {

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewProxy(inflater, container, savedInstanceState);

        setEmptyText("抱歉，该度假屋还未开放体验入住，看看其他吧～～");
        setWeshareType(false);
        onDone();
    }

}
