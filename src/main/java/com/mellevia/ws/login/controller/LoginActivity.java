/*
 * Login screen that signs a user in with a mobile number plus either a password or an SMS code,
 * chosen by tab. Clicks go through onClick to submit, which validates the input. Login mode posts
 * a JSON body through requestManager, and results return on the UI thread to onResult or
 * onRequestError. A successful login is saved to preferences and broadcast as "AKEY_LOGIN", with
 * the order, callback class and bundle extras from the start intent, and then the activity
 * finishes. A layout-change listener treats large height changes as the keyboard opening or
 * closing and animates the logo and form area.
 */
package com.mellevia.ws.login.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.login.animation.LoginAnimations;
import com.mellevia.ws.login.model.RegisterInfo;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.LoadingDialog2;

/**
 * 登录页面类
 */

public class LoginActivity extends WBaseActivity implements View.OnLayoutChangeListener {

    /**
     * The mode picks the branch taken in submit, onResult and onRequestError.
     */
    private final static int MODE_LOGIN = 0;
    private final static int MODE_GET_CODE = 1;
    /**
     * Starts as true to match tab 0, the password tab, which is added first; the tab listener
     * keeps it in sync after that.
     */
    private boolean passwordMode = true;

    @Bind(R.id.tl_tabLayout)
    TabLayout tl_tabLayout;
    @Bind(R.id.iv_underline_pwd)
    ImageView iv_underline_pwd;
    @Bind(R.id.iv_underline_code)
    ImageView iv_underline_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.et_mobile)
    ClearEditText et_mobile;
    @Bind(R.id.et_pwd)
    ClearEditText et_pwd;
    @Bind(R.id.et_code)
    ClearEditText et_code;
    @Bind(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @Bind(R.id.ll_login)
    LinearLayout ll_login;
    @Bind(R.id.fl_resize)
    FrameLayout fl_resize;
    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    private CodeCountdownTimer codeTimer;
    private LoadingDialog2 loadingDialog;
    private OrderInfo orderInfo;
    private Bundle extras;
    private Class loginCallbackClass;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The layout is set before init because init reads views from activity_login.
        setContentView(R.layout.activity_login);
        init();
    }

    private int screenHeight;
    private int keyboardThreshold;

    private void init() {
        screenHeight = PhoneUtils.getScreenHeight(context);

        // a layout shrinking by more than a quarter of the screen means the soft keyboard opened
        keyboardThreshold = screenHeight / 4;
        // Counts down 60 s in one-second ticks; CodeCountdownTimer's callbacks are empty, so
        // starting it changes no view.
        codeTimer = new CodeCountdownTimer(CodeCountdownTimer.TOTAL_DURATION, CodeCountdownTimer.TICK_INTERVAL);
        loadingDialog = LoadingDialog2.createDialog(context, "正在加载");
        // These three extras are only read here and then copied into the success broadcast, so the
        // caller's order and return target pass through unchanged.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("IKEY_ORDER_INFO");
        loginCallbackClass = (Class) getIntent().getSerializableExtra("IKEY_ORDER_LOGIN_CLASS");
        extras = getIntent().getParcelableExtra("IKEY_BUNDLE");

        tl_tabLayout.addTab(tl_tabLayout.newTab().setText("密码登录"));
        tl_tabLayout.addTab(tl_tabLayout.newTab().setText("验证码登录"));
        tl_tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch swaps which underline, input field and get-code button are visible.
                // In code mode the forget-password text is cleared and made unclickable.
                switch (tab.getPosition()) {
                    case 0:
                        passwordMode = true;
                        iv_underline_pwd.setVisibility(View.VISIBLE);
                        iv_underline_code.setVisibility(View.GONE);
                        et_pwd.setVisibility(View.VISIBLE);
                        et_code.setVisibility(View.GONE);
                        tv_get_code.setVisibility(View.GONE);
                        tv_forget_pwd.setText("忘记密码？");
                        tv_forget_pwd.setClickable(true);
                        break;

                    case 1:
                        passwordMode = false;
                        iv_underline_pwd.setVisibility(View.GONE);
                        iv_underline_code.setVisibility(View.VISIBLE);
                        et_pwd.setVisibility(View.GONE);
                        et_code.setVisibility(View.VISIBLE);
                        tv_get_code.setVisibility(View.VISIBLE);
                        tv_forget_pwd.setText("");
                        tv_forget_pwd.setClickable(false);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        et_mobile.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters switches the get-code button to white text on the main
                // color. Any other length greys it out. Only the look changes, so a click is still
                // checked again in submit.
                if (et_mobile.getText().toString().length() == 11) {
                    tv_get_code.setTextColor(Color.parseColor("#ffffff"));
                    tv_get_code.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.feature_sort_bg_color_main));
                } else {
                    tv_get_code.setTextColor(Color.parseColor("#999999"));
                    tv_get_code.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray4_bg));
                }
            }
        });

        ll_login.addOnLayoutChangeListener(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_get_code, R.id.tv_register, R.id.iv_back, R.id.tv_forget_pwd})
    void onClick(View view) {
        // Login posts and get-code uses GET; register and forget-password open other activities,
        // and back calls beforeFinish before finishing.
        switch (view.getId()) {

            case R.id.tv_login:
                submit(Method.POST, MODE_LOGIN);
                break;

            case R.id.tv_get_code:
                submit(Method.GET, MODE_GET_CODE);
                break;

            case R.id.tv_register:
                ActivityUtils.startNewActivity(this, RegisterActivity.class);
                break;

            case R.id.iv_back:
                this.beforeFinish();
                finish();
                break;

            case R.id.tv_forget_pwd:
                ActivityUtils.startNewActivity(this, PwdResetActivity.class);
                break;
        }
    }

    /**
     * Kept in fields so onResult can save the submitted mobile and credential after the request
     * returns.
     */
    String mobile;
    String credential;

    /**
     * Rejects an empty mobile, then one that ValidationUtils.isMobileNumber refuses, showing a
     * toast and sending nothing in either case.
     */
    private void submit(Method method, final int mode) {
        mobile = et_mobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(context, "请输入手机号");
            return;
        } else {
            if (!ValidationUtils.isMobileNumber(mobile)) {
                ToastUtils.show(context, "请输入正确的手机号");
                return;
            }
        }

        String url = null;
        String requestBody = null;
        switch (mode) {
            case MODE_LOGIN:
                url = ApiUrls.getLoginUrl();

                RegisterInfo info = new RegisterInfo();
                info.setMobile(mobile);

                // The credential is the password or the SMS code depending on the tab. Only one of
                // setPassword and setVerCode is filled, and an empty credential stops the submit.
                if (passwordMode) {
                    credential = et_pwd.getText().toString();
                    if (TextUtils.isEmpty(credential)) {
                        ToastUtils.show(context, "请输入密码");
                        return;
                    }
                    info.setPassword(credential);


                } else {
                    credential = et_code.getText().toString();
                    if (TextUtils.isEmpty(credential)) {
                        ToastUtils.show(context, "请输入短信验证码");
                        return;
                    }
                    info.setVerCode(credential);

                }
                requestBody = GsonUtils.toJson(info);
                // Shown only once input has passed validation; the login branches of onResult and
                // onRequestError dismiss it.
                loadingDialog.show();
                break;

            case MODE_GET_CODE:
                url = ApiUrls.getLoginSmsCodeUrl(mobile);

                codeTimer.start();
                break;

            default:
                break;
        }
        // Get-code mode starts the timer, hands the mobile to WebUtils.openModuleUrl with "LOGIN"
        // and returns here, so only login requests reach requestManager.
        if (mode == MODE_GET_CODE) {
            WebUtils.openModuleUrl(context, mobile, "LOGIN");
            return;
        }
        this.requestManager.performRequest(method, url, requestBody, new RequestListener2() {
            @Override
            public void onSuccess(int requestId, final String result) {
                // Both callbacks post to the UI thread before touching the dialog, views or
                // preferences.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onResult(mode, result);
                    }
                });
            }

            @Override
            public void onFailure(int requestId, String reason, ErrorInfo error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onRequestError(mode);
                    }
                });
            }
        });
    }

    private void onResult(int mode, String result) {
        switch (mode) {
            case MODE_LOGIN:

                loadingDialog.dismiss();
                // An unparseable result becomes an empty UserInfo, so the preferences below are
                // still written.
                UserInfo info = GsonUtils.fromJson(result, UserInfo.class);
                if (info == null) {
                    info = new UserInfo();
                }
                // 持久化
                mPreferences.setPrefString("PKEY_IF_HASPASSWORD", info.getHasPassword());
                mPreferences.setPrefBoolean("PKEY_LOGIN_SUCCESSFUL", true);
                mPreferences.setPrefString("PKEY_LOGIN_MOBILE", mobile);
                // Stores whichever credential was submitted, so in code mode the value saved under
                // this key is the SMS code.
                mPreferences.setPrefString("PKEY_LOGIN_PASSWORD", credential);

                // The receiver of "AKEY_LOGIN" gets back the extras this activity was started
                // with.
                Intent intent = new Intent("AKEY_LOGIN");
                intent.putExtra("IKEY_ORDER_INFO", orderInfo);
                intent.putExtra("IKEY_ORDER_LOGIN_CLASS", loginCallbackClass);
                intent.putExtra("IKEY_BUNDLE", extras);
                sendBroadcast(intent);
                finish();


                break;

            case MODE_GET_CODE:
                ToastUtils.show(context, "短信验证码已发送");
                break;

            default:
                break;
        }
    }

    private void onRequestError(int mode) {
        switch (mode) {
            case MODE_LOGIN:
                loadingDialog.dismiss();
                break;

            case MODE_GET_CODE:
                // cancel stops further ticks, and the get-code view is made clickable again so the
                // user can retry.
                if (codeTimer != null) {
                    codeTimer.cancel();
                    codeTimer.onFinish();
                    tv_get_code.setClickable(true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped, since they come from the first layout with no earlier height
        // to compare. With a 1920 px screen, the threshold is 480, so a drop in bottom from 1800
        // to 1000 (800) counts as the keyboard opening: fl_resize is set to screen height and slid
        // up by 1920 / 18 = 106 px. A rise of the same size slides it back down.
        if (oldBottom != 0 && bottom != 0 &&
                (oldBottom - bottom > keyboardThreshold)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl_resize.getLayoutParams();
            params.height = screenHeight;
            fl_resize.setLayoutParams(params);
            LoginAnimations.pressShrink(iv_logo);
            LoginAnimations.slideUp(fl_resize, screenHeight / 18);

        } else if (oldBottom != 0 && bottom != 0 &&
                (bottom - oldBottom > keyboardThreshold)) {
            LoginAnimations.pressRelease(iv_logo);
            LoginAnimations.slideDown(fl_resize, screenHeight / 18);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard tied to the mobile field whenever the screen is paused.
        KeyboardUtils.hideSoftInput(et_mobile, context);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and cancels the timer so neither outlives the activity.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    /**
     * Plain 60-second countdown; the inner class has no view work of its own.
     */
    private class CodeCountdownTimer extends CountDownTimer {
        public static final long TOTAL_DURATION = 60 * 1000;
        public static final long TICK_INTERVAL = 1000;

        public CodeCountdownTimer(long total_duration, long tick_interval) {
            super(total_duration, tick_interval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
