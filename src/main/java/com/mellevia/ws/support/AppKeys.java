/*
 * Holds string keys and a few numeric codes as public static fields, shared across the app so that
 * the code writing a value and the code reading it use the same literal. OrderDetailNavigator
 * reads orderCode and orderType through Preferences.getPrefString and reuses orderCode as an
 * Intent extra name, so one key can serve both stores. Several fields share one value, so they
 * name the same entry wherever they are used together. A few fields are not final and can be
 * reassigned at run time, which changes the key that every later reader sees.
 */
package com.mellevia.ws.support;

public class AppKeys {

    /**
     * Every field is static, so instances carry no state, and nothing in the class depends on
     * creating one.
     */
    public AppKeys() {
    }

    /**
     * Most values start with IKEY_, PKEY_ or AKEY_. Intent extras match string keys by exact text,
     * so the prefix is part of the key and must be kept when a value is edited.
     */
    public static final String returnList = "IKEY_RETURN_LIST";
    public static final String defaultContact = "IKEY_DEFAULT_CONTACT";
    public static final String checkInCount = "IKEY_CHECK_IN_COUNT";
    public static final String exhibitionSelect = "IKEY_EXHIBITION_SELECT";
    public static final String saleCityList = "IKEY_SALE_CITYLIST";
    public static final String exhibitionBackData = "IKEY_EXHIBITION_BACKDATA";
    /**
     * The stored text is exactly IKEY_NICKNAEM. Editing it would stop it matching anything already
     * written under it.
     */
    public static final String nickname = "IKEY_NICKNAEM";
    public static final String selectedTicketHolder = "IKEY_SELECTED_TICKET_HOLDER";
    public static final String searchResultKeyword = "IKEY_SEARCH_RESULT_KEYWORD";
    public static final String orderInfo = "IKEY_ORDER_INFO";
    public static final String orderFlag = "IKEY_ORDER_FLAG";
    public static final String purchaseOrder = "IKEY_PURCHASE_ORDER";
    public static final String playOrder = "IKEY_PLAY_ORDER";
    public static final String manageContactFlag = "IKEY_MANAGE_CONTACT_FLAG";
    public static final String fromOrderToManageContact = "IKEY_FROM_ORDER_TO_MANAGE_CONTACT";
    public static final String orderConfirmFlag = "IKEY_ORDER_CONFIRM_FLAG";
    public static final String editAddInfo = "IKEY_EDIT_ADD_INFO";
    public static final String orderConfirmToCashierDesk = "IKEY_ORDER_CONFIRM_TO_CASHIER_DESK";
    public static final String webviewTitleFlag = "IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG";
    /**
     * Holds "param", as do paramZ, paramAK, paramAa, paramAe, paramAo, paramAp, paramAx, paramBh,
     * paramBi, paramBp, paramBq, paramBt, paramCj, paramCy, paramF and paramJ. All seventeen are
     * the same key, so a value put under one is read back by any other.
     */
    public static final String paramT = "param";
    public static final String webInfo = "IKEY_WEB_INFO";
    public static final String tabIndex = "IKEY_TAB_INDEX";
    public static final String isSearchAct = "IKEY_IS_SEARCHACT";
    public static final String receiveAddress = "IKEY_RECEIVE_ADDRESS";
    public static final String tabExtras = "IKEY_TAB_EXTRAS";
    public static final String paramZ = "param";
    public static final String name = "IKEY_NAME";

    /**
     * This value and the next few lack the IKEY_/PKEY_/AKEY_ prefix, so they cannot collide with a
     * prefixed key.
     */
    public static final String weshare = "WESHARE";
    public static final String tujia = "TUJIA";
    public static final String orderLoginClass = "IKEY_ORDER_LOGIN_CLASS";
    public static final String cityName = "IKEY_CITY_NAME";
    public static final String destId = "IKEY_DEST_ID";
    public static final String hotailEstate = "HOTAIL_ESTATE";
    public static final String hotel = "HOTEL";
    public static final String weshareType = "IKEY_WESHARE_TYPE";
    /**
     * The lower-case "hotelName" follows no prefix scheme, and readers must match its case
     * exactly.
     */
    public static final String hotelName = "hotelName";

    public static final String chatName = "IKEY_CHAT_NAME";

    public static final String paramAK = "param";

