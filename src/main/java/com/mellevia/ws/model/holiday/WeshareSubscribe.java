package com.mellevia.ws.model.holiday;

import java.util.List;

/**
 * A resort's subscribe page: project notes, the investment page, the rights cards, the debit cards
 * and the room kinds on sale.
 */
public class WeshareSubscribe {
    private List<String> projectInfo;
    private String investmentUrl;
    private List<Card> cardList;
    private List<DebitCard> debitCardList;
    private List<HotailRoomKindList> hotailRoomKindList;

    public List<String> getProjectInfo() {
        return projectInfo;
    }

    public String getInvestmentUrl() {
        return investmentUrl;
    }

    public List<Card> getCardList() {
        return cardList;
    }

    public List<DebitCard> getDebitCardList() {
        return debitCardList;
    }

    public List<HotailRoomKindList> getHotailRoomKindList() {
        return hotailRoomKindList;
    }

    /**
     * A rights card on sale. Debit cards are shown as cards too, built from their fields.
     */
    public static class Card {
        private String name;
        private String price;
        private String serviceLife;
        private boolean effectiveTimeLimited;
        private String point;
        private String houseType;
        private String lossRule;
        private String remark;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getServiceLife() {
            return serviceLife;
        }

        public void setServiceLife(String serviceLife) {
            this.serviceLife = serviceLife;
        }

        public boolean isEffectiveTimeLimited() {
            return effectiveTimeLimited;
        }

        public void setEffectiveTimeLimited(boolean effectiveTimeLimited) {
            this.effectiveTimeLimited = effectiveTimeLimited;
        }

        public String getPoint() {
            return point;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getLossRule() {
            return lossRule;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * A debit card on sale. Prices are strings.
     */
    public static class DebitCard {
        private String cardType;
        private String salePrice;
        private String effectiveMonths;
        private boolean effectiveTimeLimited;
        private String additionalPrice;
        private String rule;

        public String getCardType() {
            return cardType;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getEffectiveMonths() {
            return effectiveMonths;
        }

        public boolean isEffectiveTimeLimited() {
            return effectiveTimeLimited;
        }

        public String getAdditionalPrice() {
            return additionalPrice;
        }

        public String getRule() {
            return rule;
        }
    }

    /**
     * A room kind on sale. All numbers are strings.
     */
    public static class HotailRoomKindList {
        private String title;
        private String area;
        private String roomNum;
        private String hallNum;
        private String washroomNum;
        private String unitPrice;
        private String unitCopies;
        private String timePrice;
        private String timeCopies;
        private String totalPrice;
        private List<PictureCollectListEntity> pictureCollectList;

        public String getTitle() {
            return title;
        }

        public String getArea() {
            return area;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public String getHallNum() {
            return hallNum;
        }

        public String getWashroomNum() {
            return washroomNum;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getUnitCopies() {
            return unitCopies;
        }

        public String getTimePrice() {
            return timePrice;
        }

        public String getTimeCopies() {
            return timeCopies;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public List<PictureCollectListEntity> getPictureCollectList() {
            return pictureCollectList;
        }

        /**
         * A picture of the room kind.
         */
        public static class PictureCollectListEntity {
            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
