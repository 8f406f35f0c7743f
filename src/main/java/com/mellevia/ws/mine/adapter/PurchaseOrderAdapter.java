/*
 * Binds purchase orders to list rows that show the order number, a status label, the quantity, an
 * optional bold deposit total, the cottage image, the resort name and the area. For orders
 * awaiting payment it also shows a countdown and a pay button that opens the cashier activity for
 * that order. getView reads the status code to pick the label text, the label colour and whether
 * the pay controls appear, and getTimes splits the remaining time into hours, minutes and seconds.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.mellevia.ws.utils.StringUtils;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

public class PurchaseOrderAdapter extends CommonBaseAdapter<SubscribeOrderEntity> {

	public PurchaseOrderAdapter(Context context, List<SubscribeOrderEntity> list) {
		super(context, list);
	}

	/**
	 * Swaps in the caller's list object itself and redraws every row from it.
	 */
	public void updateData(List<SubscribeOrderEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        final SubscribeOrderEntity entity = list.get(position);
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.purchase_order_list_item);
        String orderNumberStr = context.getString(R.string.order_id);
		// An order number that is empty or the literal text "null" counts as missing, and the row
		// shows a blank number.
		if (!TextUtils.isEmpty(entity.getOrderno()) && !"null".equals(entity.getOrderno())) {
			orderNumberStr = String.format(orderNumberStr, entity.getOrderno());
			viewHolder.setTextForTextView(R.id.tv_order_number, orderNumberStr);
		} else {
			viewHolder.setTextForTextView(R.id.tv_order_number, "");
		}
		TextView textViewOrderStatus = (TextView) viewHolder.getView(R.id.tv_order_status);
		textViewOrderStatus.setText(getOrderStatusText(entity.getOrderstatus()));
		// Only status 4 gets a black label; every other code, including unknown ones, uses the
		// main colour.
		if (entity.getOrderstatus() == 4) {
			textViewOrderStatus.setTextColor(Color.BLACK);
		} else {
			textViewOrderStatus.setTextColor(context.getResources().getColor(R.color.main));
		}

		viewHolder.setTextForTextView(R.id.tv_order_quantity,
				String.format(context.getString(R.string.subscribe_order_number), entity.getQuantity()));

		final TextView tvDeposit = (TextView) viewHolder.getView(R.id.tv_total_deposit);
		// With a total of 0 or less, the whole deposit line is hidden.
		if (entity.getTotalamount() > 0) {
			String totalDeposit = context.getString(R.string.total_deposit);
			String total = entity.getTotalamount()+"";
			totalDeposit = String.format(totalDeposit,total);
			SpannableStringBuilder depositText = new SpannableStringBuilder(totalDeposit);
			StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
			// The span starts at the first ￥ and covers total.length()+1 characters, the sign plus
			// the amount, so the total_deposit string must put ￥ directly before its placeholder.
			// For total "5000", the sign and the four digits turn bold black.
			depositText.setSpan(colorSpan, totalDeposit.indexOf("￥"),totalDeposit.indexOf("￥")+total.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			depositText.setSpan(styleSpan, totalDeposit.indexOf("￥"),totalDeposit.indexOf("￥")+total.length()+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvDeposit.setText(depositText);
			tvDeposit.setVisibility(View.VISIBLE);
		} else {
			tvDeposit.setVisibility(View.GONE);
		}

		final Button buttonPay = (Button) viewHolder.getView(R.id.btn_pay_deposit);
		TextView textViewSurplusTime = (TextView) viewHolder.getView(R.id.tv_surplus_time);
		// Only status 1 shows the countdown and the pay button; both are hidden for every other
		// status.
		if (entity.getOrderstatus() == 1) {
			buttonPay.setVisibility(View.VISIBLE);
			textViewSurplusTime.setVisibility(View.VISIBLE);

			long time = entity.getRemaindtime();
			// When no time is left, the button is disabled and greyed out; otherwise it is
			// re-enabled with an orange background, which a recycled row needs.
			if(time <= 0) {
				textViewSurplusTime.setText("已超时" );
				buttonPay.setEnabled(false);
				buttonPay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray_bg));
			} else {
				long[] times = getTimes(time);
				textViewSurplusTime.setText(times[0] + "小时" + times[1] + "分" + times[2] + "秒" );
				buttonPay.setEnabled(true);
				buttonPay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_orange_bg));
			}
		} else {
			textViewSurplusTime.setVisibility(View.GONE);
			buttonPay.setVisibility(View.GONE);
		}

		SelectableRoundedImageView ivImage = (SelectableRoundedImageView) viewHolder.getView(R.id.sriv_image);
		ivImage.setCornerRadiiDP(4.0f,4.0f,4.0f,4.0f);
		CottageInfo cottageInfo = entity.getCottage();
        // The cottage and the resort are used without null checks, so every entity must carry
        // both.
        ImageLoaderUtils.loadImage(cottageInfo.getDefaultImage(), ivImage, R.drawable.house);
		viewHolder.setTextForTextView(R.id.tv_house_name, entity.getResort().getName());
        String area = String.format(context.getString(R.string.pingfang), cottageInfo.getArea());
		viewHolder.setTextForTextView(R.id.tv_area, StringUtils.getValue(cottageInfo.getUnit()) + "  " + area);

        TextView tvType = viewHolder.getView(R.id.tv_type);
        String typeName = StringUtils.getValue(cottageInfo.getName());
        // The type label is hidden when the cottage name is empty.
        if (TextUtils.isEmpty(typeName)) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(String.format(context.getString(R.string.more_deposit_name), typeName));
        }

		// The listener is set again on each bind, so a recycled row's button passes this entity's
		// order number.
		buttonPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("IKEY_PURCHASE_ORDER_ID", entity.getOrderno());
				ActivityUtils.startNewActivity(context, CashierDeskActivity.class, bundle);
			}
		});

        return viewHolder.getConvertView();
	}

    /**
     * Maps status codes 0 to 4 to fixed labels; any other code gives an empty label.
     */
    private String getOrderStatusText(int status) {
        String statusText = "";
        switch (status) {
            case 0:
                statusText = "订单取消";
                break;
            case 1:
                statusText = "待付定金";
                break;
            case 2:
                statusText = "待签合同";
                break;
            case 3:
                statusText = "待付房款";
                break;
            case 4:
                statusText = "订单完成";
                break;
        }
        return statusText;
    }

	//将毫秒时间拆分为时、分、秒
	public long[] getTimes(long time){
		// Each part stays 0 when the time is under its unit. For 3,725,000 ms, hours = 1, minutes
		// = (3,725,000 − 3,600,000) / 60,000 = 2, seconds = (125,000 − 120,000) / 1,000 = 5.
		long[] times = new long[3];
		if(time >= 3600000L){
			times[0] = time/3600000L;
		}
		if(time >= 60000L){
			times[1] = (time - (times[0]*60L*60L*1000L))/60000L;
		}
		if(time >= 1000L){
			times[2] = (time - (times[0]*60L*60L*1000L) - (times[1]*60L*1000L))/1000L;
		}
		return times;
	}
}
