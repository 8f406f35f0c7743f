/*
 * Holds two string values, devolution and timeSharing, behind plain accessors.
 */
package com.mellevia.ws.model.taowu;

/*
 *接收服务器返回的json
 *
 * */
public class What {
    /**
     * devolution : 3
     * timeSharing : 2016100100东家上平1000000001号
     */

    private String devolution;
    /**
     * Stored as text unchanged; nothing here parses or checks its format, and it is null until
     * set.
     */
    private String timeSharing;

    public String getDevolution() {
        return devolution;
    }

    public void setDevolution(String devolution) {
        this.devolution = devolution;
    }

    public String getTimeSharing() {
        return timeSharing;
    }

    public void setTimeSharing(String timeSharing) {
        this.timeSharing = timeSharing;
    }
}
