/*
 * Base screen for route and gift detail pages. A pull scroll view hosts a separately inflated
 * content layout, which includes a WebView for the product description. onCreateProxy builds this
 * structure, and subclasses fill it through loadPage and bindContent, fetching data with
 * requestDetail. getView is redirected to the content layout, so subclasses' lookups resolve
 * inside it, not in the activity layout. onDestroy tears down the WebView and cancels pending
 * requests.
 */
package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.view.StrikeTextView;

/**
 * 线路或礼品的详情页面
 */
public abstract class RouteAndGiftBaseUIActivity extends WBaseActivity {
    String pageUrl;

    ImageView mainImage;
    TextView mainTitleView;
    TextView subTitleView;
    TextView exchangePriceView;
    StrikeTextView originalPriceView;
    View distanceView;
    LinearLayout departAddressLayout;
    LinearLayout activeTimeLayout;
    TextView webviewTitleView;
    LinearLayout webviewLayout;
    ProgressBar loadingBar;
    WebView webView;

    View contentView;

    @Bind(R.id.xlv_route_gift_detail)
    XMoveScrollView xsvRouteGift;
    @Bind(R.id.btn_exchange)
    Button exchangeButton;

    /**
     * Created with the activity on its thread's Looper, so the delayed stopPullRefresh callback
     * runs there.
     */
    Handler handler = new Handler();

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_route_and_gift_detail);

        // contentView must be inflated before the getView calls below, because getView searches
        // it.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_route_gift_content_detail, null);

        mainImage = (ImageView) getView(R.id.iv_main);
        mainTitleView = (TextView) getView(R.id.tv_main_title);
        subTitleView = (TextView) getView(R.id.tv_sub_title);
        exchangePriceView = (TextView) getView(R.id.tv_exchage_price);
        departAddressLayout = (LinearLayout) getView(R.id.ll_depart_address);
        activeTimeLayout = (LinearLayout) getView(R.id.ll_active_time);
        webviewTitleView = (TextView) getView(R.id.tv_webview_title);
        webviewLayout = (LinearLayout) getView(R.id.ll_webview);
        distanceView = getView(R.id.view_distance);
        originalPriceView = (StrikeTextView) getView(R.id.tv_original_price);

        // Pull-to-load-more is disabled, and the inflated content becomes the scroll view's child.
        xsvRouteGift.setPullLoadEnable(false);
        xsvRouteGift.setView(contentView);

        // The WebView is created with the application context and added to webviewLayout in code.
        webView = new WebView(getApplicationContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins here are in pixels: -18 on each side widens the WebView beyond the layout's
        // padding.
        layoutParams.setMargins(-18, 0, -18, 0);
        webView.setLayoutParams(layoutParams);
        webviewLayout.addView(webView);
        loadingBar = (ProgressBar) getView(R.id.pb_loading);

        WebViewHelper.bindLoadingBar(webView, loadingBar);

    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                beforeFinish();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed before super.onDestroy. In-flight requests are
        // cancelled afterwards.
        WebViewHelper.clearCacheAndHistory(webView);
        WebViewHelper.destroyWebView(webView);
        super.onDestroy();
        requestManager.cancelRequest();

    }

    @Override
    public View getView(int id) {
        // Returns null for any id that is not in the inflated content layout.
        return contentView.findViewById(id);
    }

    public void stopPullRefresh() {
        // Stopping is delayed by 100 ms. The null check covers the scroll view having been unbound
        // by the time the callback runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (xsvRouteGift != null) {
                    xsvRouteGift.stopRefresh();
                    xsvRouteGift.stopLoadMore();
                }
            }
        }, 100);
    }

    /**
     * Subclasses load the description URL into the WebView.
     */
    abstract void loadPage(String url);

    abstract void bindContent();

    protected void requestDetail(String productId, String productType,RequestListener2 requestListener2) {

        // Issues a GET to the stock URL for this product id and type. The result arrives through
        // the caller's listener.
        requestManager.performRequest(Method.GET, WeshareApiUrls.getStockUrl(productId,productType), requestListener2);
    }

}
