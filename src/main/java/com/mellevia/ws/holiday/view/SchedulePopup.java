/*
 * Full-screen popup showing one room type, with title, photo gallery, layout, guest count, area,
 * details, price and a subscribe button. The constructor inflates the views and wires both the
 * empty area and the dismiss icon to close the popup. bind fills the views from a ChildHomeType
 * and HotailRoomEntity pair and sets the subscribe click, and show places the popup at the bottom.
 * Subscribing goes through only when the type has an average tour amount and an average price and
 * is enabled. Then the bound pair is passed to the RoomSelectListener.
 */
package com.mellevia.ws.holiday.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.holiday.controller.RoomSelectListener;
import com.mellevia.ws.mall.utils.HouseDescriptionFormatter;
import com.mellevia.ws.model.holiday.HotailRoomEntity;
import com.mellevia.ws.model.holiday.PictureCollect;
import com.mellevia.ws.model.schedule.ChildHomeType;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.widget.GalleryImage;

import java.util.ArrayList;
import java.util.List;

public class SchedulePopup extends PopupWindow {

	private Context context;

	/**
	 * Holds the view references found once in initViews and reused on each bind.
	 */
	private ScheduleViews views;
	private ChildHomeType homeType;
	private HotailRoomEntity room;
	private RoomSelectListener listener;

	public SchedulePopup(Context context) {
		super(context);

		this.context = context;
		views = new ScheduleViews();

		initViews();

		bindClicks();
	}
	
	private void initViews() {
		View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_new_schedule, null);
		views.emptyView = rootView.findViewById(R.id.view_empty);
		views.dismissView = (ImageView) rootView.findViewById(R.id.iv_dismiss);
		views.titleView = (TextView) rootView.findViewById(R.id.tv_title);
		views.photoGallery = (GalleryImage) rootView.findViewById(R.id.gv_photos);
		views.photoGallery.setViewHeight(R.dimen.h_169);
		views.photoGallery.clearCountIcon();
		views.houseTypeView = (TextView) rootView.findViewById(R.id.tv_house_type);
		views.numberView = (TextView) rootView.findViewById(R.id.tv_number);
		views.areaView = (TextView) rootView.findViewById(R.id.tv_area);
		views.contentView = (TextView) rootView.findViewById(R.id.tv_content);
		views.priceView = (TextView) rootView.findViewById(R.id.tv_price_u);
		views.subscribeView = (TextView) rootView.findViewById(R.id.tv_subscribe);

		// 设置弹窗的View
		this.setContentView(rootView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// The popup fills the screen, so the empty view can catch taps outside the content.
		this.setBackgroundDrawable(new BitmapDrawable());
	}

	private class ScheduleViews {
		public View emptyView;
		public ImageView dismissView;
		public TextView titleView;
		public GalleryImage photoGallery;
		public TextView houseTypeView;
		public TextView numberView;
		public TextView areaView;
		public TextView contentView;
		public TextView priceView;
		public TextView subscribeView;
	}

	private void bindClicks() {
		views.emptyView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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
	 * Call before show. Each call replaces the bound room and the subscribe click handler.
	 * homeType and data are dereferenced directly, so neither may be null.
	 */
	public void bind(final ChildHomeType homeType, final HotailRoomEntity data) {
		this.homeType = homeType;
		this.room = data;
		views.titleView.setText(DisplayUtils.nullToEmpty(homeType.getName()));
		List<String> pictures = new ArrayList<String>();
		List<PictureCollect> list = room.getPictureCollectList();
		// A null or empty picture list gives the gallery an empty list with the count hidden,
		// which clears pictures from an earlier bind.
		if (list != null && list.size() != 0) {
			for (int i = 0; i < list.size(); i++) {
				pictures.add(list.get(i).getPicUrl());
			}
			views.photoGallery.setShowCount(true);
			views.photoGallery.setImageUrl(pictures);
		} else {
			views.photoGallery.setShowCount(false);
			views.photoGallery.setImageUrl(new ArrayList<String>());
		}
		// 设置户型
		views.houseTypeView.setText(HouseDescriptionFormatter.formatRooms(
				room.getRoomNum(), room.getHallNum(), room.getWashroomNum()));
		// 设置人数
		views.numberView.setText(HouseDescriptionFormatter.formatGuests(room
				.getLiveNum()));
		// 设置面积
		views.areaView.setText(HouseDescriptionFormatter.formatArea(room
				.getArea()));
		// 设置详情
		views.contentView.setText(DisplayUtils.nullToEmpty(room.getDetails()));
		// 设置价格
		if (TextUtils.isEmpty(homeType.getAverageTourAmount())
				|| TextUtils.isEmpty(homeType.getAveragePrice()) || !homeType.isEnabled()) {
			// The price is hidden and the subscribe button is greyed and made unclickable when
			// either amount is empty or the type is disabled. The average price is only checked,
			// while the average tour amount is what gets shown.
			views.priceView.setVisibility(View.INVISIBLE);
			views.subscribeView.setBackgroundColor(context.getResources()
					.getColor(R.color.line2));
			views.subscribeView.setClickable(false);
		} else {
			views.priceView.setVisibility(View.VISIBLE);
			views.priceView.setText(NumberUtils.formatNumberString(homeType
					.getAverageTourAmount()));
			views.subscribeView.setBackgroundColor(context.getResources()
					.getColor(R.color.main));
			views.subscribeView.setClickable(true);
		}
		
		// The handler repeats the same checks, so the listener never receives a type that cannot
		// be subscribed, even if a click still arrives.
		views.subscribeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null
						&& !TextUtils.isEmpty(homeType.getAverageTourAmount())
						&& !TextUtils.isEmpty(homeType.getAveragePrice()) && homeType.isEnabled()) {
					listener.onRoomSelected(homeType, data);
				}
			}
		});
	}

	/**
	 * The listener is read at click time, so it may be set before or after bind.
	 */
	public void setListener(RoomSelectListener listener) {
		this.listener = listener;
	}

	public void show() {
		// A newly created View is passed as the anchor, and the popup sits at the bottom with zero
		// offsets.
		showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
	}

}
