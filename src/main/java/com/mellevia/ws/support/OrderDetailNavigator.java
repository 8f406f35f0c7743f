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

    public static void openOrderDetail(Preferences mPreferences, Context mContext) {
        String orderCode = mPreferences.getPrefString(AppKeys.orderCode);
        String orderType = mPreferences.getPrefString(AppKeys.orderType);

        LogManager.i("详情 ：" + orderType + "||" + orderCode);

        Intent mIntent = null;
        if ("payment.createOrderForRoute".equals(orderType)) { //一日游订单详情
            mIntent = new Intent(mContext, OrderTourDetailActivity.class);

        } else if ("payment.createOrderForTicket".equals(orderType)) { //一卡通订单详情
            mIntent = new Intent(mContext, OrderTicketDetailActivity.class);

        } else if("payment.createOrderForGift".equals(orderType)){//礼包订单详情
            mIntent = new Intent(mContext, OrderGiftDetailActivity.class);

        }else if("payment.createOrderForExperienced".equals(orderType)){
            mIntent=new Intent(mContext,OrderExperienceDetailActivity.class);
        }

        if (mIntent != null) {
            mIntent.putExtra(AppKeys.orderCode, orderCode);

            mContext.startActivity(mIntent);
        }

    }
}
