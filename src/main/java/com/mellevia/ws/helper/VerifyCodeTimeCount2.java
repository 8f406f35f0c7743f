/*
 * Drives a verification-code button through a countdown. Each tick shows the remaining seconds
 * through a formatted string resource, sets a hollow blue background and gray text, and disables
 * clicks. onFinish restores the repeat-code background, clears the text and re-enables clicks. The
 * view must be a Button, because the text helpers cast it, and the context and view must be set
 * before the timer starts.
 */
package com.mellevia.ws.helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.mellevia.ws.R;

/**
 * @ Describe 验证码次数倒计时 2.0
 */

public class VerifyCodeTimeCount2 extends CountDownTimer {
    /**
     * One minute in milliseconds; COUNT_TIME gives a one-second tick.
     */
    public static final long TOTAL_TIME = 1 * 60 * 1000;
    public static final long COUNT_TIME = 1000;

    Context mContext;
    View mView;
    private int color=-1;

    /**
     * Sets neither mContext nor mView, although every callback dereferences both.
     */
    public VerifyCodeTimeCount2(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public VerifyCodeTimeCount2(Context context, long millisInFuture, long countDownInterval, View view) {
        this(millisInFuture, countDownInterval);
        mView = view;
        mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String strHint = mContext.getApplicationContext().getResources().getString(R.string.verification_code_resent_pwdreset);
        // The string resource needs one placeholder for the seconds. Integer division truncates,
        // so 59,600 ms left shows as 59.
        strHint = String.format(strHint,millisUntilFinished / 1000);
        setBtnBackgroundDrawable(R.drawable.general_main_blue_bg_hollow);
        setText(strHint);
        setBtnTextColor(R.color.gray_9);
        setClickable(false);        //设置不可点击
    }


    @Override
    public void onFinish() {

        // Uses a mipmap image here, whereas ticks use a drawable resource.
        setBtnBackgroundDrawable(R.mipmap.btn_get_code_repeat);
        setClickable(true);        //重新获得点击
        ((Button) mView).setText("");
    }

    public void setBtnBackgroundDrawable(Integer drawableId) {
        mView.setBackgroundDrawable(mContext.getApplicationContext().getResources().getDrawable(drawableId));
    }

    public void setClickable(boolean clickable) {

        mView.setClickable(clickable);
    }

    public void setText(String text) {
        // Null or empty text is ignored, and the button keeps its previous label.
        if (!TextUtils.isEmpty(text)) {
            Button button = (Button) mView;
            button.setText(text);
        }
    }

    public void setBtnTextColor(Integer color) {
        Button button = (Button) mView;
        // A null colour id skips the call and leaves the current text colour.
        if (color != null)
            button.setTextColor(mContext.getApplicationContext().getResources().getColor(color));
    }

    public void setColorId(int colorId) {
        // Resolves the resource id to an actual colour value; color starts at -1 until this is
        // called.
        this.color = mContext.getResources().getColor(colorId);
    }
}
