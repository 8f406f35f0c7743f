package com.mellevia.ws.model.mall;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the choose-payment-channel call.
 */
public class PayOrderDetail {
    private boolean isSuccess;
    private String code;
    private String msg;
    private ResultsEntity results;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultsEntity getResults() {
        return results;
    }

    public static class ResultsEntity {
        /**
         * JSON text of an OrderInfo.
         */
        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }
    }

    /**
     * WeChat pay parameters of an order.
     */
    public static class OrderInfo {
        private String appid;
        private String noncestr;
        /**
         * JSON name "package".
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String sign;
        private String timestamp;
        private String prepayid;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPrepayid() {
            return prepayid;
        }
    }
}
