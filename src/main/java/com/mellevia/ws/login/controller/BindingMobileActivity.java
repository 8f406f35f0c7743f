/*
 * Links a WeChat login to a mobile number. onCreateProxy inflates the layout and reads the
 * LoginData and WeiXinUser extras. Every click goes to onClick, which passes an HTTP method and an
 * action constant to submitBinding. Get-code opens a web module for the entered number. Bind sends
 * a JSON body built from the number, the SMS code and the WeChat profile. On success it stores
 * login preferences, broadcasts "AKEY_LOGIN" with the LoginData fields, posts true on the default
 * EventBus and finishes.
 */
package com.mellevia.ws.login.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.login.model.LoginData;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.WeiXinUser;
import com.mellevia.ws.request.ApiRequests;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BindingMobileActivity extends WBaseActivity {
    /**
     * These constants only choose the branch inside submitBinding and are never sent to the
     * server.
     */
    private static final int ACTION_BIND = 0;
    private static final int ACTION_GET_CODE = 1;
    /**
     * Both are filled from extras in onCreateProxy, and the bind branch reads both, so binding
     * needs the starting screen to have passed them.
     */
    LoginData loginData;
    WeiXinUser weiXinUser;

    @Bind(R.id.cet_mobile_pwd)
    ClearEditText cet_mobile_pwd;

    @Bind(R.id.btn_get_code)
    TextView btn_get_code;

    @Bind(R.id.cet_code_pwd)
    ClearEditText cet_code_pwd;

    @OnClick({R.id.iv_back,R.id.btn_get_code,R.id.btn_binding_mobile})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;

            case R.id.btn_get_code:
                // The get-code branch never reads the method argument, so GET here has no effect
                // on what happens.
                submitBinding(Method.GET, ACTION_GET_CODE);
                break;

            case R.id.btn_binding_mobile:
                submitBinding(Method.POST, ACTION_BIND);
                break;
        }
    }

    /**
     * Written by submitBinding and read later by the success callback, so they always hold the
     * values from the latest submission.
     */
    String mobile;
    String verCode;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding_mobile);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getSerializable returns null for a missing key, so each field can end up null
            // independently.
            loginData = (LoginData) bundle.getSerializable("IKEY_LOGIN_DATA");
            weiXinUser = (WeiXinUser) bundle.getSerializable("IKEY_WEI_XIN_USER");
        }
    }

    /**
     * Both actions first check the mobile field, and nothing is sent if it is empty or fails
     * ValidationUtils.isMobileNumber. Binding also requires a non-empty SMS code.
     */
    private void submitBinding(Method method, int action) {
        mobile = cet_mobile_pwd.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(context,"请输入手机号");
        } else if (!ValidationUtils.isMobileNumber(mobile)) {
            ToastUtils.show(context, "请输入正确的手机号");
        } else {
            switch (action) {
                case ACTION_BIND:
                    String url = ApiRequests.getBindMobileUrl();
                    verCode = cet_code_pwd.getText().toString();
                    // An empty code shows a toast and breaks out of the switch before any request
                    // is made or the loading dialog is shown.
                    if (TextUtils.isEmpty(verCode)) {
                        ToastUtils.show(context,"请输入短信验证码");
                        break;
                    }
                    // Every value passes through toJsonString, so quotes in a nickname are
                    // escaped. For example, a"b is written as "a\"b" and does not break the body.
                    String body = "{\"mobile\":" + toJsonString(mobile) + "," +
                            "\"unionid\": " + toJsonString(weiXinUser.getUnionid()) + "," +
                            "\"headimgurl\":" + toJsonString(weiXinUser.getHeadimgurl()) + "," +
                            "\"nickname\":" + toJsonString(weiXinUser.getNickname()) + "," +
                            "\"verCode\":" + toJsonString(verCode) + "\n" +
                            "} ";
                    // onSuccess moves its work onto the UI thread with runOnUiThread before it
                    // dismisses the dialog, touches preferences or finishes.
                    requestManager.performRequest(method, url, body, new RequestListener2() {
                        @Override
                        public void onSuccess(int statusCode, final String response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    // If fromJson yields null, an empty UserInfo is used instead,
                                    // so getHasPassword can still be stored.
                                    UserInfo userInfo = GsonUtils.fromJson(response, UserInfo.class);
                                    if (userInfo == null) {
                                        userInfo = new UserInfo();
                                    }

                                    mPreferences.setPrefString("PKEY_IF_HASPASSWORD",userInfo.getHasPassword());
                                    mPreferences.setPrefBoolean("PKEY_LOGIN_SUCCESSFUL", true);
                                    mPreferences.setPrefString("PKEY_LOGIN_MOBILE", mobile);
                                    // The SMS code is stored under the password key, next to the
                                    // mobile number.
                                    mPreferences.setPrefString("PKEY_LOGIN_PASSWORD", verCode);

                                    // The broadcast copies the order info, class and bundle out of
                                    // loginData, so loginData must not be null at this point.
                                    Intent intent = new Intent("AKEY_LOGIN");
                                    intent.putExtra("IKEY_ORDER_INFO",loginData.getOrderInfo());
                                    intent.putExtra("IKEY_ORDER_LOGIN_CLASS",loginData.getmClass());
                                    intent.putExtra("IKEY_BUNDLE",loginData.getmBundle());
                                    sendBroadcast(intent);

                                    // Posts a Boolean true to subscribers on the default bus after
                                    // the broadcast and before finishing.
                                    EventBus.getDefault().post(true);

                                     finish();
                                }
                            });
                        }

                        @Override
                        public void onFailure(int statusCode, String message, ErrorInfo error) {
                            // On failure only the loading dialog is dismissed, and the screen
                            // stays open with its input kept.
                            dismissLoading();
                        }
                    });
                    // The dialog is shown after the request is started, and both callbacks dismiss
                    // it.
                    showLoading("正在加载");
                    break;

                case ACTION_GET_CODE:
                    // This branch only opens the web module with the number and the "LOGIN" tag.
                    // It sends no request from this class.
                    WebUtils.openModuleUrl(context, mobile, "LOGIN");
                    break;
            }
        }
    }

    /** Quotes and escapes a value as a JSON string literal. */
    private static String toJsonString(Object value) {
        // String.valueOf turns null into "null", so a missing profile value is sent as the quoted
        // text "null" rather than a JSON null.
        return JSONObject.quote(String.valueOf(value));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // AnalyticsHelper.onPause runs after the framework's own pause handling.
        AnalyticsHelper.onPause(context);
    }
}
