/*
 * Binds each coupon to a list row, showing its amount, code, validity dates and a usage-state
 * icon. getView reads the item's CouponState once and uses it three times: for the background of
 * the price block, for the used/expired overlay, and for the state label and icon in the switch.
 * updateList swaps in a new backing list and asks the list to redraw.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.support.SpanHelper;
import com.mellevia.ws.model.mine.CouponEntity;
import com.mellevia.ws.model.mine.CouponState;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;

import java.util.List;

/**
 * <p>Title:CouponAdapter</p>
 * <p>Description:优惠券</p>
 */
public class CouponAdapter extends CommonBaseAdapter<CouponEntity> {

	/**
	 * 优惠券列表
	 */
	public CouponAdapter(Context context, List<CouponEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_coupon);
		CouponEntity item = list.get(position);
		CouponState state = item.getStatus();
		TextView title = (TextView) holder.getView(R.id.tv_price);
		// When the formatted price is non-empty it gets a 22 dp size span over its whole length.
		// When it is empty the view is cleared first, so the unit and code appended next still
		// replace the recycled row's old text.
		String price = NumberUtils.formatNumberString(item.getCouponPrice());
		if (!TextUtils.isEmpty(price)) {
			title.setText(SpanHelper.absoluteSpanDp(context, price, 0, price.length(), 22));
		} else {
			title.setText(null);
		}
		// Appended after setText, so the view reads the price, then "元" and a line break, then the
		// coupon code; for example, price 50 gives "50元" above the code.
		title.append("元\n");
		title.append(item.getCouponCode());
		// Only NOTUSER coupons get the coupon_bg1 background; every other state, used or expired,
		// gets coupon_bg2.
		if (state == CouponState.NOTUSER) {
			title.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.coupon_bg1));
		} else {
			title.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.coupon_bg2));
		}
		holder.setTextForTextView(R.id.tv_time, String.format(context.getString(R.string.use_duration), DateUtils.toDateSlash(item.getCreateDate()), DateUtils.toDateSlash(item.getEffectiveTime())));
		LinearLayout ll_used_overdue = (LinearLayout) holder.getView(R.id.ll_used_overdue);
		TextView tv_used_overdue = (TextView) holder.getView(R.id.tv_used_overdue);
		// The overlay appears only when the item reports isFirst() and is used or expired,
		// labelled to match. Every other case, NOTUSER included, hides it, so a recycled row never
		// keeps a stale overlay.
		if (state == CouponState.ALREADYUSER && item.isFirst()) {
			ll_used_overdue.setVisibility(View.VISIBLE);
			tv_used_overdue.setText("已使用");
		} else if (state == CouponState.EXPIRED && item.isFirst()) {
			ll_used_overdue.setVisibility(View.VISIBLE);
			tv_used_overdue.setText("已过期");
		} else {
			ll_used_overdue.setVisibility(View.GONE);
		}

		TextView tv_state = (TextView) holder.getView(R.id.tv_state);
		tv_state.setVisibility(View.GONE);
		ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);

		// Each listed state sets the label text and colour and swaps the icon to unused, used or
		// overdue. The label itself stays hidden because of the GONE set above.
		switch (state) {
			case NOTUSER://未使用
				tv_state.setText("立即使用");
				tv_state.setTextColor(context.getResources().getColor(R.color.coupon_unused));
				iv_state.setImageResource(R.mipmap.unused);
				break;
			case ALREADYUSER: //已使用
				tv_state.setText("已使用");
				tv_state.setTextColor(context.getResources().getColor(R.color.gray_6));
				iv_state.setImageResource(R.mipmap.used);
				break;
			case EXPIRED://已过期
				tv_state.setText("已过期");
				tv_state.setTextColor(context.getResources().getColor(R.color.gray_6));
				iv_state.setImageResource(R.mipmap.overdue);
				break;
		}
		return holder.getConvertView();
	}

	/**
	 * Replaces the adapter's list reference with the caller's list rather than copying it, then
	 * redraws every row.
	 */
	public void updateList(List<CouponEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}

}
