package com.mellevia.ws.model.mall;

import java.util.Date;

/**
 * A departure date range of a route or experience product.
 */
public class OrderDate {
    private String id;
    private boolean enabled;
    private Date startDay;
    private Date endDay;

    public String getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Date getStartDay() {
        return startDay;
    }

    public Date getEndDay() {
        return endDay;
    }
}
