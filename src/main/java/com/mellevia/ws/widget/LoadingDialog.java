/*
 * A progress dialog that inflates dialog_progress, uses the CustomDialog style unless a theme is
 * passed, and does not cancel on outside touches. The static showLoading helpers build a dialog,
 * optionally set its message, show it and return it so the caller can dismiss it later.
 */
package com.mellevia.ws.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mellevia.ws.R;

public class LoadingDialog extends Dialog {
	private TextView messageView;

	public LoadingDialog(Context context) {
		super(context, R.style.CustomDialog);
		initView();
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		initView();
	}

	/**
	 * Called from both constructors, so messageView is set before setMessage can be used.
	 */
	private void initView() {
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
		messageView = (TextView) contentView.findViewById(R.id.textview_message);
		setContentView(contentView);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}
	
	public static LoadingDialog showLoading(Context context, String message) {
		LoadingDialog dialog = new LoadingDialog(context);
		// A null message leaves whatever text the layout provides instead of clearing it.
		if (message != null) {
			dialog.setMessage(message);
		}
		dialog.show();
		return dialog;
	}
	
	public static LoadingDialog showLoading(Context context) {
		return showLoading(context, null);
	}

	public void setMessage(CharSequence message) {
		messageView.setText(message);
	}

}
