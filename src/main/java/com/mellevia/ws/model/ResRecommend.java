/*
 * Groups three recommendation lists, two of ResDetailInfo and one of ResCoupon, with a hasResult
 * flag. The flag is stored on its own and nothing derives it from the lists. It can therefore be
 * false while the lists hold items, and any list may be null.
 */
package com.mellevia.ws.model;

import java.util.List;

public class ResRecommend
{
    private List<ResDetailInfo> hotel;
    private List<ResDetailInfo> hotailEstate;
    private List<ResCoupon> coupon;
    private boolean hasResult;

    public boolean isHasResult() {
        return hasResult;
    }

    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
    }

    public List<ResDetailInfo> getHotel() {
        return hotel;
    }

    public void setHotel(List<ResDetailInfo> hotel) {
        this.hotel = hotel;
    }

    public List<ResDetailInfo> getHotailEstate() {
        return hotailEstate;
    }

    public void setHotailEstate(List<ResDetailInfo> hotailEstate) {
        this.hotailEstate = hotailEstate;
    }

    public List<ResCoupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<ResCoupon> coupon) {
        this.coupon = coupon;
    }
}
