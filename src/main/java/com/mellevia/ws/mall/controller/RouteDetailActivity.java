/*
 * Shows one route product from the points mall. onCreateProxy reads the route parameter from the
 * "param" extra and fetches it, and pull-to-refresh repeats the same fetch; the parsed RouteDetail
 * is bound to the inherited views on the UI thread. Pressing exchange first checks a remote config
 * switch. It then fills an OrderInfo and opens the route order confirmation, passing through login
 * first if the user is not logged in. routeDetail and exchangeEnabled are shared between the
 * request callbacks and the click handler.
 */
package com.mellevia.ws.mall.controller;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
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
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.RouteDetail;
import com.mellevia.ws.request.ApiUrls;

public class RouteDetailActivity extends RouteAndGiftBaseUIActivity {

    /**
     * A single instance is reused; goToOrderConfirm overwrites its fields each time before putting
     * it into the bundle.
     */
    OrderInfo orderInfo = new OrderInfo();

    /**
     * Stays null until a load succeeds; bindContent and exchangeListener both do nothing while it
     * is null.
     */
    RouteDetail routeDetail;

    // Guards against repeated exchange clicks while the config request is pending
    boolean exchangeEnabled = true;

    @Override public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        distanceView.setVisibility(View.VISIBLE);

        // Without extras no request is made here, and a later pull-to-refresh calls loadPage with
        // whatever pageUrl already holds.
        if (extras != null) {
            pageUrl = extras.getString("param");
            loadPage(pageUrl);
        }

        // 设置刷新效果
        xsvRouteGift.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override public void onRefresh() {
                loadPage(pageUrl);
            }

            // Pulling up does nothing on this screen.
            @Override public void onLoadMore() {

            }
        });
    }

    @Override void loadPage(String param) {
        // Both outcomes stop the refresh indicator, but only success replaces routeDetail. Binding
        // is passed to runOnUiThread because it touches views.
        requestManager.performRequest(Method.GET, ApiUrls.getRouteLineUrl(param), new RequestListener2() {

            @Override public void onSuccess(int i, String content) {
                stopPullRefresh();
                routeDetail = GsonUtils.fromJson(content, RouteDetail.class);

                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        bindContent();
                    }
                });
            }

            @Override public void onFailure(int i, String s, ErrorInfo errorInfo) {
                stopPullRefresh();
            }
        });
    }

    @Override void bindContent() {
        if (routeDetail != null) {
            ImageLoaderUtils.loadImage(routeDetail.getPicture(), mainImage, R.drawable.house,true);

            String title = routeDetail.getName();
            mainTitleView.setText(title);

            String money = routeDetail.getSecMoney();
            String points = routeDetail.getSecIntegral();
            PriceTextBinder.bindPriceAndPoints(exchangePriceView, money, points);

            // The try covers a non-numeric coupon amount: parseDouble throws, the trace is printed
            // and the icon is left as it was. For example, "5" shows the voucher icon, while "0"
            // or null clears it.
            try {
                String couPrice = routeDetail.getCouponAmount();
                if (couPrice != null && Double.parseDouble(couPrice) > 0) {
                    Drawable couponDrawable = context.getResources().getDrawable(R.mipmap.ic_voucher);
                    exchangePriceView.setCompoundDrawablesWithIntrinsicBounds(null, null, couponDrawable, null);
                } else {
                    exchangePriceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The label shows only for a non-null, non-empty value; for example, "299" becomes
            // "原价：299".
            if (!"".equals(routeDetail.getOriginalPrice()) && null != routeDetail.getOriginalPrice()) {
                originalPriceView.setVisibility(View.VISIBLE);
                originalPriceView.setText("原价：" + routeDetail.getOriginalPrice());
            } else {
                originalPriceView.setVisibility(View.GONE);
            }

            ProductButtons.updateButtonState(context, routeDetail.getProdStatus(), exchangeButton);

            String content = routeDetail.getInstructions();

            // The instructions text is handed to WebViewHelper to be shown in the web view.
            WebViewHelper.loadHtmlIfNotEmpty(context, webView, content);
        }

    }

    /**
     * Clicks are ignored until the details have loaded and while a config request is pending. The
     * flag is set back in the callback whatever the outcome, so a failed lookup just re-enables
     * the button and shows no message.
     */
    @OnClick(R.id.btn_exchange) void exchangeListener() {
        if (routeDetail != null && exchangeEnabled) {
            exchangeEnabled = false;
            ConfigLoader.requestConfig(context, "pointshop.opentime",
                new ConfigLoader.ConfigCallback() {
                    @Override public void onConfig(boolean succeeded, CommonConfig config) {
                        if (succeeded) {
                            // Only the exact value "Y" opens ordering; any other value shows the
                            // "not available" toast.
                            if ("Y".equals(config.getValue())) {//开启
                                goToOrderConfirm();
                            } else {
                                ToastUtils.show(context, "很抱歉，暂不可兑换商品");
                            }
                        }
                        exchangeEnabled = true;
                    }
                });

        }
    }

    private void goToOrderConfirm() {
        Bundle bundle = new Bundle();

        // The order is always sent as a mixed exchange carrying both the money and the points
        // price of the route.
        orderInfo.setExchangeType(ExchangeType.MIXED);
        orderInfo.setTitle(routeDetail.getName());
        orderInfo.setIntegral(routeDetail.getSecIntegral());
        orderInfo.setMoney(routeDetail.getSecMoney());
        orderInfo.setFromAddress(routeDetail.getFromDest());
        orderInfo.setId(routeDetail.getId());

        // The route's second coupon count is passed on as the order's first coupon number.
        orderInfo.setFirstCouponNum(routeDetail.getSecCouponNum());
        orderInfo.setCouponAmount(routeDetail.getCouponAmount());

        bundle.putSerializable("IKEY_ORDER_INFO", orderInfo);

        // When the user is not logged in, the confirm screen class travels in the same bundle as
        // the order, so the login screen receives both.
        if (!LoginState.isLoginSucceed(mPreferences)) {
            bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", OrderRouteConfirmActivity.class);
            ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
        } else {
            ActivityUtils.startNewActivity(context, OrderRouteConfirmActivity.class, bundle);
        }
    }
}
