package com.mellevia.ws.model;

/**
 * The device report sent on start: channel, IMEI and "longitude,latitude".
 */
public class CountDevice {
    private String channelId;
    private String imei;
    private String geographicalPosition;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setGeographicalPosition(String geographicalPosition) {
        this.geographicalPosition = geographicalPosition;
    }
}
