/*
 * Holds event identifier strings as public static fields grouped by screen or feature. The string
 * value is the event id, and several values differ from their field names, e.g. memberTier01 holds
 * "member01". A field can be renamed without changing its id, but editing a value changes the id
 * itself. None of the fields is final, so any code can reassign them at runtime. weekdays is a
 * mutable array whose slots can also be replaced.
 */
package com.mellevia.ws.support;

// 统计事件 ID
public class TrackingIds {

    /**
     * Login and entry ids. The enter_page and enter_amount pairs cover three sections, while
     * enterAmountShop has no page counterpart.
     */
    public static String loginRegister = "login_register";
    public static String enterCallTaowu = "enter_call_taowu";
    public static String enterCallDujia = "enter_call_dujia";
    public static String enterPageTaowu = "enter_page_taowu";
    public static String enterAmountTaowu = "enter_amount_taowu";
    public static String enterPageDujia = "enter_page_dujia";
    public static String enterAmountDujia = "enter_amount_dujia";
    public static String enterPageGushi = "enter_page_gushi";
    public static String enterAmountGushi = "enter_amount_gushi";
    public static String loginCollection = "login_collection";
    public static String loginUncollection = "login_uncollection";
    public static String enterAmountShop = "enter_amount_shop";

    /**
     * Click counters all end in "_count". Compound words are joined without an underscore in the
     * value, e.g. clickHuanzhuMoreCount holds "click_huanzhumore_count", so match on the value
     * rather than on a spelling derived from the field name.
     */
    public static String clickJoinMobile = "click_join_mobile";
    public static String clickYuyueCount = "click_yuyue_count";
    public static String clickSuccessCount = "click_success_count";
    public static String clickActivityCount = "click_activity_count";
    public static String clickYudingCount = "click_yuding_count";
    public static String clickTijiaoCount = "click_tijiao_count";
    public static String clickConfirmCount = "click_confirm_count";
    public static String clickBannerCount = "click_banner_count";
    public static String clickDujiaCount = "click_dujia_count";
    public static String clickHuanzhuCount = "click_huanzhu_count";
    public static String clickTuijianCount = "click_tuijian_count";
    public static String clickIconCount = "click_icon_count";
    public static String clickHouseCount = "click_house_count";
    public static String clickSubbannerCount = "click_subbanner_count";
    public static String clickSearchCount = "click_search_count";
    public static String clickHuanzhuMoreCount = "click_huanzhumore_count";
    public static String clickTiyanMoreCount = "click_tiyanmore_count";
    public static String clickDujiaMoreCount = "click_dujiamore_count";
    public static String clickGushiMoreCount = "click_gushimore_count";
    public static String clickDujiaIconCount = "click_dujiaicon_count";
    public static String clickDujiaSearchCount = "click_dujiasearch_count";
    public static String clickDujiaWuCount = "click_dujiawu_count";

    /**
     * enterActivityCount is the only "enter_" id in the class that ends in "_count"; the rest of
     * this group are click counters.
     */
    public static String enterActivityCount = "enter_activity_count";
    public static String clickLeibieCount = "click_leibie_count";
    public static String clickHuanButtonCount = "click_huanbutton_count";
    public static String clickRenButtonCount = "click_renbutton_count";
    public static String clickTiButtonCount = "click_tibutton_count";
    public static String clickLiangdianCount = "click_liangdian_count";


    public static String learnYearlyCard = "learn_yearlycard";
    public static String learnExchangeCard = "learn_exchangecard";

    /**
     * Four tiers whose field number matches the two-digit suffix of the value, so memberTier03
     * holds "member03".
     */
    public static String memberTier01 = "member01";
    public static String memberTier02 = "member02";
    public static String memberTier03 = "member03";
    public static String memberTier04 = "member04";

    public static String surprise = "surprise";

    public static String exchangeList = "exchange_list";
    public static String highplayStory = "highplay_story";
    public static String relatedHotel = "related_hotel";
    public static String crazyWeekend = "crazy_weekend";
    public static String playStrategy = "play_strategy";

    public static String becomeYearlyMember = "become_yearlymember";
    public static String becomeExchangeMember = "become_exchangemember";

    public static String privilegeMore = "privilege_more";
    public static String storeRights = "store_rights";
    public static String buyExchangeCoins = "buy_exchangecoins";
    public static String payFee = "pay_fee";
    public static String communicate = "communicate";
    public static String news = "news";
    /**
     * monday is a lone field while Tuesday to Friday sit in weekdays in order, from weekdays[0]
     * "Tuesday" to weekdays[3] "Friday". These values are capitalised day names, unlike the
     * lower-case snake_case ids elsewhere. A Monday-based day index must be shifted by one for the
     * array, so Wednesday is weekdays[1].
     */
    public static String monday = "Monday";
    /**
     * As a non-final public array, both the reference and its four elements can be replaced by any
     * caller.
     */
    public static String[] weekdays = new String[]{"Tuesday", "Wednesday", "Thursday", "Friday"};
    public static String activityMore = "activity_more";

    public static String memberHotel = "member_hotel";
    public static String hotelMore = "hotel_more";
    public static String houseCard = "house_card";
    public static String cardMore = "card_more";
    public static String memberStory = "member_story";
    public static String storyMore = "story_more";
    public static String newDetail = "new_detail";

    public static String resourceBannerClick = "resource_banner_click";
    public static String packageBannerClick = "package_banner_click";

    /**
     * Home-screen ids share the "home_" prefix. The two list-item ids after them end in "_item"
     * instead.
     */
    public static String homeTabHot = "home_tab_hot";
    public static String homeTabResource = "home_tab_resource";
    public static String homeTabPackage = "home_tab_package";
    public static String homeTabCoupon = "home_tab_coupon";
    public static String homeMessage = "home_message";
    public static String homeWeshare = "home_weshare";
    public static String homeTel = "home_tel";
    public static String currentHotItem = "current_hot_item";
    public static String weekPrivilegeItem = "week_privilege_item";

    /**
     * Two ids sharing the "tehui_" prefix, one for the detail view and one for the order.
     */
    public static String tehuiDetail = "tehui_detail";
    public static String tehuiOrder = "tehui_order";

}
