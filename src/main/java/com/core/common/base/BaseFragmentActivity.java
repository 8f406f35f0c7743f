package com.core.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.core.common.third.ButterKnifeUtils;
import com.core.common.tool.Preferences;

/**
 * 基类：support-v4 FragmentActivity，可承载 support Fragment。子类在 onCreateProxy 中设置界面，
 * setContentView 之后 @Bind 的控件即可使用。
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    protected Activity context;
    protected Preferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mPreferences = new Preferences(this);
        ActivityStack.getInstance().addActivity(this);
        onCreateProxyPrepare(savedInstanceState);
        onCreateProxy(savedInstanceState);
    }

    /**
     * 准备工作，在 onCreateProxy 之前调用
     */
    public void onCreateProxyPrepare(Bundle savedInstanceState) {
    }

    /**
     * 创建界面
     */
    public abstract void onCreateProxy(Bundle savedInstanceState);

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // 调用annotation 进行ui初始化
        ButterKnifeUtils.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        // Bound fields become null, so late callbacks can tell the views are gone.
        ButterKnifeUtils.unbind(this);
    }
}
