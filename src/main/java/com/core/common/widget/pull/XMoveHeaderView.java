/*
 * Pull-to-refresh header with a hill image and a plane image, built on LinearLayout directly
 * rather than on the abstract base. While pulling, updateHeadContent scales both images by the
 * pull fraction of HEAD_HEIGHT and slides the plane by a margin. On refresh the plane hides and
 * the hill view plays a frame animation. setState, stopAnim and the mStatePull gate work the same
 * way as in the V2 header.
 */
package com.core.common.widget.pull;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.core.common.widget.R;

public class XMoveHeaderView extends LinearLayout {

    private Context context;
    private LinearLayout mContainer;
    private ImageView mHillImage;
    private ImageView mPlaneImage;
    private boolean mIsFirst;
    public boolean mStatePull = false;

    private AnimationDrawable mRefreshAnimationDrawable;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    /**
     * These sizes are passed through PhoneUtils.dpToPx before use: HILL values for the resting
     * hill, HILL_PLANE values for the enlarged animation view.
     */
    public static final int HILL_MAX_WIDTH = 64;
    public static final int HILL_MAX_HEIGHT = 51;
    public static final int HILL_PLANE_MAX_WIDTH = 84;
    public static final int HILL_PLANE_MAX_HEIGHT = 72;
    public static final int HEAD_HEIGHT = 56;
    public static final int PLANE_MAX_HEIGHT = 33;

    private int mState = STATE_NORMAL;

    public int getState() {
        return mState;
    }

    public XMoveHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public XMoveHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Height 0 keeps the header collapsed until setVisibleHeight raises it.
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.vw_m_header, null);
        addView(mContainer, lp);
        setGravity(Gravity.CENTER);
        // Looked up after addView, so the search reaches the children of the inflated container.
        mHillImage = (ImageView) findViewById(R.id.header_hill);
        mPlaneImage = (ImageView) findViewById(R.id.header_plane);
    }

    public void setState(int state) {
        // Same rule as the V2 header: the body is skipped only when the state is unchanged and
        // mIsFirst is already true.
        if (state == mState && mIsFirst) {
            mIsFirst = true;
        } else {
            if (state == STATE_REFRESHING) {
                mStatePull = false;
                changeImage(false);
            } else {
                changeImage(true);
            }
            // A second changeImage based on the previous state can replace the first; for example,
            // NORMAL to READY ends on the refresh animation.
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
                    if (mRefreshAnimationDrawable == null) {
                        changeImage(false);

                    }
                    // Non-null here because mStatePull was cleared before the first
                    // changeImage(false) call, which assigned the drawable.
                    mRefreshAnimationDrawable.start();
                    break;
                default:
            }
            mState = state;
        }
    }

    public void stopAnim() {
        mHillImage.clearAnimation();
        changeImage(true);
        // Set after changeImage, so the reset to the hill image still applies. Later changes wait
        // until a pull exceeds HEAD_HEIGHT or a refresh starts.
        mStatePull = true;
        mState = STATE_NORMAL;
    }

    public void setVisibleHeight(int height) {
        if (height < 0)
            height = 0;
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    /**
     * Does nothing while mStatePull is set. Otherwise it either shows the plane with the hill at
     * its resting size, or hides the plane, enlarges and pads the hill, and loads the animation
     * into it.
     */
    public void changeImage(boolean isnormal) {
        if (!mStatePull) {
            if (isnormal) {
                mPlaneImage.setVisibility(VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHillImage.getLayoutParams();
                lp.width = PhoneUtils.dpToPx(context, HILL_MAX_WIDTH);
                lp.height = PhoneUtils.dpToPx(context, HILL_MAX_HEIGHT);
                mHillImage.setLayoutParams(lp);
                mHillImage.setPadding(0, 0, 0, 0);
                mHillImage.clearAnimation();
                mHillImage.setImageResource(R.drawable.refresh_hill);
            } else {
                mPlaneImage.setVisibility(GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHillImage.getLayoutParams();
                lp.width = PhoneUtils.dpToPx(context, HILL_PLANE_MAX_WIDTH);
                lp.height = PhoneUtils.dpToPx(context, HILL_PLANE_MAX_HEIGHT);
                mHillImage.setPadding((int) getResources().getDimension(R.dimen.padding_5), 0, 0, (int) getResources().getDimension(R.dimen.padding_2));
                mHillImage.setLayoutParams(lp);
                mHillImage.clearAnimation();
                mHillImage.setImageResource(R.drawable.refresh_anim);
                // The cast requires refresh_anim to be a frame animation; setState starts it.
                mRefreshAnimationDrawable = (AnimationDrawable) mHillImage.getDrawable();
            }

        }
    }

    public void updateHeadContent(int dy, int width) {
        if (mState == STATE_REFRESHING) {
            return;
        }
        // Pulls are measured against HEAD_HEIGHT after conversion. Below it, mStatePull blocks
        // image swaps; above it, dy is clamped, so percent never exceeds 1.
        int headHeightMax = PhoneUtils.dpToPx(context, HEAD_HEIGHT);
        mStatePull = true;
        if (dy > headHeightMax) {
            mStatePull = false;
            dy = headHeightMax;
        }
        float percent = dy * 1.0f / headHeightMax;
        // Both images scale by the same fraction: at half of headHeightMax the hill is half its
        // converted HILL_MAX_HEIGHT. Width is a fixed multiple of height, so a 100 px height gives
        // 126 px.
        int heightNow = (int) (PhoneUtils.dpToPx(context, HILL_MAX_HEIGHT) * percent);
        int widthNow = (int) (heightNow * 1.26470588f);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHillImage.getLayoutParams();
        lp.width = widthNow;
        lp.height = heightNow;
        mHillImage.setLayoutParams(lp);

        heightNow = (int) (PhoneUtils.dpToPx(context, PLANE_MAX_HEIGHT) * percent);
        widthNow = (int) (heightNow * 1.41791045f);
        // The plane uses LinearLayout parameters while the hill uses RelativeLayout ones, so the
        // plane's parent must be a LinearLayout or the cast throws.
        LayoutParams planeP = (LayoutParams) mPlaneImage.getLayoutParams();
        planeP.width = widthNow;
        planeP.height = heightNow;
        // Right margin is percent × (width / 2, integer-divided), minus half the plane's last
        // laid-out width (not the new widthNow), minus hill_right_padding. With width 1080 and
        // percent 0.5 the first term is 270.
        planeP.setMargins(0, 0, (int) (percent * (width / 2) - mPlaneImage.getWidth() / 2 - getResources().getDimension(R.dimen.hill_right_padding)), 0);
        mPlaneImage.setLayoutParams(planeP);


    }

    /**
     * Returns the container's layout height, which is 0 until setVisibleHeight runs.
     */
    public int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

}
