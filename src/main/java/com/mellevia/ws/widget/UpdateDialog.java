/*
 * Builds a centred dialog that shows update text with an update button and a cancel button, each
 * of which forwards its click to an optional listener. create constructs the dialog and sets its
 * text, and the setters return the dialog so calls can be chained before show. Either button first
 * dismisses the dialog and then calls the matching listener, if one was set.
 */
package com.mellevia.ws.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevia.ws.R;

/**
 * 更新下载对话框类
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

	private LinearLayout contentLayout;
	private TextView contentText;
	private View.OnClickListener updateListener;
	private View.OnClickListener cancelListener;
	private TextView updateButton;
	private TextView cancelButton;

	@SuppressLint("InflateParams")
	public UpdateDialog(Context context) {
		super(context, R.style.CustomerDialogStyle);
		contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.update_dailog, null);
		setContentView(contentLayout);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The width is the screen width less 160 pixels, so on a 1080-pixel-wide screen the dialog
		// is 920 pixels wide.
		params.width = context.getResources().getDisplayMetrics().widthPixels - 160;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);

		contentText = (TextView) findViewById(R.id.tv_update_content);
		updateButton = (TextView) findViewById(R.id.tv_update);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);

		updateButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public static UpdateDialog create(Context context, String content) {
		UpdateDialog updateDialog = new UpdateDialog(context);
		updateDialog.setContent(content);
		return updateDialog;

	}

	public UpdateDialog setUpdateListener(View.OnClickListener listener) {
		this.updateListener = listener;
		return this;
	}

	public UpdateDialog setContent(String content) {
		// Null or empty content keeps whatever text the layout already holds.
		if (!TextUtils.isEmpty(content)) {
			contentText.setText(content);
		}
		return this;
	}

	public UpdateDialog setCancelListener(View.OnClickListener listener) {
		this.cancelListener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		// Dismissal comes before the button check, so a click closes the dialog even when no
		// listener is set.
		dismiss();
		if (v == updateButton) {
			if (updateListener != null) {
				updateListener.onClick(v);
			}
		} else if (v == cancelButton) {
			if (cancelListener != null) {
				cancelListener.onClick(v);
			}
		}
	}

}
