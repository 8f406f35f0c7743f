/*
 * Renders travel-money records with a signed amount, a description, the creation date, an optional
 * order number and, for recharges with an end time, a validity line. actionType selects the
 * recharge branch or the shared branch for everything else.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.mine.TravelMoneyDetailEntity;
import com.mellevia.ws.support.DisplayUtils;

import java.util.List;

public class TravelMoneyDetailAdapter extends CommonBaseAdapter<TravelMoneyDetailEntity> {

	public TravelMoneyDetailAdapter(Context mContext, List<TravelMoneyDetailEntity> data) {
		super(mContext, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.new_travel_money_detail_item);
		TravelMoneyDetailEntity itemBean = list.get(position);
		TextView tvOrderCode = (TextView) holder.getView(R.id.tv_order_code);
		TextView tvExpiryDate = (TextView) holder.getView(R.id.tv_expiry_date);

		String actionType = itemBean.getActionType();
		// Both ends of the range are shifted back by DateUtils.ONE_DAY_MILLIS before formatting,
		// so each shows the calendar day before the parsed instant.
		String tvStartTime = DateUtils.formatDateDash(DateUtils.parseDateMillis(itemBean.getStartTime()) - DateUtils.ONE_DAY_MILLIS);
		String tvEndTime = DateUtils.formatDateDash(DateUtils.parseDateMillis(itemBean.getEndTime()) - DateUtils.ONE_DAY_MILLIS);
		String value;
		double amount = itemBean.getAmount();
		// Only positive amounts get "+". Zero and negative amounts use formatDouble's output
		// unchanged.
		if (amount > 0) {
			value = "+" + NumberUtils.formatDouble(amount);
			holder.setTextForTextView(R.id.tv_number, value);
		} else {
			value = NumberUtils.formatDouble(amount);
			holder.setTextForTextView(R.id.tv_number, value);
		}
		// The unshifted end time is used for the checks below. A value of zero or less hides the
		// validity line, and an end in the year 2099 shows the unlimited label instead of the
		// range.
		long endTime = DateUtils.parseDateMillis(itemBean.getEndTime());
		String description;
		if ("recharge".equals(actionType)) {
			// 需要显示
			if (endTime > 0) {
				tvExpiryDate.setVisibility(View.VISIBLE);
				if (DateUtils.getYear(endTime) == 2099) {
					tvExpiryDate.setText("有效期：无限制");
				} else {
					tvExpiryDate.setText("有效期：" + tvStartTime + "-" + tvEndTime);
				}
			} else {
				tvExpiryDate.setVisibility(View.GONE);
			}
			description = DisplayUtils.nullToEmpty(itemBean.getCurrencyTitle());
		} else if ("payorder".equals(actionType)) {
			// 不需要显示
			tvExpiryDate.setVisibility(View.GONE);
			// payorder and any unknown type both hide the validity line and use the description.
			// Only recharge uses the currency title.
			description = DisplayUtils.nullToEmpty(itemBean.getDescription());
		} else {
			tvExpiryDate.setVisibility(View.GONE);
			description = DisplayUtils.nullToEmpty(itemBean.getDescription());
		}
		// The order number row is shown only when the object id is non-empty, and hidden otherwise
		// so recycled rows reset.
		if (!TextUtils.isEmpty(itemBean.getObjectId())) {
			tvOrderCode.setVisibility(View.VISIBLE);
			holder.setTextForTextView(R.id.tv_order_code, "订单号：" + itemBean.getObjectId());
		} else {
			tvOrderCode.setVisibility(View.GONE);
		}
		holder.setTextForTextView(R.id.tv_name, description);
		holder.setTextForTextView(R.id.tv_time, DateUtils.toDateDash(itemBean.getCreateTime()));
		return holder.getConvertView();
	}
}
