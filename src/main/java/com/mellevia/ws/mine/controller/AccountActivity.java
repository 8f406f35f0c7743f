/*
 * Shows the user's tour coin, coupon and point balances, read from the profile JSON cached in
 * preferences. Its three rows open the tour-coin screen, open the coupon web page, or start a
 * points exchange. The point field is set each time the balances are shown and decides which
 * dialog the exchange row opens. An exchange goes through a confirm dialog, then a POST request,
 * then a login-info request, and then the balances are read again from the cache. Loading is
 * hidden whichever step fails.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.PromptDialog;

public class AccountActivity extends WBaseActivity {
    @Bind(R.id.tv_u_bi)
    TextView tvUBi;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.tv_count)
    TextView tvCount;

    /**
     * Holds the last point value that parsed. It is 0 until a parse succeeds, and a later failed
     * parse keeps the old value.
     */
    double point;
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account);
        showBalances();
    }

    void showBalances() {
        // A null result falls back to an empty UserInfo, so the labels still get text.
        UserInfo userInfo = GsonUtils.fromJson(mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE"),UserInfo.class);
        if(userInfo == null) userInfo = new UserInfo();
        tvUBi.setText(NumberUtils.formatNumberString(userInfo.getTourCoin()));
        tvCard.setText(NumberUtils.formatNumberString(userInfo.getCountCouponCustomer()));
        tvCount.setText(NumberUtils.formatNumberString(userInfo.getPoint()));
        storePoint(userInfo);
    }

    private void storePoint(UserInfo userInfo) {
        try {
            // A null or non-numeric value throws and is swallowed, so "12.5" gives 12.5 while
            // "abc" leaves point unchanged.
            point = Double.parseDouble(userInfo.getPoint());
        }catch (Exception e){

        }
    }

    @OnClick({R.id.ll_u, R.id.ll_card, R.id.ll_exchange})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_u:
                ActivityUtils.startNewActivity(context, TravelMoneyActivity.class);

                break;
            case R.id.ll_card:
                WebUtils.openWebView(context, ExchangeApiUrls.getMyCouponListPageUrl());
                break;
            case R.id.ll_exchange:
            // Only an exact 0 shows the notice. That includes a profile whose point never parsed,
            // so no request is sent in that case.
            if(point == 0){
                PromptDialog dialog = PromptDialog.create(context,"您暂无积分可转换");
                dialog.setOkText("我知道了");
                dialog.show();
            }else{
                final PromptDialog dialog = PromptDialog.create(context,"根据Holidex最新政策，您的积分将按照100：1的比例转换成换游币（不足100按100计算）");
                dialog.setCancelText("不用了");
                dialog.setOkText("好的");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the loading indicator shows, so the two never
                        // overlap.
                        dialog.dismiss();
                        showLoading("正在请求");
                        requestManager.performRequest(Method.POST, ExchangeApiUrls.getTourCoinChangeUrl(), new RequestListener2() {
                            @Override
                            public void onSuccess(int requestId, String result) {
                                // After the exchange succeeds, the login info is fetched again.
                                // The labels are only refreshed if this second request also
                                // succeeds.
                                LoginState.requestLoginInfo(context, new RequestListener2() {
                                    @Override
                                    public void onSuccess(int requestId, String result) {
                                        dismissLoading();
                                        // A null tvUBi means unbind has run and the views are
                                        // gone. It is checked again inside the Runnable, because
                                        // unbind can happen between posting it and running it.
                                        if(tvUBi != null){
                                            // Posting to the UI thread keeps the label writes on
                                            // the main thread, whatever thread delivers this
                                            // callback.
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(tvUBi != null) showBalances();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFailure(int requestId, String message, ErrorInfo errorInfo) {
                                        dismissLoading();
                                    }
                                });

                            }

                            @Override
                            public void onFailure(int requestId, String message, ErrorInfo errorInfo) {
                                dismissLoading();
                            }
                        });
                    }
                });
                dialog.show();
            }

                break;
        }
    }
}
