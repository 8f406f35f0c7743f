/*
 * Centred dialog that shows a title, a text detail or a content view supplied by the caller, and
 * an optional tappable image, with a close icon. The layout is inflated and the window sized in
 * the constructor. setShowImage takes effect only at the next show, which toggles the image and
 * the scroll view's bottom padding before displaying the dialog.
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

public class ExhibitionDetailDialog extends Dialog {

	private Context context;
	private TextView titleText;
	private TextView detailText;
	private ImageView closeButton;
	private LinearLayout contentLayout;
	private SelectableRoundedImageView vacationImage;
	private boolean showImage = false;
	private ScrollView scrollView;

	public ExhibitionDetailDialog(Context context) {
		super(context, R.style.CustomerDialogStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		View view = LayoutInflater.from(context).inflate(R.layout.detail_exhibition_dialog, null);
		detailText = (TextView) view.findViewById(R.id.tv_detail);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		closeButton = (ImageView) view.findViewById(R.id.iv_close);
		contentLayout = (LinearLayout) view.findViewById(R.id.ll_layout_content);
		vacationImage = (SelectableRoundedImageView) view.findViewById(R.id.iv_vacation_change);
		scrollView = (ScrollView) view.findViewById(R.id.sv_scroll);
		setContentView(view);
		adjustWindow();
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	public void setShowImage(boolean showImage) {
		this.showImage = showImage;
	}

	/**
	 * Replaces whatever content view was added before; null leaves the current content.
	 */
	public void setContent(View view) {
		if (view != null) {
			if (contentLayout.getChildCount() > 0) {
				contentLayout.removeAllViews();
			}
			contentLayout.addView(view);
		}
	}

	public void setDetail(String data) {
		if (detailText != null) {
			detailText.setText(data);
		}

	}

	public void setTitleText(String title) {
		titleText.setText(title);
	}

	/**
	 * Routes title resources to the layout's own title view instead of the dialog's standard
	 * title.
	 */
	@Override
	public void setTitle(int resId) {
		titleText.setText(resId);
	}

	private void adjustWindow() {
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		// The width in pixels is the screen width PhoneUtils reports minus 160; e.g. a 1080-pixel
		// screen gives 920.
		layoutParams.width = PhoneUtils.getScreenWidth(context) - 160;
		layoutParams.gravity = Gravity.CENTER;
		getWindow().setAttributes(layoutParams);
	}

	public void setImageClickListener(View.OnClickListener listener) {
		vacationImage.setOnClickListener(listener);
	}

	@Override
	public void show() {
		if (scrollView != null) {
			// Bottom padding is 116 pixels with the image and 24 without; if the scroll view was
			// not found, neither the image nor the padding changes.
			if (showImage) {
				vacationImage.setVisibility(View.VISIBLE);
				scrollView.setPadding(0, 0, 0, 116);
			} else {
				vacationImage.setVisibility(View.GONE);
				scrollView.setPadding(0, 0, 0, 24);
			}
		}
		super.show();
	}
}
