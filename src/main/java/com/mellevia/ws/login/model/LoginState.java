/*
 * Tracks the signed-in session and caches server data in Preferences, with static helpers that
 * read it back and open the login, web and edit screens. Most request methods go through
 * AuthHttpRequest and, on success, store the raw JSON response under a PKEY_ key, send a broadcast
 * so open screens refresh, or both; they then hand the result to the optional caller listener.
 * Getter methods parse the stored strings with GsonUtils and fall back to defaults when nothing
 * usable is stored. requestLogin and requestLoginInfo fill the keys that isLoginSucceed, getUser
 * and getUserInfo read, and clearPreferences and exitLogin blank them again.
 */
package com.mellevia.ws.login.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.Preferences;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.mall.controller.EditAddBaseActivity;
import com.mellevia.ws.mine.controller.InviteRecordActivity;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.EditAddressEntity;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.WalletEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.TokenManager;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态封装类，直接获取登录状态
 * <p/>
 * <p/>
 * 获取用户信息：
 * LoginState.getUserInfo(context);
 * <p/>
 * 获取用户头像地址：
 * LoginState.getUserImgUrl(context);
 * <p/>
 * 获取优惠券数量：
 * LoginState.getCouponCount(context);
 * <p/>
 * 获取畅途币数量：
 * LoginState.getToutCoinCount(context);
 * <p/>
 * 获取会员积分数量：
 * LoginState.getPoint(context);
 * <p/>
 * 获取用户id：
 * LoginState.getUserId(context);
 * <p/>
 * 判断登录状态：
 * LoginState.isLoginSucceed(context);
 */
public class LoginState {

    /**
     * 用户是否已经登录过
     *
     * @return true 已经登录并未退出
     */
    public static boolean isLoginSucceed(Preferences preferences) {
        // The flag is set to true in requestLogin's success callback and back to false by
        // clearPreferences.
        return preferences.getPrefBoolean("PKEY_LOGIN_SUCCESSFUL");
    }

    /**
     * 用户是否已经登录过
     *
     * @return true 已经登录并未退出
     */
    public static boolean isLoginSucceed(Context context) {
        // Builds a new Preferences wrapper on every call; callers that already hold one can use
        // the other overload instead.
        return isLoginSucceed(new Preferences(context));
    }


