/*
 * Shows travel-money balances as rows with the current amount, a remaining-days warning and a
 * validity-period line. Both date lines come from the item's start and end time strings, and an
 * end year of 2099 is treated as unlimited validity.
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
import com.mellevia.ws.model.mine.TravelMoneyInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelMoneyAdapter extends
		CommonBaseAdapter<TravelMoneyInfoEntity.ListEntity> {

	public TravelMoneyAdapter(Context context,
			List<TravelMoneyInfoEntity.ListEntity> list) {
		super(context, list);
	}

	static Map<String, String> typeNames = new HashMap<String, String>();
	static {
		typeNames.put("towards", "赠送");
		typeNames.put("storage", "储存");
		typeNames.put("buy", "购买");
		typeNames.put("return", "返还");
		typeNames.put("other", "其他");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.my_travel_money_item);
		TravelMoneyInfoEntity.ListEntity item = list
				.get(position);
		TextView tvTravelMoney = (TextView) holder
				.getView(R.id.tv_travel_money);
		tvTravelMoney.setText(NumberUtils.formatFloat(item.getCurrentAmount()));
		TextView tvRemainingTime = (TextView) holder
				.getView(R.id.tv_remaining_time);
		// These millis are used only for the 2099 year checks below.
		long endTime = DateUtils.parseTimeMillis(item.getEndTimeStr());
		// The warning shows only when remainingDays returns a value that parses as an int of 60 or
		// less and the end year is not 2099; for example, "45" shows as the remaining-45-days
		// text. A non-numeric result makes parseInt throw NumberFormatException. INVISIBLE keeps
		// the view's space in the layout, unlike GONE.
		if (DateUtils.remainingDays(item.getEndTimeStr()) != null) {
			if (Integer.parseInt(DateUtils.remainingDays(item.getEndTimeStr())) <= 60
					&& DateUtils.getYear(endTime) != 2099) {

				tvRemainingTime.setVisibility(View.VISIBLE);
				tvRemainingTime.setText("(仅剩"
						+ DateUtils.remainingDays(item.getEndTimeStr()) + "天有效期)");
			} else {

				tvRemainingTime.setVisibility(View.INVISIBLE);
			}
		} else {
			tvRemainingTime.setVisibility(View.INVISIBLE);
		}

		TextView tvExpireDate = (TextView) holder.getView(R.id.tv_expiry_date);
		// The validity line appears when either date formats to a non-empty string. A 2099 end
		// year shows the unlimited text; any other year shows start "-" end as dot dates. If both
		// dates are empty the text is cleared, so a recycled row shows no old value.
		if (!TextUtils.isEmpty(DateUtils.toDateDot(item.getStartTimeStr()))
				|| !TextUtils.isEmpty(DateUtils.toDateDot(item.getEndTimeStr()))) {
			if (DateUtils.getYear(endTime) == 2099) {
				tvExpireDate.setText("有效期：无限制");
			} else {
				tvExpireDate.setText("有效期："
						+ DateUtils.toDateDot(item.getStartTimeStr()) + "-"
						+ DateUtils.toDateDot(item.getEndTimeStr()));
			}
		} else {
			tvExpireDate.setText("");
		}
		return holder.getConvertView();
	}
}