    public static final String myU = "IKEY_MY_U";
    public static final String storage = "IKEY_STORAGE";
    public static final String transactionNo = "IKEY_TRANSACTION_NO";
    public static final String payU = "IKEY_PAY_U";
    /**
     * The saved* fields hold PKEY_ values. The shown code, however, reads Preferences with
     * orderCode and orderType, which carry IKEY_, so the prefix alone does not decide which store
     * a key is used with.
     */
    public static final String savedName = "PKEY_NAME";
    public static final String savedExhibition = "PKEY_EXHIBITION";
    public static final String savedTokenObject = "PKEY_TOKEN_OBJECT";
    public static final String savedTokenGetTime = "PKEY_TOKEN_GET_TIME";
    public static final String savedSearchHistory = "PKEY_SEARCH_HISTORY";
    public static final String savedTabCityList = "PKEY_TAB_CITY_LIST";
    public static final String savedTotalAsset = "PKEY_TOTAL_ASSET";
    public static final String savedHomeObject = "PKEY_HOME_OBJECT";
    public static final String savedLoginSuccessful = "PKEY_LOGIN_SUCCESSFUL";
    public static final String savedUsualContacts = "PKEY_USUAL_CONTACTS";
    public static final String savedUsualAddress = "PKEY_USUAL_ADDRESS";

    public static final String paramAa = "param";
    public static final String searchCityList = "IKEY_SEARCH_CITY_LIST";

    // 别墅搜索
    public static final String houseCottageId = "IKEY_HOUSE_COTTAGE_ID";
    public static final String houseGalleryId = "IKEY_HOUSE_GALLERY_ID";

    public static final String paramAe = "param";

    public static final String orderUnrealized = "IKEY_ORDER_UNREALIZED";
    public static final String orderNoPay = "IKEY_ORDER_NO_PAY";
    public static final String orderAll = "IKEY_ORDER_ALL";
    public static final String playOrderId = "IKEY_PLAY_ORDER_ID";
    public static final String purchaseOrderId = "IKEY_PURCHASE_ORDER_ID";

    public static final String houseLocationName = "IKEY_HOUSE_LOCATION_NAME";
    public static final String houseLocationLatitude = "IKEY_HOUSE_LOCATION_LATITUDE";
    public static final String houseLocationLongitude = "IKEY_HOUSE_LOCATION_LONGITUDE";
    public static final String houseLocationDistance = "IKEY_HOUSE_LOCATION_DISTANCE";

    public static final String paramAo = "param";
    public static final String paramAp = "param";

    public static final String contactObject = "IKEY_CONTACT_OBJECT";

    public static final String searchTextResult = "IKEY_SEARCH_TEXT_RESULT";
    public static final String checkInTime = "IKEY_CHECK_IN_TIME";
    public static final String checkOutTime = "IKEY_CHECK_OUT_TIME";

    public static final String checkGrayTime = "IKEY_CHECK_GRAY_TIME";
    public static final String holidayType = "IKEY_HOLIDAY_TYPE";

    public static final String isSearchGuide = "IKEY_IS_SEARCH_GUIDE";
    public static final String paramAx = "param";

    /**
     * This is evaluated once at class load from the class object, so it yields "AppKeys" and
     * follows any rename of the class, unlike a fixed literal.
     */
    public static final String selfReference = AppKeys.class.getSimpleName();

    public static final String selectedListMall = "IKEY_SELECTED_LIST_MALL";

    public static final String contactId = "IKEY_CONTACT_ID";

    /**
     * logout, refresh and the refresh* keys below form the AKEY_ group. refreshUi further down
     * holds AKEY_REFRSH_UI, so it has to be matched as written.
     */
    public static final String logout = "AKEY_LOGOUT";
    public static final String savedRefreshTime = "PKEY_REFRESH_TIME";
    public static final String refresh = "AKEY_REFRESH";
    public static final String refreshToken = "AKEY_REFRESH_TOKEN";
    public static final String refreshContactList = "AKEY_REFRESH_CONTACT_LIST";
    public static final String refreshAddressList = "AKEY_REFRESH_ADDRESS_LIST";
    public static final String refreshCouponList = "AKEY_REFRESH_COUPON_LIST";

    public static final String paramBh = "param";
    public static final String paramBi = "param";

    // 别墅大图
    public static final String bundle = "IKEY_BUNDLE";
    public static final String houseTitle = "IKEY_HOUSE_TITLE";
    public static final String houseId = "IKEY_HOUSE_ID";

    public static final String isShowSchedule = "IKEY_IS_SHOW_SCHEDULE";

    public static final String isShowAdImage = "IKEY_IS_SHOW_AD_IMAGE";
    public static final String adList = "IKEY_AD_List";

    public static final String paramBp = "param";
    public static final String paramBq = "param";

    public static final String weshareOrTujia = "IKEY_WESHARE_OR_TUJIA";
    public static final String hotDestName = "IKEY_HOT_DEST_NAME";
    public static final String paramBt = "param";

