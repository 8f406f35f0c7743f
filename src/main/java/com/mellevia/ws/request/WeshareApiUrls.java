/*
 * Builds the endpoint and page addresses the app requests, each as a static method that joins a
 * host getter inherited from ServerConfig (getApiHost, getBaseUrl, getMobileHost, getOrderHost,
 * getH5Url or getApiCenterUrl) with a fixed path and any arguments, while a few return fixed
 * absolute strings. No state is kept and no call order is needed. Arguments are concatenated
 * exactly as given, with no encoding, except the keyword in getSearchUrl, which goes through
 * ExchangeApiUrls.encodeQueryValue. Java string concatenation turns a null argument into the text
 * "null" instead of failing.
 */
package com.mellevia.ws.request;

import com.mellevia.ws.model.schedule.DescType;

/**
 * Extending ServerConfig lets every method call the host getters unqualified. The class holds no
 * fields, so all results depend only on the arguments and on what those getters return.
 */
public class WeshareApiUrls extends ServerConfig {
    public static String getResortDetailUrl(String id) {
        return getApiHost() + "/api/v1/weshare/resort/detail/" + id;
    }

    /**
     * keyWord goes in unencoded, unlike the keyword in getSearchUrl. The query order differs from
     * the parameter order: dests("12"), keyWord("sea"), pageNo 1, pageSize 10 gives
     * ...?keyWord=sea&destId=12&pageNo=1&pageSize=10.
     */
    public static String getHolidaySearchUrl(String dests, String keyWord,
                                             int pageNo, int pageSize) {
        return getBaseUrl()
                + "/api/v1/exchange/threeApp/holiday/search/like?keyWord="
                + keyWord + "&destId=" + dests + "&pageNo=" + pageNo
                + "&pageSize=" + pageSize;
    }

