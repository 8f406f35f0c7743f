package com.mellevia.ws.model.mine;

/**
 * A task that earns points.
 */
public class TaskEntity {
    private String name;
    private String picture;
    /**
     * 0 while not done.
     */
    private int isOrNotFinished;
    /**
     * Action kind.
     */
    private String pointSource;
    private String appUrl;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public int getIsOrNotFinished() {
        return isOrNotFinished;
    }

    public String getPointSource() {
        return pointSource;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
