/*
 * Builds the wallet screen's rows from the cached profile JSON and runs the points-to-tour-coin
 * exchange, reporting through a WalletView. refreshWallet fetches the login info and then calls
 * updateWallet. updateWallet reads the profile from preferences and hands the view five rows.
 * exchangePoints posts the exchange, fetches the login info, and tells the view whether the
 * refresh worked. getPoints parses the cached point value for callers. The view, requester and
 * preferences are set once in the constructor, and items is replaced on each update.
 */
package com.mellevia.ws.mine.wallet;

import android.content.Context;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.Preferences;
import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.mine.WalletItem;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.request.callback.ResultRequest;

import java.util.ArrayList;
import java.util.List;

public class WalletPresenter {
    private WalletView view;
    private ResultRequest requester;
    /**
     * Replaced with a new list on every updateWallet call instead of being cleared.
     */
    private List<WalletItem> items = new ArrayList<>();
    Preferences preferences;

    public WalletPresenter(Context context,WalletView view) {
        this.view = view;
        // The requester and preferences use the caller's context, while the login refreshes below
        // use the application context.
        requester = new ResultRequest(context);
        preferences = new Preferences(context);
    }

    // Converts the points into tour coins, then reloads the login info
    public void exchangePoints() {
        requester.performRequest(Method.POST, ExchangeApiUrls.getTourCoinChangeUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int requestId, String result) {
                // Each outcome ends in one view callback: onRefreshSuccess only when both requests
                // succeed, otherwise onRefreshFailure.
                LoginState.requestLoginInfo(MyApplication.appContext, new RequestListener2() {
                    @Override
                    public void onSuccess(int requestId, String result) {
                        view.onRefreshSuccess();
                    }

                    @Override
                    public void onFailure(int requestId, String message, ErrorInfo errorInfo) {
                        view.onRefreshFailure();
                    }
                });
            }

            @Override
            public void onFailure(int requestId, String message, ErrorInfo errorInfo) {
                view.onRefreshFailure();
            }
        });
    }

    /**
     * Returns 0 when there is no cached profile or the point value is null or not numeric, so
     * "250" gives 250.0 and "abc" gives 0.
     */
    public double getPoints() {
        double points = 0;
        try {
            UserInfo userInfo = GsonUtils.fromJson(preferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE"),UserInfo.class);
            if(userInfo == null) userInfo = new UserInfo();
            points = Double.parseDouble(userInfo.getPoint());
        }catch (Exception e){

        }
        return points;
    }

    public void refreshWallet() {
        // A failed refresh is ignored: the view is not told and the rows stay as they were.
        LoginState.requestLoginInfo(MyApplication.appContext, new RequestListener2() {
            @Override
            public void onSuccess(int requestId, String result) {
                updateWallet();
            }
            @Override
            public void onFailure(int requestId, String message, ErrorInfo errorInfo) {

            }
        });
    }

    public void updateWallet() {
        // A missing profile falls back to an empty UserInfo, so the rows are still built.
        UserInfo userInfo = GsonUtils.fromJson(preferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE"),UserInfo.class);
        if(userInfo == null) userInfo = new UserInfo();
        // A new list each time keeps repeated refreshes from duplicating rows and leaves the list
        // the view shows untouched off the main thread.
        items = new ArrayList<>();
        // Each row holds an icon, a title, a subtitle and a formatted value. The order is balance,
        // tour coin, activations, coupons and points, and only the points row has a subtitle.
        items.add(new WalletItem(R.mipmap.ic_w_details, "余额明细", "", NumberUtils.formatNumberStringOrZero(userInfo.getBalance())));
        items.add(new WalletItem(R.mipmap.ic_w_u, "换游币", "", NumberUtils.formatNumberStringOrZero(userInfo.getTourCoin())));
        items.add(new WalletItem(R.mipmap.ic_w_activie, "激活", "", NumberUtils.formatNumberStringOrZero(userInfo.getActiveCardNum())));
        items.add(new WalletItem(R.mipmap.ic_w_coupon, "优惠券", "", NumberUtils.formatNumberStringOrZero(userInfo.getCountCouponCustomer())));
        items.add(new WalletItem(R.mipmap.ic_w_points, "积分", "积分转换游币", NumberUtils.formatNumberStringOrZero(userInfo.getPoint())));
        // The view gets the parsed profile as well as the rows, so it can show fields beyond these
        // five.
        view.showWallet(userInfo, items);
    }
}
