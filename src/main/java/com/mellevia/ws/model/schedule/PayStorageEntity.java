package com.mellevia.ws.model.schedule;

import java.io.Serializable;
import java.util.List;

/**
 * The debit cards an order can be paid with, and the fee and price rates.
 */
public class PayStorageEntity implements Serializable {
    private List<DebitCardListBean> debitCardList;
    private int debitCardListSize;
    private double debitFeeRate;
    private double priceRate;

    public List<DebitCardListBean> getDebitCardList() {
        return debitCardList;
    }

    public int getDebitCardListSize() {
        return debitCardListSize;
    }

    public double getDebitFeeRate() {
        return debitFeeRate;
    }

    public double getPriceRate() {
        return priceRate;
    }

    /**
     * A debit card of the user: its id, number, type, hotel and usable balance.
     */
    public static class DebitCardListBean implements Serializable {
        private String id;
        private String cardNo;
        private String cardType;
        private String hotelName;
        private double appUsefulBalance;

        public String getId() {
            return id;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public String getHotelName() {
            return hotelName;
        }

        public double getAppUsefulBalance() {
            return appUsefulBalance;
        }
    }
}
