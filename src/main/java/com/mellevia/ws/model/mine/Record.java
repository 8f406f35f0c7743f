package com.mellevia.ws.model.mine;

import java.util.List;

/**
 * Exchange records of benefit cards and one page of debit card records.
 */
public class Record {
    private List<BenefitCardExchangeListBean> benefitCardExchangeList;
    private int debitCardExchangeCount;
    private List<DebitCardExchangeListBean> debitCardExchangeList;

    public List<BenefitCardExchangeListBean> getBenefitCardExchangeList() {
        return benefitCardExchangeList;
    }

    public int getDebitCardExchangeCount() {
        return debitCardExchangeCount;
    }

    public List<DebitCardExchangeListBean> getDebitCardExchangeList() {
        return debitCardExchangeList;
    }

    public static class BenefitCardExchangeListBean {
        private String createdDate;
        private String destName;
        private String estateName;
        private String thisCycleNum;
        private String nextCycleNum;
        private String currencyNum;
        /**
         * 0 checking, 1 passed, 2 refused.
         */
        private int checkStatus;

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDestName() {
            return destName;
        }

        public String getEstateName() {
            return estateName;
        }

        public String getThisCycleNum() {
            return thisCycleNum;
        }

        public String getNextCycleNum() {
            return nextCycleNum;
        }

        public String getCurrencyNum() {
            return currencyNum;
        }

        public int getCheckStatus() {
            return checkStatus;
        }
    }

    public static class DebitCardExchangeListBean {
        private String createdDate;
        private String destName;
        private String estateName;
        private String orderNo;
        private double amount;
        private String remark;

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDestName() {
            return destName;
        }

        public String getEstateName() {
            return estateName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }
    }
}
