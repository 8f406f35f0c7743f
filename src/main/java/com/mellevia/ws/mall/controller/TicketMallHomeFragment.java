/*
 * Fixes the mall home type returned by getHomeType to MallHome.ATTRACTIONS.
 */
package com.mellevia.ws.mall.controller;

import com.mellevia.ws.model.mall.MallHome;

public class TicketMallHomeFragment extends MallHomeFragment {

    @Override
    public MallHome getHomeType() {
        return MallHome.ATTRACTIONS;
    }
}
