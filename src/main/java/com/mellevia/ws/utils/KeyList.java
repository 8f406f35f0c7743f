/*
 * Holds shared constants: most strings are keys for stored preferences or passed values, and the
 * int values differ from one another. The static final ones are compile-time constants copied into
 * each class that uses them, so changing one means rebuilding those classes. The few non-final
 * ones, such as IKEY_ORDER_CODE and IKEY_ORDER_TYPE read by OrderUtils, are plain static fields
 * that can be reassigned at runtime. Several keys share the value param, and MALL_OPEN_EXCHANGE
 * holds the same text as CommonSetUtils.OPENTIME.
 */
package com.mellevia.ws.utils;

public class KeyList {
	
	/**
	 * Image size suffixes are _APP followed by width x height; this one is 640 by 320.
	 */
	public static final String PICTURE_SIZE_640_320 = "_APP640x320";
	public static final String PICTURE_SIZE_640_640 = "_APP640x640";
	public static final String PICTURE_SIZE_640_250 = "_APP640x640";
	public static final String PICTURE_SIZE_640_360 = "_APP640x360";
	/**
	 * The two 592-wide suffixes differ only in height, 400 here and 360 below.
	 */
	public static final String PICTURE_SIZE_592_400 = "_APP592x400";
	public static final String PICTURE_SIZE_592_360 = "_APP592x360";
	public static final String PICTURE_SIZE_288_288 = "_APP288x288";
	public static final String PICTURE_SIZE_608_380 = "_APP608x380";
	/**
	 * BANNER_SIZE is set to this constant, so changing the value here changes the banner suffix
	 * too.
	 */
	public static final String PICTURE_SIZE_750_422 = "_APP750x422";
	
	
	/**
	 * 广告轮播大小
	 */
	public static final String BANNER_SIZE = PICTURE_SIZE_750_422;

	/** 招待券价值(默认) */
	public static final String COUPON_VALUE = "10";

	/** 招待券价值(int) */
	public static final int COUPON_VALUE_INT = 10;

	/**
	 * 保存插入剪切板的分享标题
	 */
	public static String IKEY_SHARE_TYPE="IKEY_SHARE_TYPE";
	
	/**
	 * 保存插入剪切板的字符串
	 */
	public static String IKEY_SHARE_URL="IKEY_SHARE_URL";
	
	/*********************** 存储视图切换 ***********************/
	/**
	 * Int key
	 */
	public static final String IKEY_TAB_INDEX = "IKEY_TAB_INDEX";
	/**
	 * 类型key
	 */
	public static final String IKEY_TAB_TYPE = "IKEY_TAB_TYPE";
	/**
	 * 额外配置key
	 */
	public static final String IKEY_TAB_EXTRAS = "IKEY_TAB_EXTRAS";

	/**
	 * 行程详情ID
	 */
	public static final String IKEY_SCHEDULE_DETAIL_ID = "param";

	/**
	 * 逛xx，走起二级页--房屋民宿二级页id
	 */
	public static final String IKEY_HOME_STORY_ID = "param";
	/**
	 * 热门城市名字
	 */
	public static final String IKEY_HOT_DEST_NAME = "IKEY_HOT_DEST_NAME";

	/**
	 * 度假走起详情ID
	 */
	public static final String IKEY_HOLIDAY_DEST = "param";
	/**
	 * 度假走起类型
	 */
	public static final String IKEY_HOLIDAY_TYPE = "IKEY_HOLIDAY_TYPE";
	/**
	 * 度假走起--当前城市id
	 */
	public static final String PKEY_HOLIDAY_CITY_ID = "PKEY_HOLIDAY_CITY_ID";
	/**
	 * 度假走起--当前城市名
	 */
	public static final String PKEY_HOLIDAY_CITY_NAME = "PKEY_HOLIDAY_CITY_NAME";
	/**
	 * 筛选再次跳转
	 */
	public static final String IKEY_IS_SEARCH_GUIDE = "IKEY_IS_SEARCH_GUIDE";

	/**
	 * 礼包详情ID
	 */
	public static final String IKEY_GIFT_DETAIL_ID = "param";

	/**
	 * 房体验详情ID
	 */
	public static final String IKEY_HOUSE_DETAIL_ID = "param";
	/** ticket id */
	public static final String IKEY_TICKET_ID = "param";
	/** 门票选择证件 */
	public static final String IKEY_SELECTED_TICKET_HOLDER = "IKEY_SELECTED_TICKET_HOLDER";
	/** 可选的证件 */
	public static final String IKEY_SELECTED_LIST_MALL = "IKEY_SELECTED_LIST_MALL";
	/** 选择证件 */
	public static final int IKEY_RQ_SELECT_TICKER_HOLDER = 295;

