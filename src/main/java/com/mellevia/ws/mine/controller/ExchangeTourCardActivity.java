/*
 * Lets the user redeem a card by entering a card number, phone number and verification code, then
 * pressing exchange to post them to holiday.giveYearCardToAutoLogin. onClick validates the inputs
 * into the shared params map. If nobody is logged in, the phone and code first go to the
 * register-and-login URL, and the exchange is sent only after that succeeds. A result opens the
 * success screen and closes this one. When a login already exists, the phone field is filled from
 * it and made read-only.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.mellevia.ws.format.CodeSendButton;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.RegisterAndLogin;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.vacation.controller.ExchangeSuccessActivity;
import com.mellevia.ws.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 兑换年卡
 */
public class ExchangeTourCardActivity extends WBaseActivity {

    @Bind(R.id.et_user)                 ClearEditText etUser;
    @Bind(R.id.et_identifying_code)     ClearEditText etIdentifyingCode;
    @Bind(R.id.btn_send_idetifying)     TextView      btnSendIdetifying;
    @Bind(R.id.et_phone)                EditText      etPhone;
    @Bind(R.id.btn_exchange)            TextView      btnExchange;
    /**
     * Holds the inputs from the last valid click, keyed cardNo, customerMobile and vcode.
     * submitExchange sends this map, so it must be filled before that call.
     */
    private Map<String, String> params;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exchange_tour_card);
        prefillPhone();
    }

    /**
     * 提交兑换卡
     */
    private void submitExchange() {
        requestManager.request(
                "holiday.giveYearCardToAutoLogin",
                Method.POST,
                WeshareApiUrls.getApiCenterSecondaryUrl(),
                params,
                new ResultCallback() {

                    /**
                     * @param code 结果码
                     * @param info 结果信息
                     */
                    @Override
                    public void onResult(int code, String msg, String result, ResultInfo info) {
                        // btnExchange is null once the binder's unbind has run. A result arriving
                        // after that opens nothing and does not finish the screen.
                        if (btnExchange != null) {
                            // Calls LoginState.requestLoginInfo without a listener, opens
                            // ExchangeSuccessActivity, and finishes this activity so Back does not
                            // return to the form.
                            LoginState.requestLoginInfo(context, null);
                            ActivityUtils.startNewActivity(context, ExchangeSuccessActivity.class);
                            ExchangeTourCardActivity.this.finish();
                        }
                    }

                    /**
                     * @param code 结果码
                     * @param info 结果信息
                     */
                    @Override
                    public void onResult(int code, String msg, ResultInfo info) {

                    }
                });
    }

    /**
     * 未登录时先进行用户登录，再提交兑换
     *
     * @param customerMobile 手机号
     * @param vcode          验证码
     */
    private void loginThenExchange(final String customerMobile, final String vcode) {
        // A user who is already logged in skips the login request, and the params gathered by
        // onClick are submitted at once.
        if (LoginState.isLoginSucceed(context)) {
            submitExchange();
        } else {
            RegisterAndLogin loginInfo = new RegisterAndLogin();
            loginInfo.setMobile(customerMobile);
            loginInfo.setVerCode(vcode);
            loginInfo.setTerminalType("ANDROID");
            // The login body is the JSON form of a RegisterAndLogin carrying the typed phone, the
            // code and the terminal type ANDROID.
            String jsonStr = GsonUtils.toJson(loginInfo);
            requestManager.performRequest(Method.POST, ExchangeApiUrls.getRegisterAndLoginUrl(), jsonStr, new RequestListener2() {
                @Override
                public void onSuccess(int code, String data2) {
                    // 记住以当前用户登录成功过
                    mPreferences.setPrefBoolean("PKEY_LOGIN_SUCCESSFUL", true);
                    // The phone is saved as the login mobile and the verification code under the
                    // password key. The AKEY_LOGIN broadcast then announces the new login state.
                    mPreferences.setPrefString("PKEY_LOGIN_MOBILE", customerMobile);
                    mPreferences.setPrefString("PKEY_LOGIN_PASSWORD", vcode);
                    // 广播登录状态
                    sendBroadcast(new Intent("AKEY_LOGIN"));
                    // The exchange is sent only once login reports success. The failure callback
                    // submits nothing.
                    submitExchange();
                }

                @Override
                public void onFailure(int code, String msg, ErrorInfo e) {

                }
            });
        }
    }

    private void prefillPhone() {
        CodeSendButton sendCodeButton = new CodeSendButton(context, btnSendIdetifying);
        sendCodeButton.bindPhoneInput(etPhone);
        // 填充预存手机号，并禁止对其编辑
        if (LoginState.isLoginSucceed(context)) {
            // A null key listener makes the field ignore keyboard input, which is how editing is
            // blocked here.
            etPhone.setKeyListener(null);
            etPhone.setText(LoginState.getUser(context));
        }

    }

    /**
     * Returns null if any input is empty, and shows a toast for the first empty field only,
     * checked in the order card number, phone, code. For example, if both the card number and the
     * code are empty, only the card number message appears.
     */
    private Map<String, String> collectExchangeInput() {
        Map<String, String> params = null;

        String cardNo = etUser.getText().toString();
        String identifyCode = etIdentifyingCode.getText().toString();
        String customerMobile = etPhone.getText().toString();

        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.show(context, "卡号不能为空");
        } else if (TextUtils.isEmpty(customerMobile)) {
            ToastUtils.show(context, "绑定的手机号不能为空");
        } else if (TextUtils.isEmpty(identifyCode)) {
            ToastUtils.show(context, "验证码不能为空");
        } else {
            //cardNo-卡号，customerMobile-手机号，vcode-验证码
            params = new HashMap<>();
            params.put("cardNo", cardNo);
            params.put("customerMobile", customerMobile);
            params.put("vcode", identifyCode);
        }
        return params;
    }

    @OnClick(R.id.btn_exchange)
    public void onClick(View v) {
        // Kept in the field because submitExchange may run later from the login callback and must
        // send these same values.
        params = collectExchangeInput();
        if (params != null) {
            loginThenExchange(params.get("customerMobile"), params.get("vcode"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused.
        KeyboardUtils.hideActivitySoftInput(context);
    }
}
