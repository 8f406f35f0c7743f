package com.mellevia.ws.model;

/**
 * The extras of a push message: an in-app route or an H5 page to open.
 */
public class PushMessage {
    private String app;
    private String h5;

    public String getApp() {
        return app;
    }

    public String getH5() {
        return h5;
    }
}
