/*
 * Drives a resend-verification-code button as a countdown. While it runs, each tick shows the
 * remaining seconds in the button text and keeps the button unclickable. On finish it swaps the
 * background, re-enables the button and shows the resend label. The view must be a Button, and
 * setFinishDrawable and setColorId are meant to be called before start().
 */
package com.mellevia.ws.login.helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.mellevia.ws.R;

/**
 * 重新获取验证码倒计时
 */
public class VerifyCodeTimeCount extends CountDownTimer {

    public final static long TOTAL_TIME = 60000;
    public final static long COUNT_TIME = 1000;

    private int finishDrawable;
    /**
     * Until setColorId replaces it, the default -1 is opaque white as an ARGB int.
     */
    private int textColor = -1;
    View mView;
    Context mContext;

    public VerifyCodeTimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Only this constructor sets the view and context that both callbacks use.
     */
    public VerifyCodeTimeCount(Context context, long millisInFuture, long countDownInterval, View view) {
        this(millisInFuture, countDownInterval);
        mView = view;
        mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String strHint = mContext.getApplicationContext().getResources().getString(R.string.verification_code_resent_pwdreset);
        // The remaining time is shown in whole seconds, rounded down, so 59400 ms left formats as
        // 59.
        strHint = String.format(strHint, millisUntilFinished / 1000);
        setText(strHint);
        Button button = (Button) mView;
        button.setTextColor(textColor);
        // Clickability is reapplied on every tick, so the button can't be pressed while the count
        // runs.
        setClickable(false);
    }

    @Override
    public void onFinish() {
        // onFinish loads finishDrawable as a resource id, so setFinishDrawable must have been
        // called with a real drawable.
        setBtnBackgroundDrawable(finishDrawable);
        setClickable(true);
        Button button = (Button) mView;
        button.setText("重发");
        button.setTextColor(textColor);
    }

    public void setFinishDrawable(int finishDrawable) {
        this.finishDrawable = finishDrawable;
    }

    @SuppressWarnings("deprecation")
    public void setBtnBackgroundDrawable(Integer resId) {
        mView.setBackgroundDrawable(mContext.getApplicationContext().getResources().getDrawable(resId));
    }

    public void setClickable(boolean isClickable) {
        mView.setClickable(isClickable);
    }

    public void setText(String btnText) {
        if (!TextUtils.isEmpty(btnText)) {
            Button button = (Button) mView;
            button.setText(btnText);
        }
    }
    public void setColorId(int resColorId) {
        this.textColor = mContext.getResources().getColor(resColorId);
    }
}