    public static final String scheduleCommentList = "IKEY_SCHEDULE_COMMENT_LIST";
    public static final String scheduleCommentScore = "IKEY_SCHEDULE_COMMENT_SCORE";

    /**
     * Interface fields are implicitly public, static and final, so the modifiers here add nothing.
     * The four values are plain upper-case words with no prefix.
     */
    public interface AuthAction {
        public static final String register = "REGISTER";
        public static final String login = "LOGIN";
        public static final String setPassword = "SETPASSWORD";
        public static final String resetPassword = "RESETPASSWORD";
    }
    public static final String savedHolidayId = "PKEY_HOLIDAY_ID";

    /**
     * Each value is an underscore, then APP, then the width x height that the field name gives
     * (640x320 here). The pairs 640x640a/b and 750x422a/b hold identical text.
     */
    public static final String imageSize640x320 = "_APP640x320";
    public static final String imageSize592x400 = "_APP592x400";
    public static final String imageSize592x360 = "_APP592x360";

    public static final String savedHasPassword = "PKEY_IF_HASPASSWORD";
    public static final String savedPersonalCenterMessage = "PKEY_PERSONAL_CENTER_MESSAGE";
    public static final String savedLoginMobile = "PKEY_LOGIN_MOBILE";
    public static final String savedLoginPassword = "PKEY_LOGIN_PASSWORD";

    public static final String savedTypeCache = "PKEY_TYPE_CACHE";
    public static final String savedFeatureCache = "PKEY_FEATURE_CACHE";
    public static final String savedNotFirstStart = "PKEY_NOT_FIRST_START";
    public static final String savedCollectionCancelList = "PKEY_COLLECTION_CANCEL_LIST";
    public static final String savedCollectionSureList = "PKEY_COLLECTION_SURE_LIST";

    public static final String savedCollectId = "PKEY_COLLECT_ID";
    public static final String savedFloatViewH5 = "PKEY_FLOAT_VIEW_H5";
    public static final String savedDeleteCollectId = "PKEY_DELETE_COLLECT_ID";
    public static final String savedCollectObject = "PKEY_COLLECT_OBJECT";
    /**
     * This field is not final, unlike its neighbours, so any code can reassign it, and every later
     * read then sees the new key.
     */
    public static String knowWeshare = "PKEY_KNOW_WESHARE";
    public static final String savedSearchResult = "PKEY_SEARCH_RESULT";
    public static final String savedHolidayCityName = "PKEY_HOLIDAY_CITY_NAME";
    public static final String savedHolidayCityId = "PKEY_HOLIDAY_CITY_ID";
    /**
     * This uses a dotted lower-case form, like activationHotail below, rather than the upper-case
     * prefixed style around it.
     */
    public static final String pointshopOpenTime = "pointshop.opentime";
    public static final String savedNotFirstStartChat = "PKEY_NOT_FIRST_START_CHAT";

    public static final String searchGuideKeyword = "IKEY_SEARCH_GUIDE_KEYWORD";

    public static final String actionName = "AKEY_NAME";
    public static final String changeTab = "AKEY_CHANGE_TAB";

    public static final String collect = "AKEY_COLLECT";
    public static final String refreshUi = "AKEY_REFRSH_UI";
    public static final String switchTab = "AKEY_SWITCH_TAB";
    public static final String login = "AKEY_LOGIN";
    public static final String tabType = "IKEY_TAB_TYPE";

    public static final String savedNewVersion = "PKEY_NEW_VERSION";
    public static final String shareOk = "AKEY_SHARE_OK";

    public static final String savedWeJoinData = "PKEY_WE_JOIN_DATA";

    /*****************相关数据统计*********************/
    public static final String savedRefId = "PKEY_REFID";
    public static final String savedRefIdPage = "PKEY_REFID_PAGE";
    public static final String savedCall = "PKEY_CALL";

    public static final String savedIsYearCard = "PKEY_IS_YEAR_CARD";
    public static final String savedIsEnterprise = "PKEY_IS_ENTERPRISE";
    public static final String savedIsRightsExchange = "PKEY_IS_RIGHTS_EXCHANGE";

    public static final String paramCj = "param";
    public static final String projectDetail = "IKEY_PROJECT_DETAIL";

    public static final String yearCardDuration = "IKEY_YEAR_CARD_DURATION";

    public static final String savedYearCardBegin = "PKEY_YEAR_CARD_BEGIN";  //会员的开始时间
    public static final String savedYearCardEnd = "PKEY_YEAR_CARD_END";

    public static final String savedRightsMemberBegin = "PKEY_RIGHTS_MEMBER_BEGIN";  //权益互换会员的开始时间
    public static final String savedRightsMemberEnd = "PKEY_RIGHTS_MEMBER_END";

