/*
 * Opens the detail screen for the order last saved in preferences. startDetail reads the order
 * code and type under KeyList.IKEY_ORDER_CODE and IKEY_ORDER_TYPE, then maps the type string to
 * one of four detail activities. It starts that activity with the code attached as an extra under
 * the same IKEY_ORDER_CODE key.
 */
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
	 * @param preferences
	 * @param context
	 */
	public static void startDetail(Preferences preferences, Context context) {
		String type = "";
		Intent intent = null;
		String code = "";
		code = preferences.getPrefString(KeyList.IKEY_ORDER_CODE);
		type =preferences.getPrefString(KeyList.IKEY_ORDER_TYPE);
		LogManager.i("详情 ："+type+"||"+code);
		// Types are matched by exact string equality, so any other value, including the empty
		// string, selects no activity.
		if (type != null) {
			if ("payment.createOrderForExperienced".equals(type)) {
				intent = new Intent(context, OrderExperienceDetailActivity.class);
		
			} else if ("payment.createOrderForGift".equals(type)) {
				intent = new Intent(context, OrderGiftDetailActivity.class);
			
			} else if ("payment.createOrderForRoute".equals(type)) {
				intent = new Intent(context, OrderTourDetailActivity.class);

			} else if ("payment.createOrderForTicket".equals(type)) {
				intent = new Intent(context, OrderTicketDetailActivity.class);
			}
		}
		// With no match nothing is started; a null code is still attached as it is.
		if (intent != null) {
			intent.putExtra(KeyList.IKEY_ORDER_CODE, code);
			context.startActivity(intent);
		}
	}

}
