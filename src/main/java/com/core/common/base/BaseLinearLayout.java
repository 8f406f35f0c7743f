package com.core.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.core.common.third.ButterKnifeUtils;

/**
 * Subclasses build their UI in onCreate, which every constructor calls after the context field is
 * set; the views bound there can be used as soon as the super constructor returns.
 */
public abstract class BaseLinearLayout extends LinearLayout {
    protected Context context;

    public BaseLinearLayout(Context context) {
        super(context);
        this.context = context;
        onCreate();
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        onCreate();
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        onCreate();
    }

    /**
     * 创建界面，通常在此调用 setContentView
     */
    public abstract void onCreate();

    /**
     * 作用等同activity的setContentView
     *
     * @param layoutRes
     */
    public void setContentView(int layoutRes) {
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        // 调用annotation 进行ui初始化
        ButterKnifeUtils.bind(this, this);
    }
}
