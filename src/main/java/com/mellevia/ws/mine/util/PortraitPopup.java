/*
 * Wraps a full-screen PopupWindow offering take-photo, choose-from-album and cancel buttons for
 * setting a portrait. initPopup must run before showAtBottom, isShowing or dismiss, since
 * popupWindow is created only there. The photo and album buttons dismiss the popup and then
 * forward the click to listeners registered through the setters; these may be set before or after
 * initPopup because they are read at click time.
 */
package com.mellevia.ws.mine.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.mellevia.ws.R;

/**
 * 下方弹出框:头像设置
 */
public class PortraitPopup {

	private Context context;

	private PopupWindow popupWindow;

	private View.OnClickListener takePhotoListener;

	private View.OnClickListener albumListener;

	/**
	 * Consumes each touch that reaches the content view itself by returning true, and turns off
	 * the window's focusability.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			popupWindow.setFocusable(false);
			return true;
		}
	};

	public PortraitPopup(Context context) {
		this.context = context;
	}

	/**
	 * 初始化弹出框
	 */
	public void initPopup() {
		popupWindow = new PopupWindow(context);
		View view = LayoutInflater.from(context).inflate(R.layout.mine_portrait_popu, null);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
		popupWindow.setContentView(view);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(null);
		popupWindow.getContentView().setOnTouchListener(touchListener);
		// 拍照
		view.findViewById(R.id.btn_popu_take_phone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismisses before forwarding, passing the clicked button as the view; with no
				// listener set, the click only closes the popup.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				if (takePhotoListener != null) {
					takePhotoListener.onClick(view);
				}
			}
		});
		// 相册选择
		view.findViewById(R.id.btn_popu_phone_album_select).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				if (albumListener != null) {
					albumListener.onClick(view);
				}
			}
		});
		// 取消
		view.findViewById(R.id.btn_popu_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
			}
		});
		// A second cancel control, tv_cancel, behaves the same as btn_popu_cancel.
		view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
			}
		});

	}

	public void showAtBottom(View parent) {
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	public void setTakePhotoListener(View.OnClickListener takePhotoListener) {
		this.takePhotoListener = takePhotoListener;
	}

	public void setAlbumListener(View.OnClickListener albumListener) {
		this.albumListener = albumListener;
	}

}
