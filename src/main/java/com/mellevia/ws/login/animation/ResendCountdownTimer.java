/*
 * A 60-second resend countdown that drives a button: each one-second tick shows the seconds left
 * and keeps the button unclickable, and the finish restores the normal background, the "重发" text
 * and clickability. The view must be a Button, and the four-argument constructor must be used,
 * because every callback dereferences the context and the button. setNormalBackgroundRes and
 * setTextColorRes should be called before start so that onFinish and onTick have the resources
 * they use.
 */
package com.mellevia.ws.login.animation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.mellevia.ws.R;

/****************获取短信验证码倒计时类******************/
public class ResendCountdownTimer extends CountDownTimer {
    public static final long TOTAL_DURATION = 60 * 1000;
    public static final long TICK_INTERVAL = 1000;
    /**
     * Kept as a View but cast to Button wherever text is set.
     */
    View button;
    Context context;
    private int normalBackgroundRes;
    /**
     * Stays white unless setTextColorRes resolves a color resource into it.
     */
    private int textColor = Color.WHITE;

    public ResendCountdownTimer(long total, long interval) {
        super(total, interval);
    }

    public ResendCountdownTimer(Context context, long total, long interval, View button) {
        this(total, interval);
        this.button = button;
        this.context = context;
    }

    @Override
    public void onFinish() {
        applyBackground(normalBackgroundRes);
        setButtonClickable(true);
        ((Button) button).setText("重发");
        ((Button) button).setTextColor(textColor);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Passes whole seconds left into the resource's format string; for example, 59400 ms
        // becomes 59.
        setButtonText(String.format(context.getApplicationContext().getResources().getString(R.string.verification_code_resent_pwdreset), millisUntilFinished / 1000));
        ((Button) button).setTextColor(textColor);
        setButtonClickable(false);
    }

    public void setNormalBackgroundRes(int res) {
        normalBackgroundRes = res;
    }

    /**
     * Looks the drawable up through the application context, so the id must be a valid drawable
     * resource.
     */
    public void applyBackground(Integer res) {
        Drawable bg;
        bg = context.getApplicationContext().getResources().getDrawable(res);
        button.setBackgroundDrawable(bg);
    }

    public void setButtonClickable(boolean clickable) {
        button.setClickable(clickable);
    }

    /**
     * Ignores null or empty text, so the button keeps its previous label.
     */
    public void setButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            ((Button) button).setText(text);
        }
    }

    public void setTextColorRes(int textColor) {
        this.textColor = context.getResources().getColor(textColor);
    }


}
