/*
 * Gives RelativeLayout subclasses an activity-like setup: each constructor stores the context,
 * then calls onCreateProxyPrepare and onCreateProxy in that order. A subclass fills itself with
 * setContentView, which inflates into this view and binds annotated views against mParentView.
 */
package com.core.common.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.core.common.third.ButterKnifeUtils;

public abstract class BaseRelativeLayout extends RelativeLayout implements IViewGroup {
    protected Context context;
    protected View mParentView;

    public BaseRelativeLayout(Context context) {
        super(context);
        this.context = context;
        onCreateProxyPrepare();
        // These calls happen during construction, so subclass overrides see their own fields
        // before their initializers have run.
        onCreateProxy();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        onCreateProxyPrepare();
        onCreateProxy();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        onCreateProxyPrepare();
        onCreateProxy();
    }

    @Override
    public void onCreateProxyPrepare() {
    }

    /**
     * 得到当前界面的根视图
     *
     * @return
     */
    public View getParentView() {
        return this.mParentView;
    }

    /**
     * 作用等同activity的setContentView
     *
     * @param layoutRes
     */
    public void setContentView(int layoutRes) {
        // Because the layout is attached here, inflate returns this RelativeLayout; calling it
        // again adds a second copy of the children rather than replacing them.
        mParentView = LayoutInflater.from(context).inflate(layoutRes, this, true);
        // 调用annotation 进行ui初始化
        ButterKnifeUtils.bind(this, mParentView);
    }
}
