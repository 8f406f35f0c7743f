/*
 * ImageView that keeps a width-to-height ratio: when its width is measured exactly, it derives its
 * height from that width. The ratio comes either from a "rate" attribute written as "16:9" or from
 * separate widthScale and heightScale attributes. It can also be set later through setRatio, which
 * requests a new layout so onMeasure picks it up. A zero in either field turns the scaling off.
 */
package com.core.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.core.common.R;
import com.core.common.tool.LogManager;

/**
 * 设置高/宽 值的 View
 */
public class ScaleImageView extends ImageView {
    /** 宽度 值 */
    private int mWidthRatio = 0;
    /** 高度 值 */
    private int mHeightRatio = 0;


    public ScaleImageView(Context context) {
        super(context);
    }


    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        // A non-empty rate wins over widthScale/heightScale. A rate without exactly one colon only
        // logs a warning and leaves both ratios at 0, so no scaling happens. Integer.parseInt
        // throws NumberFormatException for parts such as "16:a".
        String rate = a.getString(R.styleable.ScaleImageView_rate);
        if (!TextUtils.isEmpty(rate)) {
            if (rate.contains(":")) {
                String[] rates = rate.split(":");
                if (rates.length == 2) {
                    mWidthRatio = Integer.parseInt(rates[0]);
                    mHeightRatio = Integer.parseInt(rates[1]);
                } else {
                    LogManager.w("rate 格式错误，比如格式是16:9");
                }
            } else {
                LogManager.w("rate 格式错误，比如格式是16:9");
            }
        } else {
            mWidthRatio = a.getInt(R.styleable.ScaleImageView_widthScale, 0);
            mHeightRatio = a.getInt(R.styleable.ScaleImageView_heightScale, 0);
        }
        a.recycle();
    }


    // MeasureSpec：测量规格
    // wrap_content -> MeasureSpec.AT_MOST
    // match_parent/确切值50dp -> MeasureSpec.EXACTLY
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requiring both values to be non-zero also keeps the division below from dividing by
        // zero.
        boolean isRatio = (mWidthRatio != 0 && mHeightRatio != 0);
        // 宽度为固定的数时按比例计算高度
        boolean modeExactly = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;

        if (isRatio && modeExactly) {
            // Multiplying before dividing keeps precision, and the result is truncated: a width of
            // 325 at 16:9 gives 325*9/16 = 182.
            int height = MeasureSpec.getSize(widthMeasureSpec) * mHeightRatio / mWidthRatio;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // For wrap_content (AT_MOST) or when no ratio is set, both specs pass through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * 设置 高/宽 比例
     */
    public void setRatio(int widthRatio, int heightRatio) {
        this.mWidthRatio = widthRatio;
        this.mHeightRatio = heightRatio;
        requestLayout(); // 如果有变化会重新调用onMeasure
    }
}
