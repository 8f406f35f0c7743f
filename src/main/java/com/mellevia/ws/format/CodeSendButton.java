/*
 * Drives a send-code text view. A text watcher on the phone field enables and recolours the view
 * only when the field holds exactly 11 characters and no countdown is running. A click posts the
 * field's text as mobilePhone to the user.sendCode request. A 61-second timer then relabels the
 * view every second until it restores the idle text. The watcher, the click handler and the timer
 * share the counting and requesting flags and the colour and text fields, and release cancels the
 * timer and drops the view, field and context so late callbacks do nothing.
 */
package com.mellevia.ws.format;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.core.common.request.Method;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送验证码按钮
 *
 *
 *
 */
public class CodeSendButton implements View.OnClickListener {

	private Context context;
	private TextView button;

	/**
	 * Set by a click and cleared by either request callback; while it is true, further clicks send
	 * nothing.
	 */
	private boolean requesting;

	/**
	 * True from the start of a countdown until onFinish runs; while true, the watcher keeps the
	 * view disabled even at 11 characters.
	 */
	private boolean counting;

	private CodeCountDownTimer countDownTimer;
	/**
	 * Set by addPhoneWatcher; onClick returns at once while it is null.
	 */
	private EditText phoneEditText;

	/**
	 * 倒计时中的文字：xx秒后重发
	 */
	private String countdownFormat;
	/**
	 * 空闲中的文字：重发
	 */
	private String idleText;

	/**
	 * 可用状态下的字体颜色
	 */
	private int enabledTextColor;
	/**
	 * 不可用状态下的字体颜色
	 */
	private int disabledTextColor;

	/**
	 * Leaves the view null, and attachClickListener and every style call dereference it, so
	 * binding needs the two-argument constructor. The colours read here can be replaced later
	 * through the setters.
	 */
	public CodeSendButton(Context context) {
		this.context = context;
		// 获取颜色值
		enabledTextColor = context.getResources().getColor(R.color.main);
		disabledTextColor = context.getResources().getColor(R.color.calendar_disable_color);

		// 创建倒计时
		countDownTimer = new CodeCountDownTimer(CodeCountDownTimer.COUNTDOWN_MILLIS, CodeCountDownTimer.INTERVAL_MILLIS);
	}

	public CodeSendButton(Context context, TextView button) {
		this(context);
		this.button = button;
	}

	/**
	 * Installs the watcher before the click listener; from then on the view's clickability follows
	 * the text length, not any state set here.
	 */
	public void bindPhoneInput(EditText editText) {
		applyInputStyle(editText);
		attachClickListener();
	}

	public void attachClickListener() {
		button.setOnClickListener(this);
	}

	/**
	 * 设置输入框的样式（随输入框内容改变CodeSendButton颜色）
	 *
	 * @param editText
	 */
	public void applyInputStyle(EditText editText) {
		// Uses the main rounded background for the sendable state and the grey one otherwise, the
		// same pair the timer switches between.
		addPhoneWatcher(editText, R.drawable.btn_main_round_solid, R.drawable.btn_grayd_round_solid);
	}

