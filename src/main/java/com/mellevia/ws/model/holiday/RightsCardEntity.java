package com.mellevia.ws.model.holiday;

import java.io.Serializable;

/**
 * A holiday rights card: its number, hotel and validity (date strings).
 */
public class RightsCardEntity implements Serializable {
    private String cardNo;
    private String hotelName;
    private String hotelAddress;
    private String effectiveStarttime;
    private String effectiveEndtime;

    public String getCardNo() {
        return cardNo;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public String getEffectiveStarttime() {
        return effectiveStarttime;
    }

    public String getEffectiveEndtime() {
        return effectiveEndtime;
    }
}