    /**
     * 根据用户本地保存的信息，获取用户的名字
     *
     * @param context 上下文对象
     * @return 用户名字
     * 优先级如下
     * 本地保存的电话号码
     * 用户中心返回的用户名
     * 用户中心返回的用户昵称
     */
    public static String getKeyValue(Preferences preferences, Context context) {
        // The name is resolved in this order: the stored login mobile, then the cached profile's
        // name, then its nickname, and null when none is non-empty. Example: mobile "", name "",
        // nickname "Kai" gives "Kai".
        String key = getUser(preferences);
        if (TextUtils.isEmpty(key)) {
            UserInfo userInfo = getUserInfo(context);
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getName())) {
                    key = userInfo.getName();
                } else if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    key = userInfo.getNickname();
                } else {
                    // Sets key to null so that an empty stored mobile is reported as null rather
                    // than as an empty string.
                    key = null;
                }
            } else {
                // No cached profile (getUserInfo gave null) is treated the same way as a profile
                // with no name and no nickname.
                key = null;
            }

        }
        return key;
    }

    /**
     * 跳转到邀请好友网页，已登录时显示返利记录入口
     *
     * @param context 上下文对象
     * @param url     地址
     */
    public static void goInviteFriendHtml(Preferences preferences, Context context, String url) {
        Bundle bundle = new Bundle();
        WebInfo webInfo = new WebInfo();
        webInfo.setUrl(url);
        // Only signed-in users get the 返利记录 title and the InviteRecordActivity target on the
        // WebInfo; for guests the WebInfo carries just the URL.
        if (isLoginSucceed(preferences)) {
            webInfo.setRightTitle("返利记录");
            webInfo.setTarget(InviteRecordActivity.class);
        }
        // Uses the same IKEY_WEB_INFO key as goWebView, so WebViewActivity receives both kinds of
        // page the same way.
        bundle.putParcelable("IKEY_WEB_INFO", webInfo);
        ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
    }

    /**
     * 跳转到网页
     */
    public static void goWebView(Context context, String url) {
        Bundle bundle = new Bundle();
        WebInfo webInfo = new WebInfo();
        webInfo.setUrl(url);
        bundle.putParcelable("IKEY_WEB_INFO", webInfo);
        ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
    }

    /**
     * 打开新增或者编辑界面
     *
     * @param editAddressInfo 编辑配置
     */
    public static void goEditAddActivity(Context context, EditAddInfo editAddressInfo) {
        Bundle bundle = new Bundle();
        // The config goes in as a Serializable extra, so EditAddInfo has to implement Serializable
        // for this call to compile.
        bundle.putSerializable("IKEY_EDIT_ADD_INFO", editAddressInfo);
        ActivityUtils.startNewActivity(context, EditAddBaseActivity.class, bundle);
    }

    /**
     * 获取userName
     */
    public static String getUser(Preferences preferences) {
        // Holds the mobile that requestLogin saved on success; clearPreferences overwrites it with
        // "".
        return preferences.getPrefString("PKEY_LOGIN_MOBILE");
    }

    /**
     * 获取userName
     */
    public static String getUser(Context context) {
        return getUser(new Preferences(context));
    }

    /**
     * 获取Pwd
     */
    public static String getPasssword(Preferences preferences) {
        return preferences.getPrefString("PKEY_LOGIN_PASSWORD");
    }

    /**
     * 直接跳转到登录界面
     */
    public static void goToLogin(Context context) {
        // Opens a plain login with no follow-up target; the three-argument goToLogin also passes a
        // class and an order.
        ActivityUtils.startNewActivity(context, LoginActivity.class);
    }

    /**
     * 获取个人中心的返回值
     *
     * @param context 上下文对象
     * @return 个人中心的bean
     */
    public static UserInfo getUserInfo(Context context) {
        // Each call re-reads and re-parses the profile JSON that requestLoginInfo stored. Any
        // parse exception is printed and null is returned, so callers must null-check the result,
        // as the count getters below do.
        UserInfo userInfo = null;
        try {
            userInfo = GsonUtils
                    .fromJson(
                            new Preferences(context)
                                    .getPrefString("PKEY_PERSONAL_CENTER_MESSAGE"),
                            UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userInfo;

    }

    /**
     * 获取用户头像地址
     *
     * @param context 上下文对象
     * @return 头像地址
     */
    public static String getUserImgUrl(Context context) {
        String headimgUrl = null;
        try {
            // If parsing gives null, the chained getHeadImgUrl call throws, and the catch turns
            // that into a null result.
            headimgUrl = GsonUtils
                    .fromJson(
                            new Preferences(context)
                                    .getPrefString("PKEY_PERSONAL_CENTER_MESSAGE"),
                            UserInfo.class).getHeadImgUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headimgUrl;
    }

    /**
     * 获取优惠券数量
     *
     * @param context 上下文对象
     * @return 返回优惠券数量
     */
    public static final String getCouponCount(Context context) {
        // Parses the stored profile again on every call. With no profile cached it returns the
        // text "0", as getToutCoinCount and getPoint also do.
        UserInfo userInfo = getUserInfo(context);
        if (userInfo != null) {
            return NumberUtils.formatNumberString(userInfo.getCouponCount());
        } else {
            return "0";
        }
    }

    /**
     * 获取畅途币数量
     *
     * @param context 上下文对象
     * @return 返回获取畅途币数量
     */
    public static final String getToutCoinCount(Context context) {
        UserInfo userInfo = getUserInfo(context);
        if (userInfo != null) {
            return NumberUtils.formatNumberString(userInfo.getTourCoin());
        } else {
            return "0";
        }
    }

    /**
     * 获取用户ID
     *
     * @param context 上下文对象
     * @return 返回用户的id
     */
    public static final String getUserId(Context context) {
        UserInfo userInfo = getUserInfo(context);
        if (userInfo != null) {
            // Uses the openid field as the user id. With no profile cached it returns an empty
            // string rather than "0".
            return userInfo.getOpenid();
        } else {
            return "";
        }
    }

    /**
     * 获取会员积分数量
     *
     * @param context 上下文对象
     * @return 返回会员积分数量
     */
    public static final String getPoint(Context context) {
        UserInfo userInfo = getUserInfo(context);
        if (userInfo != null) {
            return NumberUtils.formatNumberString(userInfo.getPoint());
        } else {
            return "0";
        }
    }

    /**
     * 用户登录
     *
     * @param context          上下文对象
     * @param registerInfo     登录实体
     * @param requestListener2 提供给外部回调
     */
    public static void requestLogin(final Context context,
                                    final RegisterInfo registerInfo,
                                    final RequestListener2 requestListener2) {
        // Error toasts are switched off for this request, so failures reach the caller only
        // through onFailure.
        AuthHttpRequest httpRequester = new AuthHttpRequest(context);
        httpRequester.setShowErrorToast(false);
        final Preferences preferences = new Preferences(context);
        // The whole RegisterInfo is serialized with Gson and sent as the POST body.
        String request = GsonUtils.toJson(registerInfo);
        httpRequester.performRequest(Method.POST, WeshareApiUrls.getLoginUrl(), request, new RequestListener2() {
            @Override
            public void onSuccess(int requestId, String response) {
                // The caller's onSuccess runs before any of the keys below are written, so inside
                // that callback isLoginSucceed and getUser still return the previous session's
                // values.
                if (requestListener2 != null) {
                    requestListener2.onSuccess(requestId, response);
                }

                // 解析用户的hasPassword参数
                UserInfo userInfo = GsonUtils.fromJson(response, UserInfo.class);
                // A null parse result is replaced with an empty UserInfo so that getHasPassword
                // can be called without a null check.
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                // 将该用户中心是否含有密码的这一项保存在本地
                preferences.setPrefString("PKEY_IF_HASPASSWORD", userInfo.getHasPassword());
                // These are the writes that isLoginSucceed and getUser read later.
                preferences.setPrefBoolean("PKEY_LOGIN_SUCCESSFUL", true);
                preferences.setPrefString("PKEY_LOGIN_MOBILE", registerInfo.getMobile());


                if (!TextUtils.isEmpty(registerInfo.getPassword())) {
                    preferences.setPrefString("PKEY_LOGIN_PASSWORD", registerInfo.getPassword());
                } else {
                    preferences.setPrefString("PKEY_LOGIN_PASSWORD", registerInfo.getVerCode());
                }
                // 通知刷新个人中心
                context.sendBroadcast(new Intent("AKEY_LOGIN"));
            }

            @Override
            public void onFailure(int requestId, String response, ErrorInfo errorInfo) {
                // A failed login writes nothing, so any state stored from an earlier session stays
                // as it was.
                if (requestListener2 != null) {
                    requestListener2.onFailure(requestId, response, errorInfo);
                }
            }
        });
    }

    /**
     * 获取用户中心的常用联系人信息
     */
    public static void requestUsualContacts(Context context, final RequestListener2 requestListener2) {
        final Preferences preferences = new Preferences(context);
        AuthHttpRequest httpRequester = new AuthHttpRequest(context);
        httpRequester.performRequest(Method.GET, WeshareApiUrls.getShopContactListUrl(), new RequestListener2() {

            @Override
            public void onSuccess(int requestId, String response) {
                // The raw response is cached for getUsualContacts before the caller is notified.
                preferences.setPrefString("PKEY_USUAL_CONTACTS", response);
                if (requestListener2 != null) {
                    requestListener2.onSuccess(requestId, response);
                }
            }

            @Override
            public void onFailure(int requestId, String response, ErrorInfo errorInfo) {
                if (requestListener2 != null) {
                    requestListener2.onFailure(requestId, response, errorInfo);
                }
            }
        });
    }

    /**
     * 请求个人中心信息并保存在本地，成功后可跳转到预定界面
     */
    public static void requestLoginInfo(final Context context, final OrderInfo orderInfo, final Class mClass, final RequestListener2 requestListener2) {
        // Fetches the same profile data as the two-argument overload, and can also open a
        // follow-up screen once the data arrives.
        AuthHttpRequest httpRequester = new AuthHttpRequest(context);
        httpRequester.setShowErrorToast(false);
        httpRequester.performRequest(Method.GET,
                WeshareApiUrls.getMyCustomerUrl(), new RequestListener2() {
                    @Override
                    public void onSuccess(int requestId, String response) {
                        Preferences preferences = new Preferences(context);
                        // Stores the raw profile JSON that getUserInfo and the count getters
                        // parse, then broadcasts AKEY_REFRESH.
                        preferences.setPrefString("PKEY_PERSONAL_CENTER_MESSAGE", response);
                        context.sendBroadcast(new Intent("AKEY_REFRESH"));

                        // The follow-up screen opens only when both the order and the target class
                        // are given, and it opens before the caller's onSuccess runs.
                        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an
                        // Activity.
                        if (orderInfo != null && mClass != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("IKEY_ORDER_INFO", orderInfo);
                            ActivityUtils.startNewActivity(context, mClass, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        if (requestListener2 != null) {
                            requestListener2.onSuccess(requestId, response);
                        }
                    }

                    @Override
                    public void onFailure(int requestId, String response, ErrorInfo errorInfo) {
                        if (requestListener2 != null) {
                            requestListener2.onFailure(requestId, response, errorInfo);
                        }
                    }
                });
    }


    /**
     * 获取用户常用地址
     */
    public static void requestUsualAddress(Context context, final RequestListener2 requestListener2) {
        final Preferences preferences = new Preferences(context);
        AuthHttpRequest httpRequester = new AuthHttpRequest(context);
        httpRequester.performRequest(Method.GET, WeshareApiUrls.getShopAddressListUrl(), new RequestListener2() {

            @Override
            public void onSuccess(int requestId, String response) {
                // The raw response is cached for getUsualAddress.
                preferences.setPrefString("PKEY_USUAL_ADDRESS", response);
                if (requestListener2 != null) {
                    requestListener2.onSuccess(requestId, response);
                }
            }

            @Override
            public void onFailure(int requestId, String response, ErrorInfo errorInfo) {
                if (requestListener2 != null) {
                    requestListener2.onFailure(requestId, response, errorInfo);
                }
            }
        });

    }

    /**
     * 编辑联系人
     */
    public static void requestEditContact(Context context, ContactEntity contactEntity, final RequestListener2 requestListener2) {
        AuthHttpRequest httpRequester = new AuthHttpRequest(context);
        String request = GsonUtils.toJson(contactEntity);
        httpRequester.performRequest(Method.POST, WeshareApiUrls.getModifyShopContactUrl(), request, new RequestListener2() {
            @Override
            public void onSuccess(int requestId, String response) {
                // No local cache is updated here; the AKEY_REFRESH_CONTACT_LIST broadcast lets
                // list screens reload the contacts themselves.
                context.sendBroadcast(new Intent("AKEY_REFRESH_CONTACT_LIST"));
                if (requestListener2 != null) {
                    requestListener2.onSuccess(requestId, response);
                }
            }

            @Override
            public void onFailure(int requestId, String response, ErrorInfo errorInfo) {
                if (requestListener2 != null) {
                    requestListener2.onFailure(requestId, response, errorInfo);
                }
            }
        });
    }

    /**
     * 编辑地址
     */
    public static void requestEditAddress(Context context, EditAddressEntity editAddressEntity, final RequestListener2 requestListener2) {
        AuthHttpRequest httpRequester = new AuthHttpRequest(context);
        String request = GsonUtils.toJson(editAddressEntity);
        httpRequester.performRequest(Method.POST, WeshareApiUrls.getModifyShopAddressUrl(), request, new RequestListener2() {
            @Override
            public void onSuccess(int requestId, String response) {
                // Follows the same pattern as requestEditContact, using AKEY_REFRESH_ADDRESS_LIST.
                context.sendBroadcast(new Intent("AKEY_REFRESH_ADDRESS_LIST"));
                if (requestListener2 != null) {
                    requestListener2.onSuccess(requestId, response);
                }
            }

            @Override
            public void onFailure(int requestId, String response, ErrorInfo errorInfo) {
                if (requestListener2 != null) {
                    requestListener2.onFailure(requestId, response, errorInfo);
                }
            }
        });
    }

    /**
     * 请求获取总资产
     */
    public static void requestAsset(Context context, final RequestListener2 requestListener2) {
        AuthHttpRequest httpRequester = new AuthHttpRequest(context);
        final Preferences preferences = new Preferences(context);
        httpRequester.performRequest(Method.GET, WeshareApiUrls.getWalletUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int requestId, String response) {
                // The wallet response is cached for getTotalAsset.
                preferences.setPrefString("PKEY_TOTAL_ASSET", response);
                if (requestListener2 != null) {
                    requestListener2.onSuccess(requestId, response);
                }
            }

            @Override
            public void onFailure(int requestId, String response, ErrorInfo errorInfo) {
                if (requestListener2 != null) {
                    requestListener2.onFailure(requestId, response, errorInfo);
                }
            }
        });
    }

    /**
     * 获取用户总资产
     *
     * @note 需要判断不能为null，否则造成空指针
     */
    public static WalletEntity getTotalAsset(Context context) {
        Preferences preferences = new Preferences(context);
        // Never returns null: a null parse result becomes an empty WalletEntity, so callers get
        // default field values instead of null.
        WalletEntity walletEntity = GsonUtils.fromJson(preferences.getPrefString("PKEY_TOTAL_ASSET"), WalletEntity.class);
        if (walletEntity == null) {
            walletEntity = new WalletEntity();
        }

        return walletEntity;
    }


    /**
     * 获取用户中心的常用联系人信息
     */
    public static ArrayList<ContactEntity> getUsualContacts(Context context) {
        Preferences preferences = new Preferences(context);
        ArrayList<ContactEntity> contactEntities = GsonUtils.fromJson(preferences.getPrefString("PKEY_USUAL_CONTACTS"), new TypeToken<List<ContactEntity>>() {
        }.getType());
        // Falls back to an empty list, so callers can iterate over the result without a null
        // check.
        if (contactEntities == null) {
            contactEntities = new ArrayList<ContactEntity>();
        }
        return contactEntities;
    }

    /**
     * 获取用户常用地址
     */
    public static ArrayList<ContactEntity> getUsualAddress(Context context) {
        Preferences preferences = new Preferences(context);
        ArrayList<ContactEntity> addressEntities = GsonUtils.fromJson(preferences.getPrefString("PKEY_USUAL_ADDRESS"), new TypeToken<List<ContactEntity>>() {
        }.getType());
        // Same fallback as getUsualContacts: an empty list when nothing is parsed.
        if (addressEntities == null) {
            addressEntities = new ArrayList<ContactEntity>();
        }
        return addressEntities;
    }

    /**
     * 清除所有保存的信息
     *
     * @param context 上下文对象
     */
    public static void clearPreferences(Context context) {
        Preferences preferences = new Preferences(context);
        // Resets the login flag and blanks every key that the request methods in this class write:
        // session, mobile, password, profile, contacts, addresses and wallet.
        preferences.setPrefBoolean("PKEY_LOGIN_SUCCESSFUL", false);
        preferences.setPrefString("PKEY_IF_HASPASSWORD", "");
        preferences.setPrefString("PKEY_PERSONAL_CENTER_MESSAGE", "");
        preferences.setPrefString("PKEY_LOGIN_MOBILE", "");
        preferences.setPrefString("PKEY_LOGIN_PASSWORD", "");
        preferences.setPrefString("PKEY_USUAL_CONTACTS", "");
        preferences.setPrefString("PKEY_USUAL_ADDRESS", "");
        preferences.setPrefString("PKEY_TOTAL_ASSET", "");
        // Also resets a chat first-start flag that this class never sets itself.
        preferences.setPrefBoolean("PKEY_NOT_FIRST_START_CHAT", false);
        preferences.setPrefString("PKEY_PERSONAL_CENTER_MESSAGE", "");
    }

    /**
     * 退出登录
     *
     * @param context 上下文对象
     */
    public static void exitLogin(Context context) {
        // By default the server token is also revoked.
        exitLogin(context, true);
    }

    /**
     * 退出登录
     *
     * @param context     上下文对象
     * @param shouldRecycleToken 用户退出登录是否需要回收token
     */
    public static void exitLogin(Context context, boolean shouldRecycleToken) {
        // Steps run in this order: the AKEY_LOGOUT broadcast, clearing the local keys, the
        // optional token revoke, and then the chat logout through ChatHelper.
        context.sendBroadcast(new Intent("AKEY_LOGOUT"));
        clearPreferences(context);
        if (shouldRecycleToken) {
            // No listener is passed, so the revoke result is ignored. clearPreferences writes no
            // token key, so TokenManager can still supply the token here.
            recycleToken(context, null);
        }
        com.easemob.easeui.ChatHelper.getInstance().logout();
    }

    /**
     * 回收token
     */

    public static void recycleToken(final Context context, final RequestListener2 listener2) {
        AuthHttpRequest httpRequester = new AuthHttpRequest(context);
        httpRequester.setShowErrorToast(false);
        // The current access token is placed in the revoke URL of this GET request, and error
        // toasts are turned off.
        httpRequester.performRequest(Method.GET,
                WeshareApiUrls.getOauthRevokeUrl(TokenManager.getAccessToken(context)), new RequestListener2() {
                    @Override
                    public void onSuccess(int requestId, String response) {
                        if (listener2 != null) {
                            listener2.onSuccess(requestId, response);
                        }
                    }

                    @Override
                    public void onFailure(int requestId, String response, ErrorInfo errorInfo) {
                        if (listener2 != null) {
                            listener2.onFailure(requestId, response, errorInfo);
                        }
                    }
                });
    }

    /**
     * 请求个人中心信息并保存在本地
     */
    public static void requestLoginInfo(final Context context, final RequestListener2 requestListener2) {
        // Stores the profile and broadcasts AKEY_REFRESH, with no navigation afterwards.
        AuthHttpRequest httpRequester = new AuthHttpRequest(context);
        httpRequester.setShowErrorToast(false);
        httpRequester.performRequest(Method.GET,
                WeshareApiUrls.getMyCustomerUrl(), new RequestListener2() {
                    @Override
                    public void onSuccess(int requestId, String response) {
                        Preferences preferences = new Preferences(context);
                        preferences.setPrefString("PKEY_PERSONAL_CENTER_MESSAGE", response);
                        context.sendBroadcast(new Intent("AKEY_REFRESH"));
                        if (requestListener2 != null) {
                            requestListener2.onSuccess(requestId, response);
                        }
                    }

                    @Override
                    public void onFailure(int requestId, String response, ErrorInfo errorInfo) {
                        if (requestListener2 != null) {
                            requestListener2.onFailure(requestId, response, errorInfo);
                        }
                    }
                });
    }

    /**
     * 登录，并且附加预定操作
     *
     * @param mClass    登录成功后跳转的类
     * @param orderInfo 预定信息
     */
    public static void goToLogin(Context context, Class mClass, OrderInfo orderInfo) {
        Bundle bundle = new Bundle();
        // The order info goes into the bundle in both branches below.
        if (orderInfo != null) {
            bundle.putSerializable("IKEY_ORDER_INFO", orderInfo);
        }
        // Guests go to LoginActivity with the target class under IKEY_ORDER_LOGIN_CLASS; signed-in
        // users go straight to mClass with the same bundle.
        if (!isLoginSucceed(new Preferences(context))) {
            bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", mClass);
            ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
        } else {
            ActivityUtils.startNewActivity(context, mClass, bundle);
        }
    }

}