	/**
	 * 逛xx，走起二级页--度假走起id
	 */
	public static final String IKEY_ROUTE_DETAIL_ID = "param";

	/**
	 * 美景名称
	 */
	public static final String IKEY_HOUSE_LOCATION_NAME = "IKEY_HOUSE_LOCATION_NAME";
	/**
	 * 美景纬度
	 */
	public static final String IKEY_HOUSE_LOCATION_LATITUDE = "IKEY_HOUSE_LOCATION_LATITUDE";
	/**
	 * 美景经度
	 */
	public static final String IKEY_HOUSE_LOCATION_LONGITUDE = "IKEY_HOUSE_LOCATION_LONGITUDE";
	/**
	 * 是否签到
	 */
	public static final String IKEY_CHECK_IN_COUNT = "IKEY_CHECK_IN_COUNT";
	/***
	 * 海岛
	 */
	public static final String IKEY_HOUSE_GALLERY_ID = "IKEY_HOUSE_GALLERY_ID";

	/**
	 * 灵感民宿蜂窝列表
	 */
	public static final String IKEY_HOUSE_COTTAGE_ID = "IKEY_HOUSE_COTTAGE_ID";

	/**
	 * 灵感活动ID
	 */
	public static final String IKEY_HOUSE_EXPERIENCE_DETAIL_ID = "param";

	/**
	 * 酒店参数
	 */
	public static final String IKEY_BOOK_RESORTID = "param";

	/**
	 * 红包已签到
	 */
	public static final String IKEY_CHECK_IN_TIME = "IKEY_CHECK_IN_TIME";
	/**
	 * 是否签到入住和离店是否下降
	 */
	public static final String IKEY_CHECK_OUT_TIME = "IKEY_CHECK_OUT_TIME";

	/**
	 * slide和mainfragment之间的key
	 */
	public static final String IKEY_TYPE = "IKEY_TYPE";
	/**
	 * feature
	 */
	public static final String IKEY_FEATURE = "IKEY_FEATURE";
	/**
	 * feature类别id
	 */
	public static final String IKEY_TYPE_FEATURE_ID = "param";
	
	/**
	 * 	进入程序的时间
	 */
	public static final String IKEY_CHECK_GRAY_TIME = "IKEY_CHECK_GRAY_TIME";
	/***
	 * 页面名字
	 */
	public static final String IKEY_NAME = "IKEY_NAME";

	/**
	 * Like most keys in this class, the value is the constant's own name, which keeps each such
	 * key distinct from the others.
	 */
	public static final String IKEY_COMMENT_GALLERY_LIST = "IKEY_COMMENT_GALLERY_LIST";
	public static final String IKEY_COMMENT_GALLERY_POSITION = "IKEY_COMMENT_GALLERY_POSITION";

	/**
	 * Shares the value param with the detail-ID keys above, so in one key-value store these keys
	 * address the same entry and the last write wins.
	 */
	public static final String IKEY_TAOWU_CITY_NAME = "param";
	/**
	 * 搜索结果列表关键字
	 */
	public static final String IKEY_SEARCH_RESULT_KEYWORD = "IKEY_SEARCH_RESULT_KEYWORD";

	/**
	 * 历史记录缓存
	 */
	public static final String PKEY_SEARCH_HISTORY = "PKEY_SEARCH_HISTORY";
	/**
	 * 搜索结果缓存
	 */
	public static final String PKEY_SEARCH_RESULT = "PKEY_SEARCH_RESULT";

	/**
	 * 步行的经度
	 **/
	public static final String PKEY_X = "PKEY_X";
	/**
	 * Distinct from PKEY_X, so the two values are stored under separate keys.
	 */
	public static final String PKEY_Y = "PKEY_Y";

	/**
	 * 城市
	 */
	public static final String PKEY_TAB_CITY_LIST = "PKEY_TAB_CITY_LIST";

	/**
	 * 从订单跳转到管理联系人
	 */
	public static final String IKEY_FROM_ORDER_TO_MANAGE_CONTACT = "IKEY_FROM_ORDER_TO_MANAGE_CONTACT";

