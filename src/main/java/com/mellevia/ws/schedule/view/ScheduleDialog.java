/*
 * Full-screen PopupWindow anchored at the bottom. It lists child house types with rounded prices
 * and booking buttons, and shows check-in and check-out times with an update-time button. The
 * constructor inflates the layout into the MyView holder, sizes the window and caps the list
 * height, then wires the buttons: the empty area and the close icon dismiss, and the update button
 * forwards to a listener set by the caller. Callers fill it with setListData, setTitle and the
 * time setters, then call show. Both listeners are read at click time, so they may be registered
 * before or after show.
 */
package com.mellevia.ws.schedule.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.mall.utils.TextViewStyleUtil;
import com.mellevia.ws.model.schedule.ChildHomeType;
import com.mellevia.ws.tool.DateFormat;
import com.mellevia.ws.view.ListViewHeight;
import com.mellevia.ws.view.OnItemClickListener;

import java.util.List;

public class ScheduleDialog extends PopupWindow {
	private Context mContext;
	private MyView myView;
	private ScheduleDialogAdapter mDialogAdapter;
	private OnItemClickListener onItemClickListener;
	private View.OnClickListener updateTimeClickListener;

	public ScheduleDialog(Context context) {
		super(context);
		mContext = context;
		myView = new MyView();
		initView();
		setListener();
	}