    /**
     * The id is sent under the key roomkindId. The ints are appended in decimal, so pageNo 2 and
     * pageSize 20 give &pageNo=2&pageSize=20.
     */
    public static String getRoomKindCommentsUrl(String id, int pageNo,
                                                int pageSize) {
        return getBaseUrl() + "/api/v1/exchange/app/comments?roomkindId="
                + id + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

    public static String getAvailableScenicUrl() {
        return getApiHost() + "/api/v1/weshare/scenic/avaliable";
    }

    /**
     * The key is placed as the access_token query value, unencoded.
     */
    public static String getOauthRevokeUrl(String key) {
        return getApiHost() + "/oauth/oauth2/revoke?access_token=" + key;
    }

    public static String getCustomerRegisterUrl() {
        return getBaseUrl() + "/api/v2/weshare/app/customer/register";
    }

    public static String getRouteLineUrl(String id) {
        return getBaseUrl() + "/api/v1/exchange/app/routeLine/" + id;
    }

    public static String getGiftUrl(String id) {
        return getBaseUrl() + "/api/v1/exchange/app/gift/" + id;
    }

    public static String getLoginUrl() {
        return getApiHost() + "/api/v1/weshare/customer/login";
    }

    /**
     * The phone number becomes the last path segment, not a query value, the same way as in
     * getLoginSmsCodeUrl.
     */
    public static String getRegisterSmsCodeUrl(String phone) {
        return getApiHost() + "/api/v1/weshare/customer/register/smscode/"
                + phone;
    }

    public static String getBookingInitUrl(String resortId) {
        return getApiHost() + "/api/v1/weshare/booking/init?resortId="
                + resortId;
    }

    /**
     * resortId and bookType become two query values in that order, for example "5" and "A" give
     * ?resortId=5&bookType=A.
     */
    public static String getBookingInitNewUrl(String resortId, String bookType) {
        return getApiHost() + "/api/v1/weshare/booking/initNew/?resortId="
                + resortId + "&bookType=" + bookType;
    }

    public static String getBookingUrl() {
        return getApiHost() + "/api/v1/weshare/booking/";
    }

    public static String getNewBookingUrl() {
        return getApiHost() + "/api/v1/weshare/booking/new/";
    }

    /**
     * The SMS code is the final path segment.
     */
    public static String getBookingSmsUrl(String smsCode) {
        return getApiHost() + "/api/v1/weshare/booking/sms/" + smsCode;
    }

    public static String getSetPasswordSmsCodeUrl(String smsCode) {
        return getApiHost() + "/api/v1/weshare/customer/setpassword/smscode/"
                + smsCode;
    }

    public static String getLoginSmsCodeUrl(String phone) {
        return getApiHost() + "/api/v1/weshare/customer/login/smscode/" + phone;
    }

    /**
     * Both point endpoints use getBaseUrl, and only the version segment and path differ, so
     * changing the base host moves both.
     */
    public static String getMyPointV2Url() {
        return getBaseUrl() + "/api/v2/weshare/app/point/mine";
    }

    public static String getMyPointUrl() {
        return getBaseUrl() + "/api/v1/weshare/point/mine";
    }

    public static String getExchangePlayUrl() {
        return getBaseUrl() + "/api/v1//exchange/app/getExchangePlay";
    }

    /**
     * scenicId is a query value here, not a path segment as in the init methods below.
     */
    public static String getResortsByScenicUrl(String scenicId, int pageNo,
                                               int pageSize) {
        return getApiHost() + "/api/v1/weshare/resort/byScenic?scenicId="
                + scenicId + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

    public static String getStoryInitUrl(String id) {
        return getApiHost() + "/api/v1/weshare/story/init/" + id;
    }

    public static String getAppIndexUrl() {
        return getApiHost() + "/api/v1/weshare/index/APP_INDEX";
    }

    /**
     * The type value APP_INDEX_TWO is fixed in the query, so the method takes no arguments.
     */
    public static String getNewIndexUrl() {
        return getBaseUrl() + "/api/v2/weshare/app/index/newIndex?type=APP_INDEX_TWO";
    }

    public static String getResortPhotosUrl(String resortId) {
        return getApiHost() + "/api/v1/weshare/resort/photos?resortId="
                + resortId;
    }

    public static String getFeatureTypeInitUrl(String id) {
        return getApiHost() + "/api/v1/weshare/featuretype/init/" + id;
    }

    public static String getResortTypeInitUrl(String id) {
        return getApiHost() + "/api/v1/weshare/resorttype/init/" + id;
    }

    public static String getMyCustomerUrl() {
        return getBaseUrl() + "/api/v2/weshare/app/customer/mine";
    }

    public static String getSearchGuideUrl() {
        return getApiHost() + "/api/v1/weshare/search/guide/init";
    }

    /**
     * The keyword is encoded as UTF-8 with "+" turned into "%20": "sea view" becomes
     * keyword=sea%20view. A null keyword is passed through String.valueOf and is sent as the text
     * null.
     */
    public static String getSearchUrl(String keyword, int pageNo, int pageSize) {
        return getApiHost() + "/api/v1/weshare/search?keyword=" + ExchangeApiUrls.encodeQueryValue(keyword)
                + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

    /**
     * The page size is the int literal 10, so only the page number varies between calls, for
     * example pageNo 3 gives &pageNo=3&pageSize=10.
     */
    public static String getFeatureTypeResortUrl(String featureType, int pageNo) {
        return getApiHost() + "/api/v1/weshare/featuretype/resort?featureType="
                + featureType + "&pageNo=" + pageNo + "&pageSize=" + 10;
    }

    public static String getResortTypeResortUrl(String resortType, int pageNo) {
        return getApiHost() + "/api/v1/weshare/resorttype/resort?resortType="
                + resortType + "&pageNo=" + pageNo + "&pageSize=" + 10;
    }

    public static String getHelpCenterUrl() {
        return getApiHost() + "/api/v1/weshare/helpCenter/index";
    }

    /**
     * Both arguments are path segments in order, so action "bind" and authCode "123" give
     * .../customer/bind/123.
     */
    public static String getCustomerActionUrl(String action, String authCode) {
        return getApiHost() + "/api/v1/weshare/customer/" + action + "/"
                + authCode;
    }

    public static String getModifyGenderUrl(String gender) {
        return getApiHost() + "/api/v1/weshare/customer/modifygender/" + gender;
    }

    public static String getModifyShopAddressUrl() {
        return getApiHost() + "/api/v2/weshare/app/customer/modifyShopAddress";
    }

    public static String getCustomerAddressUrl() {
        return getApiHost() + "/api/v1/weshare/customer/address";
    }

    public static String getSetPasswordUrl() {
        return getApiHost() + "/api/v1/weshare/customer/setpassword";
    }

    public static String getCheckInPageUrl() {
        return getApiHost() + "/api/v1/weshare/point/checkInPage";
    }

    public static String getTodayCheckInRuleUrl() {
        return getApiHost() + "/api/v1/weshare/point/getTodayCheckInRule";
    }


    public static String getCouponCodeRecordUrl() {
        return getApiHost() + "/api/v1/weshare/couponCode/getCouponCodeRecord";
    }

    public static String addCouponCodeRecordUrl() {
        return getApiHost() + "/api/v1/weshare/couponCode/addCouponCodeRecord";
    }

    /**
     * The platForm value ANDROID is part of the fixed string and cannot be chosen by the caller.
     */
    public static String getTodayCheckInUrl() {
        return getApiHost() + "/api/v1/weshare/point/todayCheckIn?platForm=ANDROID";
    }

    public static String getCottageDetailUrl(String id) {
        return getApiHost() + "/api/v1/weshare/cottage/" + id + "/detail";
    }

    public static String getModifyPasswordUrl() {
        return getApiHost() + "/api/v1/weshare/customer/modifypassword";
    }

    public static String getResetPasswordUrl() {
        return getApiHost() + "/api/v1/weshare/customer/resetpassword";
    }

    public static String getCreateOrderUrl() {
        return getApiHost() + "/api/v1/weshare/resortorder/createorder";
    }

    /**
     * cottageId is the single query value, appended after the fixed confirm path.
     */
    public static String getConfirmOrderUrl(String cottageId) {
        return getApiHost() + "/api/v1/weshare/resortorder/confirm"
                + "?cottageId=" + cottageId;
    }

    public static String getMyOrdersUrl() {
        return getApiHost() + "/api/v1/weshare/resortorder/myorders";
    }

    public static String getInstantRushOrdersUrl() {
        return getApiHost() + "/api/v1/weshare/instantrush/orders";
    }

    public static String getInstantRushOrderUrl(String ordercode) {
        return getApiHost() + "/api/v1/weshare/instantrush/order/" + ordercode;
    }

    public static String getOrderDetailUrl(String ordercode) {
        return getApiHost() + "/api/v1/weshare/resortorder/orderdetail/"
                + ordercode;
    }

    public static String getResortOrderUrl(String ordercode) {
        return getApiHost() + "/api/v1/weshare/resortorder/" + ordercode;
    }

    /**
     * The Long is appended through string conversion, so 1234 gives .../modifybirthday/1234, and a
     * null Long gives the segment null.
     */
    public static String getModifyBirthdayUrl(Long birthday) {
        return getApiHost() + "/api/v1/weshare/customer/modifybirthday/"
                + birthday;
    }

    public static String getModifyHeadImgUrl() {
        return getApiHost() + "/api/v1/weshare/customer/modifyheadImgUrl";
    }

    public static String getModifyShopContactUrl() {
        return getApiHost() + "/api/v2/weshare/app/customer/modifyShopContact";
    }

    /**
     * The name is appended unencoded, so any spaces or "&" in it reach the query string as they
     * are.
     */
    public static String getSaveShopContactUrl(String name) {
        return getApiHost()
                + "/api/v2/weshare/app/customer/saveShopContactPeople?name="
                + name;
    }

    public static String getDeleteShopContactUrl(String shopContactId) {
        return getApiHost()
                + "/api/v2/weshare/app/customer/deleteShopContact?shopContactId="
                + shopContactId;
    }

    public static String getDeleteShopAddressUrl(String shopAddressId) {
        return getApiHost()
                + "/api/v2/weshare/app/customer/deleteShopAddress?shopAddressId="
                + shopAddressId;
    }

    public static String getContactUrl(String id) {
        return getApiHost() + "/api/v1/weshare/customer/contact/" + id;
    }

    public static String getContactInitUrl() {
        return getApiHost() + "/api/v1/weshare/customer/contact/init";
    }

    public static String getShopContactListUrl() {
        return getBaseUrl()
                + "/api/v2/weshare/app/customer/findShopContactList";
    }

    public static String getShopAddressListUrl() {
        return getBaseUrl()
                + "/api/v2/weshare/app/customer/findShopAddressList ";
    }

    /**
     * pageIndex fills pageNo, and the page size stays fixed at 10.
     */
    public static String getCollectionInitUrl(int pageIndex) {
        return getApiHost() + "/api/v1/weshare/collection/init?pageNo="
                + pageIndex + "&pageSize=10";
    }

    /**
     * This and the three methods after it return fixed absolute addresses, so they ignore the
     * ServerConfig host getters.
     */
    public static String getPlayPageUrl() {
        return "http://www.vacationclub.example/app/static/play";
    }

    public static String getAboutPageUrl() {
        return "http://www.vacationclub.example/app/static/about";
    }

    public static String getAboutMorePageUrl() {
        return "http://www.vacationclub.example/app/static/aboutmore";
    }

    public static String getBuyLinePageUrl() {
        return "http://www.vacationclub.example/app/static/buyline";
    }

    /**
     * The path segment is already percent-encoded and is returned verbatim.
     */
    public static String getPurchaseAgreementUrl() {
        return "http://www.vacationclub.example/p/common/%E8%AE%A4%E8%B4%AD%E5%8D%8F%E8%AE%AE";
    }

    /**
     * type=ANDROID is fixed, and the version and channel follow in that order, both unencoded.
     */
    public static String getLatestReleaseUrl(String versionCode,
                                             String channelCode) {
        return getApiHost()
                + "/api/v1/exchange/app/release/latest?type=ANDROID&versionCode="
                + versionCode + "&channelCode=" + channelCode;
    }

    /**
     * Collect and uncollect take the same resortId query key and differ only in the path.
     */
    public static String getCollectUrl(String resortId) {
        return getApiHost() + "/api/v1/weshare/collection/collect?resortId="
                + resortId;
    }

    public static String getUncollectUrl(String resortId) {
        return getApiHost() + "/api/v1/weshare/collection/uncollect?resortId="
                + resortId;
    }

    public static String getCollectionSyncUrl() {
        return getApiHost() + "/api/v1/weshare/collection/sync";
    }

    /**
     * The product id is passed to a page on the mobile host under the key id.
     */
    public static String getHouseDetailH5Url(String prodId) {
        return getMobileHost() + "/h5/house_detail.html?id=" + prodId;
    }

    public static String getPointDetailInitUrl() {
        return getApiHost() + "/api/v1/weshare/pointdetail/init";
    }

    //我的旅游币获取时获取
    public static String getPointRecordUrl(String pointType, int pageNo) {
        // This list uses a fixed page size of 20, where most other lists here use 10 or 6.
        return getApiHost()
                + "/api/v2/weshare/app/pointDetail/getPointRecord?pointType="
                + pointType + "&pageNo=" + pageNo + "&pageSize=20";
    }

    public static String getTaoIndexUrl() {
        return getApiHost() + "/api/v1/weshare/tao/index/TAO_INDEX ";
    }

    /**
     * The coordinates are joined as lat,lng in the markers value: lat 30.5, lng 120.25 and zoom 12
     * give &markers=30.5,120.25&zoom=12.
     */
    public static String getMapStaticImageUrl(double lat, double lng, int zoom) {
        String url = "http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK"
                + "&width=320&height=180" + "&center=" + "&markers="
                + lat
                + ","
                + lng
                + "&zoom=" + zoom + "&markerStyles=m,,0xff0000";
        return url;
    }
    //主体游 详情
    public static String getExperiencedDetailUrl(String id){
        return getBaseUrl()+"/api/v1/exchange/app/experienced/"+id;
    }

    public static String getWalletUrl(){
        return getBaseUrl() + "/api/v1/exchange/app/wallet";
    }

    /**
     * The experienced, route line, ticket and gift list builders all fix pageSize at 6 and take
     * only the page number.
     */
    public static String getExperiencedListUrl(int pageno){
        return getBaseUrl() + "/api/v1/exchange/app/experienced?pageSize=6&pageNo="+pageno;
    }

    public static String getRouteLineListUrl(int pageno){
        return getBaseUrl() + "/api/v1/exchange/app/routeLine?pageSize=6&pageNo="+pageno;
    }

    /**
     * index is sent as pageNo, the same as pageno in the methods above.
     */
    public static String getTicketListUrl(int index){
        return getBaseUrl() + "/api/v1/exchange/app/ticket?pageSize=6&pageNo="+index;
    }

    public static String getGiftListUrl(int index){
        return getBaseUrl() + "/api/v1/exchange/app/gift?pageSize=6&pageNo="+index;
    }

    public static String getTicketUrl(String id) {
        return getBaseUrl() + "/api/v1/exchange/app/ticket/" + id;
    }


    public static String getCouponDescriptionUrl(){
        return getBaseUrl() + "/api/v1/exchange/app/coupon/description";
    }

    public static String getHolidayUrl(){
        return getBaseUrl() + "/api/v1/exchange/app/holiday";
    }
    //目的地详情
    public static String getDestsUrl(String id){
        return getBaseUrl() + "/api/v1/exchange/app/dests/" + id;
    }

    public static String getRoomKindUrl(String id){
        return getBaseUrl() + "/api/v1/exchange/app/roomkind/" + id;
    }

    public static String getSubRoomKindsUrl(String id){
        return getBaseUrl() + "/api/v1/exchange/app/roomkind/subroomkinds/" + id;
    }

    public static String getTourCoinDescriptionUrl(){
        return getBaseUrl() + "/api/v1/exchange/app/tourcoin/description";
    }

    public static String getTourCoinWikiUrl(){
        return getBaseUrl() + "/api/v1/exchange/app/tourcoin/wiki";
    }

    //资讯列表
    public static String getInformationsUrl(int pageNo){
        return getBaseUrl() + "/api/v2/weshare/app/informations?pageSize=10&pageNo="+pageNo;
    }

    //邀请好友规则
    public static String getInvitationRuleUrl(){
        return getBaseUrl() + "/api/v1/weshare/share/getInvitationRule";
    }

    //我的分享记录 5e4e2y
    public static String getMyInvitationRecordUrl(){
        // The invitationRecord value is fixed in the string, so every call returns the same
        // address.
        return getBaseUrl() + "/api/v1/weshare/share/myInvitationRecord?invitationRecord=5e4e2y";
    }

    //分享邀请好友访问页面
    public static String getWakeUrl(String code){
        return getBaseUrl() + "/api/v2/weshare/app/wake/"+code;
    }

    /**
     * The value comes from calling toString on type, so a null type throws NullPointerException
     * instead of producing the text null.
     */
    public static String getDescriptionsUrl(DescType type){
        return getBaseUrl() + "/api/v2/weshare/app/descriptions?type="+type.toString();
    }

    public static String getInviteFriendPageUrl() {
        return getMobileHost() + "/events/invite_friend.html";
    }

    public static String getAboutHomePageUrl() {
        return getMobileHost() + "/h5/about_home.html";
    }

    /**
     * All four values go into the query in parameter order, unencoded, so the dates reach the
     * server in whatever form the caller supplies them.
     */
    public static String getBetweenTimePriceDetailUrl(String prodId, String prodType, String startDate,String endDate){
        return getApiHost() + "/api/v1/exchange/app/roomkind/betweenTimePriceDetail?prodId="
                + prodId+"&prodType="+prodType+"&startDate=" + startDate+"&endDate=" + endDate;
    }

    /**
     * The order-host addresses follow the pattern /service.method/id, the same shape that
     * getRpcUrl builds from separate parts.
     */
    public static String getExchangeCurrencyLogUrl(String id){
        return getOrderHost() + "/excurrency.getCustomerExchangeCurrencyLog/" + id;
    }

    public static String getUsageTermsUrl(){
        return "http://m.vacationclub.example/p/common/%E4%BD%BF%E7%94%A8%E6%9D%A1%E6%AC%BE";
    }

    public static String getPrivacyPolicyUrl(){
        return "http://m.vacationclub.example/p/common/%E9%9A%90%E7%A7%81%E6%9D%A1%E6%AC%BE";
    }

    public static String getServiceRuleUrl(){
        return  getMobileHost() + "/events/doc/service_rule.html";
    }

    public static String getOrderListUrl(String id){
        return  getOrderHost() + "/orders.orderList/" + id;
    }

    public static String getOrderListV2Url(String id){
        return  getOrderHost() + "/orders.v2.orderList/" + id;
    }


    public static String getCustomerExchangeCurrencyUrl(String id){
        return  getOrderHost() + "/excurrency.getCustomerExchangeCurrency/" + id;
    }
    //获取体验旅游的可用时间列表
    public static String getExperiencedTimeScheduleUrl(String prodId){
        // The product type EXPERIENCED and the first page are fixed, along with a constant
        // pageSize, so one request asks for that whole page.
        return  getApiHost() + "/api/v1/exchange/app/timeScheduleProd/queryList?prodId="+prodId+"&prodType=EXPERIENCED&pageSize=1073741823&pageNo=1";
    }

    /**
     * This is the same query as the experienced schedule except for prodType=ROUTELINE.
     */
    public static String getRouteLineTimeScheduleUrl(String prodId){
        return  getApiHost() + "/api/v1/exchange/app/timeScheduleProd/queryList?prodId="+prodId+"&prodType=ROUTELINE&pageSize=1073741823&pageNo=1";
    }

    /**
     * getRpcUrl("orders.orderList", "7") gives getOrderHost() + "/orders.orderList/7", the same
     * string as getOrderListUrl("7"). The dotted names in ApiNames have the same service.method
     * shape.
     */
    public static String getRpcUrl(String service,String method){
        return  getOrderHost() + "/" + service + "/"+method;
    }

    public static String getCancelReasonUrl(String id){
        return getOrderHost() + "/orders.cancelReason/" + id;
    }

    public static String getOrderDetailRpcUrl(String id){
        return getOrderHost() + "/orders.orderDetail/" + id;
    }

    public static String getOrderExpressInfoUrl(String id){
        return getOrderHost() + "/orders.orderExpressInfo/" + id;
    }

    public static String getHolidayStoryListUrl(int pageNo){
        return  getApiHost() + "/api/v1/weshare/point/holidayStoryList?pageSize=6&pageNo="+pageNo;
    }
    //添加旅游币记录
    public static String getAddPointRecordUrl(String pointType){
        return  getApiHost() + "/api/v2/weshare/websit/pointDetail/addPointRecord?pointType="+pointType;
    }
    //添加device info
    public static String getAddDeviceInfoUrl(){
        return  getApiHost() +"/api/v1/uc/device/addDeviceInfo";
    }
    //分享成功 添加旅游币
    public static String getShareAddPointUrl(){
        return  getApiHost() +"/api/v1/weshare/point/shareAddPoint";
    }
    //什么是共享
    public static String getWhatDevolutionUrl(){
        return  getApiHost() +"/api/v1/weshare/resort/whatDevolution";
    }

    public static String getWhatTimeSharingUrl(){
        return  getApiHost() +"/api/v1/weshare/resort/whatTimeSharing";
    }

    // 获取二租房详情
    public static String getSubHotailRoomKindListUrl(String hotailRoomKindId, String
            prodType, String startDate, String endDate){
        // The four values fill hotailRoomKindId, prodType, startDate and endDate in that order,
        // all unencoded.
        return getApiHost()+"/api/v1/exchange/app/roomkind/getSubHotailRoomKindList?hotailRoomKindId="
                +hotailRoomKindId+"&prodType="+ prodType+"&startDate="+startDate+"&endDate="+endDate;
    }


    /**
     * The order code follows the dotted payment.userCancelOrder name on the order host.
     */
    public static String getUserCancelOrderUrl(String ordercode){
        return getOrderHost() + "/payment.userCancelOrder/"
                + ordercode;
    }



    /**
     * pcode is sent under the query key key.
     */
    public static String getCommonSettingUrl(String pcode){
        return getApiHost() + "/api/v1/common/app/commonsetting/query?key=" + pcode;
    }
    //玩的小意思
    public static String getLittleFoundListUrl(String destId){
        return getApiHost() + "/api/v1/exchange/app/littlefound/listAll?destId=" + destId;
    }

    public static String getAppIndexOtherUrl(){
        return getApiHost() + "/api/v2/weshare/app/index/appIndexOther";
    }

    /**
     * This delegates to getApiCenterUrl2, so the two methods always return the same string.
     */
    public static String getApiCenterRootUrl() {
        return getApiCenterUrl2();
    }


    /**
     * The address ends with a slash and carries no id segment, unlike the other order-host
     * builders.
     */
    public static String getCommonSettingByKeyUrl(){
        return getOrderHost() + "/commonSetting.selectCommonSettingByKey/";
    }

    public static String getStockUrl(String prodType,String prodId){

        // Only the exact string "GIFT" takes this branch, where the id fills prodId and
        // timeScheduleProdId stays empty: ("GIFT","42") gives
        // ?prodType=GIFT&prodId=42&timeScheduleProdId= .
        if("GIFT".equals(prodType))//周边
        {
            return getApiHost()
                    + "/api/v1/exchange/order/stock/getstock?prodType="
                    + prodType + "&prodId=" + prodId
                    + "&timeScheduleProdId=" ;
        }
        else
        {
            // Any other prodType, including null, lands here, and the id fills timeScheduleProdId
            // instead: ("TICKET","42") gives ?prodType=TICKET&timeScheduleProdId=42&prodId= .
            return getApiHost()
                    + "/api/v1/exchange/order/stock/getstock?prodType="
                    + prodType
                    + "&timeScheduleProdId="
                    + prodId
                    + "&prodId=";
        }

    }

    public static String getStoryListUrl(){
        return getApiHost() + "/api/v1/activity/app/newStory/getStoryList";
    }

    /**
     * getApiCenterUrl2 and getApiCenterSecondaryUrl build identical strings from getApiCenterUrl,
     * so a change to one path has to be repeated in the other to keep them equal.
     */
    public static String getApiCenterUrl2() {
        return getApiCenterUrl()+"/apicenter/";
    }
    public static String getApiCenterSecondaryUrl() {
        return getApiCenterUrl()+"/apicenter/";
    }
    /**
     * This uses the same getApiCenterUrl base with an /activity/ suffix and a trailing slash.
     */
    public static String getActivityUrl() {
        return getApiCenterUrl()+"/activity/";
    }


    public static String getAnswerDoubtPageUrl() {
        return getMobileHost()+"/events/answer_doubt.html";
    }

    //年卡会员规则
    public static String getYearCardRulesPageUrl() {
        return getMobileHost() + "/events/doc/year_card_rules.html";
    }

    //兑换币规则
    public static String getCurrencyConstitutionPageUrl() {
        return getMobileHost() + "/events/doc/exchange_currency_constitution.html";
    }

    public static String getTaoHolidayIndexUrl() {
        return getApiHost() + "/api/v1/exchange/threeApp/index/holiday?type=TAO_INDEX";
    }

    public static String getDestsListUrl() {
        return getApiHost() + "/api/v1/exchange/app/dests/list";
    }
    public static String getAnswerChildPageUrl() {
        // The id value in the query is fixed, so the page opened never varies.
        return getMobileHost()+"/events/answer_child.html?id=save_vacation_benefits";
    }

    public static String getDestsPageTypeUrl() {
        // Both type and pageType are fixed, so the method takes no arguments.
        return getBaseUrl() + "/api/v1/exchange/app/dests/pageType?type=WESHARE&pageType=APP_HEAD_PAGE";
    }

    public static String getCustomerCenterUrl() {
        return getApiHost() + "/api/v1/exchange/threeApp/CustomerCenter/index";
    }

    /**
     * id, startDate and endDate are appended in that order, and the sellable room kind builder
     * below uses the same three keys on a different path.
     */
    public static String getHolidayNewDetailUrl(String id, String startDate, String endDate){
        return getApiHost() + "/api/v1/exchange/threeApp/holiday/newDetail?id="+id+"&startDate="+startDate+"&endDate="+endDate;
    }

    public static String getSellableRoomKindUrl(String id, String startDate, String endDate){
        return getApiHost()+"/api/v1/exchange/threeApp/holiday/findSellabledRoomKindByParam?id="+id+"&startDate="+startDate+"&endDate="+endDate;
    }

    public static String getRecommendMemberHotUrl() {
        // The groupKey is fixed in the string, in the same way as the business setting URLs in
        // ExchangeApiUrls.
        return getApiHost() + "/api/v1/exchange/businessSetting/getIncludeHotailEstateByGroupKey?groupKey=App.recommend.memberHot";
    }
    //特价团
    public static String getSpecialOffersPageUrl() {
        // This is built from getH5Url, the same getter ExchangeApiUrls uses for the verification
        // code page, not from getMobileHost.
        return getH5Url() + "/special_offers.html";
    }
}
