/*
 * Lets a signed-in user change the password. The header's right button runs submitPasswordChange,
 * which first checks that both new entries match, then checks length and the old password. Only
 * then does it POST the old and new passwords as JSON. On success it saves the new password in
 * preferences, broadcasts a login action and closes. A link opens the reset screen for a forgotten
 * password.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.login.controller.PwdResetActivity;
import com.mellevia.ws.login.model.RegisterInfo;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;

/**
 * 修改密码界面
 */
public class ChangePwdActivity extends WBaseActivity {
	@Bind(R.id.hv_change_pwd)
	HeadView			headView;

	AuthHttpRequest requestClient;
	@Bind(R.id.et_password_old)
	ClearEditText cEtOldPwd;
	@Bind(R.id.et_password)
	ClearEditText cEtNewPwd;
	@Bind(R.id.et_password_confirm)
	ClearEditText cEtNewPwdConfirm;

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.activity_change_pwd);
		requestClient = new AuthHttpRequest(context);

		// The submit action sits on the header's right button rather than a separate view.
		headView.setRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitPasswordChange();
			}
		});
		// The keyboard is hidden before finishing, so it does not stay open over the previous
		// screen.
		headView.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyboardUtils.hideSoftInput(cEtNewPwdConfirm,ChangePwdActivity.this);
				finish();
			}
		});
	}

	private void submitPasswordChange(){
		final String oldPwd = cEtOldPwd.getText().toString().trim();
		String newPwd = cEtNewPwd.getText().toString().trim();
		final  String newPwdConfirm= cEtNewPwdConfirm.getText().toString().trim();
		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.setPassword(oldPwd);
		// The confirm value is sent as the new password. The equality check below ensures it
		// equals newPwd when the request goes out.
		registerInfo.setNewpassword(newPwdConfirm);
		// The JSON is built before validation but is only used when every check passes.
		String jsonPw = GsonUtils.toJson(registerInfo);
		if (newPwd.equals(newPwdConfirm)){
			// After trimming, length > 5 means at least 6 characters. For example, "abcde" (5)
			// fails and "abcdef" passes. The old password must also be non-empty.
			if (newPwdConfirm.length()>5 && !TextUtils.isEmpty(oldPwd)){
				KeyboardUtils.hideSoftInput(cEtNewPwdConfirm,this);
				requestClient.performRequest(Method.POST, WeshareApiUrls.getModifyPasswordUrl(), jsonPw, new RequestListener2() {
					@Override
					public void onSuccess(int statusCode, String responseBody) {
						// The saved login password is replaced before the screen closes.
						mPreferences.setPrefString("PKEY_LOGIN_PASSWORD",newPwdConfirm);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The broadcast and finish are posted to the UI thread because
								// this callback may run on another thread.
								sendBroadcast(new Intent("AKEY_LOGIN"));

								finish();
							}
						});
						ToastUtils.show(context, "修改登录密码成功");
					}

					// A failed request leaves the screen open and shows nothing.
					@Override
					public void onFailure(int statusCode, String message, ErrorInfo ecc) {
					}
				});
			}else {
				// Prompts are checked in order: old password empty, new empty, then shorter than
				// 6. With old "x" and both new entries "abc", the 6-16 prompt appears.
				if (TextUtils.isEmpty(oldPwd)){
					ToastUtils.show(context,"请输入原密码");
				}else if (TextUtils.isEmpty(newPwd)){
					ToastUtils.show(context,"请输入新密码");
				}else if (newPwd.length()<6){
					ToastUtils.show(context,"请输入6-16字母或数字密码");
				}
			}

		}else {
			// The mismatch check runs first, so differing entries show this prompt even when the
			// old password is empty.
			ToastUtils.show(context,"两次输入的密码不一致");
		}
	}

	@OnClick({R.id.tv_forget_pwd})
	void clickItem(View v) {
		switch (v.getId()) {
			case R.id.tv_forget_pwd://忘记密码
				ActivityUtils.startNewActivity(this, PwdResetActivity.class);
				break;
		}
	}
}