	private void initView() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_schedule, null);
		myView.mListView = (ListViewHeight) view.findViewById(R.id.lv_child_house_type);
		myView.mBtnUpdateTime = (Button) view.findViewById(R.id.btn_update_time);
		myView.mEmptyView = view.findViewById(R.id.view_empty);
		myView.mIvDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
		myView.mTvCheckInTime = (TextView) view.findViewById(R.id.tv_check_in_time);
		myView.mTvCheckOutTime = (TextView) view.findViewById(R.id.tv_check_out_time);
		myView.mTvTitle = (TextView) view.findViewById(R.id.tv_title);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(view);
		setBackgroundDrawable(new BitmapDrawable());
		// The list height is capped at half the screen height, for example 960 pixels on a
		// 1920-pixel screen.
		myView.mListView.setMaxHight(PhoneUtils.getScreenHeight(mContext) / 2);
	}

	private void setListener() {
		myView.mBtnUpdateTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The null check makes the button do nothing until setUpdateTimeClickListener has
				// been called.
				if (updateTimeClickListener != null) {
					updateTimeClickListener.onClick(v);
				}
			}
		});

		myView.mEmptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		myView.mIvDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	public void setListData(List<ChildHomeType> listData) {
		// A null or empty list returns early and leaves any earlier adapter in place, so the list
		// is never cleared this way. Each non-empty call builds and sets a new adapter.
		if (listData == null || listData.isEmpty()) {
			return;
		} else {
			mDialogAdapter = new ScheduleDialogAdapter(mContext, listData);
			myView.mListView.setAdapter(mDialogAdapter);
		}
	}

	public void show() {
		// The popup is placed at the bottom with no offset. Since both dimensions are
		// MATCH_PARENT, it covers the whole window.
		showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
	}

	public void setTitle(String title) {
		myView.mTvTitle.setText(title);
	}

	/**
	 * The timestamp is formatted with toYearOfDaySlash before it goes into the template. The String
	 * overloads below insert the text unchanged.
	 */
	public void setCheckInTime(long time) {
		String inTime = DateFormat.toYearOfDaySlash(time);
		String str = String.format(mContext.getString(R.string.check_int_time), inTime);
		// All four time setters make the same styling call. The check-in and check-out versions
		// differ only in the string resource, the character passed and the target view.
		TextViewStyleUtil.setTextViewStyle(mContext, myView.mTvCheckInTime, str, "入", android.R.color.black, 18);
	}

	public void setCheckOutTime(long time) {
		String outTime = DateFormat.toYearOfDaySlash(time);
		String str = String.format(mContext.getString(R.string.check_out_time), outTime);
		TextViewStyleUtil.setTextViewStyle(mContext, myView.mTvCheckOutTime, str, "离", android.R.color.black, 18);
	}

	public void setCheckInTime(String time) {
		String str = String.format(mContext.getString(R.string.check_int_time), time);
		TextViewStyleUtil.setTextViewStyle(mContext, myView.mTvCheckInTime, str, "入", android.R.color.black, 18);
	}

	public void setCheckOutTime(String time) {
		String str = String.format(mContext.getString(R.string.check_out_time), time);
		TextViewStyleUtil.setTextViewStyle(mContext, myView.mTvCheckOutTime, str, "离", android.R.color.black, 18);
	}

	public void setUpdateTimeClickListener(View.OnClickListener updateClickListener) {
		updateTimeClickListener = updateClickListener;
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		onItemClickListener = itemClickListener;
	}

	/**
	 * This is an inner class, so each click reads the dialog's current onItemClickListener rather
	 * than a copy taken when the row was bound.
	 */
	private class ScheduleDialogAdapter extends CommonBaseAdapter<ChildHomeType> {

		public ScheduleDialogAdapter(Context context, List<ChildHomeType> list) {
			super(context, list);
		}

		@Override
		public View getView(final int position, final View view, final ViewGroup viewGroup) {
			final ViewHolder mHolder = ViewHolder.get(mContext, view, viewGroup, R.layout.schedule_dialog_list_item);
			final ChildHomeType childHouseType = list.get(position);
			// A null item returns the row without setting anything, so a recycled row keeps
			// showing its previous item's data.
			if (childHouseType != null) {
				mHolder.setTextForTextView(R.id.tv_name, childHouseType.getName());

				TextView mTvTravelMoney = (TextView) mHolder.getView(R.id.tv_travel_money);
				String roundedTourAmount = "";
				String roundedPrice = "";
				String averageTourAmount = childHouseType.getAverageTourAmount();
				String averagePrice = childHouseType.getAveragePrice();
				//取整并不四舍五入
				if (!TextUtils.isEmpty(averageTourAmount)) {
					// Math.ceil returns a double, so the text ends in ".0". For example, "199.2"
					// becomes "200.0". A non-numeric amount throws NumberFormatException, which is
					// not caught here.
					roundedTourAmount = Math.ceil(Double.parseDouble(averageTourAmount))+"";
				}
				if(!TextUtils.isEmpty(averagePrice)) {
					roundedPrice = Math.ceil(Double.parseDouble(averagePrice))+"";
				}
				TextViewStyleUtil.setTextViewStyle2(mContext, mTvTravelMoney, roundedTourAmount, "￥", roundedPrice);

				//预定按钮
				Button btnSchedule = (Button) mHolder.getView(R.id.btn_schedule);
				// Enabled rows get a new listener that captures this bind's position. Disabled
				// rows are only made unclickable, so the listener from an earlier bind stays
				// attached but receives no clicks.
				if (childHouseType.isEnabled()) {
					btnSchedule.setBackgroundResource(R.drawable.general_orange_bg);
					btnSchedule.setClickable(true);
					btnSchedule.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (onItemClickListener != null) {
								// The view passed on is the row itself, as held by the holder.
								onItemClickListener.onItemClicked(viewGroup, mHolder.getConvertView(), position);
							}
						}
					});
				} else {
					btnSchedule.setBackgroundResource(R.drawable.general_gray3_bg);
					btnSchedule.setClickable(false);
				}

			}
			return mHolder.getConvertView();
		}
	}

	/**
	 * Holds the view references found once in initView, so the setters and listeners never repeat
	 * findViewById.
	 */
	private class MyView {
		public ListViewHeight mListView;
		public Button mBtnUpdateTime;
		public View mEmptyView;
		public ImageView mIvDismiss;
		public TextView mTvCheckInTime;
		public TextView mTvCheckOutTime;
		public TextView mTvTitle;
	}
}