	/**
	 * Cancelling stops further ticks; nulling the view makes both request callbacks and onFinish
	 * skip their work, since each checks the view first.
	 */
	public void release() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		phoneEditText = null;
		button = null;
		context = null;
	}

	/**
	 * 自定义输入框的样式
	 *
	 * @param editText         输入框
	 * @param selectBackgroud  选中状态下的背景
	 * @param normalBackground 正常状态下的背景
	 */
	public void addPhoneWatcher(final EditText editText, final int selectBackgroud, final int normalBackground) {
		this.phoneEditText = editText;

		// The watcher reads enabledTextColor and disabledTextColor at each change, so colour
		// setters called after binding still take effect.
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
				// Only exactly 11 characters outside a countdown enables sending. Here lengths 1–9
				// or 13 and up keep the previous style; afterTextChanged disables every other length.
				if (s.toString().length() == 11 && !counting) {
					setButtonStyle(selectBackgroud, enabledTextColor, true);
				} else if (s.toString().length() == 10 || s.toString().length() == 0 || s.toString().length() == 12) {
					setButtonStyle(normalBackground, disabledTextColor, false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Sees the text after the edit and settles the final style: 11 characters with no
				// countdown enables, anything else (11 during a countdown included) disables.
				if (s.toString().length() == 11 && !counting) {
					setButtonStyle(selectBackgroud, enabledTextColor, true);
				} else {
					setButtonStyle(normalBackground, disabledTextColor, false);
				}
			}
		});

	}

	/**
	 * 设置按钮样式
	 */
	private void setButtonStyle(int backgroundResId, int textColor, boolean clickable) {
		button.setBackgroundResource(backgroundResId);
		button.setTextColor(textColor);
		button.setClickable(clickable);
	}

	private void setButtonText(String text, int backgroundResId, int textColor, boolean clickable) {
		setButtonStyle(backgroundResId, textColor, clickable);
		button.setText(text);
	}

	@Override
	public void onClick(View view) {
		// A missing phone field makes the click a no-op; an empty field only shows a prompt and
		// sends nothing.
		if (phoneEditText != null) {
			String mobilePhone = phoneEditText.getText().toString();
			if (TextUtils.isEmpty(mobilePhone)) {
				ToastUtils.show(context, "请输入手机号");
				return;
			}
		} else {
			return;
		}

		if (!requesting) {
			requesting = true;

			Map<String, String> params = new HashMap<String, String>();
			// The field is read again, so the number posted is the text at click time; its length
			// is not checked here, only through the watcher's clickability.
			params.put("mobilePhone", phoneEditText.getText().toString());
			MyApplication.requestManager.request("user.sendCode", Method.POST, WeshareApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
				@Override
				public void onResult(int code, String data, String errorString, ResultInfo resultInfo) {
					// Starts the countdown and reports the code as sent; after release the view
					// check skips all of it, clearing requesting included.
					if (button != null) {
						counting = true;
						countDownTimer.start();
						ToastUtils.show(context, "验证码已发送");
						requesting = false;
					}
				}

				@Override
				public void onResult(int code, String data, ResultInfo resultInfo) {
					// 结束倒计时，并把button置为可用
					if (button != null) {
						// Cancels any running countdown and calls onFinish directly, which clears
						// counting and posts the idle text and enabled style, so the user can ask
						// again at once.
						if (countDownTimer != null) {
							countDownTimer.cancel();
							countDownTimer.onFinish();
							button.setClickable(true);
						}
						requesting = false;
					}
				}
			});

		}
	}

	public void setDisabledTextColor(int color) {
		this.disabledTextColor = color;
	}

	public void setEnabledTextColor(int color) {
		this.enabledTextColor = color;
	}

	/**
	 * The format receives one integer, the seconds shown; if it is never set, the first tick loads
	 * it from a string resource.
	 */
	public void setCountdownFormat(String format) {
		countdownFormat = format;
	}

	public void setIdleText(String idleText) {
		this.idleText = idleText;
	}

	private class CodeCountDownTimer extends CountDownTimer {

		/**
		 * With the subtraction in onTick, the first tick, about 61,000 ms before the end, shows
		 * 60.
		 */
		public static final long COUNTDOWN_MILLIS = 61 * 1000;
		public static final long INTERVAL_MILLIS = 1 * 1000;

		private CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (button != null) {
				countdownFormat = (countdownFormat == null ? context.getResources().getString(R.string.verification_code_resent_pwdreset2) : countdownFormat);
				// Rounds the remaining millis to whole seconds and subtracts one: 60,990 ms rounds
				// to 61 and shows 60; 1,400 ms rounds to 1 and shows 0.
				String text = String.format(countdownFormat, Math.round(millisUntilFinished / (double) 1000) - 1);
				setButtonText(text, R.drawable.btn_grayd_round_solid, disabledTextColor, false);
			}
		}

		@Override
		public void onFinish() {
			counting = false;
			if (button != null) {
				// Posting queues the idle-text update on the view's message queue; onFinish is
				// also called directly from a request callback.
				button.post(new Runnable() {
					@Override
					public void run() {
						idleText = (idleText == null ? "重发" : idleText);
						setButtonText(idleText, R.drawable.btn_main_round_solid, enabledTextColor, true);
					}
				});
			}
		}
	}
}
