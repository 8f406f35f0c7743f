package com.mellevia.ws.model;

/**
 * The newest app version the server offers: whether to offer it, its notes and its download URL.
 */
public class UpdateInfo {
    private boolean enabled;
    private String remark;
    private String androidUrl;

    public boolean getEnabled() {
        return enabled;
    }

    public String getRemark() {
        return remark;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }
}
