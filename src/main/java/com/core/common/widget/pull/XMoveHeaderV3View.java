/*
 * Pull-to-refresh header with one image. While dragging, the image turns by the pull distance in
 * degrees; while refreshing, it spins with an endless one-second rotation. setState turns state
 * changes into changeImage calls, but changeImage acts only while mStatePull is false.
 * updateHeadContent clears mStatePull once the pull exceeds the image height and sets it
 * otherwise, and stopAnim sets it. The other methods use the views that initView looks up.
 */
package com.core.common.widget.pull;

import android.content.Context;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.core.common.widget.R;

@SuppressWarnings("ResourceType")
public class XMoveHeaderV3View extends AbsXMoveHeaderView {

    private ImageView mImageHead;//header
    private RelativeLayout mHeadParent;

    /** header高度 */
    private int mHeadHeight;
    /** 图片高度 */
    private int mImageHeight;

    private Animation animation;

    /**
     * While true, changeImage neither starts nor stops the spin.
     */
    public boolean mStatePull = false;

    /**
     * Rotation in degrees: updateHeadContent sets it to the pull distance, and each pass of
     * runnable raises it by 2.
     */
    private int mMoveHeight;

    private Handler mHandler = new Handler();

    public XMoveHeaderV3View(Context context) {
        super(context, R.layout.vw_v3_header);
    }

    /**
     * Each pass applies mMoveHeight as the rotation, adds 2 and reposts itself to mHandler, so
     * once posted it keeps turning the image 2 degrees per pass.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            mImageHead.setRotation(mMoveHeight);
            mMoveHeight=mMoveHeight+2;
            mHandler.post(runnable);
        }
    };

    @Override
    public void initView() {
        mImageHead = mContainer.findViewById(R.id.image_head);
        mHeadParent = mContainer.findViewById(R.id.header_content);
        // mImageHeight is the pull distance at which updateHeadContent clears mStatePull.
        mHeadHeight = PhoneUtils.getViewHeight(mHeadParent, true);
        mImageHeight = PhoneUtils.getViewHeight(mImageHead, true);
    }

    @Override
    public void setState(int state) {
        // Repeating the current state while mIsFirst is set leaves everything as it is.
        if (state == mState && mIsFirst) {
            mIsFirst = true;
        } else {
            // STATE_REFRESHING spins the image; every other state stops the spin first.
            if (state == STATE_REFRESHING) {
                changeImage(false, false);
            } else {
                changeImage(true, false);
            }

            // The switch then acts on the previous state: going from refreshing to normal calls
            // changeImage(false), so with mStatePull false the image spins again after the stop
            // above.
            switch (state) {
                case STATE_NORMAL:
                    if (mState == STATE_READY) {
                        changeImage(true, false);
                    } else if (mState == STATE_REFRESHING) {
                        changeImage(false, false);
                    }
                    break;
                case STATE_READY:
                    // Entering READY from another state starts the spin.
                    if (mState != STATE_READY) {
                        changeImage(false, false);
                    }
                    break;
                case STATE_REFRESHING:
                    changeImage(false, false);
                    break;
                default:
                    break;
            }
            // 设置状态
            mState = state;
        }
    }

    /**
     * true clears the spin and false restarts it from 0 degrees; both are skipped while mStatePull
     * is true.
     */
    public void changeImage(boolean stopRotate, boolean isDone) {
        if (!mStatePull) {
            if (stopRotate) {
                startAnimation(false);
            } else {
                startAnimation(true);
            }
        }
    }

    private void startAnimation(boolean isAnimation) {
        // Built once and reused: a full turn around the image centre every 1000 ms, repeating
        // until cleared.
        if (animation == null) {
            animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
            // 使用ImageView显示动画的时候一定要设置它的插值器。
            animation.setInterpolator(new LinearInterpolator());
            // 设置动画执行的时间
            animation.setDuration(1000);
            // 设置动画的重复次数
            animation.setRepeatCount(Animation.INFINITE);
            // 设置动画执行完毕后是否回到初始状态
            animation.setFillAfter(true);
        }

        // Clearing first means a restart begins from 0 degrees instead of overlapping a running
        // spin.
        mImageHead.clearAnimation();
        if(isAnimation) {
            mImageHead.startAnimation(animation);
        }
    }

    private void setHeadViewHeight(int height) {
        // The cast requires the header container to sit in a LinearLayout, and width and height
        // get the same value, so the container stays square.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeadParent.getLayoutParams();
        lp.width = height;
        lp.height = height;
        mHeadParent.setLayoutParams(lp);
    }

    @Override
    public void stopAnim() {
        // Cleared directly because changeImage does nothing if mStatePull is already true.
        mImageHead.clearAnimation();
        changeImage(true, true);
        // Setting mStatePull blocks later setState calls from restarting the spin until a pull
        // goes past the image height.
        mStatePull = true;
        mState = STATE_NORMAL;

        stop();
    }

    public void stop() {
    }

    @Override
    public void updateHeadContent(int currentMoveHeight, int maxMoveHeight) {
        //避免refresh 状态下影响加载状态
        if (mState != STATE_REFRESHING) {
            // Dragging overrides any running spin with a rotation equal to the pull distance.
            mMoveHeight=currentMoveHeight;
            mImageHead.setRotation(currentMoveHeight);
            int mImageViewHeight = mImageHeight;
            mStatePull = true;
            // With an image 60 px tall, a pull of 80 is clamped to 60 and clears mStatePull. A
            // pull of 40 keeps it set, giving a percent of 40/60 ≈ 0.67.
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
        // The rotation follows the shrinking height, so the image turns back as the header
        // collapses.
        mImageHead.setRotation(currentHeight);
    }
}
