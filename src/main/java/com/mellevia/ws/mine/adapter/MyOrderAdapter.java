/*
 * Builds each order row from an ExchangeRecordEntity: a title made of an optional bracketed origin
 * plus project and room names, the layout, area, quantity and nights, the stay dates, a price in
 * either cash or platform units, a status label and action buttons. For unpaid orders the go
 * button packs the order into a MyOrder with a ScheduleDetailEntity and opens the payment screen.
 * For other orders it opens the house detail screen with the product's estate id. The delete and
 * share buttons pass the position and item to the listener set through setListener, and taps do
 * nothing while no listener is set.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.mall.utils.HouseDescriptionFormatter;
import com.mellevia.ws.mine.controller.ExchangeRecordListener;
import com.mellevia.ws.model.mall.ExchangeRecordEntity;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.model.mall.OrderStatus;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;
import com.mellevia.ws.schedule.controller.HolidayOrderPay2Activity;
import com.mellevia.ws.support.DisplayUtils;

import java.util.List;

public class MyOrderAdapter extends CommonBaseAdapter<ExchangeRecordEntity> {

	/**
	 * Assigned after construction by setListener and may stay null, which each click handler
	 * checks.
	 */
	private ExchangeRecordListener listener;

	public MyOrderAdapter(Context mContext, List<ExchangeRecordEntity> data) {
		super(mContext, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.my_order_item);
		final ExchangeRecordEntity itemBean = list.get(position);
		final ExchangeRecordEntity.ProductEntity product = itemBean.getProduct();
		final TextView projectNameView = (TextView) holder.getView(R.id.tv_project_name);
		TextView houseNameView = (TextView) holder.getView(R.id.tv_house_name);
		ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
		// Example: origin "A", project "P" and room "R" give "[A]PR". Null names add nothing
		// through nullToEmpty.
		StringBuffer buffer = new StringBuffer();
		if (!TextUtils.isEmpty(itemBean.getOrigin())) {
			buffer.append("[" + itemBean.getOrigin() + "]");
		}
		// A null product clears the house name and sets the placeholder directly, so a recycled
		// row does not keep the previous item's text or image.
		if (product != null) {
			buffer.append(DisplayUtils.nullToEmpty(product.getProjectName()));
			buffer.append(DisplayUtils.nullToEmpty(product.getHotailRoomName()));
			houseNameView.setText(DisplayUtils.nullToEmpty(product.getProductName()));
			ImageLoaderUtils.loadImage(product.getPicture(), ivImage, R.drawable.house);
		} else {
			houseNameView.setText("");
			ivImage.setImageResource(R.drawable.house);
		}
		projectNameView.setText(buffer);

		TextView tvInclude = (TextView) holder.getView(R.id.tv_include);
		TextView tvTime = (TextView) holder.getView(R.id.tv_time);

		long checkInMillis = DateUtils.parseTimeMillis(itemBean.getCheckingInTime());
		// Nights are counted by calendar date, whatever the hours. Two dates two days apart give
		// 2.
		int nights = DateUtils.nightsBetween(checkInMillis, DateUtils.parseTimeMillis(itemBean.getCheckOutTime()));
		if (product != null)
			tvInclude.setText(HouseDescriptionFormatter.formatRooms(product.getRoomNum(), product.getHallNum(), product.getWashroomNum()) + "  "
					+ HouseDescriptionFormatter.formatArea(product.getArea()) + "  " + itemBean.getQuantity() + "间/" + nights + "晚");
		else
			tvInclude.setText("");
		tvTime.setText("入住:" + DateUtils.toDateDash(itemBean.getCheckingInTime()) + "  退房:" + DateUtils.toDateDash(itemBean.getCheckOutTime()));
		TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
		TextView tvRmb = (TextView) holder.getView(R.id.tv_rmb);
		ImageView ivU = (ImageView) holder.getView(R.id.iv_u);
		// When neither pay money nor platform money is positive, unit price times quantity is
		// shown. This is cash with the RMB label if product money is positive and pay type is "1",
		// else platform money times quantity with the icon. Otherwise platform money is shown with
		// the icon if positive and pay type is "2", else pay money with the RMB label. Example:
		// productMoney 100, quantity 2, type "1", no paid amounts gives 200 formatted as cash.
		if (!(itemBean.getPayMoney() > 0) && !(itemBean.getPlatformMoney() > 0)) {
			if (itemBean.getProductMoney() > 0 && "1".equals(itemBean.getPayType())) {
				tvPrice.setText(NumberUtils.formatDouble(itemBean.getProductMoney() * itemBean.getQuantity()));
				tvRmb.setVisibility(View.VISIBLE);
				ivU.setVisibility(View.GONE);
			} else {
				tvPrice.setText(NumberUtils.formatDouble(itemBean.getProductPlatformMoney() * itemBean.getQuantity()));
				tvRmb.setVisibility(View.GONE);
				ivU.setVisibility(View.VISIBLE);
			}
		} else {
			if (itemBean.getPlatformMoney() > 0 && "2".equals(itemBean.getPayType())) {
				tvPrice.setText(NumberUtils.formatDouble(itemBean.getPlatformMoney()));
				tvRmb.setVisibility(View.GONE);
				ivU.setVisibility(View.VISIBLE);
			} else {
				tvPrice.setText(NumberUtils.formatDouble(itemBean.getPayMoney()));
				tvRmb.setVisibility(View.VISIBLE);
				ivU.setVisibility(View.GONE);
			}
		}

		final TextView tvGo = (TextView) holder.getView(R.id.tv_go);
		TextView tvStatue = (TextView) holder.getView(R.id.tv_statue);
		// Only waitPay rows get the pay action and the main color, and every other status gets the
		// rebook text in gray.
		if (itemBean.getStatus() == OrderStatus.waitPay) {
			tvGo.setText("去支付");
			tvStatue.setTextColor(context.getResources().getColor(R.color.main));
		} else {
			tvGo.setText("再次预订");
			tvStatue.setTextColor(context.getResources().getColor(R.color.gray_6));
		}
		// 已取消
		if (itemBean.getStatus() == OrderStatus.alreadyRefund || itemBean.getStatus() == OrderStatus.orderCancel) {
			tvStatue.setText("已取消");
		} else if (itemBean.getStatus() == OrderStatus.waitPay) {
			tvStatue.setText("待支付");
		} else
			tvStatue.setText(itemBean.getStatus() == null ? "" : itemBean.getStatus().getValue());
		// The handler captures this bind's itemBean, product and projectNameView. The next getView
		// on a recycled row installs a new handler in its place.
		tvGo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// 待支付
				if (itemBean.getStatus() == OrderStatus.waitPay) {
					MyOrder orderInfo = new MyOrder();
					orderInfo.setTransactionNo(itemBean.getTransactionNo());
					// The title is read from the view at click time, so it holds the bracketed
					// origin and names built above.
					orderInfo.setTitle(projectNameView.getText().toString());
					// Totals are stored by concatenating the raw double product, e.g. 100.0 * 2
					// gives "200.0", without the display formatting.
					orderInfo.setSumPrice("" + itemBean.getProductMoney() * itemBean.getQuantity());
					orderInfo.setSumTourAmount("" + itemBean.getProductPlatformMoney() * itemBean.getQuantity());
					orderInfo.setPayWaitingTime(itemBean.getPayWaitingTime());
					orderInfo.setPayType(itemBean.getPayType());
					orderInfo.setQuantity(itemBean.getQuantity());
					ScheduleDetailEntity scheduleEntity = new ScheduleDetailEntity();
					scheduleEntity.setCheckInTime(DateUtils.parseTimeMillis(itemBean.getCheckingInTime()));
					scheduleEntity.setCheckOutTime(DateUtils.parseTimeMillis(itemBean.getCheckOutTime()));
					if (product != null) {
						orderInfo.setChildTitle(product.getProductName());
						scheduleEntity.setHallNum(product.getHallNum());
						scheduleEntity.setArea(product.getArea());
						scheduleEntity.setWashroomNum(product.getWashroomNum());
						scheduleEntity.setRoomNum(product.getRoomNum());
					}
					orderInfo.setScheduleEntity(scheduleEntity);
					bundle.putSerializable("IKEY_ORDER_INFO", orderInfo);
					ActivityUtils.startNewActivity(context, HolidayOrderPay2Activity.class, bundle);
				} else {
					// Without a product, the detail screen is started with an empty bundle.
					if (product != null) {
						bundle.putString("param", product.getEstateId());
					}
					ActivityUtils.startNewActivity(context, HouseDetailV3Activity.class, bundle);
				}
			}
		});
		TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
		tv_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRecordExchange(position, itemBean);
				}
			}
		});
		TextView tv_share = (TextView) holder.getView(R.id.tv_share);
		tv_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRecordCancel(position, itemBean);
				}
			}
		});
		// waitPay hides both buttons, waitVerify and booking show only the share button, and every
		// other status shows both.
		if (itemBean.getStatus() == OrderStatus.waitPay) {
			tv_share.setVisibility(View.GONE);
			tv_delete.setVisibility(View.GONE);
		} else {
			if (itemBean.getStatus() == OrderStatus.waitVerify || itemBean.getStatus() == OrderStatus.booking) {
				tv_share.setVisibility(View.VISIBLE);
				tv_delete.setVisibility(View.GONE);
			} else {
				tv_share.setVisibility(View.VISIBLE);
				tv_delete.setVisibility(View.VISIBLE);
			}
		}

		View v_line = holder.getView(R.id.v_line);
		// The divider is hidden under the last row only.
		if (position == list.size() - 1) {
			v_line.setVisibility(View.GONE);
		} else {
			v_line.setVisibility(View.VISIBLE);
		}
		return holder.getConvertView();
	}

	public void setListener(ExchangeRecordListener listener) {
		this.listener = listener;
	}
}
