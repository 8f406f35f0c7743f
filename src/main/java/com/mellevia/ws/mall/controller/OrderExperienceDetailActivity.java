/*
 * Reuses the exchange detail screen for the house-experience product type, changing its title and
 * first customer-info label.
 */
package com.mellevia.ws.mall.controller;

public class OrderExperienceDetailActivity extends OrderExchangeDetailActivity {

    @Override
    void initView() {
        productType = PRODUCT_TYPE_HOUSE_EXPERIENCE;
        headView.setTitle("度假屋体验兑换详情");
        customerInfo.get(0).setText("入住人信息");
    }
}
