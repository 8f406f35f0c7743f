/*
 * Base activity for a sliding panel (mRlLayout) beside a tab button (mTvBottom). initViews offsets
 * the panel left by translateWidth and wires up the button. hidePanel and showPanel animate the
 * panel's translationX between 0 and translateWidth over 300 ms, and their end listeners call
 * setPanelState. canToggle is cleared when a move starts and set again only in setPanelState, so
 * taps made during a move are ignored. hideRunnable performs an automatic move that subclasses
 * schedule on handler.
 */
package com.mellevia.ws.taowu.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.widget.HeadView;

/**
 * 自定义收缩面板的基类
 *
 */
public class TaoWuCityUIActivity extends WBaseActivity {
    protected Handler handler;
    /**
     * Pixel width of the sliding part of the panel, loaded from a dimension resource in initViews.
     */
    protected int translateWidth;
    /**
     * setPanelState stores the opposite of its argument, and callers pass panelOpen itself, so
     * each finished move flips it.
     */
    protected boolean panelOpen = false;

    //是否可切换
    protected boolean canToggle = true;
    /**
     * True while hideRunnable may still be pending; once it has run, this is false and the click
     * handlers stop removing it.
     */
    protected boolean autoHide = true;
    protected String cityName;

    @Bind(R.id.head_back)
    HeadView head_back;
    @Bind(R.id.lv_city_list)
    ListView mLvCity;
    @Bind(R.id.lv_project_list)
    XMoveListView mLvProject;
    /**
     * 收缩面板的RL
     */
    @Bind(R.id.rl_layout)
    View mRlLayout;
    /**
     * 收缩按钮
     */
    @Bind(R.id.tv_bottom)
    TextView mTvBottom;
    /**
     * 遮盖层
     */
    @Bind(R.id.view_cover)
    View mViewCover;
    @Bind(R.id.rl_no_result)
    RelativeLayout relativeLayoutNoResult;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // initViews dereferences the bound views, so they must already be set.
        setContentView(R.layout.activity_taowu_city);
        handler = new Handler();
        initViews();
    }

    protected Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Blocks taps until setPanelState re-enables them at the end of the animation.
            canToggle = false;
            showPanel(mRlLayout, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setPanelState(panelOpen, cityName);
                    autoHide = false;
                }
            });
        }
    };

    private void initViews() {
        head_back.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                beforeFinish();
                finish();
            }
        });
        // With a MATCH_PARENT panel and a left margin of -translateWidth, translationX 0 leaves
        // the first translateWidth pixels off-screen, and translationX translateWidth lines the
        // panel up with the parent's left edge.
        translateWidth = getResources().getDimensionPixelSize(R.dimen.h_96);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(-translateWidth, 0, 0, 0);
        mRlLayout.setLayoutParams(params);

        mTvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoHide) {
                    handler.removeCallbacks(hideRunnable);
                }
                if (canToggle) {
                    canToggle = false;
                } else {
                    return;
                }
                // Example: with panelOpen false, the panel animates to translateWidth and the
                // label is cleared; with panelOpen true, it animates back to 0 and shows cityName.
                if (!panelOpen) {
                    hidePanel(mRlLayout, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            setPanelState(panelOpen, "");
                        }
                    });
                } else {
                    showPanel(mRlLayout, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            setPanelState(panelOpen, cityName);
                        }
                    });
                }
            }
        });
    }

    /**
     * Passing false sets panelOpen to true and shows the cover with the left-arrow background;
     * passing true does the reverse. The text is set in both cases and canToggle is re-enabled.
     * Nothing changes once mViewCover has been unbound.
     */
    public void setPanelState(boolean isOpen, String bottomText) {
        if (mViewCover != null) {
            if (!isOpen) {
                mViewCover.setVisibility(View.VISIBLE);
                mTvBottom.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_black_circle_left_arrow));
                mTvBottom.setText(bottomText);
                panelOpen = true;
            } else {
                mViewCover.setVisibility(View.GONE);
                mTvBottom.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_black_circle));
                mTvBottom.setText(bottomText);
                panelOpen = false;
            }
            canToggle = true;
        }
    }

    public void hidePanel(View view, final AnimatorListenerAdapter listenerAdapter) {
        // Animates an int from 0 to translateWidth; the update listener copies each value onto
        // mRlLayout's translationX, whatever view is passed, and skips it once the views are
        // unbound.
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "myTranslate", 0, translateWidth)
                .setDuration(300);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                if (value != null) {
                    if (mRlLayout != null) {
                        mRlLayout.setTranslationX(value);
                    }
                }
            }
        });
        if (listenerAdapter != null) {
            animator.addListener(listenerAdapter);
        }
    }

    public void showPanel(View view, final AnimatorListenerAdapter listenerAdapter) {
        // Same as hidePanel, but from translateWidth back to 0.
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "myTranslate", translateWidth, 0)
                .setDuration(300);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                if (value != null) {
                    if (mRlLayout != null) {
                        mRlLayout.setTranslationX(value);
                    }
                }
            }
        });
        if (listenerAdapter != null) {
            animator.addListener(listenerAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing a pending hideRunnable stops it from animating views after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
        super.onDestroy();
    }
}
