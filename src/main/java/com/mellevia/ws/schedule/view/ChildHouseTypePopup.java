/*
 * Popup for choosing a child room type: a height-capped list of types, each with an average price
 * and a booking button, plus check-in and check-out lines, a title and a confirm button. The
 * constructor inflates the layout into a ScheduleViewHolder and wires the close and confirm
 * clicks. Rows come from the inner adapter, which reads travelMode while rendering and callback
 * when clicked. setTravelMode therefore has to come before setChildTypes or before the next redraw
 * of the list. A booking tap reports the parent list, the row view and the position to the
 * PairClickListener.
 */
package com.mellevia.ws.schedule.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.model.schedule.ChildHomeType;
import com.mellevia.ws.view.ListViewHeight;
import com.mellevia.ws.view.PairClickListener;

import java.util.List;

public class ChildHouseTypePopup extends PopupWindow {

	// 选择子房型弹出框
	private Context context;
	/**
	 * Holds every view found in initViews; the listeners and setters reach the views only through
	 * it.
	 */
	private ScheduleViewHolder views;
	private ChildHomeTypeAdapter adapter;
	private View.OnClickListener confirmListener;
	private PairClickListener callback;
	// 是否是旅游模式
	private boolean travelMode = false;

	public ChildHouseTypePopup(Context context) {
		super(context);
		this.context = context;
		views = new ScheduleViewHolder();
		initViews();
		initListeners();
	}

