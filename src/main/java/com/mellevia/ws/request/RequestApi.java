/*
 * Builds the addresses the app requests and opens. Every method is static and returns a fresh
 * string: a fixed path plus any arguments, appended to one of four prefix methods (getHead,
 * getMallHead, getMobileHead, getOrderHead), or a complete fixed address for a few static pages.
 * The class keeps no state and no call depends on another having run first. Arguments are joined
 * by plain string concatenation, so each id, token, keyword or number appears exactly as Java
 * renders it, and a null String argument appears as the text null.
 */
package com.mellevia.ws.request;

import com.mellevia.ws.model.schedule.DescType;

/**
 * Declares no fields; extending BaseApi is what lets every method call the prefix methods without
 * qualifying them.
 */
public class RequestApi extends BaseApi {
    /**
     * 房间详情
     */
    public static String getHouseDetailUrl(String houseId) {
        // The id becomes the last path segment, so houseId "42" gives the head prefix followed by
        // /api/v1/weshare/resort/detail/42.
        return getHead() + "/api/v1/weshare/resort/detail/" + houseId;
    }

    /**
     * Ints are appended as decimal text, so destId "7", pageNo 2 and pageSize 20 end in
     * ?destId=7&pageNo=2&pageSize=20 on the mall prefix.
     */
    public static String getSearchListUrl(String destId, int pageNo, int pageSize) {
        return getMallHead() + "/api/v1/exchange/app/holiday/search/?destId=" + destId + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

    /**
     * Same search family as getSearchListUrl, but the like sub-path takes free text under search.
     * The keywords are inserted unchanged, so any escaping has to be done before the call.
     */
    public static String getSeachResultUrl(String keywords, int pageNo, int pageSize) {
        return getMallHead() + "/api/v1/exchange/app/holiday/search/like?search=" + keywords + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

    /**
     * Comment pages are keyed by room kind on the mall prefix, with paging passed through as
     * given.
     */
    public static String getCommentListUrl(String roomkindId, int pageNo, int pageSize) {
        return getMallHead() + "/api/v1/exchange/app/comments?roomkindId=" + roomkindId + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }
    /**
     * 获取城市列表
     */
    public static String getCityListUrl() {
        return getHead() + "/api/v1/weshare/scenic/avaliable";
    }

    /**
     * The token travels as the access_token query value on the head prefix rather than as a path
     * segment.
     */
    public static String getCallBackTokenUrl(String token) {
        return getHead() + "/oauth/oauth2/revoke?access_token=" + token;
    }

    /**
     * Registration sits on the mall prefix under v2, while login and the SMS-code paths below use
     * the head prefix under v1.
     */
    public static String getRegisterUrl() {
        return getMallHead() + "/api/v2/weshare/app/customer/register";
    }

    public static String getRouteDetailUrl(String routeId) {
        return getMallHead() + "/api/v1/exchange/app/routeLine/" + routeId;
    }

    public static String getGiftDetailUrl(String giftId) {
        return getMallHead() + "/api/v1/exchange/app/gift/" + giftId;
    }

    /**
     * Takes no arguments, so the path is fixed.
     */
    public static String getLoginUrl() {
        return getHead() + "/api/v1/weshare/customer/login";
    }
    /**
     * 注册获取验证码
     */
    public static String getRegisVercodeUrl(String phoneNum) {
        // The phone number is the last path segment. The booking, reset-password and login code
        // methods below follow the same shape, each with its own path.
        return getHead() + "/api/v1/weshare/customer/register/smscode/" + phoneNum;
    }

    /**
     * 预订初始化数据
     */
    public static String getBookInitUrl(String resortId) {
        // The resort id goes in as a query value here, not as a path segment as in
        // getHouseDetailUrl.
        return getHead() + "/api/v1/weshare/booking/init?resortId=" + resortId;
    }
    /**
     * 预定提交
     */
    public static String getBookUrl() {
        return getHead() + "/api/v1/weshare/booking/";
    }
    /**
     * 预定验证码
     */
    public static String getBookVercodeUrl(String mobile) {
        return getHead() + "/api/v1/weshare/booking/sms/" + mobile;
    }

    /**
     * 取回密码验证码
     */
    public static String getResetPwdVercodeUrl(String mobile) {
        return getHead() + "/api/v1/weshare/customer/setpassword/smscode/" + mobile;
    }
    /**
     * 获取登录验证码
     */
    public static String getLoginVercodeUrl(String mobile) {
        return getHead() + "/api/v1/weshare/customer/login/smscode/" + mobile;
    }
    /**
     * 获取个人积分数据
     */
    public static String getPointsUrl() {
        // Mall prefix, v2 app path; getPointTaskUrl below uses the mall prefix with a v1 path
        // instead.
        return getMallHead() + "/api/v2/weshare/app/point/mine";
    }
    /**
     * 积分任务
     */
    public static String getPointTaskUrl() {
        return getMallHead() + "/api/v1/weshare/point/mine";
    }

    /**
     * 获取积分游规则
     */
    public static String getExchangePlayUrl() {
        return getMallHead() + "/api/v1//exchange/app/getExchangePlay";
    }

    /**
     * 获取景区房间信息
     */
    public static String getSimpleResortUrl(String id, int pageIndex, int pageSize) {
        // The parameter is named pageIndex but is emitted as pageNo, so the server sees the same
        // paging keys as the other list methods.
        return getHead() + "/api/v1/weshare/resort/byScenic?scenicId=" + id + "&pageNo=" + pageIndex + "&pageSize=" + pageSize;
    }
    /**
     * 获取游记详情
     */
    public static String getStoryDetailUrl(String storyId) {
        return getHead() + "/api/v1/weshare/story/init/" + storyId;
    }
    /**
     * 首页接口
     */
    public static String getHomeUrl() {
        // The index type is a path segment here, while getUpdateHomeUrl passes a different type as
        // a query value on the mall prefix.
        return getHead() + "/api/v1/weshare/index/APP_INDEX";
    }

    public static String getUpdateHomeUrl() {
        return getMallHead() + "/api/v2/weshare/app/index?type=APP_INDEX_TWO";
    }

    /**
     * 房间相册接口
     */
    public static String getHouseGalleryUrl(String houseId) {
        return getHead() + "/api/v1/weshare/resort/photos?resortId=" + houseId;
    }
    /**
     * 特色初始化
     */
    public static String getInitFeatureUrl(String featureType) {
        return getHead() + "/api/v1/weshare/featuretype/init/" + featureType;
    }
    /**
     * 类型初始化
     */
    public static String getInitTypeUrl(String typeId) {
        return getHead() + "/api/v1/weshare/resorttype/init/" + typeId;
    }
    /**
     * 获取个人信息
     */
    public static String getUserInfoUrl() {
        return getMallHead() + "/api/v2/weshare/app/customer/mine";
    }
    /**
     * 搜索页数据
     */
    public static String getSearchInitUrl() {
        return getHead() + "/api/v1/weshare/search/guide/init";
    }
    /**
     * 关键字分页接口
     */
    public static String getSearchKeywordUrl(String keyword, int pageNo, int pageSize) {
        // Keyword search on the head prefix; the keyword is concatenated as given, so callers must
        // pre-escape it just as with getSeachResultUrl.
        return getHead() + "/api/v1/weshare/search?keyword=" + keyword + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

    /**
     * 特色分页接口
     */
    public static String getPagingFeatureUrl(String featureId, int pageNo) {
        // The page size is fixed at 10 and only pageNo varies; pageNo 3 ends in
        // &pageNo=3&pageSize=10.
        return getHead() + "/api/v1/weshare/featuretype/resort?featureType=" + featureId + "&pageNo=" + pageNo + "&pageSize=10";
    }

    /**
     * 类型分页接口
     */
    public static String getPagingTypeUrl(String typeId, int pageNo) {
        // Same fixed page size of 10 as the feature paging, but the id is sent under resortType.
        return getHead() + "/api/v1/weshare/resorttype/resort?resortType=" + typeId + "&pageNo=" + pageNo + "&pageSize=10";
    }

    /**
     * 帮助页面数据接口
     */
    public static String getHelpCenterDataUrl() {
        return getHead() + "/api/v1/weshare/helpCenter/index";
    }

    /**
     * 个人中心修改用户信息
     */
    public static String getModifyUserInfoUrl(String key, String value) {
        // Both key and value become path segments, so key "nickname" and value "x" give
        // .../customer/nickname/x; the key chooses which field path is hit.
        return getHead() + "/api/v1/weshare/customer/" + key + "/" + value;
    }

    /**
     * 个人中心修改用户性别
     */
    public static String getModifyGenderUrl(String value) {
        return getHead() + "/api/v1/weshare/customer/modifygender/" + value;
    }

    /**
     * 修改购物地址
     */
    public static String getModifyAddressUrl() {
        // Uses the head prefix with a v2 app path, whereas the matching list and contact lookups
        // use the mall prefix.
        return getHead() + "/api/v2/weshare/app/customer/modifyShopAddress";
    }

    /**
     * 修改地址
     */
    public static String getEditPersonCenterAddressUrl() {
        return getHead() + "/api/v1/weshare/customer/address";
    }

    /**
     * 设置密码
     */
    public static String getSetPasswordUrl() {
        return getHead() + "/api/v1/weshare/customer/setpassword";
    }

    /**
     * 签到数据接口
     */
    public static String getSignInUrl() {
        return getHead() + "/api/v1/weshare/point/checkInPage";
    }
    /**
     * 签到规则
     */
    public static String getSignRuleUrl() {
        return getHead() + "/api/v1/weshare/point/getTodayCheckInRule";
    }
    /**
     * 兑换记录列表
     */
    public static String getCouponListUrl() {
        return getHead() + "/api/v1/weshare/couponCode/getCouponCodeRecord";
    }
    /**
     * 添加兑换优惠券
     */
    public static String getAddCouponUrl() {
        return getHead() + "/api/v1/weshare/couponCode/addCouponCodeRecord";
    }
    /**
     * 确认签到数据接口
     */
    public static String getTodaySignInUrl() {
        // The platform query value is fixed to ANDROID, so no caller can choose another platform.
        return getHead() + "/api/v1/weshare/point/todayCheckIn?platForm=ANDROID";
    }
    /**
     * 根据别墅ID请求别墅详情
     */
    public static String getCottageDetailUrl(String cottageId) {
        // The id sits between cottage and detail rather than at the end of the path.
        return getHead() + "/api/v1/weshare/cottage/" + cottageId + "/detail";
    }
    /**
     * 修改密码
     */
    public static String getChangePasswordUrl() {
        return getHead() + "/api/v1/weshare/customer/modifypassword";
    }
    /**
     * 重置密码
     */
    public static String getResetPasswordUrl() {
        return getHead() + "/api/v1/weshare/customer/resetpassword";
    }
    /**
     * 生成订单POST
     */
    public static String getOrderCofirmPostUrl() {
        return getHead() + "/api/v1/weshare/resortorder/createorder";
    }
    /**
     * 确认订单GET
     */
    public static String getOrderCofirmGetUrl(String cottageId) {
        // The cottage id is a query value on the confirm GET; the POST that creates the order uses
        // the fixed path from getOrderCofirmPostUrl.
        return getHead() + "/api/v1/weshare/resortorder/confirm?cottageId=" + cottageId;
    }

    /**
     * 获得代金券订单列表
     */
    public static String getPurchaseOrderListUrl() {
        return getHead() + "/api/v1/weshare/resortorder/myorders";
    }
    /**
     * 获得玩法订单
     */
    public static String getPlayOrderListUrl() {
        return getHead() + "/api/v1/weshare/instantrush/orders";
    }
    /**
     * 获取玩法订单详情
     */
    public static String getPlayOrderDetailUrl(String orderId) {
        // The order id is the last path segment under instantrush.
        return getHead() + "/api/v1/weshare/instantrush/order/" + orderId;
    }

    /**
     * 获取加盟订单详情
     */
    public static String getSubscribeOrderDetailUrl(String orderNo) {
        // Detail adds orderdetail before the number, while getCancelSubscribeOrderUrl uses the
        // bare resortorder/{orderNo} path; callers must pick the right one.
        return getHead() + "/api/v1/weshare/resortorder/orderdetail/" + orderNo;
    }
    /**
     * 取消订单
     */
    public static String getCancelSubscribeOrderUrl(String orderNo) {
        return getHead() + "/api/v1/weshare/resortorder/" + orderNo;
    }
    /**
     * 编辑出生日期
     */
    public static String getModifyBirthdayUrl(Long birthDate) {
        // A Long prints as its decimal digits, so 86400000 gives .../modifybirthday/86400000; a
        // null Long prints as null.
        return getHead() + "/api/v1/weshare/customer/modifybirthday/" + birthDate;
    }
    /**
     * 更改个人资料界面更改头像
     */
    public static String getModifyHeadImageUrl() {
        return getHead() + "/api/v1/weshare/customer/modifyheadImgUrl";
    }

    /**
     * 编辑联系人
     */
    public static String getEditContactUrl() {
        return getHead() + "/api/v2/weshare/app/customer/modifyShopContact";
    }

    /**
     * 新增入住人
     */
    public static String getAddCheckInUrl(String name) {
        // The name is a raw query value on the head prefix.
        return getHead() + "/api/v2/weshare/app/customer/saveShopContactPeople?name=" + name;
    }

    /**
     * 删除购物联系人
     */
    public static String getDeleteContactUrl(String id) {
        // The id is sent as shopContactId; the address delete below uses shopAddressId with the
        // same pattern.
        return getHead() + "/api/v2/weshare/app/customer/deleteShopContact?shopContactId=" + id;
    }

    /**
     * 删除购物地址
     */
    public static String getDeleteAddressUrl(String id) {
        return getHead() + "/api/v2/weshare/app/customer/deleteShopAddress?shopAddressId=" + id;
    }

    /**
     * 编辑联系人初始化
     */
    public static String getInitEditContactUrl(String id) {
        // The contact id is a path segment on the v1 customer path, unlike the v2 shop-contact
        // methods.
        return getHead() + "/api/v1/weshare/customer/contact/" + id;
    }

    /**
     * 新增联系人初始化
     */
    public static String getInitContactUrl() {
        return getHead() + "/api/v1/weshare/customer/contact/init";
    }
    //购物联系人
    public static String getContactList(){
        // The contact list is read from the mall prefix, while adding, editing and deleting
        // contacts use the head prefix.
        return getMallHead() + "/api/v2/weshare/app/customer/findShopContactList";
    }
    //购物地址
    public static String getAddressList(){
        return getMallHead() + "/api/v2/weshare/app/customer/findShopAddressList ";
    }
    /**
     * 收藏的分页接口
     */
    public static String getCollectPagingUrl(int pageNo) {
        // Collection paging is fixed at 10 per page; only pageNo comes from the caller.
        return getHead() + "/api/v1/weshare/collection/init?pageNo=" + pageNo + "&pageSize=10";
    }

    /**
     * 玩转微享图文
     */
    public static String getPlayWeshareUrl() {
        // Returns a complete address without any prefix method, so it does not change when the
        // prefixes do; the next three static pages work the same way.
        return "http://www.holiday-share.example/app/static/play";
    }

    /**
     * 了解微享图文
     */
    public static String getUnderstandWeshareUrl() {
        return "http://www.holiday-share.example/app/static/about";
    }

    /**
     * 了解更多图文
     */
    public static String getLearnMoreUrl() {
        return "http://www.holiday-share.example/app/static/aboutmore";
    }
    /**
     * 玩转旅币图文
     */
    public static String getBuyLineUrl() {
        return "http://www.holiday-share.example/app/static/buyline";
    }

    /**
     * 认购协议
     */
    public static String getProtocolUrl() {
        // The last path segment is already percent-encoded, so it is returned as is without
        // further escaping.
        return "http://www.holiday-share.example/p/common/%E8%AE%A4%E8%B4%AD%E5%8D%8F%E8%AE%AE";
    }
    //更新的接口
    public static String getUpdateUrl(String versionCode, String channelCode) {
        // The type is fixed to ANDROID; versionCode and channelCode are strings passed through
        // unchanged.
        return getHead() + "/api/v1/exchange/app/release/latest?type=ANDROID&versionCode=" + versionCode + "&channelCode=" + channelCode;
    }

    /**
     * 保存收藏
     */
    public static String getSaveCollectionUrl(String id) {
        // Save and delete share the same resortId query and differ only in the collect or
        // uncollect path.
        return getHead() + "/api/v1/weshare/collection/collect?resortId=" + id;
    }
    /**
     * 删除收藏
     */
    public static String getDeteleCollectionUrl(String id) {
        return getHead() + "/api/v1/weshare/collection/uncollect?resortId=" + id;
    }
    /**
     * 同步收藏列表
     */
    public static String getSyncCollectionUrl() {
        return getHead() + "/api/v1/weshare/collection/sync";
    }
    /**
     * 分享链接
     */
    public static String getShareUrl(String roomId) {
        // Built on the mobile prefix as a page address for sharing, with the room id as the id
        // query value.
        return getMobileHead() + "/h5/house_detail.html?id=" + roomId;
    }

    /**
     * 获取积分详情
     */
    public static String getPointDetailUrl() {
        return getHead() + "/api/v1/weshare/pointdetail/init";

    }

    /**
     * 获取积分列表
     */
    public static String getNewPointDetailUrl(String prodType, int pageIndex) {
        // The prodType argument is sent under the pointType key, with 20 rows per page; prodType
        // "A" and pageIndex 1 end in pointType=A&pageNo=1&pageSize=20.
        return getHead() + "/api/v2/weshare/app/pointDetail/getPointRecord?pointType=" + prodType + "&pageNo=" + pageIndex + "&pageSize=20";
    }

    /**
     * 首页游记tab
     */
    public static String getTaoWuHomeUrl() {
        return getHead() + "/api/v1/weshare/tao/index/TAO_INDEX ";

    }
    /**
     * 地图静态图片
     */
    public static String getMapImageUrl(double lat, double lng, int zoom) {
        // The doubles use Java's default text form, so lat 30.25 and lng 120.1 give
        // markers=30.25,120.1. Width 320, height 180 and the marker style are fixed, and only
        // position and zoom vary.
        return "http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&width=320&height=180&center=&markers=" + lat + "," + lng + "&zoom=" + zoom + "&markerStyles=m,,0xff0000";
    }
    /**
     * 获取房型体验详情
     */
    public static String getHouseExperienceDetail(String id) {
        return getMallHead() + "/api/v1/exchange/app/experienced/" + id;
    }
    /**
     * 获取微享币
     */
    public static String getWalletUrl() {
        return getMallHead() + "/api/v1/exchange/app/wallet";
    }
    /**
     * 房型体验列表
     */
    public static String getExperiencedUrl(int pageNo) {
        // Experience, route line, ticket and gift lists all fix the page size at 6 and take only
        // pageNo.
        return getMallHead() + "/api/v1/exchange/app/experienced?pageSize=6&pageNo=" + pageNo;
    }

    /**
     * 一日游列表
     */
    public static String getRouteLineUrl(int pageNo) {
        return getMallHead() + "/api/v1/exchange/app/routeLine?pageSize=6&pageNo=" + pageNo;
    }

    /**
     * 景点门票列表
     */
    public static String getTicketUrl(int pageNo) {
        return getMallHead() + "/api/v1/exchange/app/ticket?pageSize=6&pageNo=" + pageNo;
    }

    /**
     * 礼品列表
     */
    public static String getGiftUrl(int pageNo) {
        return getMallHead() + "/api/v1/exchange/app/gift?pageSize=6&pageNo=" + pageNo;
    }
    /**
     * 景区门票详情
     */
    public static String getTourTicketUrl(String id) {
        return getMallHead() + "/api/v1/exchange/app/ticket/" + id;
    }

    /**
     * 乐租玩优惠券说明
     */
    public static String getCouponDescription() {
        return getMallHead() + "/api/v1/exchange/app/coupon/description";
    }

    /**
     * 度假预算首页
     */
    public static String getHolidayHomeUrl() {
        return getMallHead() + "/api/v1/exchange/app/holiday";
    }

    /**
     * 度假预算目的地
     */
    public static String getHolidayDestUrl(String hotelId) {
        // Despite the hotelId name, the id is used as the dests path segment.
        return getMallHead() + "/api/v1/exchange/app/dests/" + hotelId;
    }

    /**
     * 房型详情
     */
    public static String getScheduleDetail(String id) {
        return getMallHead() + "/api/v1/exchange/app/roomkind/" + id;
    }

    /**
     * 子房型详情
     */
    public static String getScheduleSubDetail(String id) {
        // Sub room kinds add subroomkinds before the same id that getScheduleDetail takes
        // directly.
        return getMallHead() + "/api/v1/exchange/app/roomkind/subroomkinds/" + id;
    }

    /**
     * 旅币说明
     */
    public static String getTourcoinDescUrl() {
        return getMallHead() + "/api/v1/exchange/app/tourcoin/description";
    }


    /**
     * 旅币说明储备
     */
    public static String getTourcoinWiki() {
        return getMallHead() + "/api/v1/exchange/app/tourcoin/wiki";
    }
    /**
     * 资讯公告
     */
    public static String getWeshareInformationUrl(int pageNo) {
        // Announcements use a v2 path with a fixed page size of 10.
        return getMallHead() + "/api/v2/weshare/app/informations?pageSize=10&pageNo=" + pageNo;
    }
	
	/**
	 * 邀请友门规则
	 */
    public static String getCodedescriptionUrl(){
    	return getMallHead() + "/api/v1/weshare/share/getInvitationRule";
    }
    
    /**
	 * 成功邀请列表
	 */
    public static String getRecordListUrl(){
    	// Takes no argument; the query value is fixed inside the string.
    	return getMallHead() + "/api/v1/weshare/share/myInvitationRecord?invitationRecord=5e4e2y";
    }
    
    /**
	 * 唤醒接口
	 */
    public static String getActiveUrl(String invitationCode){
    	// The invitation code is the last path segment of the v2 wake path.
    	return getMallHead() + "/api/v2/weshare/app/wake/"+invitationCode;
    }

    /**
     * 说明图文
     */
    public static String getDescriptionUrl(DescType type) {
        // The type value is whatever type.toString() returns; a null type throws
        // NullPointerException before any string is built.
        return getMallHead() + "/api/v2/weshare/app/descriptions?type=" + type.toString();
    }

    /**
     * 邀请好友的h5
     */
    public static String getInviteUrl(){
        return getMobileHead() + "/events/invite_friend.html";
    }

    /**
     * 关于我们的图文混排
     */
    public static String getAboutUrl(){
        return getMobileHead() + "/h5/about_home.html";
    }
    
    /**
     * 获取个人旅币列表
     */
    public static String getTourCoinDetailUrl(String token) {
        // Order-prefix methods share one shape: a dot-separated method segment, then the token as
        // the final path segment.
        return getOrderHead() + "/excurrency.getCustomerExchangeCurrencyLog/" + token;
    }

    /**
     * 使用条款
     */
    public static String getUseCommonUrl() {
        // A fixed address whose last segment is already percent-encoded, and it does not use any
        // prefix method.
        return "http://wechat.holiday-share.example/p/common/%E4%BD%BF%E7%94%A8%E6%9D%A1%E6%AC%BE";
    }

    /**
     * 隐私条款
     */
    public static String getPrivateUseCommonUrl() {
        return "http://wechat.holiday-share.example/p/common/%E9%9A%90%E7%A7%81%E6%9D%A1%E6%AC%BE";
    }

    /**
     * 获取度假预算兑换记录
     */
    public static String getExchangeRecordUrl(String token) {

        // The token is the only variable part; the method segment common.orderList is fixed.
        return getOrderHead() + "/common.orderList/" + token;
    }

    /**
     * 获取度假预算订单
     */
    public static String getHolidayOrderListUrl(String token) {
        return getOrderHead() + "/orders.v2.orderList/" + token;

    }

    /**
     * 获取旅币兑换列表
     */
    public static String getTourCoinUrl(String token) {

        return getOrderHead() + "/excurrency.getCustomerExchangeCurrency/" + token;
    }
    /**
     * 获取房型体验时间
     */
    public static String getExpDateUrl(String id){
        // The experience and route-line date queries hit the same endpoint and differ only in
        // prodType. pageSize and pageNo=1 are fixed, so a single request is made per product id.
        return getHead() + "/api/v1/exchange/app/timeScheduleProd/queryList?prodId=" + id + "&prodType=EXPERIENCED&pageSize=1073741823&pageNo=1";
    }
    /**
     * 获取一日游时间
     */
    public static String getRouteDateUrl(String id){
        return getHead() + "/api/v1/exchange/app/timeScheduleProd/queryList?prodId=" + id + "&prodType=ROUTELINE&pageSize=1073741823&pageNo=1";
    }

    /**
     * 创建订单
     */
    public static String getCreateOrderUrl(String api, String token) {
        // Both the method segment and the token come from the caller, so api "a.b" and token "t"
        // give the order prefix followed by /a.b/t.
        return getOrderHead() + "/" + api +"/"+ token;
    }

    /**
     * 取消订单原因
     */
    public static String getCancelReasonUrl(String token) {
        // Cancel reasons, order detail and express info below all pass only the token in the path.
        return getOrderHead() + "/orders.cancelReason/" + token;
    }

    /**
     * 兑换订单详情
     */
    public static String getExchangeDetailUrl(String token) {
        return getOrderHead() + "/orders.orderDetail/" + token;
    }

    /**
     * 订单物流信息
     */
    public static String getExpressInfoUrl(String token) {
        return getOrderHead() + "/orders.orderExpressInfo/" + token;
    }
    /**
     * 获取游记列表
     */
    public static String getStoryListUrl(int pageNo) {
        // Story lists use the head prefix with 6 per page.
        return getHead() + "/api/v1/weshare/point/holidayStoryList?pageSize=6&pageNo=" + pageNo;
    }
    /**
     * 新增积分收益
     */
    public static String getPointDetailRecordUrl(String pointType) {
        // The pointType value selects which kind of point record is added.
        return getHead() + "/api/v2/weshare/websit/pointDetail/addPointRecord?pointType=" + pointType;
    }
    /**
     * 统计上传台机号
     */
    public static String getCountDeviceUrl() {
        // Takes no arguments; device data is not part of the address.
        return getHead() + "/api/v1/uc/device/addDeviceInfo";
    }
    /**
     * 新增分享积分
     */
    public static String getShareAddPointUrl() {
        return getHead() + "/api/v1/weshare/point/shareAddPoint";
    }
    /**
     * Fixed path on the head prefix.
     */
    public static String getWhatDevolutionUrl() {
        return getHead() + "/api/v1/weshare/resort/whatDevolution";
    }
    /**
     * Fixed path on the head prefix, next to whatDevolution.
     */
    public static String getWhatTimeSharingUrl() {
        return getHead() + "/api/v1/weshare/resort/whatTimeSharing";
    }

    /**
     * 根据房型获取房间列表
     */

    public static String getChildTypeUrl(String id, String prodType,String startDate,String endDate) {
        // Four query values are appended in order, and the dates pass through as the caller's
        // strings without any parsing or checking.
        return getHead() + "/api/v1/exchange/app/roomkind/getSubHotailRoomKindList?hotailRoomKindId="+id +"&prodType="+prodType +"&startDate="+startDate+"&endDate="+endDate;
    }
    /**
     * 取消订单
     */
    public static String getCancelOrderUrl(String token) {
        // Order cancellation on the order prefix takes only the token, unlike
        // getCancelSubscribeOrderUrl, which puts the order number on the head prefix.
        return getOrderHead() + "/payment.userCancelOrder/" + token;
    }

    /**
     * 获取通用配置
     */
    public static String getCommonSettingUrl(String key) {
        // The key is the only query value, so one endpoint serves every setting.
        return getHead() + "/api/v1/common/app/commonsetting/query?key=" + key;
    }
}
