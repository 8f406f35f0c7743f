/*
 * A password-reset screen where the user enters a mobile number, a verification code and a new
 * password; the reset is sent as a JSON POST through the auth request manager. onCreateProxy sets
 * the layout and then runs initView, which wires the show-password toggle, records the screen
 * height and keyboard threshold, and changes the get-code button background by number length. From
 * onResume on, layout changes of the parent view are compared edge to edge to detect the soft
 * keyboard opening or closing, and the logo and content are animated to match. A successful reset
 * stores the new password, sends a login broadcast and closes the screen.
 */
package com.mellevia.ws.login.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.login.animation.LoginAnimations;
import com.mellevia.ws.login.animation.ResendCountdownTimer;
import com.mellevia.ws.login.model.RegisterInfo;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.ClearEditText;

/**
 * 密码重置页面
 *
 */
public class PwdResetActivity extends WBaseActivity implements View.OnLayoutChangeListener {

    @Bind(R.id.btn_get_code) Button        getCodeButton;
    @Bind(R.id.cb_reset_pwd_hidden) CheckBox hiddenCheckBox;
    @Bind(R.id.cet_reset_password) ClearEditText passwordEdit;
    @Bind(R.id.cet_code_resetpwd) ClearEditText codeEdit;
    @Bind(R.id.cet_mobile_resetpwd) ClearEditText mobileEdit;
    @Bind(R.id.ll_parent) LinearLayout   parentView;
    @Bind(R.id.ll_content) LinearLayout   contentView;
    @Bind(R.id.iv_logo) ImageView      logoView;

    /**
     * Created in initView; both request methods use it, so initView has to run before any click
     * reaches them.
     */
    AuthHttpRequest     requestManager;
    ResendCountdownTimer codeTimer;

    /**
     * 获取屏幕高度
     **/
    private int screenHeight     = 0;
    /**
     * 键盘滑动阈值
     **/
    private int keyboardThreshold = 0;

    /**
     * The layout must be set before initView, because initView works on the views from this
     * layout.
     */
    @Override public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.pwd_reset_activity);
        initView();
    }

    public void initView() {
        requestManager = new AuthHttpRequest(context);

        hiddenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the password as plain text; unchecked masks it again.
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        screenHeight = PhoneUtils.getScreenHeight(this);
        // A third of the screen height, e.g. 1920 px gives 640, so only a large jump in the
        // parent's bottom edge counts as the keyboard moving.
        keyboardThreshold = screenHeight / 3;

        mobileEdit.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Only the character count is tested, not the digits: exactly 11 characters gives
                // the main-colour background, any other length the default code-button background.
                if (mobileEdit.getText().toString().length() == 11) {
                    getCodeButton.setBackgroundDrawable(context.getResources()
                                                               .getDrawable(R.drawable.feature_sort_bg_color_main));
                } else {
                    getCodeButton.setBackgroundDrawable(context.getResources()
                                                               .getDrawable(R.drawable.verification_code_btn_bg));
                }
            }
        });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom edge that shrinks by more than the threshold means the keyboard opened. With
        // screenHeight 1920, a drop from 1920 to 1100 is 820 > 640, so the content becomes 1280
        // tall and slides up by 213. A zero bottom on either side skips the check, so a pass with
        // no earlier bounds is ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            params.height = screenHeight * 2 / 3;
            contentView.setLayoutParams(params);

            LoginAnimations.shrinkUp(logoView);
            LoginAnimations.slideUp(contentView, screenHeight / 9);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            params.height = screenHeight;
            contentView.setLayoutParams(params);

            LoginAnimations.expandDown(logoView);
            LoginAnimations.slideDown(contentView, screenHeight / 9);
        }
    }

    @OnClick({ R.id.btn_pwd_reset, R.id.iv_back, R.id.btn_get_code })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_code:
                String mobilePhone = mobileEdit.getText().toString();
                // A number that passes the mobile check opens the module URL with that number and
                // the "LOGIN" tag; any other input only shows the phone-validation toast.
                if (ValidationUtils.isMobileNumber(mobilePhone)) {
                    WebUtils.openModuleUrl(context, mobilePhone, "LOGIN");
                } else {
                    ToastUtils.show(context, getString(R.string.phone_verification));
                }
                break;
            case R.id.btn_pwd_reset:
                submitPasswordReset();
                break;
        }
    }

    private void requestVerificationCode() {
        final String mobilePhone = mobileEdit.getText().toString();
        // The number goes into the GET url itself; success only shows a toast.
        requestManager.performRequest(Method.GET, WeshareApiUrls.getSetPasswordSmsCodeUrl(mobilePhone), new RequestListener2() {
            @Override public void onSuccess(int statusCode, String responseBody) {
                ToastUtils.show(context, "短信验证码已发送");
            }

            @Override public void onFailure(int statusCode, String responseBody, ErrorInfo error) {
                // The timer reset is posted to the UI thread because it changes the button.
                // Cancelling, forcing onFinish and making the button clickable again let the user
                // ask for a new code at once.
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (codeTimer != null) {
                            codeTimer.cancel();
                            codeTimer.onFinish();
                            codeTimer.setButtonClickable(true);
                        }
                    }
                });
            }
        });
    }

    private void submitPasswordReset() {
        final String mobilePhone = mobileEdit.getText().toString();
        String code = codeEdit.getText().toString();
        final String password = passwordEdit.getText().toString();

        RegisterInfo info = new RegisterInfo();
        info.setMobile(mobilePhone);
        info.setVerCode(code);
        info.setPassword(password);

        String gson = GsonUtils.toJson(info);
        // length() > 5 means at least six characters. The else-if chain reports only the first
        // problem, in the order mobile, code, password, so an empty number with a short password
        // gets only the number toast.
        if (!TextUtils.isEmpty(mobilePhone) && !TextUtils.isEmpty(code) && password.length() > 5) {
            requestManager.performRequest(Method.POST, WeshareApiUrls.getResetPasswordUrl(), gson, new RequestListener2() {
                @Override public void onSuccess(int statusCode, String responseBody) {
                    // The new password is saved under the login preference key before the
                    // broadcast goes out.
                    mPreferences.setPrefString("PKEY_LOGIN_PASSWORD", password);
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            // The broadcast and finish run together on the UI thread, so the
                            // broadcast is sent before the screen closes.
                            sendBroadcast(new Intent("AKEY_LOGIN"));
                            finish();
                        }
                    });
                    ToastUtils.show(context, "重置密码成功");
                }

                @Override public void onFailure(int statusCode, String responseBody, ErrorInfo error) {

                }
            });
        } else if (TextUtils.isEmpty(mobilePhone)) {
            ToastUtils.show(context, "请输入手机号码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "请输入验证码");
        } else if (password.length() < 6) {
            ToastUtils.show(context, "请输入6-16位字母及数字密码");
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Keyboard detection starts when the screen resumes, through layout changes of the parent
        // view.
        parentView.addOnLayoutChangeListener(this);
    }

    @Override protected void onPause() {
        // The keyboard is hidden before the pause goes on, so it does not stay open after the
        // screen leaves the foreground.
        KeyboardUtils.hideSoftInput(passwordEdit, PwdResetActivity.this);
        super.onPause();
    }
}
