/*
 * Makes a span of text clickable and draws it in the order_id_color resource on top of the default
 * clickable styling. A tap opens HolidayOrderDetailActivity with orderId in the AppKeys.orderCode
 * extra.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mellevia.ws.R;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.schedule.controller.HolidayOrderDetailActivity;

public class OrderIdSpan extends ClickableSpan {

    String orderId;
	Context context;

	public OrderIdSpan(String orderId,Context context) {
        this.orderId = orderId;
	    this.context = context;
    }

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(context.getResources().getColor(R.color.order_id_color));
	}

	@Override
	public void onClick(View widget) {

		// The context given to the constructor both resolves the color and starts the activity.
		Intent intent = new Intent(context, HolidayOrderDetailActivity.class);
		intent.putExtra(AppKeys.orderCode,orderId);
		context.startActivity(intent);
	}
}
