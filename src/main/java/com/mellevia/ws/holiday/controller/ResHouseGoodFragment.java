/*
 * Listing fragment that returns house type 1, so loadItems requests HOTAIL_ESTATE listings.
 */
package com.mellevia.ws.holiday.controller;

public class ResHouseGoodFragment extends ResHouseFragment {

    @Override
    public int getHouseType() {
        return 1;
    }

}
