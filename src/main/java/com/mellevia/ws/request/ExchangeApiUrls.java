package com.mellevia.ws.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Static URL builders on the same ServerConfig hosts. Arguments go in unencoded, except the
 * search keyword, and only getRecommendUrl replaces a null argument.
 */
public class ExchangeApiUrls extends ServerConfig {
    public static String getHolidayDetailUrl(String id){
        return getApiHost() + "/api/v1/exchange/threeApp/holiday/detail?id=" + id;
    }

    public static String getHolidayTravelUrl(String id){
        return getApiHost() + "/api/v1/exchange/threeApp/holiday/getTravel?id=" + id;
    }

    public static String getHolidayExperienceUrl(String id){
        return getApiHost() + "/api/v1/exchange/threeApp/holiday/getExperience?id=" + id;
    }

    public static String getHolidaySalesRoomUrl(String id){
        return getApiHost() + "/api/v1/exchange/threeApp/holiday/getSalesHotailRoom?id=" + id;
    }

    public static String getHolidayEquityCardUrl(String id){
        return getApiHost() + "/api/v1/exchange/threeApp/holiday/getEquityCard?id=" + id;
    }

    public static String getCommentsUrl(){
        return getApiHost() + "/api/v1/exchange/threeApp/comment/getcomments";
    }

    // 验证pase码页
    public static String getVerificationCodePageUrl(String accessToken,String tel,String template){
        // The query order differs from the parameter order: tel comes first, then the access token
        // under the key actoken, and then template.
        return getH5Url() +"/vercode.html?tel="+tel+"&actoken="+accessToken+"&template="+template;
    }

    public static String getIndexV4Url() {
        return getApiHost() + "/api/v2/weshare/app/index/indexV4";
    }

    /**
     * 推荐
     * @param destId 目的地id
     * @return String
     */
    public static String getRecommendUrl(String destId) {
        // A null destId is sent as an empty value, "destId=", instead of the text "null".
        if(destId == null ) {
            destId = "";
        }
        return getApiHost() + "/api/v1/exchange/app/resources/getRecommend/?destId=" + destId;
    }

    /**
     * 住
     * @param destId 目的地id
     * @param holidayType 模式
     * @param pageno 页码
     * @return String
     */
    public static String getHotailEstateUrl(String destId,String holidayType,String pageno) {
        // pageno is a String here and is sent unchecked, with the page size fixed at 10. A null
        // destId is not replaced as it is in getRecommendUrl, so it becomes "destId=null".
        return getApiHost() + "/api/v1/exchange/app/resources/getHotailEstate/?destId=" + destId+"&holidayType="+holidayType+"&pageSize=10&pageNo="+pageno;
    }

    /**
     * 票
     * @param destId 目的地id
     * @param pageno 页码
     * @return String
     */
    public static String getEbkCouponInfoUrl(String destId,String pageno) {
        return getApiHost() + "/api/v1/exchange/app/resources/getEbkCouponInfoList/?destId=" + destId+"&pageSize=10&pageNo="+pageno;
    }


    /**
     * 二租房搜索
     * @param destId 目的地id
     * @param keyword 关键词
     * @return String
     */
    public static String searchHotailEstateUrl(String destId,String keyword) {
        // keyword is URL-encoded as UTF-8 before it goes into the query.
        return getApiHost() + "/api/v1/exchange/app/resources/serachHotailEstateByKeyWord?destId=" + destId+"&keyword="+encodeQueryValue(keyword);
    }

    static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 兑换旅游币
     * @return String
     */
    public static String getTourCoinChangeUrl(){
        return getApiHost() + "/api/v2/weshare/websit/tourCoin/appPointChangeTourCoin";
    }

    /**
     * 优惠券详情页
     * @param code 优惠券code
     * @return String
     */
    public static String getCouponDetailsPageUrl(String code) {
        // Uses getH5BaseUrl, a different ServerConfig method from the getH5Url used by the
        // verification page.
        return getH5BaseUrl() + "/coupon_details.html?code="+code;
    }

    /**
     * 优惠券列表页
     * @return String
     */
    public static String getMyCouponListPageUrl(){
        return getH5BaseUrl() + "/my_coupon_list.html";
    }

    /**
     * 转赠年卡
     * @return String
     */
    public static String getGiftYearCardPageUrl(){
        return getH5BaseUrl() + "/gift_year_card.html";
    }

    /**
     * 注册并登陆
     * @return String
     */
    public static String getRegisterAndLoginUrl(){
        return getApiHost() + "/api/v1/weshare/customer/registerAndLogin";
    }

    /**
     * 获取排行榜的配置
     * @return String
     */
    public static String getRankingListSettingUrl(){
        return getApiHost() + "/api/v1/exchange/businessSetting/getBusinessSettingByGroupKey?groupKey=AppHome.RankingList";
    }

    /**
     * 获取激活的月卡列表(年卡)
     * @return String
     */
    public static String getActiveCardListUrl(){
        return getApiHost() + "/api/v1/exchange/app/getActiveCardList";
    }

    /**
     * 获取可兑换的月卡列表(年卡)
     * @param pageno 页码
     * @return String
     */
    public static String getCardExchangeListUrl(String pageno){
        // The page size is fixed at 10, and pageno is sent as the given string.
        return getApiHost() + "/api/v1/exchange/app/getCardExchangeList?pageSize=10&pageNo="+pageno;
    }

    /**
      *未登陆的企业服务商
     * @return String
     */
    public static String getUnLoginEnterpriseMemberUrl(){
        return getApiHost() + "/api/v1/exchange/app/unLoginActEnterpriseRightMember";
    }

    /**
     * 未登陆的个人服务商
     * @return String
     */
    public static String getUnLoginPersonMemberUrl(){
        return getApiHost() + "/api/v1/exchange/app/unLoginActPersonRightMember";
    }

    public static String getOpenBannerSettingUrl() {
        return getApiHost() + "/api/v1/exchange/businessSetting/getBusinessSettingByGroupKey?groupKey=App.open.banner";
    }

}
