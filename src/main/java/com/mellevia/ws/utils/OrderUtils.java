package com.mellevia.ws.utils;

import android.content.Context;
import android.content.Intent;

import com.core.common.tool.LogManager;
import com.core.common.tool.Preferences;
import com.mellevia.ws.mall.controller.OrderExperienceDetailActivity;
import com.mellevia.ws.mall.controller.OrderGiftDetailActivity;
import com.mellevia.ws.mall.controller.OrderTicketDetailActivity;
import com.mellevia.ws.mall.controller.OrderTourDetailActivity;

public class OrderUtils {

	/**
	 * 返回相应的详情
	 * 
	 * @param mPreferences
	 * @param mContext
	 */
	public static void startDetail(Preferences mPreferences, Context mContext) {
		String type = "";
		Intent intent = null;
		String code = "";
		code = mPreferences.getPrefString(KeyList.IKEY_ORDER_CODE);
		type =mPreferences.getPrefString(KeyList.IKEY_ORDER_TYPE);
		LogManager.i("详情 ："+type+"||"+code);
		if (type != null) {
			if ("payment.createOrderForExperienced".equals(type)) {
				intent = new Intent(mContext, OrderExperienceDetailActivity.class);
		
			} else if ("payment.createOrderForGift".equals(type)) {
				intent = new Intent(mContext, OrderGiftDetailActivity.class);
			
			} else if ("payment.createOrderForRoute".equals(type)) {
				intent = new Intent(mContext, OrderTourDetailActivity.class);

			} else if ("payment.createOrderForTicket".equals(type)) {
				intent = new Intent(mContext, OrderTicketDetailActivity.class);
			}
		}
		if (intent != null) {
			intent.putExtra(KeyList.IKEY_ORDER_CODE, code);
			mContext.startActivity(intent);
		}
	}

}
