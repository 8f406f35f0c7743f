/*
 * Lets the user pick personal or enterprise activation, then animates the chosen button into a
 * full-height card and swaps in the matching form fragment. The screen height is read when the
 * view is built and sets the animation's final height. Unless the rights-exchange preference is
 * set, the activation rule text is loaded from remote config and shown in tvActiveImformation. A
 * click disables the button, chooses a fragment and start margin, and animateToFragment runs the
 * transition before replacing the host container.
 */
package com.mellevia.ws.vacation.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.base.BaseFragment;
import com.mellevia.ws.R;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.support.ConfigLoader;

/**
 * 激活指导及选择激活类型 界面
 */
public class ActiveGuideFragment extends BaseFragment {

    @Bind(R.id.tv_active_imformation)
    TextView tvActiveImformation;
    /**
     * Read when the view is created and used only as the target height of the expand animation.
     */
    private int screenHeight;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.btn_active_personal_member)
    LinearLayout btnActivePersonalMember;
    @Bind(R.id.btn_active_enterprise_member)
    RelativeLayout btnActiveEnterpriseMember;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.activity_active_guide);
        // 用于动画计算
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        screenHeight = display.getHeight();
        // When this preference is true, no rule request is made and tvActiveImformation keeps its
        // layout text.
        if (!mPreferences.getPrefBoolean("PKEY_IS_RIGHTS_EXCHANGE")) {
            loadActiveRule();
        }
    }

    private void loadActiveRule() {
        ConfigLoader.requestConfig(context, "AppActive.Rule", new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean success, final CommonConfig config) {
                // The text is set on the UI thread because this callback does not assume which
                // thread it runs on.
                if (null != tvActiveImformation && success)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvActiveImformation.setText(config.getValue());
                        }
                    });
            }
        });
    }

    @OnClick({R.id.btn_active_personal_member, R.id.btn_active_enterprise_member})
    public void onClick(View view) {
        ActiveMemberUIFragment2 fragment = null;
        int marginTop = 0;
        // The button stays unclickable from here on, so taps during the animation are ignored.
        view.setClickable(false);//动画显示时屏蔽二次响应
        switch (view.getId()) {
            case R.id.btn_active_personal_member:
                fragment = new ActiveRightsExchangeMemberFragment();
                // The two start margins differ because the buttons sit at different heights before
                // the animation.
                marginTop = getResources().getDimensionPixelOffset(R.dimen.h_85);
                break;
            case R.id.btn_active_enterprise_member:
                fragment = new ActiveEnterpriseMemberFragment();
                marginTop = getResources().getDimensionPixelOffset(R.dimen.h_255);
                break;
            default:
                break;
        }
        animateToFragment(view, marginTop, fragment);
    }

    /**
     * Two animators run together for 300 ms and share one params object: the top margin goes from
     * marginTop to h_25 while the height goes from h_145 to screenHeight minus h_148, so on a
     * 1920-pixel screen the button ends at 1920 minus h_148 high.
     */
    public void animateToFragment(final View view, int marginTop, final Fragment fragment) {
        final FragmentManager fragmentManager = getFragmentManager();
        // The cast needs the button's parent to be a LinearLayout.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        ValueAnimator marginAnimator = ValueAnimator.ofInt(marginTop, getResources().getDimensionPixelOffset(R.dimen.h_25));
        marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                // The side margins stay at h_15 and the bottom margin at 0; only the top margin
                // changes.
                params.setMargins(getResources().getDimensionPixelOffset(R.dimen.h_15), value, getResources().getDimensionPixelOffset(R.dimen.h_15), 0);
                view.setLayoutParams(params);
            }
        });
        ValueAnimator heightAnimator = ValueAnimator.ofInt(getResources().getDimensionPixelOffset(R.dimen.h_145), screenHeight - getResources().getDimensionPixelOffset(R.dimen.h_148));
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int fill = (int) valueAnimator.getAnimatedValue();
                params.height = fill;
                view.setLayoutParams(params);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The other button, the header text and the rule text are hidden as the animation
                // begins, so the chosen button can grow into the space they leave.
                if (view.getId() == R.id.btn_active_enterprise_member) {
                    btnActivePersonalMember.setVisibility(View.GONE);
                } else if (view.getId() == R.id.btn_active_personal_member) {
                    btnActiveEnterpriseMember.setVisibility(View.GONE);
                }
                text.setVisibility(View.GONE);
                tvActiveImformation.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // commitAllowingStateLoss is used because the animation can end after the activity
                // has saved its state, when a plain commit would throw IllegalStateException.
                fragmentManager.beginTransaction().replace(R.id.fl_empty, fragment).commitAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.play(marginAnimator).with(heightAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

}