	private void initViews() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_schedule, null);
		views.listView = (ListViewHeight) view.findViewById(R.id.lv_child_house_type);
		views.confirmButton = (Button) view.findViewById(R.id.btn_update_time);
		views.emptyView = view.findViewById(R.id.view_empty);
		views.dismissView = (ImageView) view.findViewById(R.id.iv_dismiss);
		views.checkInView = (TextView) view.findViewById(R.id.tv_check_in_time);
		views.checkOutView = (TextView) view.findViewById(R.id.tv_check_out_time);
		views.titleView = (TextView) view.findViewById(R.id.tv_title);
		
		setWidth(WindowManager.LayoutParams.FILL_PARENT);
		setHeight(WindowManager.LayoutParams.FILL_PARENT);
		setContentView(view);
		setBackgroundDrawable(new BitmapDrawable());
		views.listView.setMaxHight(PhoneUtils.getScreenHeight(context) / 2);
	}

	private void initListeners() {
		// The listener is looked up at click time, so setConfirmListener may be called after the
		// popup is built.
		views.confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (confirmListener != null) {
					confirmListener.onClick(view);
				}
			}
		});
		// The empty area and the close image both just dismiss the popup.
		views.emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		views.dismissView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * A null or empty list keeps the previous adapter and its rows.
	 */
	public void setChildTypes(List<ChildHomeType> childTypes) {
		if (childTypes != null && !childTypes.isEmpty()) {
			adapter = new ChildHomeTypeAdapter(context, childTypes);
			views.listView.setAdapter(adapter);
		}
	}

	public void show() {
		showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
	}

	public void setTitleText(String text) {
		views.titleView.setText(text);
	}

	/**
	 * Formats the time with DateUtils and fills it into the check-in template, then styles it
	 * through SpannableTextHelper with the marker 入, black and size 18; setCheckInText does the
	 * same with text that is already formatted.
	 */
	public void setCheckInTime(long checkInTime) {
		String checkInText = DateUtils.formatDateSlashAlt(checkInTime);
		checkInText = String.format(context.getString(R.string.check_int_time), checkInText);
		SpannableTextHelper.setColorUntil(context, views.checkInView, checkInText, "入", android.R.color.black,
				18);
	}

	/**
	 * Check-out counterpart of setCheckInTime, using its own template and the marker 离.
	 */
	public void setCheckOutTime(long checkOutTime) {
		String checkOutText = DateUtils.formatDateSlashAlt(checkOutTime);
		checkOutText = String.format(context.getString(R.string.check_out_time), checkOutText);
		SpannableTextHelper.setColorUntil(context, views.checkOutView, checkOutText, "离", android.R.color.black,
				18);
	}

	public void setCheckInText(String time) {
		String checkInText = String.format(context.getString(R.string.check_int_time), time);
		SpannableTextHelper.setColorUntil(context, views.checkInView, checkInText, "入", android.R.color.black,
				18);
	}

	public void setCheckOutText(String time) {
		String checkOutText = String.format(context.getString(R.string.check_out_time), time);
		SpannableTextHelper.setColorUntil(context, views.checkOutView, checkOutText, "离", android.R.color.black,
				18);
	}

	public void setConfirmListener(View.OnClickListener listener) {
		this.confirmListener = listener;
	}

	public void setCallback(PairClickListener callback) {
		this.callback = callback;
	}

	/**
	 * Read while rows render, so it affects only rows drawn after the call.
	 */
	public void setTravelMode(boolean travelMode) {
		this.travelMode = travelMode;
	}

	private class ChildHomeTypeAdapter extends CommonBaseAdapter<ChildHomeType> {

		public ChildHomeTypeAdapter(Context context, List<ChildHomeType> list) {
			super(context, list);
		}

		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			final ViewHolder holder = ViewHolder.get(ChildHouseTypePopup.this.context, convertView, parent, R.layout.schedule_dialog_list_item);
			ChildHomeType data = list.get(position);
			if (data != null) {
				holder.setTextForTextView(R.id.tv_name, data.getName());
				TextView priceValueView = (TextView) holder.getView(R.id.tv_price_value);

				String tourAmount = data.getAverageTourAmount();
				String quotePrice = data.getAveragePrice();
				// 输出平均价格
				priceValueView.setText("");
				holder.getView(R.id.image_u).setVisibility(View.GONE);
				holder.getView(R.id.text_rmb).setVisibility(View.GONE);
				if (travelMode) {
					if (!TextUtils.isEmpty(tourAmount)) {
						// The average is rounded up before formatting, e.g. "128.3" becomes 129; a
						// non-numeric string makes parseDouble throw.
						priceValueView.setText(NumberUtils.formatDouble(Math.ceil(Double.parseDouble(tourAmount))));
						holder.getView(R.id.image_u).setVisibility(View.VISIBLE);
						holder.getView(R.id.text_rmb).setVisibility(View.GONE);
					}
				} else {
					if (!TextUtils.isEmpty(quotePrice)) {
						priceValueView.setText(NumberUtils.formatDouble(Math.ceil(Double.parseDouble(quotePrice))));
						holder.getView(R.id.image_u).setVisibility(View.GONE);
						holder.getView(R.id.text_rmb).setVisibility(View.VISIBLE);
					}
				}
				// 是否按钮是否可用
				Button btnSchedule = (Button) holder.getView(R.id.btn_schedule);
				if (data.isEnabled()) {
					// Booking is allowed only for an enabled type whose pay mode fits the current
					// mode: TRAVEL in travel mode, MONEY outside it, or TRAVEL_OR_MONEY in either.
					// Example: a MONEY type in travel mode gets the gray button that cannot be
					// clicked.
					if (("TRAVEL".equals(data.getExchangePayMode()) && travelMode)
							|| ("MONEY".equals(data.getExchangePayMode()) && !travelMode)
							|| "TRAVEL_OR_MONEY".equals(data.getExchangePayMode())) {
						btnSchedule.setBackgroundResource(R.drawable.general_orange_bg);
						btnSchedule.setClickable(true);

						// A new listener is set on each render, so the position it captures
						// matches this row even when the view is reused.
						btnSchedule.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (callback != null) {
									// The view passed on is the row itself, as held by the holder.
									callback.onPairClick(parent, holder.getConvertView(), position);
								}
							}
						});
					} else {
						btnSchedule.setBackgroundResource(R.drawable.general_gray3_bg);
						btnSchedule.setClickable(false);
					}
				} else {
					btnSchedule.setBackgroundResource(R.drawable.general_gray3_bg);
					btnSchedule.setClickable(false);
				}

			}
			return holder.getConvertView();
		}
	}

	private class ScheduleViewHolder {
		public ListViewHeight listView;
		public Button confirmButton;
		public View emptyView;
		public TextView checkInView;
		public TextView checkOutView;
		public ImageView dismissView;
		public TextView titleView;
	}
}
