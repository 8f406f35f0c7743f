/*
 * Sets up the shared exchange detail page for tour routes: it relabels the contact header and the
 * check-in and check-out texts as start and end, and shows the tourist list.
 */
package com.mellevia.ws.mall.controller;

import android.view.View;

/**
 * 旅游线路兑换历史详情
 */
public class OrderTourDetailActivity extends OrderExchangeDetailActivity {

    @Override
    void initView() {
        productType = PRODUCT_TYPE_ROUTE;
        headView.setTitle("旅游线路兑换详情");
        customerInfo.get(0).setText("联系人信息");
        checkOutText.setText("结束");
        checkInText.setText("开始");
        touristLinearLayout.setVisibility(View.VISIBLE);

    }

}
