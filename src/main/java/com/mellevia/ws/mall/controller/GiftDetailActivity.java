/*
 * Shows one gift's details and starts an exchange for it. onCreateProxy reads the gift id from the
 * "param" extra, makes the main image a screen-wide square and calls loadPage. loadPage fetches
 * the gift JSON into detail, then bindContent fills the shared base views on the UI thread.
 * Tapping exchange runs a chain: the "pointshop.opentime" config must be "Y", then a stock check
 * through requestDetail must return code "200", and only then goToOrderConfirm fills orderInfo and
 * opens the confirm screen, going through login when the user is not logged in. The exchanging
 * flag blocks further taps while the chain is running.
 */
package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.PhoneUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.utils.ProductButtons;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.mall.ExchangeType;
import com.mellevia.ws.model.mall.GiftDetail;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.StockEntity;
import com.mellevia.ws.request.ApiUrls;

/**
 * Description: 礼品详情界面
 */
public class GiftDetailActivity extends RouteAndGiftBaseUIActivity {

    /**
     * Last loaded gift; null until a load parses. bindContent and exchangeListener both do nothing
     * while it is null.
     */
    GiftDetail detail;
    /**
     * One instance reused across taps; goToOrderConfirm overwrites its fields each time.
     */
    OrderInfo orderInfo = new OrderInfo();
    /**
     * True while no exchange check is running. Cleared on tap and set again when the config
     * and stock checks end.
     */
    boolean exchanging = true;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);

        initViews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageUrl = bundle.getString("param");
            loadPage(pageUrl);
        }
        // Width and height are both the screen width, e.g. 1080 px gives a 1080×1080 image.
        ViewGroup.LayoutParams params = mainImage.getLayoutParams();
        params.width = PhoneUtils.getScreenWidth(context);
        params.height = PhoneUtils.getScreenWidth(context);
        mainImage.setLayoutParams(params);
        // 加载内容
        loadPage(pageUrl);
    }

    private void initViews() {
        // Adapts the route-and-gift layout for a gift by showing the subtitle, removing the price
        // drawables, and hiding the depart-address and active-time rows.
        subTitleView.setVisibility(View.VISIBLE);
        exchangePriceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        departAddressLayout.setVisibility(View.GONE);
        activeTimeLayout.setVisibility(View.GONE);
        webviewTitleView.setText(R.string.gift_detail);
        xsvRouteGift.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadPage(pageUrl);
            }

            // A single gift has nothing to page, so load-more does nothing.
            @Override
            public void onLoadMore() {

            }
        });
    }


    @Override
    void loadPage(String giftId) {
        requestManager.performRequest(Method.GET, ApiUrls.getGiftUrl(giftId), new RequestListener2() {
            @Override
            public void onSuccess(int code, String result) {
                stopPullRefresh();
                // Stored before the UI post; bindContent checks it for null.
                detail = GsonUtils.fromJson(result, GiftDetail.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindContent();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg, ErrorInfo errorinfo) {
                stopPullRefresh();
            }
        });
    }

    @Override
    void bindContent() {
        // With no detail, the views keep whatever they showed before.
        if (detail != null) {
            ImageLoaderUtils.loadImage(detail.getPicture(), mainImage, R.drawable.house, true);
            String title = detail.getName();
            mainTitleView.setText(title);
            String detailName = detail.getSubTitle();
            subTitleView.setText(detailName);
            String exchangeString = detail.getFirstIntegral();
            PriceTextBinder.bindPoints(exchangePriceView, exchangeString);
            // equals is called on the literal, so a null price just fails the first test and is
            // then rejected by the null check.
            if (!"".equals(detail.getOriginalPrice()) && detail.getOriginalPrice() != null) {
                originalPriceView.setVisibility(View.VISIBLE);
                originalPriceView.setText("原价：" + detail.getOriginalPrice());
            } else {
                originalPriceView.setVisibility(View.GONE);
            }
            // The exchange button's state follows the product status from the reply.
            ProductButtons.updateButtonState(context, detail.getProdStatus(), exchangeButton);

            String content = detail.getDetails();
            WebViewHelper.loadHtmlIfNotEmpty(context, webView, content);

        }
    }


    @OnClick(R.id.btn_exchange)
    void exchangeListener() {
        // Ignores taps before the gift has loaded and while an earlier exchange check is still
        // running.
        if (detail != null && exchanging) {
            exchanging = false;
            ConfigLoader.requestConfig(context, "pointshop.opentime", new ConfigLoader.ConfigCallback() {
                @Override
                public void onConfig(boolean ok, CommonConfig config) {
                    // When the config request fails, the user sees no message; the guard is
                    // released below.
                    if (ok) {
                        if ("Y".equals(config.getValue())) {
                            requestDetail("GIFT", detail.getId(), new RequestListener2() {
                                @Override
                                public void onSuccess(int code, String result) {
                                    // Released as soon as the stock reply arrives, before it is
                                    // acted on.
                                    exchanging = true;
                                    StockEntity entity = GsonUtils.fromJson(result, StockEntity.class);
                                    if (entity != null) {
                                        // Only code "200" goes on to the confirm step; any other
                                        // code shows the server's message, and an unparsable reply
                                        // shows nothing.
                                        if ("200".equals(entity.getCode())) {
                                            goToOrderConfirm();
                                        } else {
                                            ToastUtils.show(context, entity.getMsg());
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg, ErrorInfo errorinfo) {
                                    exchanging = true;
                                }
                            });

                        } else {
                            ToastUtils.show(context, "很抱歉，暂不可兑换商品");
                        }
                    }
                    // When a stock check runs, the guard is released once it responds.
                    if (!ok || !"Y".equals(config.getValue())) {
                        // The || short-circuits, so config is only read when ok is true.
                        exchanging = true;
                    }
                }
            });

        }
    }

    private void goToOrderConfirm() {
        Bundle bundle = new Bundle();
        orderInfo.setId(detail.getId());
        orderInfo.setExchangeType(ExchangeType.INTEGRAL);
        // Title and subtitle are taken from the text views bindContent filled, not from detail.
        orderInfo.setTitle(mainTitleView.getText().toString());
        orderInfo.setSubTitle(subTitleView.getText().toString());
        orderInfo.setIntegral(detail.getFirstIntegral());
        bundle.putSerializable("IKEY_ORDER_INFO", orderInfo);
        // A logged-out user is sent to LoginActivity with the confirm screen's class under
        // "IKEY_ORDER_LOGIN_CLASS" next to the order info.
        if (!LoginState.isLoginSucceed(mPreferences)) {
            bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", OrderGiftConfirmActivity.class);
            ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
        } else {
            ActivityUtils.startNewActivity(context, OrderGiftConfirmActivity.class, bundle);
        }
    }

}
