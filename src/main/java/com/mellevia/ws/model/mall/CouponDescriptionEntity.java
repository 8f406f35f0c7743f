package com.mellevia.ws.model.mall;

/**
 * One titled paragraph of a rules or description text.
 */
public class CouponDescriptionEntity {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
