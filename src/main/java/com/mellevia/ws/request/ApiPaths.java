package com.mellevia.ws.request;

/**
 * 套餐、精选页地址
 */
public class ApiPaths extends ServerConfig {

    /**
     * 套餐详情
     */
    public static String getPackageDetailUrl(String estateId, String prodType) {
        return getApiHost() + "/api/v1/exchange/app/resources/packageDetail?id=" + estateId + "&prodType=" + prodType;
    }

    /**
     * 套餐页
     */
    public static String getPackageUrl() {
        return getH5Url() + "/package.html";
    }

    /**
     * 精选页
     */
    public static String getChoiceUrl() {
        return getH5Url() + "/choice.html";
    }
}
