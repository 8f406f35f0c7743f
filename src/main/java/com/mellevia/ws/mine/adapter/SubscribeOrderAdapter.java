/*
 * Renders subscription orders as list rows: getView reads one SubscribeOrderEntity and fills the
 * order number, status, quantity, styled deposit, countdown, cottage image and details, then wires
 * the pay button to open CashierDeskActivity with the order number. getStatusText turns the
 * numeric status into a label, and splitDuration breaks the remaining time into hours, minutes and
 * seconds for the countdown text. updateOrders swaps in a new list and refreshes, so rows always
 * read from the current list field.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.home.model.CottageInfo;
import com.mellevia.ws.mine.controller.CashierDeskActivity;
import com.mellevia.ws.mine.model.SubscribeOrderEntity;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

public class SubscribeOrderAdapter extends CommonBaseAdapter<SubscribeOrderEntity> {

	public SubscribeOrderAdapter(Context context, List<SubscribeOrderEntity> list) {
		super(context, list);
	}

	/**
	 * Replaces the list reference rather than copying items, so later changes to the caller's list
	 * show up on the next refresh.
	 */
	public void updateOrders(List<SubscribeOrderEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SubscribeOrderEntity entity = list.get(position);
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.purchase_order_list_item);
		String orderIdNumber = context.getString(R.string.order_id);
		// An empty order number or the literal text "null" yields a blank field instead of a
		// formatted one.
		if (!TextUtils.isEmpty(entity.getOrderno()) && !"null".equals(entity.getOrderno()))
			holder.setTextForTextView(R.id.tv_order_number, String.format(orderIdNumber, entity.getOrderno()));
		else
			holder.setTextForTextView(R.id.tv_order_number, "");

		// 订单状态
		TextView tvStatus = (TextView) holder.getView(R.id.tv_order_status);
		String content = getStatusText(entity.getOrderstatus());
		tvStatus.setText(content);
		// Only status 4 gets black text; every other status, including unknown codes that map to
		// an empty label, uses the main color.
		if (entity.getOrderstatus() == 4) {
			tvStatus.setTextColor(Color.BLACK);
		} else {
			tvStatus.setTextColor(context.getResources().getColor(R.color.main));
		}

		// 认筹数量
		holder.setTextForTextView(R.id.tv_order_quantity,
				String.format(context.getString(R.string.subscribe_order_number), entity.getQuantity()));

		// 定金
		TextView totalDepositText = (TextView) holder.getView(R.id.tv_total_deposit);
		if (entity.getTotalamount() > 0) {
			String totalDeposit = context.getString(R.string.total_deposit);
			String deposit = entity.getTotalamount() + "";
			String depositString = String.format(totalDeposit, deposit);
			SpannableStringBuilder textBuilder = new SpannableStringBuilder(depositString);
			StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
			// Both spans start at the first ￥ in the formatted string and cover it plus
			// deposit.length() characters; an amount of 500.0 gives the text "500.0" and a
			// six-character span, which turns black and bold.
			textBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), depositString.indexOf("￥"),
					depositString.indexOf("￥") + deposit.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			textBuilder.setSpan(boldSpan, depositString.indexOf("￥"),
					depositString.indexOf("￥") + deposit.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			totalDepositText.setText(textBuilder);
			totalDepositText.setVisibility(View.VISIBLE);
		} else {
			totalDepositText.setVisibility(View.GONE);
		}

		Button btnPayNow = (Button) holder.getView(R.id.btn_pay_deposit);
		TextView tvSurplusTime = (TextView) holder.getView(R.id.tv_surplus_time);
		// Status 1 is the only case showing the countdown and pay button; every other status hides
		// both, which matters for recycled rows.
		if (entity.getOrderstatus() == 1) {
			btnPayNow.setVisibility(View.VISIBLE);
			tvSurplusTime.setVisibility(View.VISIBLE);
			// 剩余时间
			long surplusSencond = entity.getRemaindtime();
			// A remaining time of zero or less shows the timeout label and disables the button on
			// a gray background; a positive time re-enables it on orange, so a recycled row never
			// keeps the previous state.
			if (surplusSencond <= 0) {
				tvSurplusTime.setText("已超时");
				btnPayNow.setEnabled(false);
				btnPayNow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray_bg));
			} else {
				long[] surplusTime = splitDuration(surplusSencond);
				tvSurplusTime.setText(surplusTime[0] + "小时" + surplusTime[1] + "分" + surplusTime[2] + "秒");
				btnPayNow.setEnabled(true);
				btnPayNow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_orange_bg));
			}
		} else {
			tvSurplusTime.setVisibility(View.GONE);
			btnPayNow.setVisibility(View.GONE);
		}

		SelectableRoundedImageView ivImage = (SelectableRoundedImageView) holder.getView(R.id.sriv_image);
		ivImage.setCornerRadiiDP(4, 4, 4, 4);
		final CottageInfo cottage = entity.getCottage();
		ImageLoaderUtils.loadImage(cottage.getDefaultImage(), ivImage, R.drawable.house);
		holder.setTextForTextView(R.id.tv_house_name, entity.getResort().getName());
		String area = String.format(context.getString(R.string.pingfang), cottage.getArea());
		holder.setTextForTextView(R.id.tv_area, DisplayUtils.nullToEmpty(cottage.getUnit()) + "  " + area);
		TextView tvType = (TextView) holder.getView(R.id.tv_type);
		String name = DisplayUtils.nullToEmpty(cottage.getName());
		if (TextUtils.isEmpty(name)) {
			tvType.setVisibility(View.GONE);
		} else {
			tvType.setVisibility(View.VISIBLE);
			tvType.setText(String.format(context.getString(R.string.more_deposit_name), name));
		}

		// The listener captures this row's entity, so each click forwards that order's number
		// under the key IKEY_PURCHASE_ORDER_ID.
		btnPayNow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("IKEY_PURCHASE_ORDER_ID", entity.getOrderno());
				ActivityUtils.startNewActivity(context, CashierDeskActivity.class, bundle);
			}
		});
		return holder.getConvertView();
	}

	/**
	 * Maps status codes 0 to 4 to their labels; any other code returns an empty string.
	 */
	private String getStatusText(int orderStatus) {
		String content = "";
		switch (orderStatus) {
		case 0:
			content = "订单取消";
			break;
		case 1:
			content = "待付定金";
			break;
		case 2:
			content = "待签合同";
			break;
		case 3:
			content = "待付房款";
			break;
		case 4:
			content = "订单完成";
			break;
		}
		return content;
	}

	/**
	 * 将毫秒拆分为时、分、秒
	 */
	public long[] splitDuration(long longTime) {
		// Treats the input as milliseconds and fills hours, minutes and seconds in that order,
		// each step subtracting the larger units: 3,725,000 gives {1, 2, 5}, and anything under
		// 1000 leaves all three at zero.
		long[] times = new long[3];
		if (longTime >= 1000 * 60 * 60) {
			times[0] = longTime / (1000 * 60 * 60);
		}
		if (longTime >= 1000 * 60) {
			times[1] = (longTime - times[0] * 60 * 60 * 1000) / (1000 * 60);
		}
		if (longTime >= 1000) {
			times[2] = (longTime - times[0] * 60 * 60 * 1000 - times[1] * 60 * 1000) / 1000;
		}
		return times;
	}

}
