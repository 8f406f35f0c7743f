/*
 * Header showing one image: a static frame while pulling and a frame animation while refreshing.
 * updateHeadContent scales the image as a square with the pull distance, up to head_height.
 * setState swaps the image on each state change and starts the animation on refresh. stopAnim
 * resets to the static frame with a shrink effect. mStatePull is the shared gate: a pull below the
 * maximum sets it and blocks changeImage, while passing the maximum or entering STATE_REFRESHING
 * clears it.
 */
package com.core.common.widget.pull;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.core.common.widget.R;

public class XMoveHeaderV2View extends AbsXMoveHeaderView {
    private ImageView mImageHead;
    private AnimationDrawable mRefreshAnimationDrawable;
    private RelativeLayout mHeadParent;
    public boolean mStatePull = false;

    private int mHeight;
    /**
     * Side of the square parent, from head_total_height; mImageHeight is the largest side the
     * image reaches while pulling.
     */
    private int mHeadHeight;
    private int mImageHeight;

    public XMoveHeaderV2View(Context context) {
        super(context, R.layout.vw_v2_header);
    }

    @Override
    public void initView() {
        mImageHead = (ImageView) mContainer.findViewById(R.id.image_head);
        mHeadParent = (RelativeLayout) mContainer.findViewById(R.id.header_content);
        mHeadHeight = (int) getResources()
                .getDimension(R.dimen.head_total_height);
        mImageHeight = (int) getResources()
                .getDimension(R.dimen.head_height);
    }

    @Override
    public void setState(int state) {
        // The body is skipped only when the state is unchanged and mIsFirst is already true; with
        // mIsFirst false, a repeated state runs the image logic again.
        if (state == mState && mIsFirst) {
            mIsFirst = true;
        } else {
            if (state == STATE_REFRESHING) {
                mStatePull = false;
                changeImage(false, false);
            } else {
                changeImage(true, false);
            }
            // The image chosen above can be replaced here based on the previous state, and the
            // later call wins: NORMAL to READY ends on the refresh frames, as does REFRESHING to
            // NORMAL. Each call still passes through the mStatePull gate.
            switch (state) {
                case STATE_NORMAL:
                    if (mState == STATE_READY) {
                        changeImage(true, false);
                    } else if (mState == STATE_REFRESHING) {
                        changeImage(false, false);
                    }
                    break;
                case STATE_READY:
                    if (mState != STATE_READY) {
                        changeImage(false, false);
                    }
                    break;
                case STATE_REFRESHING:
                    if (mRefreshAnimationDrawable == null) {
                        changeImage(false, false);

                    }
                    // The drawable is non-null here because mStatePull was cleared before the
                    // first changeImage(false) call, which assigned it.
                    mRefreshAnimationDrawable.start();
                    break;
                default:
            }
            // mState is updated last so the switch can compare the new state with the previous
            // one.
            mState = state;
        }
    }

    public void changeImage(boolean isnormal, final boolean animation) {
        // While mStatePull is true, every image change is ignored, including those from setState;
        // only entering STATE_REFRESHING clears it first.
        if (mStatePull) {
            return;
        }
        mImageHead.clearAnimation();
        // Each accepted change resets the parent to its full square size.
        setHeadViewHeight(mHeadHeight);
        if (isnormal) {
            mImageHead.setImageResource(R.mipmap.loading_0);
            if (animation) {
                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0);
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0);
                // The image scales from 1 to 0 over 410 ms. The listener is added after start but
                // still fires, because the animator ends later; it then snaps the scale back to 1
                // with a zero-length animator.
                final ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(mImageHead, pvhX, pvhY);
                oa.setDuration(410).start();
                oa.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
                        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
                        ObjectAnimator.ofPropertyValuesHolder(mImageHead, pvhX, pvhY).setDuration(0).start();
                    }
                });
            }
        } else {
            mImageHead.setImageResource(R.drawable.refresh_anim_2);
            // The cast requires refresh_anim_2 to be a frame animation; setState later starts it.
            mRefreshAnimationDrawable = (AnimationDrawable) mImageHead.getDrawable();
        }

    }

    /**
     * Width and height both get the same value, so the parent stays square.
     */
    private void setHeadViewHeight(int totalHeight) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeadParent.getLayoutParams();
        lp.width = totalHeight;
        lp.height = totalHeight;
        mHeadParent.setLayoutParams(lp);
    }

    @Override
    public void stopAnim() {
        mImageHead.clearAnimation();
        // Runs before mStatePull is set, so this change can still take effect. Further changes are
        // suppressed until a pull passes the maximum again or a refresh starts.
        changeImage(true, true);
        mStatePull = true;
        // mState is forced to NORMAL without calling setState, so no further image change happens,
        // and the next setState compares against NORMAL.
        mState = STATE_NORMAL;
    }

    @Override
    public void updateHeadContent(int dy, int width) {
        if (mState == STATE_REFRESHING) {
            return;
        }
        int headHeightMax = mImageHeight;
        // Below the maximum the gate blocks image swaps during the pull. For example, with
        // mImageHeight 100 px, dy 40 gives percent 0.4 and a 40 px image. dy 150 is clamped to
        // 100, giving percent 1.0, a 100 px image and an open gate.
        mStatePull = true;
        if (dy > headHeightMax) {
            mStatePull = false;
            dy = headHeightMax;
        }
        float percent = dy * 1.0f / headHeightMax;
        int heightNow = (int) (mImageHeight * percent);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImageHead.getLayoutParams();
        lp.width = heightNow;
        lp.height = heightNow;
        mImageHead.setLayoutParams(lp);
    }
}
