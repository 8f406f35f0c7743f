package com.mellevia.ws.request;

/**
 * 首页热门、资源、搜索列表、评价、绑定手机地址
 */
public class ApiRequests extends ServerConfig {

    /**
     * 首页热门
     */
    public static String getHomeHotUrl() {
        return getApiHost() + "/api/v2/weshare/app/index/hot";
    }

    /**
     * 资源/特惠列表，type：RESOURCE 或 PRIVILEGE
     */
    public static String getResourceListUrl(String type) {
        return getApiHost() + "/api/v1/exchange/app/resources/list?type=" + type;
    }

    /**
     * 搜索优惠券，每页10条
     */
    public static String couponList(String queryType, String keyword, String pageNo) {
        return getApiHost() + "/api/v1/exchange/app/resources/searchCoupon?queryType=" + queryType
                + "&keyword=" + ExchangeApiUrls.encodeQueryValue(keyword) + "&pageSize=10&pageNo=" + pageNo;
    }

    /**
     * 搜索酒店，type：HOTAIL_ESTATE 或 HOTEL，每页10条
     */
    public static String hotelList(String queryType, String keyword, String type, String pageNo,
                                   String longitude, String latitude) {
        return getApiHost() + "/api/v1/exchange/app/resources/searchHotel?queryType=" + queryType
                + "&keyword=" + ExchangeApiUrls.encodeQueryValue(keyword) + "&type=" + type + "&pageSize=10&pageNo=" + pageNo
                + "&longitude=" + longitude + "&latitude=" + latitude;
    }

    /**
     * 微信用户绑定手机号
     */
    public static String getBindMobileUrl() {
        return getApiHost() + "/api/v1/weshare/customer/bindMobile";
    }

    /**
     * 度假屋的全部评价，POST {commentType, relateId, pageNo, pageSize}
     */
    public static String getAllCommentListUrl() {
        return getApiHost() + "/api/v1/exchange/threeApp/comment/allComments";
    }

    /**
     * 我的评价，POST {pageNo, pageSize}
     */
    public static String getMyCommentListUrl() {
        return getApiHost() + "/api/v1/exchange/threeApp/comment/myComments";
    }

    /**
     * 提交酒店评价（含图片）
     */
    public static String getCommentHotelUrl() {
        return getApiHost() + "/api/v1/exchange/threeApp/comment/addComment";
    }

    /**
     * 评价规则页
     */
    public static String getCommentRuleUrl() {
        return getH5Url() + "/comment_rule.html";
    }
}
