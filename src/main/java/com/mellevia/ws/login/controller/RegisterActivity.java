/*
 * Runs the registration screen. initViews wires password visibility, a mobile-length hint on the
 * code button, two clickable agreement links and a background fetch of the invitation rules, while
 * onClick dispatches the four bound buttons. Registration reads the shared mobile field that
 * onClick sets, posts a RegisterInfo as JSON, and on success logs in with the same mobile and
 * password before opening MainActivity. onLayoutChange, registered in onResume, treats a large
 * jump in the root's bottom edge as the keyboard opening or closing, and resizes and slides the
 * content to match. initViews dereferences the bound fields, so it must run after binding has
 * filled them.
 */
package com.mellevia.ws.login.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.PhoneUtils;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DeviceReporter;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.login.animation.LoginAnimations;
import com.mellevia.ws.login.animation.ResendCountdownTimer;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.login.model.PasswordType;
import com.mellevia.ws.login.model.RegisterInfo;
import com.mellevia.ws.model.mine.InvitationEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.schedule.view.ExhibitionDetailDialog;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.view.ActionClickSpan;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends WBaseActivity implements View.OnLayoutChangeListener {

    @Bind(R.id.btn_get_code)
    Button getCodeButton;

    @Bind(R.id.cb_register_pwd_hidden)
    CheckBox   hiddenCheckBox;
    @Bind(R.id.cet_register_mobile)
    ClearEditText mobileEdit;
    @Bind(R.id.cet_register_vercode)
    ClearEditText vercodeEdit;
    @Bind(R.id.cet_register_password)
    ClearEditText passwordEdit;
    @Bind(R.id.ll_parent)
    LinearLayout  parentView;
    @Bind(R.id.ll_content)
    LinearLayout  contentView;

    @Bind(R.id.iv_logo)
    ImageView logoView;

    @Bind(R.id.tv_agreement)
    TextView agreementView;
    @Bind(R.id.cet_invite_code)
    ClearEditText inviteCodeEdit;

    @Bind(R.id.btn_register)
    Button btn_register;

    /**
     * Starts as an empty entity so the explain dialog has something to read before, or without, a
     * successful loadInvitation; a successful fetch replaces it.
     */
    private InvitationEntity invitation=new InvitationEntity();
    /**
     * Shared between onClick and doRegister: onClick copies the mobile text here before calling
     * doRegister, which reads it for both the request body and the follow-up login.
     */
    String mobile;
    AuthHttpRequest request;
    ResendCountdownTimer countDownTimer;
    /**
     * Screen height in pixels, read once in initViews. keyboardThreshold is a third of it and is
     * the smallest change in the root's bottom edge that counts as the keyboard showing or hiding.
     * Both stay 0 until initViews runs.
     */
    private int  screenHeight    = 0;
    private int  keyboardThreshold = 0;
    ExhibitionDetailDialog explainDialog;



    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.register_activity);
        // The request object must exist before initViews, because initViews ends with
        // loadInvitation, which uses it.
        request = new AuthHttpRequest(context);
        initViews();

    }

    public void initViews() {
        explainDialog = new ExhibitionDetailDialog(context);
        // Checked shows the password as plain text; unchecked masks it again.
        hiddenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        mobileEdit.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly eleven characters switches the code button to the highlighted
                // background, and any other length restores the default. Only the look changes:
                // clicks still reach onClick, which validates the number itself.
                if(mobileEdit.getText().toString().length()==11){
                    getCodeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.feature_sort_bg_color_main));
                }else{
                    getCodeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.verification_code_btn_bg));
                }
            }
        });





        screenHeight = PhoneUtils.getScreenHeight(this);
        keyboardThreshold = screenHeight / 3;


        // Both links are added to the same SpannableString, and each applyClickableSpan call
        // re-sets the text, so after the second call the view holds both spans.
        SpannableString agreementSpan = new SpannableString(agreementView.getText());
        // Characters 15 to 20 of the layout's agreement text become the privacy link, because end
        // is exclusive. The offsets are fixed, so editing that string moves the link, and a text
        // shorter than 21 characters makes setSpan throw.
        applyClickableSpan(agreementView, agreementSpan,
                15, 21,
                new ActionClickSpan(new ActionClickSpan.SpanActionListener() {
                    @Override
                    public void onSpanClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "隐私条款");
                        bundle.putString("param", ApiUrls.getPrivacyPolicyUrl());
                        ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateSpanPaint(TextPaint ds) {
                        ds.setColor(context.getResources().getColor(R.color.agreement_color));
                        ds.setUnderlineText(true);
                    }
                })
        );
        // The second link runs from character 22 to the end of the text and opens the usage-terms
        // page in the same web view activity.
        applyClickableSpan(agreementView, agreementSpan,
                22, agreementView.getText().length(),
                new ActionClickSpan(new ActionClickSpan.SpanActionListener() {
                    @Override
                    public void onSpanClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "使用条款");
                        bundle.putString("param", ApiUrls.getUsageTermsUrl());
                        ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateSpanPaint(TextPaint ds) {
                        ds.setColor(context.getResources().getColor(R.color.agreement_color));
                        ds.setUnderlineText(true);
                    }
                })
        );

        loadInvitation();

    }

    @Override
    public void onLayoutChange(View v,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               int oldLeft,
                               int oldTop,
                               int oldRight,
                               int oldBottom) {
        // Both bottoms must be non-zero so the first layout pass, where the old bounds are 0, is
        // not read as a keyboard change. Take a 1920-pixel screen: the threshold is 640, so a
        // bottom dropping from 1920 to 1100 (820 pixels) counts as the keyboard opening. The
        // content height then becomes 1280 and the content slides up by 213 pixels.
        if (oldBottom != 0 &&
                bottom != 0 &&
                oldBottom - bottom > keyboardThreshold) {

            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) contentView.getLayoutParams();
            params.height = screenHeight * 2 / 3;
            contentView.setLayoutParams(params);
            LoginAnimations.shrinkUp(logoView);
            LoginAnimations.slideUp(contentView, screenHeight / 9);
        } else if (oldBottom != 0 &&
                bottom != 0 &&
                bottom - oldBottom > keyboardThreshold) {
            // A rise of more than the threshold means the keyboard closed: the content gets the
            // full screen height back and slides down by the same ninth of the screen, undoing the
            // first branch.
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) contentView.getLayoutParams();
            params.height = screenHeight;
            contentView.setLayoutParams(params);
            LoginAnimations.expandDown(logoView);
            LoginAnimations.slideDown(contentView, screenHeight / 9);
        }
    }

    private void loadInvitation(){
        // Failures are ignored and the previous entity is kept, so the explain dialog then shows
        // an empty description.
        request.performRequest(Method.GET, ApiUrls.getInvitationRuleUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int code, String content) {
                invitation = GsonUtils.fromJson(content, InvitationEntity.class);

            }

            @Override
            public void onFailure(int code, String msg, ErrorInfo error) {

            }
        });
    }
    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.iv_invite_explain, R.id.btn_register})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The number is validated before anything is opened; an invalid one only shows the
            // phone-format toast.
            case R.id.btn_get_code:
                mobile = mobileEdit.getText().toString();
                if (ValidationUtils.isMobileNumber(mobile)) {

                    WebUtils.openModuleUrl(context,mobile, "REGISTER");

                } else {
                    ToastUtils.show(context, getString(R.string.phone_verification));
                }
                break;

            case R.id.iv_invite_explain:
                {
                    explainDialog.setTitleText("邀请码说明");
                    // A null or empty description is replaced by an empty string rather than
                    // passed to the dialog.
                    String inviteExplain = "";
                    if (!TextUtils.isEmpty(invitation.getInvitationDescription())) {
                        inviteExplain = invitation.getInvitationDescription();
                    }
                    explainDialog.setDetail(inviteExplain);
                    explainDialog.show();
                }
                break;
            // mobile is refreshed from the edit text here because doRegister reads the field, not
            // the edit text.
            case R.id.btn_register:
                mobile = mobileEdit.getText().toString();
                if (ValidationUtils.isMobileNumber(mobile)) {
                    doRegister();
                } else {
                    ToastUtils.show(context, getString(R.string.phone_verification));
                }


                break;
        }
    }

    /**
     * Requests an SMS code for the mobile stored by onClick. On failure it resets the countdown on
     * the UI thread so the code button becomes clickable again.
     */
    private void requestVerifyCode() {
        if(!TextUtils.isEmpty(mobile)){
            request.performRequest(Method.GET, ApiUrls.getRegisterSmsCodeUrl(mobile), new RequestListener2() {
                @Override
                public void onSuccess(int code, String content) {
                    ToastUtils.show(context,"验证码已发送");
                }

                @Override
                public void onFailure(int code, String msg, ErrorInfo error) {
                    LogManager.i("==========================================================="+msg);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                countDownTimer.cancel();
                                countDownTimer.onFinish();
                                countDownTimer.setButtonClickable(true);
                            }
                        });

                }
            });
        }else{
            ToastUtils.show(context,"请输入手机号");
        }

    }



    private void doRegister() {

        String vercode = vercodeEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String invitationCode = inviteCodeEdit.getText().toString();

        RegisterInfo registerInfo=new RegisterInfo();
        registerInfo.setMobile(mobile);
        registerInfo.setVerCode(vercode);
        registerInfo.setPassword(password);
        registerInfo.setInvitationCode(com.core.common.utils.StringUtils.getValue(invitationCode));
        registerInfo.setTerminalType("ANDROID");
        String json = GsonUtils.toJson(registerInfo);
        // The request is sent only with a non-empty mobile, a non-empty code and a password of at
        // least 6 characters. The else branch tests the same three conditions in the same order,
        // so exactly one toast names the first failing field.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(vercode) && password.length()>5) {
            LoadingDialog2.showDialog(context, "正在注册，请稍等");
            request.performRequest(Method.POST, ApiUrls.getCustomerRegisterUrl(), json, new RequestListener2() {
                @Override
                public void onSuccess(int code, String content) {
                    LoadingDialog2.dismissDialog(context);
                    // The has-password preference is written before the login attempt, so it stays
                    // set even if the automatic login later fails.
                    mPreferences.setPrefString("PKEY_IF_HASPASSWORD",PasswordType.YES.toString());
                    // 注册统计
                    Map<String, String> map = new HashMap<String, String>();
                    // The event value joins the mobile, the DeviceReporter.getImei value and the
                    // channel, separated by spaces, into one string.
                    map.put("RegistInfo", mobile + "    " + DeviceReporter.getImei(context) + "   " + AnalyticsHelper.getChannel(context));
                    AnalyticsHelper.onEvent(context, TrackingIds.loginRegister, map);
                    // Login gets a fresh RegisterInfo holding only the mobile and password; the
                    // verification and invitation codes are not part of it.
                    RegisterInfo registerInfo=new RegisterInfo();
                    registerInfo.setMobile(mobile);
                    registerInfo.setPassword(password);
                    LoginState.requestLogin(context, registerInfo, new RequestListener2() {
                        @Override
                        public void onSuccess(int code, String content) {
                            ToastUtils.show(context, "注册成功");
                            Intent intent = new Intent(context, MainActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing
                            // MainActivity in the task, and finish removes this screen as well.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String msg, ErrorInfo error) {
                            LogManager.w("login error : " + msg);
                            // Registration has already succeeded, so on login failure the user
                            // stays on this screen with a toast and nothing is rolled back.
                            ToastUtils.show(context, "注册成功，自动登录失败，请手动登录");
                        }
                    });
                }

                @Override
                public void onFailure(int code, String msg, ErrorInfo error) {

                    // The dialog must be dismissed here too, or it stays up after a failed
                    // request. The request itself toasts the server's message, as its error
                    // toast is on.
                    LoadingDialog2.dismissDialog(context);

                }
            });

        } else {
            if(TextUtils.isEmpty(mobile)){
                ToastUtils.show(context, "请输入手机号码");
            }else if(TextUtils.isEmpty(vercode)){
                ToastUtils.show(context, "请输入验证码");
            }else if(password.length()<6){
                ToastUtils.show(context, "请输入6-16位字母及数字密码");
            }

           }

    }

    /** 注册隐私条款*/
    private void applyClickableSpan(TextView textView,
                                    SpannableString spanString,
                                    int start,
                                    int end,
                                    ClickableSpan span) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        // LinkMovementMethod is what lets the TextView pass touches on to the ClickableSpan;
        // without it the links would not respond.
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout listener is attached on resume, so keyboard tracking only starts once the
        // screen is in the foreground.
        parentView.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard through the password field before the activity pauses, so it
        // does not stay open over the next screen.
        KeyboardUtils.hideSoftInput(passwordEdit, this);
        super.onPause();
    }
}
