/*
 * Listing fragment that returns house type 0, so loadItems requests HOTEL listings, as the base
 * class does.
 */
package com.mellevia.ws.holiday.controller;

public class ResHouseHotelFragment extends ResHouseFragment {

    @Override
    public int getHouseType() {
        return 0;
    }

}
