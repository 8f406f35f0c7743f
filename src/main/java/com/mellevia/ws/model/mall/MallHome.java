/*
 * Lists the mall home categories: houses, tours and attraction experiences.
 */
package com.mellevia.ws.model.mall;

public enum MallHome {
    HOUSE,
    TOUR,
    /**
     * 景点体验服务
     */
    ATTRACTIONS
}
