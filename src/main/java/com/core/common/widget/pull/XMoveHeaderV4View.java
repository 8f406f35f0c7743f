/*
 * Pull-to-refresh header with a wide top image and a circle image. initView sizes the top image to
 * the screen width at two-thirds of that height. The circle turns by the pull distance while
 * dragging and spins with an endless 800 ms rotation while refreshing. setState drives
 * changeImage, which acts only while mStatePull is false. updateHeadContent and stopAnim toggle
 * that flag.
 */
package com.core.common.widget.pull;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.core.common.widget.R;

@SuppressWarnings("ResourceType")
public class XMoveHeaderV4View extends AbsXMoveHeaderView {

    private ImageView mImageHead;//header
    private ImageView mImageCircle;

    /** 图片高度 */
    private int mImageHeight;

    private Animation animation;

    public boolean mStatePull = false;

    public XMoveHeaderV4View(Context context) {
        super(context, R.layout.vw_v4_header);
    }

    @Override
    public void initView() {
        mImageHead = mContainer.findViewById(R.id.image_head);
        mImageCircle = mContainer.findViewById(R.id.image_circle);
        // The circle's height is the pull distance at which updateHeadContent clears mStatePull.
        mImageHeight = PhoneUtils.getViewHeight(mImageCircle, true);
        ViewGroup.LayoutParams layoutParams = mImageHead.getLayoutParams();
        layoutParams.width = PhoneUtils.getScreenWidth(context);
        // Integer division happens first: a width of 1080 gives 360*2 = 720, while 1000 gives
        // 333*2 = 666.
        layoutParams.height = layoutParams.width / 3 * 2;
        mImageHead.setLayoutParams(layoutParams);
    }

    @Override
    public ImageView getHeaderImageView() {
        return mImageHead;
    }

    @Override
    public void setState(int state) {
        // Repeating the current state while mIsFirst is set leaves everything unchanged.
        if (state == mState && mIsFirst) {
            mIsFirst = true;
        } else {
            if (state == STATE_REFRESHING) {
                changeImage(false);
            } else {
                changeImage(true);
            }

            // The previous state decides the extra call: leaving REFRESHING for NORMAL restarts
            // the spin, and entering READY from another state starts it.
            switch (state) {
                case STATE_NORMAL:
                    if (mState == STATE_READY) {
                        changeImage(true);
                    } else if (mState == STATE_REFRESHING) {
                        changeImage(false);
                    }
                    break;
                case STATE_READY:
                    if (mState != STATE_READY) {
                        changeImage(false);
                    }
                    break;
                case STATE_REFRESHING:
                    changeImage(false);
                    break;
                default:
                    break;
            }
            // 设置状态
            mState = state;
        }
    }

    /**
     * true clears the circle's spin directly and false restarts it from 0 degrees; both are
     * skipped while mStatePull is true.
     */
    public void changeImage(boolean stopRotate) {
        if (!mStatePull) {
            if (stopRotate) {
                mImageCircle.clearAnimation();
            } else {
                startAnimation(true);
            }
        }
    }

    private void startAnimation(boolean isAnimation) {
        // Built once and reused: a full turn around the circle's centre every 800 ms, repeating
        // until cleared.
        if (animation == null) {
            animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
            // 使用ImageView显示动画的时候一定要设置它的插值器。
            animation.setInterpolator(new LinearInterpolator());
            // 设置动画执行的时间
            animation.setDuration(800);
            // 设置动画的重复次数
            animation.setRepeatCount(Animation.INFINITE);
            // 设置动画执行完毕后是否回到初始状态
            animation.setFillAfter(true);
        }

        mImageCircle.clearAnimation();
        if (isAnimation) {
            mImageCircle.startAnimation(animation);
        }
    }

    @Override
    public void stopAnim() {
        // Cleared directly because changeImage is skipped if mStatePull is already true. Setting
        // the flag afterwards keeps later state changes from restarting the spin.
        mImageCircle.clearAnimation();
        changeImage(true);
        mStatePull = true;
        mState = STATE_NORMAL;
    }

    @Override
    public void updateHeadContent(int currentMoveHeight, int maxMoveHeight) {
        // 避免refresh 状态下影响加载状态
        if (mState != STATE_REFRESHING) {
            // The rotation is applied before clamping, so the circle keeps turning past its own
            // height.
            mImageCircle.setRotation(currentMoveHeight);
            int mImageViewHeight = mImageHeight;
            mStatePull = true;
            // With a circle 50 px tall, a pull of 70 is clamped to 50 and clears mStatePull, so
            // state changes can start the spin again.
            if (currentMoveHeight > mImageViewHeight) {
                currentMoveHeight = mImageViewHeight;
                mStatePull = false;
            }
            float percent = currentMoveHeight * 1.0f / mImageViewHeight;
        }
    }

    @Override
    public void shrink(int currentHeight) {
        super.shrink(currentHeight);
        // The rotation tracks the collapsing height, turning the circle back as the header
        // shrinks.
        mImageCircle.setRotation(currentHeight);
    }
}
