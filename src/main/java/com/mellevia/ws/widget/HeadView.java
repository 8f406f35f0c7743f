/*
 * A title bar with a left icon, a title and right-hand icons and text, first set up from the
 * HeadViewStyle XML attributes. The constructor reads the attributes by index after the base
 * constructor returns and pushes them into the bound views. onCreate inflates the layout and makes
 * the left icon finish the hosting Activity. The setters then let callers change texts, icons,
 * visibility and click listeners at run time.
 */
package com.mellevia.ws.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.base.BaseLinearLayout;
import com.mellevia.ws.R;

public class HeadView extends BaseLinearLayout {

    @Bind(R.id.iv_head_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_head_title)
    TextView mTvTitle;
    @Bind(R.id.head_right)
    FrameLayout mHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView mIvRight;
    @Bind(R.id.iv_head_right2)
    ImageView mIvRight2;
    @Bind(R.id.tv_title_right)
    TextView mTvTitleRight;

    private String title;
    private String rightText;
    private Drawable leftIcon;
    private Drawable rightIcon;
    private Drawable rightIcon2;
    private boolean leftVisible = true;
    private int rightTextColor;


    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The views are used right after super returns, so they must already be bound by then;
        // each index below is read into the field it is assigned to.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HeadViewStyle);
        leftIcon = attributes.getDrawable(4);
        rightIcon = attributes.getDrawable(2);
        rightIcon2 = attributes.getDrawable(3);
        title = attributes.getString(0);
        rightText = attributes.getString(1);
        // The attribute can only override the default of true, so the left icon shows unless it is
        // set to false.
        leftVisible = attributes.getBoolean(5, leftVisible);

        // Absent drawables and empty strings leave whatever the layout already shows.
        if (leftIcon != null) {
            mIvLeft.setImageDrawable(leftIcon);
        }
        if (rightIcon != null) {
            mIvRight.setImageDrawable(rightIcon);
        }
        if (rightIcon2 != null) {
            mIvRight2.setImageDrawable(rightIcon2);
        }

        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(rightText)) {
            mTvTitleRight.setText(rightText);
        }

        // Falls back to the gray_9 color when index 6 is not set, and the color is applied in both
        // cases.
        rightTextColor = attributes.getColor(6, context.getResources().getColor(R.color.gray_9));
        mTvTitleRight.setTextColor(rightTextColor);

        if(leftVisible) {
            mIvLeft.setVisibility(VISIBLE);
        } else {
            mIvLeft.setVisibility(GONE);
        }

        // A TypedArray must be recycled once read, so no attribute can be read after this.
        attributes.recycle();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.head_view);

        // The default back action does nothing when the context is not an Activity, and
        // setLeftListener replaces it.
        mIvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }
        });

    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTvTitle.setText(resId);
    }

    /**
     * Attaches to the whole right container, separately from the listeners set on the icons inside
     * it.
     */
    public void setRightListener(OnClickListener listener) {
        mHeadRight.setOnClickListener(listener);
    }

    public void setRight2Listener(OnClickListener listener) {
        mIvRight2.setOnClickListener(listener);
    }

    public void setRightImagListener(OnClickListener listener) {
        mIvRight.setOnClickListener(listener);
    }

    public void setLeftListener(OnClickListener listener) {
        mIvLeft.setOnClickListener(listener);
    }

    public void setRightTextListener(OnClickListener listener) {
        mTvTitleRight.setOnClickListener(listener);
    }

    /**
     * Null or empty text is ignored, so this cannot clear the right text; the resource-id overload
     * below always sets it.
     */
    public void setRightText(String rightString) {
        if (!TextUtils.isEmpty(rightString)) {
            mTvTitleRight.setText(rightString);
        }
    }

    public void setRightText(int stringId) {
        mTvTitleRight.setText(stringId);
    }

    public void setLeftVisible(boolean show) {
        if(show) {
            mIvLeft.setVisibility(VISIBLE);
        } else {
            mIvLeft.setVisibility(GONE);
        }
    }

    public void setTitleImage(Drawable left,Drawable top,Drawable right,Drawable bottom){
        // Puts 4 px between the title text and the drawables; null for a side means no drawable
        // there.
        mTvTitle.setCompoundDrawablePadding(4);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setTitleListener(OnClickListener listener) {
        // A null listener is ignored, so an existing title listener cannot be removed through this
        // method.
        if(listener != null) {
            mTvTitle.setOnClickListener(listener);
        }
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE, as does setTextRightVisibility.
     */
    public void setImageRightVisibility(int show){
        mIvRight.setVisibility(show);
    }

    public void setDrawableRight2BackGround(int drawable){
        mIvRight2.setImageDrawable(context.getResources().getDrawable(drawable));
    }

    public void setDrawableRightBackGround(int drawable){
        mIvRight.setImageDrawable(context.getResources().getDrawable(drawable));
    }
    public void setTextRightVisibility(int show){
        mTvTitleRight.setVisibility(show);
    }
}
