package com.mellevia.ws.model.mine;

import java.util.List;

/**
 * What the tour coin purchase screen needs: membership, price rate and packages.
 */
public class UInfoEntity {
    private boolean yearCardMenber;
    /**
     * Tour coins given with a year card.
     */
    private double presentCurrency;
    private double exchangeCardYearPrice;
    /**
     * Most money that may buy tour coins.
     */
    private String exchangeTour;
    private String priceRate;
    /**
     * "Y" when tour coins may be bought.
     */
    private String isOrNotBuy;
    private List<CardListBean> cardList;

    public boolean isYearCardMenber() {
        return yearCardMenber;
    }

    public double getPresentCurrency() {
        return presentCurrency;
    }

    public double getExchangeCardYearPrice() {
        return exchangeCardYearPrice;
    }

    public String getExchangeTour() {
        return exchangeTour;
    }

    public String getPriceRate() {
        return priceRate;
    }

    public String getIsOrNotBuy() {
        return isOrNotBuy;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public static class CardListBean {
        private double rechargeDeno;
        private double salePrice;
        private int defaultNum;

        public double getRechargeDeno() {
            return rechargeDeno;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public int getDefaultNum() {
            return defaultNum;
        }
    }
}
