package com.mellevia.ws.model.home;

/**
 * A tab of the hot activity screen.
 */
public class NowHotTitleType {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
