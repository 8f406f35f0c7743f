/*
 * Builds a popup with one item per icon resource, and bindItemClicks picks each item's behaviour
 * from its icon ID. The choices are a collection toggle tied to a ResortsEntity, a share sheet for
 * a ScheduleDetailEntity, a phone call, a customer-service chat, or the caller's
 * OnItemClickListener for any other icon. bindItemClicks runs from the constructor,
 * setOnItemClickListener and setData, so the items are bound again whenever the listener or data
 * changes. The collection and share items do nothing until setData supplies their entity. setPhone
 * may be called at any time, because the phone item reads the number when tapped.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.core.common.tool.ActivityUtils;
import com.core.common.tool.Preferences;
import com.mellevia.ws.R;
import com.mellevia.ws.chat.controller.LoginChatActivity;
import com.mellevia.ws.helper.CollectManager;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.home.view.SharePopupWindow;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;
import com.mellevia.ws.model.schedule.ShareType;
import com.mellevia.ws.schedule.util.ShareClickListener;
import com.mellevia.ws.view.CheckImageView;

/**
 * Popup menu built from an array of icon resource IDs. T only decides what setData accepts; a
 * ResortsEntity or a ScheduleDetailEntity is kept.
 */
public class MenuPopupWindow<T> extends PopupWindow {

	private LinearLayout menuLayout;
	private OnItemClickListener itemClickListener;
	private Context context;
	private int[] iconResIds;
	private CollectManager collectionHelper;
	private ResortsEntity resort;
	private ScheduleDetailEntity scheduleDetail;
	private SharePopupWindow sharePopup;
	private String phone;
	private CallDialogHelper phoneHelper;

	public interface OnItemClickListener {
		public void onItemClick(int position, View v);
	}

	public MenuPopupWindow(Context context, int[] iconResIds) {
		super(context);
		this.iconResIds = iconResIds;
		this.context = context;
		initView(context);
	}

