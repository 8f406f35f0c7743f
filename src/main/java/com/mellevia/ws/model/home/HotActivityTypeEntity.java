package com.mellevia.ws.model.home;

/**
 * A hot activity type: its id, name, picture and remark.
 */
public class HotActivityTypeEntity {
    private String id;
    private String name;
    private String picUrl;
    private String remark;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRemark() {
        return remark;
    }
}
