/*
 * A screen for setting a login password for the stored mobile number. On creation it shows the
 * mobile number from preferences and prepares a tip popup. The header's right button checks that
 * the two password fields match, then POSTs the verification code and new password as JSON. A
 * successful reply stores the password and a has-password flag in preferences, broadcasts
 * "AKEY_LOGIN" and closes the screen. The code button opens a web module for the mobile number.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.login.model.PasswordType;
import com.mellevia.ws.login.model.RegisterInfo;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.TipPopupWindow;

public class SetPwdActivity extends WBaseActivity {

    @Bind(R.id.hv_set_pwd)
    HeadView headView;
    @Bind(R.id.btn_get_verification_code)
    Button buttonGetCode;
    @Bind(R.id.et_verification_code)
    ClearEditText cEtVercode;
    @Bind(R.id.et_password)
    ClearEditText cEtNewpassword;
    @Bind(R.id.et_password_confirm)
    ClearEditText cEtPwdConfirm;
    @Bind(R.id.tv_mobile)
    TextView textViewMobile;
    /**
     * Created once in onCreateProxy and shared by the SMS-code GET and the password POST.
     */
    AuthHttpRequest apiRequester;
    /**
     * Created in onCreateProxy and hidden in onDestroy, so it exists for the whole life of the
     * activity.
     */
    private TipPopupWindow tipPopup;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_pwd);
        // The views are used directly after setContentView, which relies on them already being
        // bound. requestVerifyCode later reads the mobile number back from this TextView.
        textViewMobile.setText(mPreferences.getPrefString("PKEY_LOGIN_MOBILE"));
        apiRequester = new AuthHttpRequest(context);
        tipPopup = new TipPopupWindow(this);
        // The header's right button acts as submit. Both values are trimmed before comparison, so
        // "abc " and "abc" count as a match. Two empty fields are also equal and still reach
        // submitNewPassword, because no length check is made here.
        headView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwdConfirm = cEtPwdConfirm.getText().toString().trim();
                String pwdOriginal = cEtNewpassword.getText().toString().trim();
                if (!pwdConfirm.equals(pwdOriginal)) {
                    ToastUtils.show(context, "两次输入的密码不一致");
                } else {
                    submitNewPassword();
                }
            }
        });
        String mobile = mPreferences.getPrefString("PKEY_LOGIN_MOBILE");
        tipPopup.showText("验证码已发送至手机：" + mobile + "请注意查收");
    }

    /**
     * GETs the SMS-code URL for the displayed mobile number. The success callback shows the popup
     * through runOnUiThread because it touches a view from the request callback. Failures are left
     * without handling.
     */
    private void requestVerifyCode(){
        String mobile = textViewMobile.getText().toString().trim();
        apiRequester.performRequest(Method.GET, WeshareApiUrls.getSetPasswordSmsCodeUrl(mobile), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String successMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tipPopup.showAtView(headView);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, ErrorInfo errorInfo) {

            }
        });

    }
    /**
     * Bound only to the code button, so the default branch is reached only if another view is
     * later wired to this method.
     */
    @OnClick(R.id.btn_get_verification_code)
    void clickItem(View v){
        switch (v.getId()) {
            case R.id.btn_get_verification_code: {
                String mobile = textViewMobile.getText().toString().trim();
                // Passes the trimmed mobile number and the module name "LOGIN" to WebUtils.
                WebUtils.openModuleUrl(context, mobile, "LOGIN");
                break;
            }
            default:
                return;
        }
    }
    /**
     * Called only after the right-button check, so the confirm field equals the new-password field
     * and either one can be sent.
     */
    private void submitNewPassword() {
        String vcode = cEtVercode.getText().toString().trim();
        // Declared final because the anonymous success listener captures it to store in
        // preferences.
        final String pwdConfirm = cEtPwdConfirm.getText().toString().trim();
        RegisterInfo registerInfo = new RegisterInfo();
        registerInfo.setVerCode(vcode);
        registerInfo.setNewpassword(pwdConfirm);
        // The RegisterInfo holds only the code and the new password. Gson serializes it to the
        // POST body.
        String registerInfoJson = GsonUtils.toJson(registerInfo);
        apiRequester.performRequest(Method.POST, WeshareApiUrls.getSetPasswordUrl(), registerInfoJson, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String successMessage) {

                // Preferences are written inside the callback, before the UI work is posted. They
                // record the new password and mark that an account password now exists, using
                // PasswordType.YES.
                mPreferences.setPrefString("PKEY_LOGIN_PASSWORD", pwdConfirm);
                mPreferences.setPrefString("PKEY_IF_HASPASSWORD", PasswordType.YES.toString());

                // The broadcast and finish are posted to the UI thread. Other screens listening
                // for "AKEY_LOGIN" are told of the change before this activity closes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendBroadcast(new Intent("AKEY_LOGIN"));
                        finish();
                    }
                });

                ToastUtils.show(context, "设置登录密码成功");
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, ErrorInfo errorInfo) {
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard, using the confirm field as the anchor, whenever the screen
        // loses focus.
        KeyboardUtils.hideSoftInput(cEtPwdConfirm, context);
    }

    @Override
    protected void onDestroy() {
        // Hides the popup before super.onDestroy, while the activity window it is attached to
        // still exists.
        tipPopup.hideNow();
        super.onDestroy();
    }

}
