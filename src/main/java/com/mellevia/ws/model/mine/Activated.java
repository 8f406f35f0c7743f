package com.mellevia.ws.model.mine;

import java.util.List;

/**
 * Cards the customer has activated: benefit cards, hotels and debit cards.
 */
public class Activated {
    private List<BenefitCardListBean> benefitCardList;
    private List<HotailListBean> hotailList;
    private List<DebitCardListBean> debitCardList;

    public List<BenefitCardListBean> getBenefitCardList() {
        return benefitCardList;
    }

    public List<HotailListBean> getHotailList() {
        return hotailList;
    }

    public List<DebitCardListBean> getDebitCardList() {
        return debitCardList;
    }

    public static class BenefitCardListBean {
        private String hotelName;
        private String hotelAddress;
        private String effectiveStarttime;
        private String effectiveEndtime;
        private String cardNo;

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

        public String getCardNo() {
            return cardNo;
        }
    }

    public static class HotailListBean {
        private String projectName;
        private String address;

        public String getProjectName() {
            return projectName;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * A row of the activated cards list; benefit cards and hotels are copied into this shape.
     */
    public static class DebitCardListBean {
        /**
         * 1 benefit card, 2 hotel, else debit card.
         */
        private int type;
        private String hotelName;
        private String hotelAddress;
        private String effectiveStartDate;
        private String effectiveEndDate;
        private String cardNo;
        private String cardType;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public String getHotelAddress() {
            return hotelAddress;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public String getEffectiveStartDate() {
            return effectiveStartDate;
        }

        public void setEffectiveStartDate(String effectiveStartDate) {
            this.effectiveStartDate = effectiveStartDate;
        }

        public String getEffectiveEndDate() {
            return effectiveEndDate;
        }

        public void setEffectiveEndDate(String effectiveEndDate) {
            this.effectiveEndDate = effectiveEndDate;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardType() {
            return cardType;
        }
    }
}