	public MenuPopupWindow(Context context, int[] iconResIds,
						   OnItemClickListener listener) {
		super(context);
		this.iconResIds = iconResIds;
		this.itemClickListener = listener;
		this.context = context;
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.menu_image, null);
		menuLayout = (LinearLayout) contentView
				.findViewById(R.id.ll_pop_menu);
		LinearLayout itemView;
		// Each icon gets one inflated item whose first child is the ImageView. Items are added in
		// icon order so bindItemClicks can find an item by its icon's index.
		for (int i = 0; i < iconResIds.length; i++) {
			itemView = (LinearLayout) inflater.inflate(
					R.layout.popmenu_image_view, null);

			((ImageView) itemView.getChildAt(0))
					.setImageResource(iconResIds[i]);

			// 最后一个单独隐藏掉
			if (i == iconResIds.length - 1) {
				itemView.getChildAt(1).setVisibility(View.GONE);
			}

			menuLayout.addView(itemView);
		}
		this.setContentView(contentView);
		// A non-null background lets setOutsideTouchable dismiss the popup on older platform
		// versions.
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Together, focusable and outside-touchable let a tap outside the popup or the back key
		// dismiss it.
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		bindItemClicks();
	}

	/**
	 * 切换图片模式下的显示状态
	 * 
	 * @param anchor
	 */
	public void toggleDropDown(View anchor) {
		if (this.isShowing()) {
			this.dismiss();
		} else {
			// Shifts the popup left of the anchor's left edge by the h_16 dimension.
			this.showAsDropDown(anchor, (int) -context.getResources()
					.getDimension(R.dimen.h_16), 0);
		}
	}

	/**
	 * 切换图片模式下的显示状态
	 * 
	 * @param anchor
	 *            位置参考View
	 * @param x
	 *            x方向偏移量
	 * @param y
	 *            y方向偏移量
	 */
	public void toggleDropDownAt(View anchor, int x, int y) {
		if (this.isShowing()) {
			this.dismiss();
		} else {
			this.showAsDropDown(anchor, x, y);
		}
	}

	/**
	 * Binding again gives the new listener to every item that uses the default branch.
	 */
	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
		bindItemClicks();
	}

	/**
	 * 根据绑定的视图确定类型获取数据
	 * 
	 * @param data
	 */
	public void setData(T data) {
		// A ResortsEntity feeds the collection item and a ScheduleDetailEntity the share item;
		// other types are ignored. The items are rebound so they use the new data.
		if (data instanceof ScheduleDetailEntity) {
			scheduleDetail = (ScheduleDetailEntity) data;
		} else if (data instanceof ResortsEntity) {
			resort = (ResortsEntity) data;
		}
		bindItemClicks();
	}

	/**
	 * 隐藏马上拨打电话和分享界面
	 */
	public void dismissAll() {
		if (phoneHelper != null) {
			phoneHelper = null;
		}
		// The share popup is dropped, so the next share tap builds a new one from scheduleDetail.
		if (sharePopup != null) {
			sharePopup.dismiss();
			sharePopup = null;
		}
		MenuPopupWindow.this.dismiss();
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 绑定各菜单项的点击事件
	 */
	private void bindItemClicks() {
		for (int i = 0; i < iconResIds.length; i++) {
			final int position = i;
			// Items are looked up by index, so iconResIds must still match the children added in
			// initView.
			View itemView = menuLayout.getChildAt(position);
			// 根据图片资源确定给ItemView绑定什么东西
			switch (iconResIds[position]) {
			case R.mipmap.ic_home_collection:
				// Every bind replaces the item's icon with a new CheckImageView through
				// setItemView, so repeated calls swap views rather than stacking them. The toggle
				// is connected to the manager only once a resort is known.
				collectionHelper = CollectManager.getInstance(context);
				CheckImageView collect = new CheckImageView(context);
				collect.setImageResource(R.mipmap.ic_home_collection);
				setItemView(position, collect);
				if (resort != null) {
					collectionHelper.bindCollectButton(resort, collect);
				}
				break;
			case R.mipmap.pop_share:// 分享按钮
				// Without schedule data the share item gets no click listener. With it, the share
				// popup is prepared now and built again on tap if dismissAll cleared it.
				if (scheduleDetail != null) {
					setupShareItems(scheduleDetail);
					itemView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (sharePopup == null) {
								setupShareItems(scheduleDetail);
							}
							sharePopup.showAtBottom();
							MenuPopupWindow.this.dismiss();
						}
					});
				}
				break;
			case R.mipmap.pop_phone:
				itemView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// An empty or never-set number falls back to the customer-service number,
						// which is then kept in phone for later taps.
						if (TextUtils.isEmpty(phone)) {
							phone = CustomerServicePhone.getCustomerServicePhone(context);
						}
						new CallDialogHelper(context).showCallDialog(phone);
						MenuPopupWindow.this.dismiss();
					}
				});
				break;
			case R.mipmap.pop_custom_service:// 客服按钮
				itemView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Users who are logged in go straight to chat. Others go to login, with
						// the chat activity class passed in the bundle under
						// IKEY_ORDER_LOGIN_CLASS.
						if (LoginState.isLoginSucceed(new Preferences(context))) {// 已登录聊天
							ActivityUtils.startNewActivity(context, LoginChatActivity.class);

						} else {
							// 登录聊天
							Bundle bundle = new Bundle();
							bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", LoginChatActivity.class);
							ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
						}
						MenuPopupWindow.this.dismiss();
					}
				});
				break;
			default:
				itemView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// position is the icon's index in iconResIds, captured separately for each
						// item. The menu closes even when no listener is set.
						if (itemClickListener != null) {
							itemClickListener.onItemClick(position, v);
						}
						MenuPopupWindow.this.dismiss();
					}
				});
				break;
			}
		}
	}

	/**
	 * 移除ItemView中的旧视图,添加新视图
	 * 
	 * @param position
	 *            位置
	 * @param replaceView
	 *            要替换的视图
	 */
	public void setItemView(int position, View replaceView) {
		// Removes the item's first child and inserts replaceView at index 0 as a centered square
		// of the h_50 dimension. position must be an existing item index, otherwise getChildAt
		// returns null.
		LinearLayout itemView = (LinearLayout) menuLayout.getChildAt(position);
		// 先移除旧的
		itemView.removeViewAt(0);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context
				.getResources().getDimensionPixelSize(R.dimen.h_50), context
				.getResources().getDimensionPixelSize(R.dimen.h_50));
		params.gravity = Gravity.CENTER;
		replaceView.setLayoutParams(params);
		itemView.addView(replaceView, 0);
	}

	/**
	 * 分享相关
	 * 
	 * @param scheduleDetailEntity
	 */
	private void setupShareItems(
			ScheduleDetailEntity scheduleDetailEntity) {
		// 添加点击事件
		sharePopup = new SharePopupWindow(context);
		// Each call creates a new SharePopupWindow whose four share targets all use the same
		// schedule entity.
		sharePopup.setQqClickListener(new ShareClickListener(context,
				ShareType.QQ, scheduleDetailEntity));
		sharePopup.setSinaClickListener(new ShareClickListener(context,
				ShareType.SINA, scheduleDetailEntity));
		sharePopup.setWechatFriendClickListener(new ShareClickListener(context,
				ShareType.WECHATFRI, scheduleDetailEntity));
		sharePopup.setWechatCircleClickListener(new ShareClickListener(context,
				ShareType.WECHATCIR, scheduleDetailEntity));
	}

}
