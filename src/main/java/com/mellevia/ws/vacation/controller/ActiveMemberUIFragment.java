/*
 * Shows an activation form for user name, phone and SMS code, and submits it. Text watchers and
 * the rule checkbox keep four flags whose conjunction only recolours the confirm button. Clicking
 * confirm re-validates the form in collectParams. A logged-in user posts to the injected actionUrl
 * and gets onActiveSuccess. Otherwise the form is posted to a type-dependent URL, followed by an
 * automatic login whose response reaches onLoginDataReady. The close icon animates the container
 * and then swaps in ActiveGuideFragment. setActionUrl and setActiveType must be called before a
 * logged-in or a logged-out submit respectively.
 */
package com.mellevia.ws.vacation.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.base.BaseFragment;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;
import com.mellevia.ws.format.CodeSendButton;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.login.model.RegisterInfo;
import com.mellevia.ws.model.Active;
import com.mellevia.ws.model.Activite;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses decide what to do with the activation and login responses through the two abstract
 * callbacks.
 */
public abstract class ActiveMemberUIFragment extends BaseFragment {

	@Bind(R.id.iv_title)
	ImageView				ivTitle;
	@Bind(R.id.tv_title)
	TextView				tvTitle;
	@Bind(R.id.btn_confirm_active)
	TextView				btnConfirmActive;
	@Bind(R.id.cb_user_rule)
	CheckBox				cbUserRule;
	@Bind(R.id.tv_user_rule)
	TextView				tvUserRule;						// 平台规则
	@Bind(R.id.btn_send_idetifying)
	TextView				btnSendIdentifying;
	@Bind(R.id.et_user)
	ClearEditText			etUser;							// 用户名
	@Bind(R.id.et_phone)
	ClearEditText			etPhone;
	@Bind(R.id.et_identifying_code)
	ClearEditText			etIdentifyingCode;
	@Bind(R.id.tv_phone)
	TextView				tvPhone;
	@Bind(R.id.ll_container)
	LinearLayout			llContianer;					// 整个容器
	@Bind(R.id.ll_detail)
	LinearLayout			llDetail;						// 激活说明外层
	@Bind(R.id.iv_close_corner)
	ImageView				ivCloseCorner;					// 关闭按钮

	/**
	 * The four flags drive only the button colour; submission is still gated separately by
	 * collectParams.
	 */
	private boolean			userFilled;					// 注册用户名是否填写
	private boolean			phoneValid;					// 注册手机号是否有效
	private boolean			codeFilled;					// 注册验证码是否填写
	private boolean			ruleChecked;				// 注册平台规则是否同意
	private CodeSendButton	smsCodeCountdown;
	/**
	 * Used only on the logged-in path; null until setActionUrl is called.
	 */
	private String			actionUrl;
	/**
	 * Read once in initView and used only as the starting container height in dismissGuide.
	 */
	private int				screenHeight;				// 屏幕高度
	/**
	 * Only the value 1 selects the enterprise URL on the logged-out path; 0, the default, and any
	 * other value select the personal one.
	 */
	private int				activeType;					// 激活类型 1 企业，其他 个人


	public void setActiveType(int activeType) {
		this.activeType = activeType;
	}

