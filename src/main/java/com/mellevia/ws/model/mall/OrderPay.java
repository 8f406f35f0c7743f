package com.mellevia.ws.model.mall;

/**
 * Parts of an order request, sent as JSON in the "contacts" and "exchange" parameters.
 */
public class OrderPay {

    /**
     * One person of an order: contactType "contact" for who is reached, "checkin" or "visitor" for a guest.
     */
    public static class Contacts {
        private String contactType;
        private String contactName;
        private String contactPhone;
        private String cardId;
        private String cardType;

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }
    }

    /**
     * How an order is paid: cash, points, coupons, tour coins or a debit card, and the exchange type.
     */
    public static class Exchange {
        private MoneyEntity money;
        private IntegralEntity integral;
        private CouponEntity coupon;
        private TypeEntity type;
        private Value tourCoin;
        private Value debitCard;

        public void setMoney(MoneyEntity money) {
            this.money = money;
        }

        public void setIntegral(IntegralEntity integral) {
            this.integral = integral;
        }

        public void setCoupon(CouponEntity coupon) {
            this.coupon = coupon;
        }

        public void setType(TypeEntity type) {
            this.type = type;
        }

        public void setTourCoin(Value tourCoin) {
            this.tourCoin = tourCoin;
        }

        public void setDebitCard(Value debitCard) {
            this.debitCard = debitCard;
        }

        public static class Value {
            private String value;

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class MoneyEntity {
            private String value;

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class IntegralEntity {
            private String value;

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class CouponEntity {
            private String quantity;
            private String value;

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Exchange type code: "1" points, "2" cash and points, "3" tour coins.
         */
        public static class TypeEntity {
            private String value;

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
