/*
 * Opens the detail screen for the order recorded in preferences. It maps the stored order type to
 * one of four detail activities and passes the stored order code along as an extra.
 */
package com.mellevia.ws.support;

import android.content.Context;
import android.content.Intent;

import com.core.common.tool.LogManager;
import com.core.common.tool.Preferences;
import com.mellevia.ws.mall.controller.OrderExperienceDetailActivity;
import com.mellevia.ws.mall.controller.OrderGiftDetailActivity;
import com.mellevia.ws.mall.controller.OrderTicketDetailActivity;
import com.mellevia.ws.mall.controller.OrderTourDetailActivity;

public class OrderDetailNavigator {

    public static void openOrderDetail(Preferences preferences, Context context) {
        String orderCode = preferences.getPrefString(AppKeys.orderCode);
        String orderType = preferences.getPrefString(AppKeys.orderType);

        LogManager.i("详情 ：" + orderType + "||" + orderCode);

        // intent stays null for any unmatched or missing type, because the literal-first equals
        // calls tolerate null.
        Intent intent = null;
        if ("payment.createOrderForRoute".equals(orderType)) { //一日游订单详情
            intent = new Intent(context, OrderTourDetailActivity.class);

        } else if ("payment.createOrderForTicket".equals(orderType)) { //一卡通订单详情
            intent = new Intent(context, OrderTicketDetailActivity.class);

        } else if("payment.createOrderForGift".equals(orderType)){//礼包订单详情
            intent = new Intent(context, OrderGiftDetailActivity.class);

        }else if("payment.createOrderForExperienced".equals(orderType)){
            intent=new Intent(context,OrderExperienceDetailActivity.class);
        }

        // An unknown type opens nothing. The code is put under the same key it was read from.
        if (intent != null) {
            intent.putExtra(AppKeys.orderCode, orderCode);

            context.startActivity(intent);
        }

    }
}
