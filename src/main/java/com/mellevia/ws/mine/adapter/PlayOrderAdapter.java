/*
 * Shows play orders with an order number from the order_id format string, a status label from
 * PlayOrderEntity.getOrderStatusText and a comment button. When the order has a cottage schedule
 * it also shows the dates, image and names. updateList swaps the backing list and redraws.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.mine.model.InstantRushCottage;
import com.mellevia.ws.mine.model.PlayOrderEntity;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.Date;
import java.util.List;

/**
 * 订单列表适配器
 * 
 */
public class PlayOrderAdapter extends CommonBaseAdapter<PlayOrderEntity> {

	public PlayOrderAdapter(Context mContext, List<PlayOrderEntity> data) {
		super(mContext, data);
	}

	/**
	 * 更新列表数据
	 * 
	 * @param list
	 */
	public void updateList(List<PlayOrderEntity> list) {
		// Holds the caller's list object itself, so the caller's later changes appear after the
		// next refresh.
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		PlayOrderEntity orderItem = list.get(index);
		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.play_order_list_item);
		holder.setTextForTextView(R.id.tv_order_number,
				String.format(context.getString(R.string.order_id),
						orderItem.getId()));
		TextView tvOrderCheckedIn = (TextView) holder
				.getView(R.id.tv_orderCheckedIn);
		String text = PlayOrderEntity.getOrderStatusText(
				orderItem.getOrderStatus(), orderItem.isProfileStatus(),
				orderItem.isOrderCheckedIn());
		tvOrderCheckedIn.setText(text);
		// The text view's original colors are stored in its tag the first time it is bound. A row
		// turned black for the completed label can then be restored when it is recycled for
		// another status.
		ColorStateList defaultColors = (ColorStateList) tvOrderCheckedIn
				.getTag(R.id.tv_orderCheckedIn);
		if (defaultColors == null) {
			defaultColors = tvOrderCheckedIn.getTextColors();
			tvOrderCheckedIn.setTag(R.id.tv_orderCheckedIn, defaultColors);
		}
		if ("已完成".equals(text)) {
			tvOrderCheckedIn.setTextColor(Color.BLACK);
		} else {
			tvOrderCheckedIn.setTextColor(defaultColors);
		}
		TextView btnPayDeposit = (TextView) holder
				.getView(R.id.btn_pay_deposit);
		// Only "YES" and "NO" change the button. Any other value, including null, leaves whatever
		// visibility the recycled row already had.
		String commentStatus = orderItem.getCommentStatus();
		// 能评论
		if ("YES".equals(commentStatus)) {
			btnPayDeposit.setVisibility(View.VISIBLE);
		}
		// 不能评论
		if ("NO".equals(commentStatus)) {
			btnPayDeposit.setVisibility(View.GONE);
		}
		InstantRushCottage cottageItem = orderItem
				.getInstantRushCottageSchedule();
		// Every cottage field is reset first, so a row reused from an order with a cottage shows
		// blanks and the placeholder when this order has no cottage or its cottage info is null.
		holder.setTextForTextView(R.id.tv_check_in_time, "");
		holder.setTextForTextView(R.id.tv_check_out_time, "");
		holder.setTextForTextView(R.id.tv_name, "");
		holder.setTextForTextView(R.id.tv_play_order_list_item_unit, "");
		holder.setTextForTextView(R.id.tv_jianshu, "");
		((SelectableRoundedImageView) holder.getView(R.id.sriv_image))
				.setImageResource(R.drawable.house);
		if (cottageItem != null) {
			Date checkInDate = DateUtils.parseDateTime(cottageItem
					.getStartTime());
			Date checkOutDate = DateUtils.parseDateTime(cottageItem
					.getEndTime());
			holder.setTextForTextView(R.id.tv_check_in_time,
					DateUtils.formatDateSlashAlt(checkInDate.getTime()));
			holder.setTextForTextView(R.id.tv_check_out_time,
					DateUtils.formatDateSlashAlt(checkOutDate.getTime()));
			InstantRushCottage.CottageInfo cottage = cottageItem
					.getInstantRushCottage().getCottage();
			if (cottage != null) {
				SelectableRoundedImageView imageView = (SelectableRoundedImageView) holder
						.getView(R.id.sriv_image);
				// Rounds all four corners by 4 dp before the image loads.
				imageView.setCornerRadiiDP(4, 4, 4, 4);
				ImageLoaderUtils.loadImage(cottage.getDefaultImage(),
						imageView, R.drawable.house);
				holder.setTextForTextView(
						R.id.tv_name,
						cottageItem.getInstantRushCottage().getResort()
								.getName());
				holder.setTextForTextView(R.id.tv_play_order_list_item_unit,
						cottage.getName());
				// The room count text is a fixed single-room label whenever the unit is non-empty.
				// Otherwise it stays blank from the reset above.
				if (!TextUtils.isEmpty(cottage.getUnit())) {
					holder.setTextForTextView(R.id.tv_jianshu, "1间");
				}
			}
		}
		return holder.getConvertView();
	}
}
