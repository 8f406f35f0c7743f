/*
 * Drives a verification-code button through a countdown. Each tick shows the remaining seconds in
 * a formatted string, sets a hollow background and gray text, and disables clicks. Finishing
 * restores the repeat background, re-enables clicks and clears the text. Use the four-argument
 * constructor: every callback dereferences context and button, and the two-argument constructor
 * leaves both null.
 */
package com.mellevia.ws.helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.mellevia.ws.R;

public class CodeCountDownTimer extends CountDownTimer {
	public static final long TOTAL_MILLIS = 60000;
	public static final long INTERVAL_MILLIS = 1000;
	private int color = -1;
	View button;
	Context context;

	public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public CodeCountDownTimer(Context context, long millisInFuture, long countDownInterval, View button) {
		this(millisInFuture, countDownInterval);
		this.button = button;
		this.context = context;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		String textFormat = context.getApplicationContext().getResources().getString(R.string.verification_code_resent_pwdreset);
		// Integer division truncates, so 59,400 ms left shows 59.
		String text = String.format(textFormat, millisUntilFinished / 1000);
		setBackgroundRes(R.drawable.general_main_blue_bg_hollow);
		setButtonText(text);
		setTextColorRes(R.color.gray_9);
		setButtonClickable(false);
	}

	@Override
	public void onFinish() {
		setBackgroundRes(R.mipmap.btn_get_code_repeat);
		setButtonClickable(true);
		((Button) button).setText("");
	}

	public void setBackgroundRes(Integer resource) {
		button.setBackgroundDrawable(context.getApplicationContext().getResources().getDrawable(resource));
	}

	public void setButtonClickable(boolean clickable) {
		button.setClickable(clickable);
	}

	public void setButtonText(String text) {
		if (!TextUtils.isEmpty(text)) {
			((Button) button).setText(text);
		}
	}

	public void setTextColorRes(Integer resource) {
		if (resource != null) {
			((Button) button).setTextColor(context.getApplicationContext().getResources().getColor(resource));
		}
	}

	public void setColorRes(int res) {
		color = context.getResources().getColor(res);
	}
}
