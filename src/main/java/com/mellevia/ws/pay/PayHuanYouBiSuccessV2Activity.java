/*
 * Shows the result screen after a payment in coins. It hides or fills the coin row from a stored
 * amount, refreshes the user's coin balance once login info returns, and loads a banner carousel
 * whose items open web pages. onCreateProxy sets up the views and starts both requests. Each
 * request's callback posts its view changes through runOnUiThread. The banner list stays captured
 * in the click listener, so the image positions and the link targets come from the same list.
 */
package com.mellevia.ws.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.home.view.Kanner;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.pay.UPayHot;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 换游币支付结果
 */
public class PayHuanYouBiSuccessV2Activity extends WBaseActivity {

    @Bind(R.id.hv_head)
    HeadView hvHead;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_u)
    TextView tvU;
    @Bind(R.id.ll_huanyoubi)
    LinearLayout llHuanyoubi;
    @Bind(R.id.tv_black_u)
    TextView tvBlackU;
    @Bind(R.id.gallery)
    Kanner mKanner;



    /**
     * The views are used straight after setContentView, so they must already be bound by the time
     * that call returns.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_huanyoubi_pay_success);

        // Turns off automatic scrolling of the banner before any images are loaded into it.
        mKanner.setOval(true);
        mKanner.setAuto(false);

        // An empty value hides the coin row. A value that parses to zero also hides it: "0.00"
        // gives 0.0 and the row is hidden. A non-numeric value such as "abc" throws, is ignored,
        // and leaves the row visible.
        String huanyoubi = mPreferences.getPrefString("PKEY_PRODUCT_PLATFORM_MONEY");
        if (TextUtils.isEmpty(huanyoubi)) {
            llHuanyoubi.setVisibility(View.GONE);
        } else {
            try {
                double amount = Double.parseDouble(huanyoubi);
                if (amount == 0) {
                    llHuanyoubi.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                //ignore
            }
        }

        // The amount text is set even when the row was just hidden, using the same preference that
        // decided its visibility.
        tvU.setText(NumberUtils.formatNumberString(mPreferences
                .getPrefString("PKEY_PRODUCT_PLATFORM_MONEY")));

        // 请求用户信息
        LoginState.requestLoginInfo(context, new RequestListener2() {

            @Override
            public void onSuccess(int sCode, String json) {
                // Only the view update is posted to the UI thread. The json argument is not used,
                // and loadUserInfo reads its data from preferences instead.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadUserInfo();
                    }
                });
            }

            // On failure tvBlackU is left unchanged.
            @Override
            public void onFailure(int fCode, String error, ErrorInfo errorInfo) {

            }
        });
        loadBanners();

    }

    /**
     * Reads the user from the stored personal-center JSON, not from a response body. When parsing
     * yields null, the balance text is left untouched.
     */
    private void loadUserInfo() {


        UserInfo userInfo = GsonUtils.fromJson(mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE"),UserInfo.class);
        if(userInfo != null){
            tvBlackU.setText(NumberUtils.formatNumberString(userInfo.getTourCoin()));
        }
    }

    /**
     * 加载广告轮播信息
     */
    void loadBanners() {
        // Loads the banner list from the ranking-list settings URL with a GET request. A failure
        // leaves the carousel with no images.
        requestManager.performRequest(Method.GET, ExchangeApiUrls.getRankingListSettingUrl(),
                new RequestListener2() {

                    @Override
                    public void onSuccess(int sCode, String json) {
                        // The JSON is parsed inside the callback. A null result stops here, so
                        // nothing is posted and the carousel is not changed.
                        final List<UPayHot> hots = GsonUtils.fromJson(json,
                                new TypeToken<List<UPayHot>>() {
                                }.getType());
                        if (hots == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // Keeps the order of the hots list, so image i in the carousel
                                // matches hots.get(i).
                                List<String> images = new ArrayList<String>(hots.size());
                                for (int i = 0; i < hots.size(); i++) {
                                    images.add(hots.get(i).getImgUrl());
                                }
                                mKanner.setImagesUrl(images);

                                mKanner.bannerView.setPairClickListener(new PairClickListener() {

                                    @Override
                                    public void onPairClick(View parent, View self, int pos) {
                                        // Positions arrive offset by one. A click that reports pos
                                        // 1 opens the value of hots.get(0).
                                        WebUtils.openWebView(context, hots.get(pos - 1).getValue());
                                    }
                                });
                            }
                        });

                    }

                    @Override
                    public void onFailure(int fCode, String error, ErrorInfo errorInfo) {
                    }
                });
    }


}
