/*
 * Provides a screen for activating a membership. The user enters a phone number and an SMS code,
 * picks an account number from a list the server returns, accepts the service rules and submits.
 * Four flags kept by text and check listeners only recolour the confirm button, and the click
 * handlers check the fields again before any request. A logged-in user's submission goes to
 * activeUrl and its data is handed to the subclass. Otherwise an unauthenticated activation call
 * is followed by a login with the same phone and code, and the activation body, stamped with the
 * picked account, is handed over instead.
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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragment;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.CodeSendButton;
import com.mellevia.ws.holiday.view.ActivateDialog;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.login.model.RegisterInfo;
import com.mellevia.ws.model.Active;
import com.mellevia.ws.model.Activite;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.ClearEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the two result hooks. Their concrete type also chooses the end margin of the
 * closing animation in closeAndShowGuide.
 */
public abstract class ActiveMemberUIFragment2 extends WBaseFragment {

    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cb_user_rule)
    CheckBox cbUserRule;
    @Bind(R.id.tv_user_rule)
    TextView tvUserRule;
    @Bind(R.id.btn_send_idetifying)
    TextView btnSendIdentifying;
    @Bind(R.id.tv_user)
    TextView tv_user;
    @Bind(R.id.et_phone)
    ClearEditText etPhone;
    @Bind(R.id.et_identifying_code)
    ClearEditText etIdentifyingCode;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.btn_confirm_active)
    TextView btnConfirmActive;

    @Bind(R.id.ll_container)
    LinearLayout llContianer;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.iv_close_corner)
    ImageView ivCloseCorner;

    /**
     * These flags only decide which background updateConfirmButton draws. They start false, so the
     * button first shows the faded background, and nameSelected is set only by a pick in the
     * account dialog.
     */
    private boolean phoneValid;
    private boolean codeFilled;
    private boolean nameSelected;
    private boolean ruleChecked;

    /**
     * The dialog is created on the first list that arrives and reused afterwards, with its items
     * replaced each time.
     */
    private ActivateDialog userNameDialog;
    /**
     * Holds the list last shown in the dialog. The dialog's item listener reads the picked name
     * from here by position.
     */
    private List<String> userNames;
    /**
     * The display height in pixels, read once in init. It is the starting height of the container
     * in the closing animation.
     */
    private int screenHeight;
    /**
     * Drives the send-code button bound to the phone input. It is created in init and released in
     * onDestroy, so onDestroy relies on the view having been created first.
     */
    private CodeSendButton sendCodeCounter;
    private String activeUrl;//请求接口
    protected String selectCodeUrl;//请求手机号接口
    /**
     * A value of 1 sends an unauthenticated activation to the enterprise URL, and any other value,
     * including the default 0, to the personal one.
     */
    private int activeType;

    /**
     * Call this before the confirm button is used by a logged-out user, since it picks the URL for
     * that request.
     */
    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be set before init, because init uses the bound views.
        setContentView(R.layout.activity_active_member2);

        init();
    }

    private void init() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // This is the full display height in pixels, not the fragment's height.
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        // The rule text, the listeners and the SMS sender each use views bound by setContentView.
        initRuleText();
        initListeners();
        initSmsSender();
    }

    private void initSmsSender() {
        sendCodeCounter = new CodeSendButton(context, btnSendIdentifying);
        sendCodeCounter.bindPhoneInput(etPhone);
    }

    private void initListeners() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only lengths 11, 10 and 0 change the flag, and any other length leaves it as it
                // was. For example, deleting one digit from 11 clears it at 10, while typing from
                // 0 up to 9 keeps it false.
                if (s.toString().length() == 11) {
                    phoneValid = true;
                    updateConfirmButton();
                } else if (s.toString().length() == 10 || s.toString().length() == 0) {
                    phoneValid = false;
                    updateConfirmButton();
                }
            }
        });
        etIdentifyingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is refreshed only when the field turns non-empty for the first time
                // or becomes empty. Further typing after the first character does nothing here.
                if (s.toString().length() != 0) {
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
        cbUserRule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This flag mirrors the box, but collectActiveParams reads the checkbox itself,
                // not this flag.
                ruleChecked = isChecked;
                updateConfirmButton();
            }
        });
    }

    /**
     * Call this before btn_code is clicked, because selectCode posts to this URL.
     */
    public void setSelectCodeUrl(String selectCodeUrl) {
        this.selectCodeUrl = selectCodeUrl;
    }

    @OnClick(R.id.btn_code)
    void selectCode() {
        // A null map means the phone or code field was empty, and a toast has already been shown,
        // so no request is sent.
        Map<String, String> params = collectCodeParams();
        if (params != null) {
            requestManager.request(selectCodeUrl, Method.POST, WeshareApiUrls
                    .getApiCenterSecondaryUrl(), params, new ResultCallback() {
                @Override
                public void onResult(int errCode, String response, ResultInfo resInfo) {

                }

                @Override
                public void onResult(int errCode, String msg, String data, ResultInfo resultInfo) {
                    // An empty data string and a parsed list that is null or empty both end in the
                    // same toast, and no dialog is shown.
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.show(context, "暂无用户号");
                    } else {
                        final List<String> phones = GsonUtils.fromJson(data, new TypeToken<List<String>>() {
                        }.getType());
                        if (phones == null || phones.isEmpty()) {
                            ToastUtils.show(context, "暂无用户号");
                        } else {
                            // The dialog is created and shown on the UI thread, whatever thread
                            // delivers the callback.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The item listener is attached only when the dialog is first
                                    // built. It reads the userNames field rather than this call's
                                    // list, so a later response's list is the one it indexes.
                                    if (userNameDialog == null) {
                                        userNameDialog = new ActivateDialog(context);
                                        userNameDialog.setConfirmClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                tv_user.setText(userNames.get(position));
                                                nameSelected = true;
                                                updateConfirmButton();
                                            }
                                        });
                                    }
                                    // userNames must be replaced before show, so a pick matches
                                    // the items now in the dialog.
                                    userNames = phones;
                                    userNameDialog.setItems(phones);
                                    userNameDialog.show();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * The button's background changes but its click is never disabled. For example, with
     * phoneValid, codeFilled and ruleChecked true but no name picked, it stays faded and a click
     * still reaches collectActiveParams.
     */
    private void updateConfirmButton() {
        boolean activateAble = phoneValid
                && codeFilled
                && nameSelected
                && ruleChecked;
        if (activateAble) {
            btnConfirmActive.setBackgroundResource(R.drawable.general_orange_bg);
        } else {
            btnConfirmActive.setBackgroundResource(R.drawable.general_orange_40_bg);
        }
    }

    @OnClick({R.id.btn_confirm_active, R.id.iv_close_corner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_active:
                // The form is checked again here from the views themselves, not from the flags.
                Map<String, String> params = collectActiveParams();
                if (params != null) {
                    // This path needs activeUrl to have been set. The raw data string goes
                    // unparsed to the subclass.
                    if (LoginState.isLoginSucceed(context)) {
                        MyApplication.requestManager.request(activeUrl, Method.POST, WeshareApiUrls
                                .getApiCenterSecondaryUrl(), params, new ResultCallback() {
                            @Override
                            public void onResult(int errCode, String response, ResultInfo resInfo) {

                            }

                            @Override
                            public void onResult(int errCode, String msg, String data, ResultInfo resultInfo) {
                                onActiveSubmitted(data);
                            }
                        });
                    } else {
                        // The three values taken from params use the same keys collectActiveParams
                        // stores.
                        final Activite activation = new Activite();
                        activation.setCustomerMobile(params.get("customerMobile"));
                        activation.setEntrustNum(params.get("entrustNum"));
                        activation.setVcode(params.get("vcode"));

                        // This path sends a JSON body to an unauthenticated URL instead of the
                        // form parameters used above.
                        String json = GsonUtils.toJson(activation);
                        String url;
                        if (activeType == 1) {//企业
                            url = ExchangeApiUrls.getUnLoginEnterpriseMemberUrl();
                        } else {//个人
                            url = ExchangeApiUrls.getUnLoginPersonMemberUrl();
                        }
                        MyApplication.requestManager.performRequest(Method.POST, url,
                                json, new RequestListener2() {
                            @Override
                            public void onSuccess(int statusCode, final String body) {

                                try {
                                    JSONObject jsonObj = new JSONObject(body);
                                    // A code other than "0" shows the server's message and stops.
                                    // A body without "code" or "message", or one that isn't JSON,
                                    // ends in the format toast instead.
                                    String resultCode = jsonObj.getString("code");

                                    if (!"0".equals(resultCode)) {
                                        String msg = jsonObj.getString("message");
                                        ToastUtils.show(context, msg);
                                        return;
                                    }
                                } catch (JSONException e) {
                                    ToastUtils.show(context, "服务器返回数据格式错误");
                                    return;
                                }

                                // The login state is read again once the activation succeeds. If
                                // the user is logged in by then, nothing further happens and
                                // neither hook is called.
                                if (!LoginState.isLoginSucceed(mPreferences)) {
                                    final RegisterInfo loginInfo = new RegisterInfo();
                                    loginInfo.setMobile(etPhone.getText().toString());
                                    loginInfo.setVerCode(etIdentifyingCode.getText().toString());

                                    LoginState.requestLogin(context, loginInfo, new RequestListener2() {
                                        @Override
                                        public void onSuccess(int loginStatusCode, String jsonData) {
                                            // The login result is stored and announced before the
                                            // activation result is handed on. The verification
                                            // code is stored under the password key.
                                            mPreferences.setPrefBoolean("PKEY_LOGIN_SUCCESSFUL", true);
                                            mPreferences.setPrefString("PKEY_LOGIN_MOBILE", etPhone.getText().toString());
                                            mPreferences.setPrefString("PKEY_LOGIN_PASSWORD", etIdentifyingCode.getText().toString());
                                            context.sendBroadcast(new Intent("AKEY_LOGIN"));

                                            // body is the activation response captured from the
                                            // outer callback. The picked account number is written
                                            // into it as cdk before it goes to the subclass.
                                            final Active active = GsonUtils.fromJson(body, Active.class);
                                            if (active != null) {
                                                active.setCdk(tv_user.getText().toString());
                                                String activeJson = GsonUtils.toJson(active);

                                                onActiveInfoReady(activeJson);
                                            } else {
                                                ToastUtils.show(context, "数据返回格式错误");
                                            }

                                        }

                                        @Override
                                        public void onFailure(int i, String s, ErrorInfo errorInfo) {
                                            ToastUtils.show(context, s);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String errorMsg, ErrorInfo errorInfo) {
                                // The request has already toasted the failure.
                            }
                        });
                    }
                }
                break;
            // The existing comment names ActiveGuideFragment, which closeAndShowGuide puts in
            // place when its animation ends.
            case R.id.iv_close_corner://close and show ActiveGuideFragment

                closeAndShowGuide();
                break;
        }
    }

    /**
     * The checks run in the order rule box, account, phone, then code, and only the first failure
     * shows a toast. null means invalid, and otherwise the map holds exactly the three keys.
     */
    private Map<String, String> collectActiveParams() {
        Map<String, String> params = null;

        // The account number is the text shown in tv_user, which the dialog sets when the user
        // picks an item.
        String entrustNum = tv_user.getText().toString();
        String code = etIdentifyingCode.getText().toString();
        String mobile = etPhone.getText().toString();

        if (!cbUserRule.isChecked()) {
            ToastUtils.show(context, "请阅读平台用户服务规则并接受");
        } else if (TextUtils.isEmpty(entrustNum)) {
            ToastUtils.show(context, "请选择用户名");
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(context, "请输入电话号码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "请输入验证码");
        } else {
            params = new HashMap<>();
            params.put("entrustNum", entrustNum);
            params.put("customerMobile", mobile);
            params.put("vcode", code);
        }
        return params;
    }

    /**
     * This is the same check as for activation but without the rule box or account, since it
     * fetches the accounts to pick from.
     */
    private Map<String, String> collectCodeParams() {
        Map<String, String> params = null;

        String code = etIdentifyingCode.getText().toString();
        String mobile = etPhone.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(context, "请输入电话号码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "请输入验证码");
        } else {
            params = new HashMap<>();
            params.put("customerMobile", mobile);
            params.put("vcode", code);
        }
        return params;
    }

    private void initRuleText() {
        // This string is 17 characters, and the link runs from index 7, the opening bracket, to
        // the end. So the whole bracketed title, brackets included, is clickable, and moving the
        // text means changing 7 and 17.
        String ruleStr = "我已阅读并同意《平台用户服务规则》";
        SpannableString spannableString = new SpannableString(ruleStr);

        ClickableSpan serviceRuleSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "平台用户服务规则");
                // The web page shows the service rules URL with a fixed title, passed through the
                // bundle.
                bundle.putString("param", WeshareApiUrls.getServiceRuleUrl());
                ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // This sets the link's colour and underline, overriding the default link styling.
                ds.setColor(getResources().getColor(R.color.color_00c7d4));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(serviceRuleSpan, 7, 17,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span would draw but taps would not reach its onClick. The
        // transparent highlight hides the tap flash.
        tvUserRule.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvUserRule.setText(spannableString);
        // Left gravity is applied after layout, if the text spans more than one line.
        tvUserRule.post(new Runnable() {
            @Override
            public void run() {
                // The null check covers the view having been unbound before the posted runnable
                // runs. getLineCount is only reliable after layout, which is why the runnable is
                // posted.
                if (tvUserRule != null && tvUserRule.getLineCount() > 1) {
                    tvUserRule.setGravity(Gravity.LEFT);
                }
            }
        });
    }

    public void closeAndShowGuide() {
        // The manager is captured now, so the replace at the end of the animation uses it even if
        // the fragment has changed state by then.
        final FragmentManager fragmentManager = getFragmentManager();

        // Both animators change this one params object and reapply it, so margin and height
        // updates go onto the same layout.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContianer.getLayoutParams();
        int endValMargin = 0;
        // The top margin ends at h_255 for the enterprise subclass, h_85 for the rights exchange
        // one, and 0 for any other subclass.
        if (this instanceof ActiveEnterpriseMemberFragment) {
            endValMargin = getResources().getDimensionPixelOffset(R.dimen.h_255);
        } else if (this instanceof ActiveRightsExchangeMemberFragment) {
            endValMargin = getResources().getDimensionPixelOffset(R.dimen.h_85);
        }

        // Only the top margin animates. The sides are held at h_15 and the bottom at 0 on every
        // frame.
        ValueAnimator marginAnimator = ValueAnimator.ofInt(
                getResources().getDimensionPixelOffset(R.dimen.h_25),
                endValMargin);
        marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.setMargins(getResources().getDimensionPixelOffset(R.dimen.h_15),
                        (int) animation.getAnimatedValue(),
                        getResources().getDimensionPixelOffset(R.dimen.h_15),
                        0);
                llContianer.setLayoutParams(params);
            }
        });

        // The container shrinks from the screen height minus h_148 to a fixed h_145.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(
                screenHeight - getResources().getDimensionPixelOffset(R.dimen.h_148),
                getResources().getDimensionPixelOffset(R.dimen.h_145));
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (int) animation.getAnimatedValue();
                llContianer.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The detail area and the close corner are hidden as soon as the animation begins,
                // so only the container is seen shrinking.
                llDetail.setVisibility(View.GONE);
                ivCloseCorner.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Losing state is allowed here because the animation can end after the activity
                // has saved its state, when a plain commit would throw.
                fragmentManager.beginTransaction().replace(R.id.fl_empty, new ActiveGuideFragment()).commitAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Both animators run together over 300 ms, and the set's duration applies to each of them.
        animatorSet.play(marginAnimator).with(heightAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();

    }

    /**
     * Receives the data string from the logged-in activation request, unparsed, whatever error
     * code came with it.
     */
    protected abstract void onActiveSubmitted(String data);

    /**
     * Receives the activation response as JSON, with the picked account set as cdk, after the
     * follow-up login succeeds.
     */
    protected abstract void onActiveInfoReady(String jsonActiveInfo);

    /**
     * The logged-in branch of onClick posts to this URL, so it must be set before that branch
     * runs.
     */
    public void setActiveUrl(String activeUrl) {
        this.activeUrl = activeUrl;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The soft keyboard is hidden whenever the screen loses focus, so it doesn't stay open
        // over the next screen.
        KeyboardUtils.hideActivitySoftInput(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The counter is released once the fragment is destroyed, and it exists only if init ran.
        sendCodeCounter.release();
    }
}
