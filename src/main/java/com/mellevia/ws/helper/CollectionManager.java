/*
 * Records a user's saves and unsaves of resort ids, either sending each to the server at once or,
 * when the user is logged out or offline, keeping it in two static sets that are also written to
 * Preferences. addCollection and deleteCollection choose between these two paths, while collect
 * only calls the server and reports every outcome to its listener. syncCollection later posts the
 * stored lists in one request and, on success, clears both the sets and the stored lists. init
 * must run before saveDataToLocal or a successful sync, since the sets are only created there.
 */
package com.mellevia.ws.helper;

import android.content.Context;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.Preferences;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.NetWorkUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.model.CollectionRequestInfo;
import com.mellevia.ws.request.HttpRequestProxy;
import com.mellevia.ws.request.RequestApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CollectionManager {
    /**
     * Ids saved while offline or logged out; saveDataToLocal keeps this set and cancelList from
     * sharing an id.
     */
    private static Set<String> sureList;                                    // 收藏确定要添加的集合
    private static Set<String> cancelList;                                  // 收藏要删除的集合

    /**
     * 初始化收藏集合
     */
    public static void init() {
        // Each getter creates its set only while it is still null, so repeated calls keep existing
        // contents.
        getSureList();
        getCancelList();
    }

    /**
     * 初始化cancelList
     */
    public static void getCancelList() {
        if (cancelList == null) {
            cancelList = new HashSet<>();
        }
    }

    /**
     * 初始化收藏确定要添加的集合
     */
    public static void getSureList() {
        if (sureList == null) {
            sureList = new HashSet<>();
        }
    }

    /**
     * 点击收藏按钮时调用的方法
     *
     * @param context     context
     * @param resortId    度假屋ID
     */
    public static void addCollection(final Context context, String resortId) {
        boolean isLogin = LoginState.isLoginSucceed(new Preferences(context));
        boolean isNetwork = NetWorkUtils.isNetworkAvailable(context);
        // Both conditions must hold for a server call; failing either one, even just being offline
        // while logged in, records the id locally instead.
        if (isLogin && isNetwork) {
            //已登录情况下，网络请求成功后提示收藏成功
            HttpRequestProxy proxy = new HttpRequestProxy(context);
            proxy.performRequest(Method.GET, RequestApi.getSaveCollectionUrl(resortId), new RequestListener2() {
                @Override
                public void onSuccess(int code, String response) {
                    ToastUtils.show(context, "收藏成功！");
                }

                // Server failures are ignored here and the id is not stored locally, so a failed
                // request leaves no record.
                @Override
                public void onFailure(int errorCode, String msg, ErrorInfo errorInfo) {

                }
            });

        } else {
            //未登录情况下，把本次收藏的id保存到本地
            saveDataToLocal(context, resortId, true);
        }
    }


    /**
     * 收藏、取消收藏的方法
     *
     * @param isCollect true -> 收藏，false -> 取消收藏
     * @param resortId  度假屋id
     * @param listener  网络请求回调
     */
    public static void collect(Context context, boolean isCollect, final String resortId, final RequestListener2 listener) {
        String url;
        if (isCollect) {
            url = RequestApi.getSaveCollectionUrl(resortId);
        } else {
            url = RequestApi.getDeteleCollectionUrl(resortId);
        }
        boolean isLogin = LoginState.isLoginSucceed(new Preferences(context));
        boolean isNetwork = NetWorkUtils.isNetworkAvailable(context);
        // With a null listener nothing happens at all, not even the login redirect.
        if (listener != null) {
            ErrorInfo errorInfo = new ErrorInfo();

            // The network check comes first, so an offline, logged-out user gets code -1 and is
            // not sent to login.
            if (!isNetwork) {
                errorInfo.setMessage("网络异常，请检查网络");
                listener.onFailure(-1, errorInfo.getMessage(), errorInfo);
            } else if (!isLogin) {
                LoginState.goToLogin(context);
                // Code -2 tells the listener that the user was sent to the login screen; the
                // message is empty.
                listener.onFailure(-2, "", new ErrorInfo());
            } else {
                HttpRequestProxy proxy = new HttpRequestProxy(context);
                // Error toasts are turned off so the listener alone decides how failures are
                // reported.
                proxy.setShowErrorToast(false);
                proxy.performRequest(Method.GET, url, listener);
            }
        }
        return;
    }

    /**
     * 点击取消收藏按钮时调用的方法
     *
     * @param context     context
     * @param resortId    度假屋id
     */
    public static void deleteCollection(final Context context, String resortId) {
        boolean isLogin = LoginState.isLoginSucceed(new Preferences(context));
        boolean isNetwork = NetWorkUtils.isNetworkAvailable(context);
        if (isLogin && isNetwork) {
            //已登录情况下，网络请求成功后提示取消收藏成功
            HttpRequestProxy proxy = new HttpRequestProxy(context);
            // Mirrors addCollection, with the delete URL and a different toast.
            proxy.performRequest(Method.GET, RequestApi.getDeteleCollectionUrl(resortId), new RequestListener2() {
                @Override
                public void onSuccess(int code, String response) {
                    ToastUtils.show(context, "取消收藏成功！");
                }

                @Override
                public void onFailure(int errorCode, String msg, ErrorInfo errorInfo) {

                }
            });

        } else {
            //未登录情况下，将本次点击取消收藏的id保存到cancelList集合中，在sureList集合中删除该id
            saveDataToLocal(context, resortId, false);
        }
    }

    /**
     * 删除Set中相同的数据
     *
     * @param set
     * @param removeStr
     */
    public static void byStrRemove(Set<String> set, String removeStr) {
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            // removeStr is the receiver of equals, so it must not be null while the set has
            // entries; in a Set at most one element can match.
            if (removeStr.equals(it.next())) {
                it.remove();
            }
        }
    }

    /**
     * 同步收藏列表
     *
     * @param context context
     */
    public static void syncCollection(final Context context) {
        boolean isLogin = LoginState.isLoginSucceed(new Preferences(context));
        boolean isNetwork = NetWorkUtils.isNetworkAvailable(context);
        // When either condition fails nothing is sent and the stored lists stay for a later call.
        if (isLogin && isNetwork) {
            Preferences prefs = new Preferences(context);
            List<String> storedCancel = prefs.getPrefStringList("PKEY_COLLECTION_CANCEL_LIST");
            List<String> storedSure = prefs.getPrefStringList("PKEY_COLLECTION_SURE_LIST");
            HttpRequestProxy proxy = new HttpRequestProxy(context);
            proxy.setShowErrorToast(false);
            CollectionRequestInfo collectionRequestInfo = new CollectionRequestInfo();
            // The server gets collects from the sure list and uncollects from the cancel list,
            // both read from Preferences rather than from the in-memory sets.
            collectionRequestInfo.setCollects(storedSure);
            collectionRequestInfo.setUncollects(storedCancel);
            String jsonData = GsonUtils.toJson(collectionRequestInfo);

            proxy.performRequest(Method.POST, RequestApi.getSyncCollectionUrl(), jsonData, new RequestListener2() {
                @Override
                public void onSuccess(int code, String response) {
                    // The clears below use sureList and cancelList without a null check, so this
                    // relies on init having run.
                    LogManager.e("收藏同步成功" + response);

                    //同步成功之后清空Set集合
                    sureList.clear();
                    cancelList.clear();
                    Preferences preferences = new Preferences(context);
                    preferences.setPrefString("PKEY_COLLECTION_CANCEL_LIST","");
                    preferences.setPrefString("PKEY_COLLECTION_SURE_LIST","");
                }

                // On failure the stored lists are kept, so the next syncCollection sends them
                // again.
                @Override
                public void onFailure(int errorCode, String msg, ErrorInfo errorInfo) {
                }
            });
        }

    }

    /**
     * 保存数据
     *
     * @param context 上下文
     * @param resortId 度假屋id
     * @param isAddOrDelete true 添加， false 删除
     */
    private static void saveDataToLocal(Context context, String resortId, boolean isAddOrDelete) {
        // Adding an id to one set removes it from the other, so only the latest action is kept.
        // For example, adding and then deleting id A leaves A only in cancelList.
        // Ids stored by an earlier process are merged in first so that they are kept.
        Preferences preferences = new Preferences(context);
        // Because the merge target is a set, ids held both in memory and in storage appear once,
        // e.g. stored [A, B] merged into {B} gives {A, B}.
        List<String> storedSure = preferences.getPrefStringList("PKEY_COLLECTION_SURE_LIST");
        List<String> storedCancel = preferences.getPrefStringList("PKEY_COLLECTION_CANCEL_LIST");
        if (sureList != null && storedSure != null) {
            sureList.addAll(storedSure);
        }
        if (cancelList != null && storedCancel != null) {
            cancelList.addAll(storedCancel);
        }
        if (isAddOrDelete) {
            // sureList is used here and in the else branch without a null check, so init must have
            // run before this method.
            sureList.add(resortId);
            if (cancelList != null) {
                byStrRemove(cancelList, resortId);
            }
        } else {
            cancelList.add(resortId);
            byStrRemove(sureList, resortId);
        }
        //保存至SP
        // Each call writes both sets in full, replacing the stored lists.
        if (sureList != null) {
            preferences.setPrefStringList("PKEY_COLLECTION_SURE_LIST", setToList(sureList));
        }
        if (cancelList != null) {
            preferences.setPrefStringList("PKEY_COLLECTION_CANCEL_LIST", setToList(cancelList));
        }
    }

    /**
     * Set转换成list
     *
     * @param set
     * @return
     */
    private static List<String> setToList(Set<String> set) {
        // The list order follows HashSet iteration, which is unspecified, so the stored order can
        // differ from the order ids were added.
        List<String> strings = new ArrayList<>();
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            strings.add(it.next());
        }
        return strings;
    }


    /**
     * list转换成Set
     *
     * @param list
     * @return List<String> -> Set<String>
     */
    private static Set<String> listToSet(List<String> list) {
        // Duplicates in the list collapse into one entry; the list must not be null.
        Set<String> sets = new HashSet<>();
        for (String s : list) {
            sets.add(s);
        }
        return sets;
    }
}
