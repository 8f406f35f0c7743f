package com.mellevia.ws.request.model;

/**
 * 提供给H5页面的客户端信息
 */
public class Header {
    private String channel;
    private String versionCode;
    private String refId;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
