package com.mellevia.ws.model.mall;

import java.util.List;

/**
 * Total assets of the customer: points, coupons and tour coins.
 */
public class WalletEntity {
    private String integral;
    private String coupon;
    private String tourCoin;
    private List<CouponSummary> couponSummary;

    public String getIntegral() {
        return integral;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getTourCoin() {
        return tourCoin;
    }

    public List<CouponSummary> getCouponSummary() {
        return couponSummary;
    }

    public static class CouponSummary {
        /**
         * How many coupons of this face value.
         */
        private String couponTotal;
        /**
         * Face value.
         */
        private String couponPrice;

        public String getCouponTotal() {
            return couponTotal;
        }

        public String getCouponPrice() {
            return couponPrice;
        }
    }
}
