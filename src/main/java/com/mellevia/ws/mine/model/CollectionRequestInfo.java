package com.mellevia.ws.mine.model;

import java.util.List;

/**
 * Request body that syncs local collect and uncollect ids with the server.
 */
public class CollectionRequestInfo {
    private List<String> collects;
    private List<String> uncollects;

    public void setCollects(List<String> collects) {
        this.collects = collects;
    }

    public void setUncollects(List<String> uncollects) {
        this.uncollects = uncollects;
    }
}
