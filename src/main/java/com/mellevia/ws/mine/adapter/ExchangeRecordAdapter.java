/*
 * Binds exchange or booking records to order rows and wires each row's action button. getView
 * builds the title from origin and product names, the stay dates, nights and quantity, and a total
 * shown either in yuan or in 换游币 depending on which amounts are positive and on payType. The
 * button's click listener keeps the row's item, product and title view. A record waiting for
 * payment, if still inside its payment window, opens HolidayOrderPayActivity with a MyOrder built
 * here. Any other record opens ScheduleDetailActivity for the same room kind.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.model.mall.ExchangeRecordEntity;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.model.mall.OrderStatus;
import com.mellevia.ws.schedule.controller.HolidayOrderPayActivity;
import com.mellevia.ws.schedule.controller.ScheduleDetailActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

/**
 * <p>Title:ExchangeRecordAdapter</p>
 * <p>Description:兑换记录</p>
 */
public class ExchangeRecordAdapter extends CommonBaseAdapter<ExchangeRecordEntity> {

	/**
	 * 兑换记录列表
	 */
	public ExchangeRecordAdapter(Context context, List<ExchangeRecordEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.holiday_order_list_item);
		final ExchangeRecordEntity item = list.get(position);
		final ExchangeRecordEntity.ProductEntity pt = item.getProduct();
		final TextView tv_home_name = (TextView) holder.getView(R.id.tv_home_name);

		// The origin, if any, comes first in brackets, followed by the project and room names, so
		// origin "App" with project "Lake" and room "A1" gives "[App]LakeA1". Without a product
		// only the origin remains.
		StringBuffer projectName = new StringBuffer();
		if (!TextUtils.isEmpty(item.getOrigin())) {
			projectName.append("[" + item.getOrigin() + "]");
		}
		if (pt != null) {
			projectName.append(DisplayUtils.nullToEmpty(pt.getProjectName()));
			projectName.append(DisplayUtils.nullToEmpty(pt.getHotailRoomName()));
		}
		tv_home_name.setText(projectName);

		TextView tv_order_status = (TextView) holder.getView(R.id.tv_order_status);
		// Refunded and cancelled orders both show the cancelled label; a null status shows an
		// empty string instead of its value.
		if (item.getStatus() == OrderStatus.alreadyRefund || item.getStatus() == OrderStatus.orderCancel) {
			tv_order_status.setText("已取消");
		} else {
			tv_order_status.setText(item.getStatus() == null ? "" : item.getStatus().getValue());
		}

		TextView tv_home_type = (TextView) holder.getView(R.id.tv_home_type);
		if (pt != null) {
			tv_home_type.setText(DisplayUtils.nullToEmpty(pt.getProductName()));
		} else {
			tv_home_type.setText("");
		}
		TextView tv_time = (TextView) holder.getView(R.id.tv_time);
		StringBuffer checkTime = new StringBuffer();
		// "至" is inserted only when both dates are present, so one missing date shows just the
		// other date and two missing dates leave the view empty.
		if (!TextUtils.isEmpty(item.getCheckingInTime())) {
			checkTime.append(DateUtils.toMonthDay(item.getCheckingInTime()));
		}
		if (!TextUtils.isEmpty(item.getCheckOutTime())) {
			if (!TextUtils.isEmpty(item.getCheckingInTime())) {
				checkTime.append("至");
			}
			checkTime.append(DateUtils.toMonthDay(item.getCheckOutTime()));
		}
		tv_time.setText(checkTime);

		TextView tv_number = (TextView) holder.getView(R.id.tv_number);
		StringBuffer num = new StringBuffer();

		// Nights are shown only when both dates exist; quantity 0 is omitted. The slash appears
		// only between the two parts, so 2 nights with quantity 1 gives "2晚/1套", and quantity 1
		// without dates gives "1套".
		if (!TextUtils.isEmpty(item.getCheckingInTime()) && !TextUtils.isEmpty(item.getCheckOutTime())) {
			long startTime = DateUtils.parseTimeMillis(item.getCheckingInTime());
			long endTime = DateUtils.parseTimeMillis(item.getCheckOutTime());
			// Nights are counted by calendar date, whatever the hours. For example, check-in day 1
			// 14:00 and check-out day 3 12:00 gives 2.
			int days = DateUtils.nightsBetween(startTime, endTime);
			num.append(days + "晚");
		}
		if (item.getQuantity() != 0) {
			if (!TextUtils.isEmpty(item.getCheckingInTime()) && !TextUtils.isEmpty(item.getCheckOutTime())) {
				num.append("/");
			}
			num.append(item.getQuantity() + "套");
		}
		tv_number.setText(num);

