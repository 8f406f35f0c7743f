package com.mellevia.ws.home.controller.v4;

/**
 * Told by the home tabs when their content scrolls back toward the top, and when the hot tab
 * changes the weshare page address.
 */
public interface HomeScrollListener {

    void dispatchScroll(int deltaX, int deltaY);

    void onWeshareUrlChanged(String url);
}
