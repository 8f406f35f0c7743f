/*
 * Reuses MallHomeFragment, reporting MallHome.HOUSE as its home type.
 */
package com.mellevia.ws.mall.controller;

import com.mellevia.ws.model.mall.MallHome;

public class ExpMallHomeFragment extends MallHomeFragment {

    @Override
    public MallHome getHomeType() {
        return MallHome.HOUSE;
    }

}