		TextView tv_order_money = (TextView) holder.getView(R.id.tv_order_money);
		// Stored paid amounts win when either is positive: the coin total is used only when
		// platformMoney is positive and payType is "2", otherwise payMoney is shown in yuan, even
		// if it is zero.
		if (item.getPayMoney() > 0 || item.getPlatformMoney() > 0) {
			if (item.getPlatformMoney() > 0 && "2".equals(item.getPayType())) {
				String order_total = "订单总额：" + NumberUtils.formatDouble(item.getPlatformMoney()) + " 换游币";
				SpannableTextHelper.setColorAndSizeRange(context, tv_order_money,
						order_total, "：", "换游币", R.color.color_price, 19);
			} else {
				String order_total = "订单总额：￥" + NumberUtils.formatDouble(item.getPayMoney()) + " 元";
				SpannableTextHelper.setColorAndSizeRange(context, tv_order_money,
						order_total, "：", "元", R.color.color_price, 19);
			}

		} else {
			// With no paid amounts the total is the unit price times quantity. It is in yuan only
			// for a positive productMoney with payType "1"; otherwise it is in coins, for example
			// a unit of 300 coins times 2 gives 600.
			if (item.getProductMoney() > 0 && "1".equals(item.getPayType())) {
				double productMoney = item.getProductMoney() * item.getQuantity();
				String order_total = "订单总额：￥" + NumberUtils.formatDouble(productMoney) + " 元";
				SpannableTextHelper.setColorAndSizeRange(context, tv_order_money,
						order_total, "：", "元", R.color.color_price, 19);
			} else {
				double productMoney = item.getProductPlatformMoney() * item.getQuantity();
				String order_total = "订单总额：" + NumberUtils.formatDouble(productMoney) + " 换游币";
				SpannableTextHelper.setColorAndSizeRange(context, tv_order_money,
						order_total, "：", "换游币", R.color.color_price, 19);
			}
		}


		TextView tv_pay = (TextView) holder.getView(R.id.tv_pay);
		// Waiting-for-payment rows get the filled orange "去支付" button; every other status gets the
		// outlined "再次预订" button.
		if (item.getStatus() == OrderStatus.waitPay) {
			tv_pay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_orange_bg));
			tv_pay.setText("去支付");
			tv_pay.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			tv_pay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_white_b_orange_bg));
			tv_pay.setText("再次预订");
			tv_pay.setTextColor(context.getResources().getColor(R.color.main));
		}
		tv_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				if (item.getStatus() == OrderStatus.waitPay) {
					long waitPayTime = DateUtils.parseTimeMillis(item.getPayWaitingTime());
					long currentTime = System.currentTimeMillis();
					// Past the parsed payWaitingTime the record can no longer be paid here, so
					// only a timeout prompt is shown and nothing is started.
					if (currentTime > waitPayTime) {
						PromptDialog
								.create(context, "订单超时", "该兑换不满足支付条件，请刷新查看最新状态", true).show();
					} else {
						MyOrder order = new MyOrder();
						order.setTransactionNo(item.getTransactionNo());
						// The title is read from the name view's text at click time, not rebuilt
						// from the item.
						order.setTitle(tv_home_name.getText().toString());
						if (pt != null) {
							order.setChildTitle(pt.getProductName());
						}
						// Totals are passed as strings made from doubles, so a unit price of 150
						// times quantity 2 becomes "300.0".
						order.setSumPrice(item.getProductMoney() * item.getQuantity() + "");
						order.setSumTourAmount(item.getProductPlatformMoney() * item.getQuantity() + "");
						order.setPayWaitingTime(item.getPayWaitingTime());
						order.setPayType(item.getPayType());
						bundle.putSerializable("IKEY_ORDER_INFO", order);
						ActivityUtils.startNewActivity(context, HolidayOrderPayActivity.class, bundle);
					}
				} else {
					if (pt != null) {
						bundle.putString("param", pt.getHotailRoomKindId());
					}
					// The flag passed to the detail screen is false only for payType "1"; every
					// other value, null included, passes true.
					if ("1".equals(item.getPayType())) {
						bundle.putBoolean("IKEY_WESHARE_TYPE", false);
					} else {
						bundle.putBoolean("IKEY_WESHARE_TYPE", true);
					}

					ActivityUtils.startNewActivity(context, ScheduleDetailActivity.class, bundle);

				}
			}
		});
		return holder.getConvertView();
	}


}