	/**
	 * 订单类型判断，普通订单为0，体验订表为1，隐藏
	 */
	public static final String IKEY_ORDER_FLAG = "IKEY_ORDER_FLAG";
	/**
	 * Separate from IKEY_SEARCH_RESULT_KEYWORD and IKEY_SEARCH_TEXT_RESULT; a value written under
	 * one of these keys is not found under the others.
	 */
	public static final String IKEY_SEARCH_KEYWORD = "IKEY_SEARCH_KEYWORD";

	public static final String PKEY_NOT_FIRST_START = "PKEY_NOT_FIRST_START";
	/*********************** 存储Preference ***********************/
	/** 存储token */
	public static final String PKEY_TOKEN_OBJECT = "PKEY_TOKEN_OBJECT";
	/** token获取时间 */
	public static final String PKEY_TOKEN_GET_TIME = "PKEY_TOKEN_GET_TIME";

	/** scheudle comment list */
	public static final String IKEY_SCHEDULE_COMMENT_LIST = "IKEY_SCHEDULE_COMMENT_LIST";
	/** 评论得分 */
	public static final String IKEY_SCHEDULE_COMMENT_SCORE = "IKEY_SCHEDULE_COMMENT_SCORE";

	/** 上次更新时间 */
	public static final String PKEY_REFRESH_TIME = "PKEY_REFRESH_TIME";

	/** 活动详情 */
	public static final String IKEY_ACTIVITY = "IKEY_ACTIVITY";

	/** * 活动收藏，判断用 */
	public static final String IKEY_ACT_TAG = "IKEY_ACT_TAG";

	/** 用户昵称 */
	public static final String IKEY_NICKNAEM = "IKEY_NICKNAEM";

	/**
	 * 酒店模板跳转H5 URL
	 */
	public static final String IKEY_TO_WEBVIEW_ACTIVITY_URL_FLAG = "param";

	/** html参数 */
	public static final String IKEY_HTML_PARAM = "param";

	/**
	 * 酒店模板跳转H5 Title
	 */
	public static final String IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG = "IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG";

	public static final String PKEY_EXHIBITION = "PKEY_EXHIBITION";

	/** 选择的登录的城市 */
	public static final String IKEY_EXHIBITION_SELECT = "IKEY_EXHIBITION_SELECT";

	/** 灵感城市列表 */
	public static final String IKEY_SALE_CITYLIST = "IKEY_SALE_CITYLIST";

	/** 手动选择的那个城市 */
	public static final String IKEY_EXHIBITION_BACKDATA = "IKEY_EXHIBITION_BACKDATA";
	/*********************** 存储Preference ***********************/
	/** 订单ID */
	public static String IKEY_ORDER_CODE = "IKEY_ORDER_CODE";
	/** 度假订单ID */
	public static String PKEY_HOLIDAY_ORDER_CODE = "PKEY_HOLIDAY_ORDER_CODE";
	/**
	 * 订单类型
	 */
	public static String IKEY_ORDER_TYPE = "IKEY_ORDER_TYPE";

	/*********************** 存储Preference ***********************/
	/** 已知晓的老用户 */
	public static String PKEY_KNOW_WESHARE = "PKEY_KNOW_WESHARE";

	/** 已选中的常用联系人 */
	public static final String PKEY_USUAL_CONTACTS = "PKEY_USUAL_CONTACTS";

	/** 已选中的常用地址 */
	public static final String PKEY_USUAL_ADDRESS = "PKEY_USUAL_ADDRESS";

	/** 已登录的手机号 */
	public static final String PKEY_LOGIN_MOBILE = "PKEY_LOGIN_MOBILE";

	/** 已参加灵感的订单号列表 */
	public static final String PKEY_SCHEDULE_NEW_MONEY = "PKEY_PAY_TYPE";

	/** 已参加灵感的订单号列表 */
	public static final String PKEY_SCHEDULE_NEW_TOURCOIN = "PKEY_PAY_TYPE";
	/** 登录密码 */
	public static final String PKEY_LOGIN_PASSWORD = "PKEY_LOGIN_PASSWORD";

	/*********************** 存储Preference ***********************/
	public static final String PKEY_NAME = "PKEY_NAME";
	/** 招待券 */
	public static final String PKEY_TOTAL_COUPON = "PKEY_TOTAL_COUPON";

