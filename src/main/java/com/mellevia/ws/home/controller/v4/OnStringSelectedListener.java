package com.mellevia.ws.home.controller.v4;

/**
 * Receives a string chosen or reported by a home tab.
 */
public interface OnStringSelectedListener {

    void onStringSelected(String value);
}
