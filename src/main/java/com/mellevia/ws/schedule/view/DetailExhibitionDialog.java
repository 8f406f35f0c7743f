/*
 * Centered dialog that shows a title, a text detail, one replaceable content view and an optional
 * clickable image. The constructor inflates the layout, looks up the views, sets the window width
 * and makes the close icon dismiss the dialog. Callers set the text, content, image listener and
 * the setIsShowImage flag. The flag is only read inside show, so it must be set before show is
 * called, and a change made while the dialog is visible has no effect until the next show.
 */
package com.mellevia.ws.schedule.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.widget.SelectableRoundedImageView;

public class DetailExhibitionDialog extends Dialog {
	private Context mContext;
	private TextView mTvTitle;
	private TextView mTvDetail;
	private ImageView mIvClose;
	private LinearLayout mLlContent;
	private SelectableRoundedImageView mVacationChange;
	private boolean isShowImage = false;
	private ScrollView mScrollView;

	public DetailExhibitionDialog(Context context) {
		super(context, R.style.CustomerDialogStyle);
		this.mContext = context;
		initView();
	}

	private void initView() {
		View mContentView = LayoutInflater.from(mContext).inflate(R.layout.detail_exhibition_dialog, null);
		mTvDetail = (TextView) mContentView.findViewById(R.id.tv_detail);
		mTvTitle = (TextView) mContentView.findViewById(R.id.tv_title);
		mIvClose = (ImageView) mContentView.findViewById(R.id.iv_close);
		mLlContent = (LinearLayout) mContentView.findViewById(R.id.ll_layout_content);
		mVacationChange = (SelectableRoundedImageView) mContentView.findViewById(R.id.iv_vacation_change);
		mScrollView = (ScrollView) mContentView.findViewById(R.id.sv_scroll);
		setContentView(mContentView);
		setDialogParams();
		mIvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setIsShowImage(boolean showImage) {
		isShowImage = showImage;
	}

	/**
	 * Any earlier content is removed first, so a container filled only through this method holds
	 * one view. A null view leaves the current content in place.
	 */
	public void setContent(View view) {
		if(view != null) {
			if (mLlContent.getChildCount() > 0) {
				mLlContent.removeAllViews();
			}
			mLlContent.addView(view);
		}
	}

	public void setTextDetail(String content) {
		mTvDetail.setText(content);
	}

	public void setTitle(String title) {
		mTvTitle.setText(title);
	}

	/**
	 * This override sends the resource title to the custom title view instead of the Dialog's own
	 * window title, as the String overload does.
	 */
	@Override
	public void setTitle(int titleId) {
		mTvTitle.setText(titleId);
	}

	private void setDialogParams() {
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		int width = PhoneUtils.getScreenWidth(mContext);
		// The width is the screen width minus 160 pixels, which leaves 80 on each side once
		// centered. For example, a 1080-pixel screen gives a 920-pixel dialog.
		lp.width = width - 160;
		lp.gravity = Gravity.CENTER;
		getWindow().setAttributes(lp);
	}

	public void setImageClickListener(View.OnClickListener clickListener) {
		mVacationChange.setOnClickListener(clickListener);
	}

	@Override
	public void show() {
		if(mScrollView != null) {
			// The image's visibility and the scroll area's bottom padding are set together: 116
			// pixels when the image is shown, 24 when it is hidden.
			if (isShowImage) {
				mVacationChange.setVisibility(View.VISIBLE);
				mScrollView.setPadding(0, 0, 0, 116);
			} else {
				mVacationChange.setVisibility(View.GONE);
				mScrollView.setPadding(0, 0, 0, 24);
			}
		}
		super.show();
	}
}