	/** TOURCOIN */
	public static final String PKEY_TOTAL_ASSET = "PKEY_TOTAL_ASSET";
	/** Membership is logged in successfully */
	public static final String PKEY_LOGIN_SUCCESSFUL = "PKEY_LOGIN_SUCCESSFUL";
	/** 个人中心的积分兑换，体验活动，优惠券的个数 **/
	public static final String PKEY_PERSONAL_CENTER_MESSAGE = "PKEY_PERSONAL_CENTER_MESSAGE";
	/*********************** 存储flag ***********************/
	public static final String PKEY_FLOAT_VIEW_H5 = "PKEY_FLOAT_VIEW_H5";
	public static final String PKEY_CONFIRM_PAY = "PKEY_CONFIRM_PAY";
	public static final String PKEY_PAY_TYPE = "PKEY_PAY_TYPE";
	/*********************** keyname ***********************/
	public static final String INTEGARL_DEC = "INTEGARL_DEC";
	/** 商城兑换开放时间 **/
	public static final String MALL_OPEN_EXCHANGE = "pointshop.opentime";
	/** 是否设置过密码 第一次登陆为0设置密码 非0修改密码 **/
	public static final String PKEY_IF_HASPASSWORD = "PKEY_IF_HASPASSWORD";

	/** 灵感链接名字 **/
	public static final String IKEY_WEB_INFO = "IKEY_WEB_INFO";

	/** 保存缓存数据type类别 **/
	public static final String PKEY_TYPE_CACHE = "PKEY_TYPE_CACHE";
	/** 保存缓存数据feature类别 **/
	public static final String PKEY_FEATURE_CACHE = "PKEY_FEATURE_CACHE";

	/** 微分享 **/
	public static final String IKEY_WESHARE = "WESHARE";
	/** 灵感 **/
	public static final String IKEY_TUJIA = "TUJIA";

	/** 第一次进入应用，传入是微分享还是灵感 **/
	public static final String IKEY_WESHARE_OR_TUJIA = "IKEY_WESHARE_OR_TUJIA";

	/*********************** 收藏页 ***********************/
	/** 保存收藏列表数据 **/
	public static final String PKEY_COLLECT_OBJECT = "PKEY_COLLECT_OBJECT";

	/** 收藏成功后的返回ID **/
	public static final String PKEY_COLLECT_ID = "PKEY_COLLECT_ID";

	/** 根据收藏ID停止收藏 **/
	public static final String PKEY_DELETE_COLLECT_ID = "PKEY_DELETE_COLLECT_ID";

	/** 取消收藏列表 **/
	public static final String PKEY_COLLECTION_CANCEL_LIST = "PKEY_COLLECTION_CANCEL_LIST";
	/** 确认收藏列表 **/
	public static final String PKEY_COLLECTION_SURE_LIST = "PKEY_COLLECTION_SURE_LIST";
	/*********************** 灵感列表 ***********************/

	/** 保存首页数据 **/
	public static final String PKEY_HOME_OBJECT = "PKEY_HOME_OBJECT";

	/** 联系人ID **/
	public static final String IKEY_CONTACT_ID = "IKEY_CONTACT_ID";

	/** 订单跳转联系人 **/
	public static final String IKEY_ORDER_CONTACT_ID = "IKEY_ORDER_CONTACT_ID";

	public static final String IKEY_CONTACT_OBJECT = "IKEY_CONTACT_OBJECT";

	/**
	 * The AKEY strings each equal their own constant name, so no two of them collide.
	 */
	public static final String AKEY_REFRESH_TOKEN = "AKEY_REFRESH_TOKEN";

	public static final String AKEY_REFRESH_CONTACT_LIST = "AKEY_REFRESH_CONTACT_LIST";

	public static final String AKEY_REFRESH_ADDRESS_LIST = "AKEY_REFRESH_ADDRESS_LIST";

	public static final String AKEY_REFRESH_COUPON_LIST = "AKEY_REFRESH_COUPON_LIST";
	/** 退出登录 */
	public static final String AKEY_LOGOUT = "AKEY_LOGOUT";
	/** 登录 */
	public static final String AKEY_LOGIN = "AKEY_LOGIN";

	/** 添加联系人页面启动 */
	public static final int IKEY_RQ_CONTACT = 3 * 97;
	public static final String IKEY_RETURN_LIST = "IKEY_RETURN_LIST";
	/**
	 * Derived from IKEY_RQ_CONTACT: 3 * 97 = 291, plus 2 gives 293, which sits between 291 and
	 * IKEY_RQ_SELECT_TICKER_HOLDER at 295.
	 */
	public static final int IKEY_RQ_RECEIVE_ADDRESS = IKEY_RQ_CONTACT + 2;
	public static final String IKEY_RECEIVE_ADDRESS = "IKEY_RECEIVE_ADDRESS";

