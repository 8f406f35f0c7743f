/*
 * Sets up the shared exchange detail page for tickets: it sets the product type and title, shows
 * the fourth customer and schedule rows, and hides the tourism date layout.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

/**
 * 门票兑换详情
 */
public class OrderTicketDetailActivity extends OrderExchangeDetailActivity {


    @Override
    void initView() {
        productType = PRODUCT_TYPE_TICKET;
        headView.setTitle("门票兑换详情");
        customerInfo.get(3).setVisibility(View.VISIBLE);
        tourismDateLayout.setVisibility(View.GONE);
        scheduleInfo.get(3).setVisibility(View.VISIBLE);
    }
}