	@Override
	public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout must be in place before initView, because every step there touches the
		// annotated view fields.
		setContentView(R.layout.activity_active_member);
		initView();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		// The rule text, the form listeners and the countdown are independent of each other; they
		// only need the views to exist.
		initUserRule();
		bindListeners();
		initCountdown();
	}

	/**
	 * 发送验证码计时
	 */
	private void initCountdown() {
		// Kept in a field so onDestroy can release it; onDestroy therefore assumes this view setup
		// has run.
		smsCodeCountdown = new CodeSendButton(context, btnSendIdentifying);
		smsCodeCountdown.bindPhoneInput(etPhone);
	}

	/**
	 * 表单元素监听，主要用于点亮注册按钮
	 */
	private void bindListeners() {
		// 监听用户电话输入
		etPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An exact length of 11 counts as valid. For example, deleting one digit from 11
				// gives 10 and clears the flag. Any other length, such as 5, leaves the flag as it
				// was, so it only changes when the text passes 10, 11 or 0.
				if (s.toString().length() == 11) {
					phoneValid = true;
					updateConfirmButton();
				} else if (s.toString().length() == 10 || s.toString().length() == 0) {
					phoneValid = false;
					updateConfirmButton();
				}
			}
		});
		// 监听验证码输入
		etIdentifyingCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() != 0) {
					// The button is refreshed only when the flag flips to true, so typing more
					// characters does nothing extra.
					if (!codeFilled) {
						codeFilled = true;
						updateConfirmButton();
					}
				} else {
					codeFilled = false;
					updateConfirmButton();
				}

			}
		});
		// 监听用户名输入
		etUser.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() != 0) {
					if (!userFilled) {
						userFilled = true;
						updateConfirmButton();
					}
				} else {
					userFilled = false;
					updateConfirmButton();
				}

			}
		});
		// 监听服务规则复选状态
		cbUserRule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The flag mirrors the checkbox directly, so every toggle refreshes the button.
				ruleChecked = isChecked;
				updateConfirmButton();
			}
		});
	}

	/**
	 * 更新激活按钮
	 */
	private void updateConfirmButton() {
		// All four must hold; the button stays clickable either way and only swaps between the
		// full and the faded orange background.
		boolean canConfirm = phoneValid && codeFilled && userFilled && ruleChecked;
		if (canConfirm) {
			btnConfirmActive.setBackgroundResource(R.drawable.general_orange_bg);
		} else {
			btnConfirmActive.setBackgroundResource(R.drawable.general_orange_40_bg);
		}


	}

	@OnClick({ R.id.btn_confirm_active, R.id.iv_close_corner })
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击确定激活
			case R.id.btn_confirm_active:
				Map<String, String> param = collectParams();
				// A null map means validation failed and collectParams has already shown a toast.
				if (param != null) {
					// A logged-in user posts the form to actionUrl, and only the data-bearing
					// result overload reaches onActiveSuccess.
					if (LoginState.isLoginSucceed(context))
						MyApplication.requestManager.request(actionUrl, Method.POST, WeshareApiUrls.getApiCenterSecondaryUrl(), param, new ResultCallback() {
							@Override
							public void onResult(int code, String message, String data, ResultInfo resultInfo) {
								onActiveSuccess(data);
							}

							@Override
							public void onResult(int code, String message, ResultInfo resultInfo) {

							}
						});
					else {
						// A logged-out user is sent as a JSON body built from the same three form
						// values.
						Activite active = new Activite();
						active.setCustomerMobile(param.get("customerMobile"));
						active.setEntrustNum(param.get("entrustNum"));
						active.setVcode(param.get("vcode"));
						
						String dynamic = GsonUtils.toJson(active);
						// This local shadows the actionUrl field, so the logged-out path never
						// uses the injected URL.
						String actionUrl;
						if(activeType == 1)
							actionUrl = ExchangeApiUrls.getUnLoginEnterpriseMemberUrl();
						else 
							actionUrl = ExchangeApiUrls.getUnLoginPersonMemberUrl();


						MyApplication.requestManager.performRequest(Method.POST, actionUrl, dynamic,
								new RequestListener2() {

									@Override
									public void onSuccess(int id, final String result) {
										try {
											JSONObject json = new JSONObject(result);
											// Any code other than the string "0" counts as a
											// failure; its message is toasted and no login is
											// attempted.
											if (!"0".equals(json.getString("code"))) {
												String msg = json.getString("message");
												ToastUtils.show(context, msg);
												return;
											}
										} catch (JSONException e) {
											ToastUtils.show(context, "服务器返回数据格式错误");
											return;
										}
										// 激活成功，未登录时自动登录
										if (!LoginState.isLoginSucceed(mPreferences)) {
											// The login reuses the phone and the SMS code just
											// entered as its credentials.
											RegisterInfo data = new RegisterInfo();
											data.setMobile(etPhone.getText().toString());
											data.setVerCode(etIdentifyingCode.getText().toString());
											
											LoginState.requestLogin(context, data, new RequestListener2() {

												@Override
												public void onSuccess(int id, String response) {
													// The login flag, the mobile and the code are saved
													// before the broadcast, so that receivers of
													// AKEY_LOGIN find them stored.
													mPreferences.setPrefBoolean("PKEY_LOGIN_SUCCESSFUL", true);
													// 保存登录信息
													mPreferences.setPrefString("PKEY_LOGIN_MOBILE", etPhone
															.getText().toString());
													mPreferences.setPrefString("PKEY_LOGIN_PASSWORD",
															etIdentifyingCode.getText().toString());
													context.sendBroadcast(new Intent("AKEY_LOGIN"));// 发送登陆广播
													// The activation response, not the login response,
													// is parsed here, and the user name from the form is
													// added as its cdk before it goes to
													// onLoginDataReady.
													Active data = GsonUtils.fromJson(result, Active.class);
													if (data != null) {
														data.setCdk(etUser.getText().toString());
														String dataStr = GsonUtils.toJson(data);
														onLoginDataReady(dataStr);
													} else {
														ToastUtils.show(context, "数据返回格式错误");
													}
												}

												@Override
												public void onFailure(int id, String message,
														ErrorInfo errorInfo) {
													ToastUtils.show(context, message);
												}
											});
										}
									}


									@Override
									public void onFailure(int id, String message, ErrorInfo errorInfo) {
										// The request has already toasted the failure.
									}
								});
					}
				}
				break;

			case R.id.iv_close_corner:
				dismissGuide();
				break;
		}
	}

	/**
	 * 提交表单验证
	 * @return 带激活参数的Map
	 */
	private Map<String, String> collectParams() {
		// Stays null unless every check passes. The checks run in order (rule accepted, user,
		// phone, code), so only the first problem found is toasted. The phone length is not
		// checked here.
		Map<String, String> params = null;
		String user = etUser.getText().toString();
		String code = etIdentifyingCode.getText().toString();
		String phone = etPhone.getText().toString();

		if (!cbUserRule.isChecked()) {
			ToastUtils.show(context, "请阅读平台用户服务规则并接受");
		} else if (TextUtils.isEmpty(user)) {
			ToastUtils.show(context, "请输入用户名");
		} else if (TextUtils.isEmpty(phone)) {
			ToastUtils.show(context, "请输入电话号码");
		} else if (TextUtils.isEmpty(code)) {
			ToastUtils.show(context, "请输入验证码");
		} else {
			params = new HashMap<String, String>();
			params.put("entrustNum", user);
			params.put("customerMobile", phone);
			params.put("vcode", code);
		}
		return params;
	}

	/**
	 * 初始化平台用户服务规则
	 */
	private void initUserRule() {
		// The span 7 to 17 covers the bracketed title: the seven leading characters come before
		// it, and the brackets plus eight title characters make 17 characters in all.
		SpannableString ss = new SpannableString("我已阅读并同意《平台用户服务规则》");
		ClickableSpan span = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Bundle bundle = new Bundle();
				bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "平台用户服务规则");
				bundle.putString("param", WeshareApiUrls.getServiceRuleUrl());
				ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(getResources().getColor(R.color.color_00c7d4));
				ds.setUnderlineText(true);
			}

		};

		ss.setSpan(span, 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod is what makes the ClickableSpan receive taps; the transparent
		// highlight hides the tap background.
		tvUserRule.setMovementMethod(LinkMovementMethod.getInstance());
		tvUserRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
		tvUserRule.setText(ss);

		// textview多于一行时左对齐
		tvUserRule.post(new Runnable() {
			public void run() {
				// Line count is only known after layout, hence the post. The null check covers the
				// field having been cleared by unbind before the runnable runs.
				if (tvUserRule != null && tvUserRule.getLineCount() > 1) {
					tvUserRule.setGravity(Gravity.LEFT);
				}
			}
		});
	}
	
	/**
	 * 关闭激活引导提示
	 */
	public void dismissGuide() {
		// Taken before the animation starts, so the end callback uses this manager.
		final FragmentManager fragmentManager = getFragmentManager();
		// 获取容器的布局属性
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContianer
				.getLayoutParams();
		int containerMargin = getResources().getDimensionPixelOffset(
				R.dimen.h_255);

		// Animates the container's top margin from h_25 down to h_255, while the side margins stay
		// at h_15 and the bottom at 0.
		ValueAnimator containerAnimator = ValueAnimator.ofInt(getResources()
				.getDimensionPixelOffset(R.dimen.h_25), containerMargin);
		containerAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator valueAnimator) {
						params.setMargins(getResources().getDimensionPixelOffset(
								R.dimen.h_15), (Integer) valueAnimator
								.getAnimatedValue(), getResources()
								.getDimensionPixelOffset(R.dimen.h_15), 0);
						llContianer.setLayoutParams(params);
					}
				});

		// The container height shrinks from screen height minus h_148 to h_145. Both animators
		// write to the same params object and reapply it on each frame.
		ValueAnimator detailAnimator = ValueAnimator.ofInt(screenHeight
				- getResources().getDimensionPixelOffset(R.dimen.h_148),
				getResources().getDimensionPixelOffset(R.dimen.h_145));
		detailAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						params.height = (Integer) animation.getAnimatedValue();
						llContianer.setLayoutParams(params);
					}
				});

		AnimatorSet set = new AnimatorSet();
		set.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				// The detail block and close icon vanish as soon as the collapse begins, not after
				// it.
				llDetail.setVisibility(View.GONE);
				ivCloseCorner.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				ActiveGuideFragment fragment = new ActiveGuideFragment();
				// commitAllowingStateLoss lets the replace go through even if the animation ends
				// after the fragment's state was saved.
				fragmentManager.beginTransaction().replace(R.id.fl_empty, fragment).commitAllowingStateLoss();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		// Both animators run together for 300 ms; the set duration overrides their own durations.
		set.play(containerAnimator).with(detailAnimator);
		set.setDuration(300);
		set.start();
	}

	/**
	 * 设置激活action
	 * @param action
	 */
	public void setActionUrl(String action) {
		actionUrl = action;
	}

	/**
	 * Receives the data string of the logged-in activation result.
	 */
	protected abstract void onActiveSuccess(String data);
	
	/**
	 * Receives the activation response re-serialised with the user name added as cdk, after the
	 * automatic login succeeds.
	 */
	protected abstract void onLoginDataReady(String data);

	@Override
	public void onPause() {
		super.onPause();
		// 隐藏输入法
		KeyboardUtils.hideActivitySoftInput(context);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Relies on initCountdown having run during view creation, since the field is otherwise
		// null.
		smsCodeCountdown.release();
	}
}
