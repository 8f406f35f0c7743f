/*
 * Puts the coupon list page into "param" before the base reads it, replacing any address from the
 * caller.
 */
package com.mellevia.ws.web;

import android.os.Bundle;

import com.mellevia.ws.request.ExchangeApiUrls;

public class CouponWebViewActivity extends WebViewActivity {

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        getIntent().putExtra("param", ExchangeApiUrls.getMyCouponListPageUrl());
        super.onCreateProxy(savedInstanceState);
    }
}
