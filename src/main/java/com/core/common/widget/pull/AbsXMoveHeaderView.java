/*
 * Base for a pull-to-refresh header: a LinearLayout that wraps one inflated container whose height
 * starts at zero and changes only through setVisibleHeight. Each constructor inflates the given
 * layout, adds it collapsed, then calls the subclass's initView, so subclasses can look up their
 * views in mContainer. Subclasses supply the state changes, stopAnim and updateHeadContent, which
 * sizes their contents from the pull distance.
 */
package com.core.common.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class AbsXMoveHeaderView extends LinearLayout {

    public LinearLayout mContainer;
    public boolean mIsFirst;
    public Context context;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    public int mState = STATE_NORMAL;

    public int getState() {
        return mState;
    }

    public AbsXMoveHeaderView(Context context, int layoutId) {
        super(context);
        this.context = context;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // The layout's root must be a LinearLayout or this cast throws; it is inflated without a
        // parent and given its parameters by addView below.
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(layoutId, null);
        addView(mContainer, lp);
        setGravity(Gravity.CENTER);
        // initView runs inside the superclass constructor, so a subclass field initializer such as
        // "= false" runs afterwards and overwrites anything initView set on that field.
        initView();
    }

    public AbsXMoveHeaderView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        this.context = context;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(layoutId, null);
        addView(mContainer, lp);
        setGravity(Gravity.CENTER);
        initView();
    }

    public abstract void initView();

    public abstract void setState(int state);

    public abstract void stopAnim();

    public abstract void updateHeadContent(int dy, int width);

    public void setVisibleHeight(int height) {
        if (height < 0)
            height = 0;
        // The cast holds because addView attached mContainer with LinearLayout.LayoutParams; a
        // negative height was clamped to 0 above, so -5 collapses the header.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    /**
     * Called for each step while the header retracts after a pull, with the height left.
     */
    public void shrink(int currentHeight) {
        setVisibleHeight(currentHeight);
    }

    /**
     * The image a header can show a picture in, or null when it has none.
     */
    public ImageView getHeaderImageView() {
        return null;
    }

}