	/** 选择地址 */
	public static final int IKEY_RQ_ADDRESS = 2;
	/**
	 * IKEY_RQ_EDITACT, IKEY_RQ_ADDRESS and this key take 1, 2 and 3. The other IKEY_RQ ints use
	 * 291, 293, 295, 1061, 1062 and 1618, so all of them differ.
	 */
	public static final int IKEY_SALE_RQ_ADDRESS = 3;
	/** 日历 */
	public static final int IKEY_RQ_CALENDAR = 1618;
	/** 热门城市 */
	public static final int IKEY_RQ_HOT_CITY = 1061;
	/** 行程详情 */
	public static final int IKEY_RQ_SCHEDULE_DETAIL = 1062;

	/**
	 * 编辑后的回调
	 */
	public static final int IKEY_RQ_EDITACT = 1;
	/**
	 * IKEY_DATA_EDTIBACK and IKEY_SALE_DATA_EDTIBACK are separate keys, so data stored under one
	 * is not seen through the other.
	 */
	public static final String IKEY_DATA_EDTIBACK = "IKEY_DATA_EDTIBACK";
	public static final String IKEY_SALE_DATA_EDTIBACK = "IKEY_SALE_DATA_EDTIBACK";
	public static final String IKEY_EDIT_ADD_INFO = "IKEY_EDIT_ADD_INFO";

	/**
	 * 收藏消息
	 */
	public static final String AKEY_COLLECT = "AKEY_COLLECT";

	/**
	 * 换取tab
	 */
	public static final String AKEY_CHANGE_TAB = "AKEY_CHANGE_TAB";

	/**
	 * 刷新界面
	 */
	public static final String AKEY_REFRSH_UI = "AKEY_REFRSH_UI";

	/**
	 * 刷新界面
	 */
	public static final String AKEY_REFRESH = "AKEY_REFRESH";
	/**
	 * 去搜索界面的插值
	 */
	public static final String IKEY_IS_SEARCHACT = "IKEY_IS_SEARCHACT";

	/**
	 * 去城市选择页插值
	 */
	public static final String IKEY_IS_FROM_SALEACT = "IKEY_IS_FROM_SALEACT";
	/**
	 * 选路径
	 **/
	public static final String AKEY_SWITCH_TAB = "AKEY_SWITCH_TAB";

	/** 搜索的历史和搜索结果的key **/
	public static final String IKEY_SEARCH_TEXT_RESULT = "IKEY_SEARCH_TEXT_RESULT";

	/** 城市搜索key **/
	public static final String IKEY_SEARCH_CITY_LIST = "IKEY_SEARCH_CITY_LIST";

	/**
	 * One of the few keys here without an IKEY, PKEY or AKEY prefix; its value is still its own
	 * name.
	 */
	public static final String SHARE_COUNT="SHARE_COUNT";

	public static final String AKEY_NAME="AKEY_NAME";
	/** 确认去向界面跳转收银台标志 */
	public static final String  IKEY_ORDER_CONFIRM_TO_CASHIER_DESK ="IKEY_ORDER_CONFIRM_TO_CASHIER_DESK";
	/** 标识从确认订单页跳转到联系人页面，1：从住客信息跳转到联系人页面，2：从套餐描述页跳转到联系人页true */
	public static final String IKEY_ORDER_CONFIRM_FLAG ="IKEY_ORDER_CONFIRM_FLAG";
	/** 管理联系人页面标志，1代表从邮寄信息页，2代表从住客信息页 */
	public static final String IKEY_MANAGE_CONTACT_FLAG ="IKEY_MANAGE_CONTACT_FLAG";
	
	public static final String IKEY_ORDER_INFO="IKEY_ORDER_INFO";

	/** 标识从登录页跳转到哪些页面 */
	public static final String IKEY_ORDER_LOGIN_CLASS = "IKEY_ORDER_LOGIN_CLASS";
	/** 礼包间的订单id */
	public static final String IKEY_PURCHASE_ORDER_ID= "IKEY_PURCHASE_ORDER_ID";
	/** 行程间的订单id */
	public static final String IKEY_PLAY_ORDER_ID= "IKEY_PLAY_ORDER_ID";
	/** 存放行程间订单信息 */
	public static final String IKEY_PLAY_ORDER ="IKEY_PLAY_ORDER";
	/** 存放礼包间订单信息 */
	public static final String IKEY_PURCHASE_ORDER ="IKEY_PURCHASE_ORDER";
}