    public static final String payCost = "IKEY_PAY_COST";

    public static final String affiliation = "AFFILIATION";
    public static final String waitVerify = "waitVerify";

    public static final String savedGiveawayYearCard = "PKEY_GIVEAWAY_YEAR_CARD";
    public static final String savedGiveawayTravelMoney = "PKEY_GIVEAWAY_TRAVEL_MONEY";

    public static final String savedActiveType = "PKEY_ACTIVE_TYPE";

    public static final String savedProductPlatformMoney = "PKEY_PRODUCT_PLATFORM_MONEY";

    /*********************酒店搜索*********************/
    public static final String isHotelDetail = "IKEY_IS_HOTEL_DETAIL";
    public static final String paramCy = "param";

    /**
     * This field is not final and is not initialised here, so it is null until some code assigns
     * it. It is shared by every user of the class.
     */
    public static String cachedValue;

    public static final String imageSize640x360 = "_APP640x360";
    public static final String imageSize608x380 = "_APP608x380";
    public static final String imageSize288x288 = "_APP288x288";

    public static final String imageSize640x640a = "_APP640x640";
    public static final String imageSize640x640b = "_APP640x640";

    public static final String imageSize750x422a = "_APP750x422";
    public static final String integralDec = "INTEGARL_DEC";
    public static final String savedTotalCoupon = "PKEY_TOTAL_COUPON";
    public static final String imageSize750x422b = "_APP750x422";

    /**
     * The same number is kept both as text and as an int, so string-based and numeric call sites
     * need no conversion.
     */
    public static final String tenString = "10";
    public static final int ten = 10;

    public static final String activity = "IKEY_ACTIVITY";

    /**
     * OrderDetailNavigator reads orderCode and orderType as preference keys, and orderCode also
     * names the Intent extra it sets. These five fields are not final, so reassigning one
     * redirects every later read.
     */
    public static String orderCode="IKEY_ORDER_CODE";
    public static String holidayOrderCode="PKEY_HOLIDAY_ORDER_CODE";
    public static String orderType="IKEY_ORDER_TYPE";
    public static String shareUrl="IKEY_SHARE_URL";
    public static String shareType="IKEY_SHARE_TYPE";

    /**
     * The value ends in a space that is part of the key, so a retyped literal without that space
     * will not match.
     */
    public static final String vachouseDetail="IKEY_VACHOUSE_DETAIL ";
    public static final String shareCount="SHARE_COUNT";

    public static final String activationHotail="space.activationHotail";

    public static final String savedConfirmPay = "PKEY_CONFIRM_PAY";
    public static final String savedPayType = "PKEY_PAY_TYPE";



    /**
     * savedPayType, savedPayType2 and savedPayType3 all hold PKEY_PAY_TYPE, so they read and write
     * one single entry.
     */
    public static final String savedPayType2 = "PKEY_PAY_TYPE";
    public static final String savedPayType3 = "PKEY_PAY_TYPE";

    public static final String savedX = "PKEY_X";
    public static final String savedY = "PKEY_Y";

    public static final String feature = "IKEY_FEATURE";
    public static final String title = "IKEY_TITLE";
    public static final String savedAdId = "PKEY_AD_ID";
    public static final String type = "IKEY_TYPE";

    public static final String paramF = "param";

    public static final String commentGalleryPosition = "IKEY_COMMENT_GALLERY_POSITION";
    public static final String commentGalleryList = "IKEY_COMMENT_GALLERY_LIST";
    public static final String commentGalleryTitle = "IKEY_COMMENT_GALLERY_TILTLE";

    public static final String paramJ = "param";
    public static final String hotelSale = "IKEY_HOTEL_SALE";
    public static final String isFromSaleAct = "IKEY_IS_FROM_SALEACT";

    /**
     * The ten int codes below, ranging from 1 to 2149, are all distinct, so one handler can tell
     * them apart by value. Reusing any of them would merge two cases.
     */
    public static final int requestCodeOne = 1;
    public static final int requestCodeTwo = 2;
    public static final int requestCodeThree = 3;

    public static final int requestCode291=291;
    public static final int requestCode293=293;
    public static final int requestCode295=295;

    public static final int requestCode1061=1061;
    public static final int requestCode1062=1062;
    public static final int requestCodeHotelIntroduce=2149;
    public static final int requestCode1618=1618;


    public static final String orderContactId = "IKEY_ORDER_CONTACT_ID";

    public static final String actTag = "IKEY_ACT_TAG";

    public static final String dataEditBack = "IKEY_DATA_EDTIBACK";

    public static final String saleDataEditBack = "IKEY_SALE_DATA_EDTIBACK";



}
